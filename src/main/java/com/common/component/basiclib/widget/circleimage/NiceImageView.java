/*
 * Draws an image view cut to a circle or a rounded rectangle, with optional outer and inner
 * borders and a mask colour. Attributes set the initial style, and the setters change it and
 * request a redraw. With no shape or border requested, onDraw draws the picture normally and
 * covers the whole view with the mask. Otherwise it draws the picture into an offscreen layer and
 * erases everything outside the shape, then paints the mask inside the shape and strokes the
 * borders over it. Every step shares the single shapePath, which buildShape rewrites, so each
 * drawing call must follow the buildShape call it needs.
 */
package com.common.component.basiclib.widget.circleimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.component.basiclib.R;

/**
 * ImageView whose picture is cut to a circle (niv_is_circle) or to a rectangle with rounded
 * corners (niv_corner_radius), with an optional border round the edge, an optional inner border
 * just inside it, and an optional mask colour laid over the picture.
 */
public class NiceImageView extends AppCompatImageView {

    /**
     * Sizes are held in pixels: the constructor reads them as dimensions, setBorderWidth and
     * setInnerBorderWidth convert from dp, and setCornerRadius takes pixels.
     */
    private boolean isCircle;
    private float cornerRadius;
    private float borderWidth;
    private int borderColor;
    private float innerBorderWidth;
    private int innerBorderColor;
    private int maskColor;

    /**
     * Whatever clearPaint paints is erased from the layer; fillPaint paints the mask, and
     * strokePaint is recoloured and resized for each border.
     */
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw rather than allocated anew; rect serves both as the layer bounds and as
     * the rounded rectangle.
     */
    private final Path shapePath = new Path();
    private final RectF rect = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, defStyleAttr, 0);
        try {
            isCircle = a.getBoolean(R.styleable.NiceImageView_niv_is_circle, false);
            cornerRadius = a.getDimension(R.styleable.NiceImageView_niv_corner_radius, 0f);
            borderWidth = a.getDimension(R.styleable.NiceImageView_niv_border_width, 0f);
            borderColor = a.getColor(R.styleable.NiceImageView_niv_border_color, Color.WHITE);
            innerBorderWidth = a.getDimension(R.styleable.NiceImageView_niv_inner_border_width, 0f);
            innerBorderColor = a.getColor(R.styleable.NiceImageView_niv_inner_border_color, Color.WHITE);
            maskColor = a.getColor(R.styleable.NiceImageView_niv_mask_color, Color.TRANSPARENT);
        } finally {
            a.recycle();
        }
        // DST_OUT removes the destination wherever the source paints, whatever the paint's colour,
        // so drawing a path with it cuts that area out of the layer.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Whether the picture is cut to a circle (set by the niv_is_circle attribute).
     */
    public boolean isSetCircle() {
        return isCircle;
    }

    /**
     * Corner radius of the rounded rectangle, in pixels; it has no effect on a circle.
     */
    public void setCornerRadius(int cornerRadiusPx) {
        cornerRadius = cornerRadiusPx;
        invalidate();
    }

    /**
     * Width of the border round the edge, in dp; 0 removes it.
     */
    public void setBorderWidth(int borderWidthDp) {
        borderWidth = dp(borderWidthDp);
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    /**
     * Width of the border just inside the outer border, drawn over the picture's edge, in dp; 0
     * removes it.
     */
    public void setInnerBorderWidth(float innerBorderWidthDp) {
        innerBorderWidth = dp(innerBorderWidthDp);
        invalidate();
    }

    /**
     * Colour laid over the picture inside the shape, such as a translucent grey to dim it; 0
     * removes it.
     */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before the view has a size.
        if (width == 0 || height == 0) {
            return;
        }
        // No clipping is needed here, so the layer is skipped and the mask covers the full
        // rectangle.
        if (!isCircle && cornerRadius <= 0f && borderWidth <= 0f && innerBorderWidth <= 0f) {
            super.onDraw(canvas);
            drawMask(canvas, width, height);
            return;
        }
        // The picture is drawn into a layer, and everything outside the shape is cleared from it.
        rect.set(0, 0, width, height);
        // The offscreen layer lets DST_OUT erase only the picture, not what is already drawn
        // beneath the view.
        int layer = canvas.saveLayer(rect, null);
        super.onDraw(canvas);
        // The clip shape is inset by the whole border width, so the picture ends at the outer
        // border's inner edge.
        buildShape(width, height, borderWidth);
        // An inverse fill type paints everything outside the path, so this one draw clears all
        // round the shape; the fill type is restored afterwards so later fills cover the inside.
        shapePath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(shapePath, clearPaint);
        shapePath.setFillType(Path.FillType.WINDING);
        // Restoring composites the trimmed picture onto the canvas.
        canvas.restoreToCount(layer);

        // shapePath still holds the clip shape here, so the mask covers exactly the visible
        // picture.
        if (maskColor != 0) {
            fillPaint.setColor(maskColor);
            canvas.drawPath(shapePath, fillPaint);
        }
        if (innerBorderWidth > 0f) {
            strokePaint.setColor(innerBorderColor);
            strokePaint.setStrokeWidth(innerBorderWidth);
            // The stroke is centred at borderWidth plus half its own width: with a 4px border and
            // a 2px inner border, the path is inset 5px and the stroke spans 4 to 6px.
            buildShape(width, height, borderWidth + innerBorderWidth / 2f);
            canvas.drawPath(shapePath, strokePaint);
        }
        if (borderWidth > 0f) {
            strokePaint.setColor(borderColor);
            strokePaint.setStrokeWidth(borderWidth);
            // Inset by half its width, the stroke spans from the view's edge to borderWidth and
            // meets the picture's clipped edge.
            buildShape(width, height, borderWidth / 2f);
            canvas.drawPath(shapePath, strokePaint);
        }
    }

    private void drawMask(Canvas canvas, int width, int height) {
        if (maskColor != 0) {
            fillPaint.setColor(maskColor);
            canvas.drawRect(0, 0, width, height, fillPaint);
        }
    }

    /**
     * Sets shapePath to the view's shape shrunk by inset on every side: a circle centred in the
     * view, or a rectangle whose corner radius shrinks by the same inset.
     */
    private void buildShape(int width, int height, float inset) {
        shapePath.reset();
        if (isCircle) {
            // The circle uses the shorter side: a 100x60 view with inset 2 gets radius 28 centred
            // at (50, 30), and too large an inset clamps the radius to 0.
            float radius = Math.max(Math.min(width, height) / 2f - inset, 0f);
            shapePath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        } else {
            rect.set(inset, inset, width - inset, height - inset);
            // Shrinking the corner radius by the inset keeps nested outlines parallel: radius 12
            // with inset 4 gives 8, and a rectangle without rounding stays square.
            float radius = Math.max(cornerRadius - inset, 0f);
            shapePath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }
}

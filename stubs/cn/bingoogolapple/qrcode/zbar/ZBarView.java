// Stand-in for BGAQRCode's ZBar scanner view (not served by the registry): the scanner screen as a
// view, the camera preview of QRCodeView darkened around the framed scan box in the middle, with
// the scan line across it. Decoding is QRCodeView's (zxing) rather than ZBar's.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();

    public ZBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mMaskPaint.setColor(0x33000000);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(dp(3f));
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(dp(1f));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Drawn over the preview child. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The box is always a centred square of 70% of the shorter side, and layout attributes are
        // ignored; in BGAQRCode the scan box's size and colours come from XML attributes.
        float size = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mFrame.set(left, top, left + size, top + size);
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mMaskPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mMaskPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mMaskPaint);
        float corner = dp(20f);
        canvas.drawLine(mFrame.left, mFrame.top, mFrame.left + corner, mFrame.top, mCornerPaint);
        canvas.drawLine(mFrame.left, mFrame.top, mFrame.left, mFrame.top + corner, mCornerPaint);
        canvas.drawLine(mFrame.right, mFrame.top, mFrame.right - corner, mFrame.top, mCornerPaint);
        canvas.drawLine(mFrame.right, mFrame.top, mFrame.right, mFrame.top + corner, mCornerPaint);
        canvas.drawLine(mFrame.left, mFrame.bottom, mFrame.left + corner, mFrame.bottom, mCornerPaint);
        canvas.drawLine(mFrame.left, mFrame.bottom, mFrame.left, mFrame.bottom - corner, mCornerPaint);
        canvas.drawLine(mFrame.right, mFrame.bottom, mFrame.right - corner, mFrame.bottom, mCornerPaint);
        canvas.drawLine(mFrame.right, mFrame.bottom, mFrame.right, mFrame.bottom - corner, mCornerPaint);
        // The scan line stays fixed at the box's centre here, while BGAQRCode's scan line moves up
        // and down the box.
        float lineY = mFrame.centerY();
        canvas.drawLine(mFrame.left + corner / 2f, lineY, mFrame.right - corner / 2f, lineY, mLinePaint);
    }
}

package com.renrilio.goskibase.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * <pre>
 *     desc  : 闪动文本
 * </pre>
 */
public class SlideTextView extends AppCompatTextView {
    private static final String TAG = SlideTextView.class.getSimpleName();

    /**
     * offset is the gradient's horizontal translation in pixels and changes on every draw; width
     * is zero until the first size change.
     */
    private int width, offset;
    private Paint solidPaint, shaderPaint;
    private LinearGradient gradient;
    private Matrix gradientMatrix;

    public SlideTextView(Context context) {
        super(context, null);
    }

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context, attrs);
    }

    private void initPaint(Context context, AttributeSet attrs) {

        // 定义画笔
        solidPaint = new Paint();
        solidPaint.setColor(getResources().getColor(android.R.color.holo_blue_dark));
        solidPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Each draw moves the gradient by a fifth of the width. For width 500 the offset runs 100, 200
     * … 1000, and the next step, 1100, exceeds 1000 and wraps to -500, so the highlight sweeps in
     * again from the left.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The matrix exists only after the first size change, so earlier draws just schedule the
        // next redraw.
        if (gradientMatrix != null) {
            offset += (width / 5);
            if (offset > (2 * width)) {
                offset = -width;
            }
            gradientMatrix.setTranslate(offset, 0);

            gradient.setLocalMatrix(gradientMatrix);
        }
        // Scheduling another invalidate from onDraw keeps the animation running, with one frame
        // about every 100 ms while the view is being drawn.
        postInvalidateDelayed(100);//发送延迟消息，重绘
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Because of the width check the gradient is built once, for the first measured width, and
        // later size changes keep it.
        if (width == 0) {//防止重复调用
            Log.e(TAG, "*********************");
            width = getMeasuredWidth();
            // getPaint returns the TextView's own text paint, so the shader colours the glyphs
            // themselves.
            shaderPaint = getPaint();
            /*
                    第一、二参数：表示是渐变的起始位置坐标
                     第三四参数：表示是渐变的结束位置坐标
                      第五参数：表示渐变的颜色组（共3种）
                     第六参数：表示渐变颜色的区域划分（共3份）
                     第七参数：表示的是模式，包括CLAMP（拉伸），MIRROR（镜子），REPEAT（重复）
             */
            gradient = new LinearGradient(0, 0, width, 0,
                    new int[]{Color.GRAY, Color.WHITE, Color.GRAY},
                    new float[]{0.3f, 0.5f, 1},
                    Shader.TileMode.CLAMP);
            // CLAMP repeats the edge colours outside the gradient's range, so text outside the
            // shifted band stays gray.
            shaderPaint.setShader(gradient);
            gradientMatrix = new Matrix();
        }
    }


}

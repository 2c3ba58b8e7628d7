/*
 * Builds a small rounded, semi-transparent panel in code with a title, a 0–100 horizontal bar and
 * a percentage label. The last progress is kept in a field, so setProgress works whether or not
 * the views exist yet. onCreate creates the views and then draws the stored value, and each later
 * setProgress call clamps, stores and redraws it.
 */
package com.renrilio.goskibase.widget.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Non-cancelable progress dialog shown while a video is being trimmed or encoded: a bar and the
 * percentage.
 */
public class VideoProcessingDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView percentText;
    private int progress;

    public VideoProcessingDialog(Context context) {
        super(context);
        // Neither back nor a touch outside closes the dialog, so the caller must dismiss it when
        // the work ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, which is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        // 20 dp in pixels: at density 2.0 this is 40 px.
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);

        TextView title = new TextView(getContext());
        title.setText("视频处理中…");
        title.setTextColor(Color.WHITE);
        root.addView(title);

        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (200 * density), LinearLayout.LayoutParams.WRAP_CONTENT));

        percentText = new TextView(getContext());
        percentText.setTextColor(Color.WHITE);
        root.addView(percentText);

        setContentView(root);
        // The window's own background is made transparent so only the rounded panel shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        // Draws any progress that was set before the dialog was created.
        showProgress();
    }

    /**
     * 0 to 100; may be called before the dialog is shown.
     */
    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        showProgress();
    }

    private void showProgress() {
        // The views exist only after onCreate, and before that the value is just stored.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            percentText.setText(progress + "%");
        }
    }
}

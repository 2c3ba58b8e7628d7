/*
 * Runs an endless pulse on a map SOS marker: two point images animate in turn, and the flag image
 * restarts its own animation each time either point does. The chain starts from the constructor.
 * Each point animation's start schedules the other point's start on a Handler 10 or 30
 * milliseconds later, so the loop keeps rescheduling itself, and this class has no call that stops
 * it.
 */
package com.renrilio.trackscomponent.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrilio.trackscomponent.R;

/**
 * Sos提醒view
 */
public class TracksSosView extends FrameLayout {

    private ImageView pointView;
    private ImageView sosFlagView;
    private ImageView pointView1;
    private Animation pointAnim;
    private Animation pointAnim1;
    private Animation sosAnim;

    /**
     * Created when the view is constructed, so it posts to the looper of the thread that built the
     * view.
     */
    private Handler handler = new Handler();

    public TracksSosView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TracksSosView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.tracks_map_sos_layout,this);
        pointAnim =AnimationUtils.loadAnimation(getContext(), R.anim.tracks_bg_anim);
        // Each point view gets its own Animation instance from the same resource, so the two can
        // run and reset independently.
        pointAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.tracks_bg_anim);
        sosAnim = AnimationUtils.loadAnimation(getContext(),R.anim.tracks_sos_anim);
        pointView = findViewById(R.id.view_point);
        pointView1 = findViewById(R.id.view_point1);
        sosFlagView = findViewById(R.id.sos_flag);
        startPointAnimation();
    }

    private void startPointAnimation() {
        // The listener is set again on every call and replaces the previous one, so pointAnim only
        // ever has one listener attached.
        pointAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting the second point also restarts the flag animation from its
                        // beginning, so the flag pulses in step with the points.
                        startPointAnimation1();
                        sosFlagView.clearAnimation();
                        sosFlagView.startAnimation(sosAnim);
                    }
                },10);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing and resetting on end returns the view to its unanimated state and lets
                // the same Animation start cleanly next time.
                pointView.clearAnimation();
                pointAnim.reset();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pointView.clearAnimation();
        pointView.startAnimation(pointAnim);
    }

    private void startPointAnimation1() {
        pointAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This call closes the loop: 30 milliseconds after the second point
                        // starts, the first point and its listener are started again.
                        startPointAnimation();
                        sosFlagView.clearAnimation();
                        sosFlagView.startAnimation(sosAnim);
                    }
                },30);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pointView1.clearAnimation();
                pointAnim1.reset();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pointView1.clearAnimation();
        pointView1.startAnimation(pointAnim1);
    }
}

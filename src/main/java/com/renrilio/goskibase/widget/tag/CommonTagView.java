/*
 * Shows one tag: an icon picked from the bean's type, the tag text, and a pulse that loops until
 * reset by alternating two loaded animations between the viewPointer and blackIcon images. setData
 * stores the bean, and refreshTag redraws it, stops any running loop and starts a fresh one. End
 * listeners drive the loop by posting the next step on a Handler; clearing the animating flag and
 * removing posted steps is what stops it. The four child view fields are not assigned here, so
 * they must be set before setData, because the reset touches blackIcon and viewPointer.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.share.TagBean;

public class CommonTagView extends RelativeLayout {

    ImageView viewPointer;
    ImageView blackIcon;
    TextView tagText;
    ImageView flagIcon;
    private boolean animating = false;
    /**
     * Posts the delayed steps of the animation loop; resetAnimations clears every pending callback
     * on it.
     */
    private Handler handler = new Handler();
    private Animation blackAnim;
    private Animation whiteAnim;
    private TagBean tagBean;
    private float density = 0;
    /**
     * Clears animating before clearing the views, so any end listener that runs afterwards returns
     * instead of posting the next step; removing queued callbacks drops a step already posted.
     */
    private void resetAnimations() {
        animating = false;
        handler.removeCallbacksAndMessages(null);
        blackIcon.clearAnimation();
        viewPointer.clearAnimation();
    }

    private void refreshTag() {
        if (tagText != null && tagBean != null) {
            // Type 2 gets common_tag_logo, 3 common_tag_location, 5 common_tag_my, and any other
            // value common_tag_tag.
            if(2==tagBean.getType()){
                flagIcon.setImageResource(R.mipmap.common_tag_logo);
            }else if(3==tagBean.getType()){
                flagIcon.setImageResource(R.mipmap.common_tag_location);
            }else if(5==tagBean.getType()){
                flagIcon.setImageResource(R.mipmap.common_tag_my);
            }else {
                flagIcon.setImageResource(R.mipmap.common_tag_tag);
            }
            tagText.setText(CommonUtils.removePrefixSymbol(tagBean.getTag()));
            tagText.setVisibility(VISIBLE);
        }
        // The reset must come first: startAnimations returns at once while animating is true, and
        // leftover posted steps would run a second chain beside the new one.
        resetAnimations();
        startAnimations();
    }

    /**
     * 播放 白色动画
     */
    private void playWhiteAnimation(final ImageView icon) {
        whiteAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!animating) {
                    return;
                }
                // After a 30 ms pause the white step hands over to blackIcon, so the loop runs
                // white on viewPointer, then black on blackIcon, then white again.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        icon.clearAnimation();
                        whiteAnim.reset();

                        playBlackAnimation(blackIcon);
                    }
                }, 30);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        icon.clearAnimation();
        icon.startAnimation(whiteAnim);
    }

    /**
     * 播放 黑色动画
     */
    private void playBlackAnimation(final ImageView icon) {
        blackAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!animating) {
                    return;
                }
                // Black hands back to white on viewPointer after only 10 ms, closing the loop.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        icon.clearAnimation();
                        blackAnim.reset();

                        playWhiteAnimation(viewPointer);
                    }
                }, 10);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        icon.clearAnimation();
        icon.startAnimation(blackAnim);
    }

    public CommonTagView(Context context) {
        this(context, null);
    }

    public CommonTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a null context the animations are never loaded and density stays 0.
        if (null == context) {
            return;
        }
        blackAnim = AnimationUtils.loadAnimation(context, R.anim.common_black_anim);
        whiteAnim = AnimationUtils.loadAnimation(context, R.anim.common_white_anim);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * 开启动画
     */
    private void startAnimations() {
        if (animating) {
            return;
        }
        animating = true;
        playWhiteAnimation(viewPointer);
    }

    public TagBean getData() {
        return tagBean;
    }

    /**
     * Width is the measured text at 12 * density px plus a fixed 64 * density; with density 2 and
     * 100 px of text that is 100 + 128 = 228.
     */
    public float measureTagWidth(String tag){
        return CommonUtils.measureTextWidth(tag, density * 12) + density * 64;
    }
    public void setData(TagBean tag) {
        this.tagBean=tag;
        refreshTag();
    }


}

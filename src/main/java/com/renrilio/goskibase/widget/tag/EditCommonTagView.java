/*
 * Draggable version of the tag view: it shows the same type icon, text and looping white/black
 * pulse, and handles its own touches. ACTION_DOWN records the start point and schedules a long
 * press after 1000 ms, ACTION_MOVE moves the tag by rewriting the TagBean's pixel margins in
 * layoutTagView, and ACTION_UP saves the anchor point as fractions of the parent size. A long
 * press reports onTagDeleteRequested, and a release within 30 px with no long press reports
 * onTagDirectionChanged. The parent must be a ViewGroup; EditTagViewLeft and EditTagViewRight
 * assign the four child views.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.share.TagBean;

import java.lang.reflect.Field;

public class EditCommonTagView extends RelativeLayout implements View.OnTouchListener {

    ImageView viewPointer;
    ImageView blackIcon;
    TextView tagText;
    ImageView flagIcon;
    private boolean animating = false;
    /**
     * Runs only the pending long-press task; because it is separate from animHandler,
     * resetAnimations does not cancel a pending long press.
     */
    private Handler longPressHandler = new Handler();
    private Handler animHandler = new Handler();
    private TagViewListener listener;
    private int statusBarHeight;
    /**
     * Pointer position of the previous touch event, with the status bar height taken off Y.
     */
    private float lastRawX;
    private float lastRawY;
    /**
     * Pointer position at ACTION_DOWN; the 30 px tap and long-press checks measure from here.
     */
    float startRawX = 0;
    float startRawY = 0;
    private Animation blackAnim;
    private Animation whiteAnim;
    private TagBean tagBean;
    private float density = 0;

    /**
     * Reads the status bar height id from the platform's internal dimen class by reflection and
     * converts it to pixels once. If anything throws, the trace is printed and 0 is returned, and
     * because 0 is also the not-yet-read marker, the lookup is retried on the next call.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    private void resetAnimations() {
        animating = false;
        animHandler.removeCallbacksAndMessages(null);
        blackIcon.clearAnimation();
        viewPointer.clearAnimation();
    }

    private void refreshTag() {
        if (tagText != null && tagBean != null) {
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
                animHandler.postDelayed(new Runnable() {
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
                animHandler.postDelayed(new Runnable() {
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

    public EditCommonTagView(Context context) {
        this(context, null);
    }

    public EditCommonTagView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        if (null == context) {
            return;
        }
        blackAnim = AnimationUtils.loadAnimation(context, R.anim.common_black_anim);
        whiteAnim = AnimationUtils.loadAnimation(context, R.anim.common_white_anim);
        density = getResources().getDisplayMetrics().density;
        // The view listens to its own touches, so onTouch receives every event on the tag.
        setOnTouchListener(this);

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
     * Same width formula that EditTagImageView uses through this method when sizing tag views:
     * text at 12 * density plus 64 * density, so at density 3 with 150 px of text the result is
     * 342.
     */
    public float measureTagWidth(String tag) {
        return CommonUtils.measureTextWidth(tag, density * 12) + density * 64;
    }

    /**
     * Moves the tag by the change between the previous and the current event, downRaw minus
     * lastRaw, and writes the result into the bean's margins so it survives re-adding the view.
     * Margins are ints, so the compound additions truncate each step: a leftMargin of 100 plus a
     * move of 12.7 becomes 112.
     */
    private void layoutTagView(final View view, TagBean tagBean) {
        // 手指头移动的距离
        float deltaMoveX = downRawX - lastRawX;
        float deltaMoveY = downRawY - lastRawY;
        int targetViewWidth = (int) measureTagWidth(tagBean.getTag());
        int parentWidth = ((ViewGroup) getParent()).getWidth();
        int parentHeight = ((ViewGroup) getParent()).getHeight();
        // 标签方向
        // 左
        if (tagBean.getDirection() == 0) {
            // 用 margin 控制view的位置

            tagBean.leftMargin += deltaMoveX;
            // The right margin is derived from the unclamped left margin, before the clamp below.
            tagBean.rightMargin=parentWidth-view.getWidth()-tagBean.leftMargin;
            tagBean.topMargin += deltaMoveY;
            int maxLeftMargin = tagBean.leftMargin;

            // Keeps the whole tag inside the parent: with parentWidth 1080 and a 300 px tag, a
            // left margin of 900 becomes 780.
            if (maxLeftMargin < 0) {//居左
                tagBean.leftMargin = 0;
            } else if(maxLeftMargin+targetViewWidth > parentWidth) { //居右
                tagBean.leftMargin = parentWidth - targetViewWidth;
            }

        }//右
        else if (tagBean.getDirection() == 1) {
            // 用 margin 控制view的位置
            tagBean.topMargin += deltaMoveY;
            // A right-pointing tag is anchored by its right margin, so moving the finger right by
            // dx shrinks that margin by dx; the left margin is then recomputed from the clamped
            // value.
            tagBean.rightMargin -= deltaMoveX;

            int maxRightMargin = tagBean.rightMargin;
            if (maxRightMargin < 0) {
                tagBean.rightMargin = 0;
            } else if(maxRightMargin+targetViewWidth > parentWidth){
                tagBean.rightMargin = parentWidth - targetViewWidth;
            }
            tagBean.leftMargin=parentWidth-view.getWidth()-tagBean.rightMargin;
        }
        int maxMarginTop = tagBean.topMargin;
        if (maxMarginTop < 0) {
            tagBean.topMargin = 0;
        } else if(maxMarginTop+view.getHeight() > parentHeight){
            tagBean.topMargin = parentHeight - view.getHeight();
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(targetViewWidth, FrameLayout.LayoutParams.WRAP_CONTENT);

        lp.setMargins(
                tagBean.leftMargin,
                tagBean.topMargin,
                tagBean.rightMargin,
                tagBean.bottomMargin);
        view.setLayoutParams(lp);
    }

    public void setData(TagBean tag) {
        this.tagBean = tag;
        refreshTag();
    }

    public void setTextlistener(TextListener listener) {
    }

    public void setTagViewListener(TagViewListener listener) {
        this.listener = listener;
    }
    private float downRawX;
    private float downRawY;
    private TagClickTask pendingClick;
    private boolean longPressFired;
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                // Every Y has the status bar height subtracted; as long as that value stays the
                // same, deltas and the 30 px checks are unaffected by it.
                lastRawY = event.getRawY() - getStatusBarHeight();
                downRawX = lastRawX;
                downRawY = lastRawY;
                startRawX = downRawX;
                startRawY = downRawY;

                // Keeps ancestors from intercepting the rest of the gesture until ACTION_UP
                // releases it.
                getParent().requestDisallowInterceptTouchEvent(true);
                longPressFired = false;
                // A new task for each press, so removeCallbacks on ACTION_MOVE and ACTION_UP
                // cancels exactly this press's long press.
                pendingClick = new TagClickTask(view, tagBean);
                longPressHandler.postDelayed(pendingClick, 1000);//长按事件
                break;
            case MotionEvent.ACTION_MOVE:
                // From here on downRaw holds the current event, while lastRaw still holds the
                // previous one until after layoutTagView.
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                layoutTagView(view, tagBean);

                // Moving more than 30 px on either axis from the press point cancels the long
                // press; it is not restored if the finger comes back.
                if (Math.abs(startRawX - downRawX) > 30 || Math.abs(startRawY - downRawY) > 30) {
                    longPressHandler.removeCallbacks(pendingClick);
                }
                lastRawX = downRawX;
                lastRawY = downRawY;
                break;
            case MotionEvent.ACTION_UP:
                int parentWidth = ((ViewGroup) getParent()).getWidth();
                int parentHeight = ((ViewGroup) getParent()).getHeight();
                if (tagBean.getDirection() == 0) {//左边
                    // Stores the pointer point as a fraction of the parent: left edge plus 7.5dp
                    // for left tags, right edge minus 7.5dp for right ones. With left 200, density
                    // 2 and a parent width of 1080, x is 215 / 1080, about 0.199.
                    tagBean.setX((view.getLeft() + 7.5f * density) / parentWidth);
                    tagBean.setY((view.getTop()+ 7.5f * density) / parentHeight);
                } else if (tagBean.getDirection() == 1) {//右边
                    tagBean.setX((view.getRight() - 7.5f * density) / parentWidth);
                    tagBean.setY((view.getTop() + 7.5f * density) / parentHeight);
                }
                longPressHandler.removeCallbacks(pendingClick);
                getParent().requestDisallowInterceptTouchEvent(false);
                // Counts as a tap only if no long press fired and the release is under 30 px from
                // the press on both axes; a tap asks the listener to switch direction.
                if (!longPressFired && Math.abs(startRawX - downRawX) < 30 && Math.abs(startRawY - downRawY) < 30&&null!=listener) {//判断为单击事件
                    listener.onTagDirectionChanged(view, tagBean);
                }
                return false;
        }
        return true;
    }


    /**
     * Long-press task posted on ACTION_DOWN; setting longPressFired first keeps the following
     * ACTION_UP from also reporting a tap.
     */
    private class TagClickTask implements Runnable {
        View view;
        TagBean tagBean;

        TagClickTask(View view, TagBean tagBean) {
            this.view = view;
            this.tagBean = tagBean;
        }

        @Override
        public void run() {
            longPressFired = true;
            if (listener != null) {
                listener.onTagDeleteRequested(view, tagBean);
            }
        }
    }

    public interface TextListener {
    }

    public interface TagViewListener {
        void onTagDeleteRequested(View view, TagBean tagBean);

        void onTagDirectionChanged(View view, TagBean tagBean);
    }
}

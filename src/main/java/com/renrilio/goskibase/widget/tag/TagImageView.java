/*
 * Shows one picture with movable tag labels placed over it at positions stored as fractions of the
 * image size. After the next layout pass following setCurrentImageResource, the resource's edited
 * file is measured, with EXIF rotation applied, to size this view so it fits its parent. The
 * picture is then loaded and one left- or right-pointing tag view is added per tag bean. Dragging
 * a tag rewrites its bean's margins. Releasing it stores the anchor point back into the bean. A
 * short tap flips its direction, and a one-second hold without moving opens a delete dialog. The
 * touch state lives in shared fields of this view.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.GlideUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.share.ImageResource;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 带标签的图片
 */
public class TagImageView extends FrameLayout {

    /**
     * Image view from the inflated layout that receives the loaded picture.
     */
    private ImageView imageView;
    /**
     * Displayed image size in pixels, set by updateLayoutSize; tag fractions are multiplied by
     * these when placing and divided by them when storing.
     */
    private int imageWidth = 0;
    private int imageHeight = 0;
    private ImageResource imageResource;

    /**
     * Removing a tag in the delete dialog takes it out of this list and out of the image
     * resource's own tag list that was drawn.
     */
    private ArrayList<TagBean> tagBeans = new ArrayList<>();
    /**
     * Position of the previous touch event, with the status bar height taken off Y; each move
     * applies the difference from these.
     */
    private float lastRawX, lastRawY;
    /**
     * Every tag view created by addTagView is appended here; the delete dialog removes it again.
     */
    private List<CommonTagView> tagViews = new ArrayList<>();

    /**
     * Display density, read in initView; scales the 7.5 dp anchor offset and the tag width.
     */
    private float density = 0f;
    /**
     * Runs the delayed long-press task on the looper of the thread that built this view.
     */
    private Handler handler = new Handler();
    /**
     * Long-press task for the touch in progress, replaced on every ACTION_DOWN.
     */
    private LongPressRunnable longPressTask;
    /**
     * downX/downY hold where the finger went down, for the 30 px movement test; rawX/rawY hold the
     * latest position.
     */
    private float downX, downY, rawX, rawY;
    /**
     * Cached by getStatusBarHeight; 0 means not read yet.
     */
    private  int statusBarHeight ;


    /**
     * Both constructors inflate the layout and read the density through initView.
     */
    public TagImageView(Context context) {
        super(context);
        initView();
    }

    public TagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 添加标签
     *
     * @param tags
     * @return 返回显示的参与活动
     */
    private String addTagViews(List<TagBean> tags) {
        String activityTag = "";
        if (tags != null) {
            for (TagBean tag : tags) {
                if (tag.isActivity() && TextUtils.isEmpty(activityTag)) { // 参与活动显示在一行
                    activityTag = tag.getTag();
                    continue;
                }
                addTagView(tag);
            }
        }

        return activityTag;
    }

    /**
     * Direction 0 builds a TagViewLeft and direction 1 a TagViewRight; any other value builds no
     * view.
     */
    private void addTagView(TagBean tagBean) {
            CommonTagView tagView = null;
            switch (tagBean.getDirection()) {
                case 0:
                    tagView = new TagViewLeft(getContext());
                    break;
                case 1:
                    tagView = new TagViewRight(getContext());
                    break;
            }

            // Margins are recomputed from the fractions only when both are non-zero; otherwise the
            // bean's stored margins are used as they are.
            if (tagBean.getX() != 0 && tagBean.getY() != 0) {
                // Subtracting 7.5 dp here matches the 7.5 dp that ACTION_UP adds back when
                // storing. Example: imageHeight 1000, y 0.5, density 2 gives topMargin 500 − 15 =
                // 485.
                tagBean.topMargin = (int) (imageHeight * tagBean.getY() - 7.5f * density);
                tagBean.leftMargin = (int) (imageWidth * tagBean.getX()-  7.5f * density);
            }

            if (tagView != null) {
                tagView.setData(tagBean);
                // The measured text width becomes a fixed layout width, while the height wraps its
                // content.
                float width = tagView.measureTagWidth(tagBean.getTag());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(tagBean.leftMargin, tagBean.topMargin, tagBean.rightMargin, tagBean.bottomMargin);
                addView(tagView, params);
            }


            tagView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        // Records the start point, stops the parent from taking the gesture, and
                        // schedules the long press for 1000 ms later.
                        case MotionEvent.ACTION_DOWN:
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY() - getStatusBarHeight();
                            rawX = lastRawX;
                            rawY = lastRawY;
                            downX = lastRawX;
                            downY = lastRawY;
                            // 禁止父布局上下左右滑动时响应扒拉事件
                            getParent().requestDisallowInterceptTouchEvent(true);
                            // A new task per press, whose fired flag later tells ACTION_UP that
                            // the dialog has already opened.
                            longPressTask = new LongPressRunnable(v, tagBean);
                            handler.postDelayed(longPressTask, 1000);
                            return true;
                        // moveTagView applies only the delta since the last event. The long press
                        // is cancelled once the finger drifts more than 30 px from the down point
                        // on either axis.
                        case MotionEvent.ACTION_MOVE:
                            rawX = event.getRawX();
                            rawY = event.getRawY() - getStatusBarHeight();
                            moveTagView(v, tagBean);
                            // 移动超过一定距离则响应不了长按
                            if (Math.abs(downX- rawX) > 30 || Math.abs(downY- rawY) > 30)
                                handler.removeCallbacks(longPressTask);
                            // Saved after moving, so the next event's delta is incremental rather
                            // than measured from the start.
                            lastRawX = rawX;
                            lastRawY = rawY;
                            return true;
                        // Converts the view's anchor back to fractions of the image size.
                        case MotionEvent.ACTION_UP:
                            // The fraction is taken against the image size, the same size that
                            // addTagView multiplies by.
                            int parentWidth = imageWidth;
                            int parentHeight = imageHeight;
                            // Direction 0 anchors on the left edge plus 7.5 dp, and direction 1 on
                            // the right edge minus 7.5 dp. Example: left 485, density 2,
                            // imageWidth 1000 gives x = (485 + 15) / 1000 = 0.5.
                            switch (tagBean.getDirection()) {
                                case 0:
                                    tagBean.setX((v.getLeft() + 7.5f * density)/parentWidth);
                                    tagBean.setY((v.getTop() + 7.5f * density)/parentHeight);
                                    break;
                                case 1:
                                    tagBean.setX((v.getRight() - 7.5f * density)/parentWidth);
                                    tagBean.setY((v.getTop() + 7.5f * density)/parentHeight);
                                    break;
                            }
                            // The pending long press is cancelled and the parent may intercept
                            // again.
                            handler.removeCallbacks(longPressTask);
                            // 消除父布局的不拦截上下左右滑动事件
                            getParent().requestDisallowInterceptTouchEvent(false);
                            // 移动距离小于30的时候触发左右图标切换
                            if (!longPressTask.fired && Math.abs(downX- rawX) < 30 && Math.abs(downY- rawY) < 30)
                                flipTagDirection(v, tagBean);
                            return false;
                    }

                    // Other actions are consumed with no effect.
                    return true;
                }
            });
            tagViews.add(tagView);

    }

    /**
     * 使图片和tag大小一致
     *
     * @param imagePath
     */
    private void updateLayoutSize(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//设置只边界求
        options.inInputShareable = true;//如果内存不足 可回收
        options.inPurgeable = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;

        float realWidth;
        float realHeight;
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int orientation = ExifUtils.readPictureDegree(imagePath);
        if (orientation == 90 || orientation == 270) {
            realWidth = outHeight;
            realHeight = outWidth;
        } else {
            realWidth = outWidth;
            realHeight = outHeight;
        }
        // Uses the parent's current size, so this must run after the parent has been laid out;
        // loadImage is reached from the layout listener.
        ViewGroup parent = (ViewGroup) this.getParent();
        int parentWidth;
        int parentHeight;
        // A cross-multiplied ratio comparison, true when the image is relatively taller than the
        // parent, so height is the limit.
        if (realHeight * parent.getWidth() > realWidth * parent.getHeight()) {
            // 以parent的高度为基准
            parentHeight = parent.getHeight();
            imageHeight = parentHeight;

            parentWidth = (int) (parentHeight / realHeight * realWidth);
            imageWidth = parentWidth;

        } else {
            parentWidth = parent.getWidth();
            imageWidth = parentWidth;

            parentHeight = (int) (parentWidth / realWidth * realHeight);
            imageHeight = parentHeight;

        }

        // This view takes exactly the fitted image size, centred, so tag coordinates inside it
        // line up with the picture.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(parentWidth, parentHeight);
        params.gravity = Gravity.CENTER;

        this.setLayoutParams(params);
    }
    /**
     * Looks up the status_bar_height dimen id in the internal R class by reflection and converts
     * it to pixels. On failure the trace is printed and 0 is returned, so the lookup is tried
     * again on the next call.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight =getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }
    /**
     * Called from both constructors; inflates the layout into this view and reads the density.
     */
    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.common_layout_tag_image_view, this);
        density = getResources().getDisplayMetrics().density;
        imageView = (ImageView) findViewById(R.id.show_tag_image);

    }

    /**
     * Sizes the view first, then loads the edited file into the image view without caching, then
     * redraws the tags. A null resource does nothing.
     */
    private void loadImage() {
        if (imageResource == null) {
            return;
        }
        String path = imageResource.getEditedUri();
        updateLayoutSize(path);
        GlideUtils.loadImageNoCache(this.getContext(),path,imageView);
        refreshTags(this.imageResource.getTagBeans());
    }

    // 删除已加上的tag图标并添加新的
    private String refreshTags(List<TagBean> tagBeans) {
        for (int i = getChildCount() -1; i >= 0; i--) {
            if (getChildAt(i) instanceof CommonTagView) {
                removeViewAt(i);
            }
        }

        String activityTag = "";
        if (tagBeans != null && tagBeans.size() > 0) {
            activityTag =  addTagViews(tagBeans);
        }

        return activityTag;
    }

    /**
     * 长按删除选定tag
     *
     * @param view
     * @param tagBean
     */

    public void onTagLongPress(final View view, final TagBean tagBean) {

        showDeleteDialog(view, tagBean);
    }

    /**
     * Confirming takes the tag off the screen and out of both lists, so a later refresh will not
     * redraw it. Cancelling leaves everything as it was.
     */
    private void showDeleteDialog(final View view,final TagBean tagBean) {

        SureCancelDialog dialog = new SureCancelDialog(getContext());
        dialog.setTitleText(getContext().getString(R.string.common_delete_current_tag));
        dialog.setSureText(getContext().getString(R.string.common_sure));
        dialog.setCancelText(getContext().getString(R.string.common_cancle));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                removeView(view);
                tagViews.remove(view);
                tagBeans.remove(tagBean);
                imageResource.getTagBeans().remove(tagBean);

            }

            @Override
            public void onCancleClick() {

            }
        });
        dialog.show();

    }

    /**
     * 拖动标签
     */

    private void moveTagView(View view, TagBean tagBean) {
        float disX = rawX - lastRawX;
        float disY= rawY - lastRawY;
        int tagWidth = (int) getTagWidth(tagBean.getTag());
        int parentWidth = ((ViewGroup)getParent()).getWidth();
        int parentHeight = ((ViewGroup)getParent()).getHeight();

        switch (tagBean.getDirection()){
            case 0:
                // Compound assignment truncates the float sum to the int margin. For example, 100
                // + 0.7 stays 100, so sub-pixel parts of each move are dropped.
                tagBean.leftMargin += disX;
                tagBean.rightMargin = (int) (parentWidth -view.getWidth()-tagBean.leftMargin);
                tagBean.topMargin += disY;

                if ( tagBean.leftMargin < 0)
                    tagBean.leftMargin = 0;
                else if (tagBean.leftMargin + tagWidth > parentWidth){
                    tagBean.leftMargin = parentWidth - tagWidth;
                }

                break;
            case 1:
                tagBean.topMargin += disY;
                tagBean.rightMargin -= disX;

                if ( tagBean.rightMargin < 0)
                    tagBean.rightMargin = 0;
                else if (tagBean.rightMargin + tagWidth > parentWidth){
                    tagBean.rightMargin = parentWidth - tagWidth;
                }
                tagBean.leftMargin = (int) (parentWidth - view.getWidth() - tagBean.rightMargin);

                break;
        }

        // The vertical clamp is shared by both directions and uses the view's current height.
        if (tagBean.topMargin < 0) {
            tagBean.topMargin = 0;
        } else if (tagBean.topMargin + view.getHeight() > parentHeight) {
            tagBean.topMargin = parentHeight - view.getHeight();
        }

        // The params are rebuilt each move with the computed tag width rather than the measured
        // view width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tagWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(tagBean.leftMargin, tagBean.topMargin, tagBean.rightMargin, tagBean.bottomMargin);
        view.setLayoutParams(params);
    }

    /**
     * Text width at a 12×density px text size plus 64 dp. For example, at density 2 this adds 128
     * px to the text width.
     */
    public float getTagWidth(String tag) {
        return CommonUtils.getTextWidth(tag, density * 12.0F) + density * 64.0F;
    }

    public ImageResource getCurrentImageResource() {
        return this.imageResource;
    }

    /**
     * 左右切换标签
     * @param view
     * @param tagBean
     */
    public void flipTagDirection(View view, TagBean tagBean) {
        if (tagBean.getDirection() == 0) {
            tagBean.setDirection(1);
            tagBean.rightMargin = (int) (imageWidth - (tagBean.leftMargin + view.getWidth()));
            // Here x is divided by this view's width, not by imageWidth.
            tagBean.setX((view.getLeft() + 7.5f * density)/getWidth());
        } else {
            tagBean.setDirection(0);
            tagBean.leftMargin = (int) (imageWidth- (tagBean.rightMargin + view.getWidth()));
            tagBean.setX((view.getLeft() + 7.5f * density)/getWidth());
        }

        removeView(view);
        addTagView(tagBean);
    }

    /**
     * Loading waits for the next global layout so the parent's size is known. The listener removes
     * itself, so each call loads once.
     */
    public void setCurrentImageResource(final ImageResource imageResource) {
        this.imageResource = imageResource;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                loadImage();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }


    /**
     * Holds the touched view and its bean until the delay expires; fired lets ACTION_UP skip the
     * tap flip after a long press.
     */
    private class LongPressRunnable implements Runnable {
        View tagView;
        TagBean tagBean;
        boolean fired;

        LongPressRunnable(View view, TagBean tagBean) {
            tagView = view;
            this.tagBean = tagBean;

        }
        @Override
        public void run() {
            fired = true;
            onTagLongPress(tagView, tagBean);
        }

    }

}

/*
 * Shows one edited image sized to fit its parent and overlays a draggable tag view for each of the
 * image's TagBeans, keeping each tag's position both as fractions of the image size and as pixel
 * margins. setCurrentImageResource waits for the next layout while bindImageResource acts at once;
 * both lead to refreshImage, which resizes this view, loads the picture through GlideUtils, copies
 * the tag list and rebuilds the tag views. As the tags' listener, it flips a tapped tag's
 * direction by replacing its view, and deletes a long-pressed tag after a confirm dialog,
 * reporting it through TagDeleteCallback.
 */
package com.renrilio.goskibase.widget.tag;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.renrilio.goskibase.callback.TagDeleteCallback;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;

import java.util.ArrayList;
import java.util.List;

public class EditTagImageView extends FrameLayout implements EditCommonTagView.TagViewListener {

    private ImageView imageView;

    private int imageWidth = 0;
    private int imageHeight = 0;

    private float tagX = 0;
    private float tagY = 0;
    /**
     * Tags known to this view; addTag appends to it and hands it to the image resource.
     */
    private ArrayList<TagBean> tagBeans = new ArrayList<>();
    private List<EditCommonTagView> tagViews = new ArrayList<>();
    private float density = 0;

    private ImageResource imageResource;
    private TagDeleteCallback tagDeleteListener;

    public EditTagImageView(Context context) {
        super(context);
        init();
    }


    public EditTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 添加tag标签列表
     * @param tags  tag标签列表
     * @return 活动url
     */
    private String addTags(List<TagBean> tags) {
        // Only the first activity bean found while activityUrl is still empty becomes the returned
        // text and gets no view; later activity beans are added as ordinary tags.
        String activityUrl="";
        if (tags != null) {
            for (TagBean sourceBean : tags) {
                if(sourceBean.isActivity()&& TextUtils.isEmpty(activityUrl)){
                    activityUrl=sourceBean.getTag();
                }else {
                    addTagView(sourceBean);
                }
            }
        }
        return activityUrl;
    }

    /**
     * 添加TagView标签
     */
    private void addTagView(TagBean sourceBean) {
        EditCommonTagView targetView = null;
        // Direction 0 gets the left-pointing view and 1 the right-pointing one; any other value
        // gets no view, though its margins are still computed below.
        if (sourceBean.getDirection() == 0) {
            targetView = new EditTagViewLeft(getContext(), null);
        } else if (sourceBean.getDirection() == 1) {
            targetView = new EditTagViewRight(getContext(), null);
        }

        // A zero x or zero y is treated as unplaced and moves the tag to the centre. Otherwise the
        // margins put the pointer, 7.5dp in from the view's corner, on the stored point:
        // imageWidth 1080, x 0.5 and density 3 give 540 - 22.5, truncated to 517.
        if(sourceBean.getX()==0||sourceBean.getY()==0){
            sourceBean.setX(0.5);
            sourceBean.setY(0.5);
            sourceBean.topMargin = (int) (imageHeight/2 -7.5f * density);
            sourceBean.leftMargin = (int) (imageWidth/2 - 7.5f * density);
        }else {
            sourceBean.topMargin = (int) (imageHeight * sourceBean.getY() -7.5f * density);
            sourceBean.leftMargin = (int) (imageWidth * sourceBean.getX() -7.5f * density);
        }

        if (targetView != null) {
            targetView.setData(sourceBean);
            targetView.setTagViewListener(EditTagImageView.this);
            // The width comes from measureTagWidth, the same value layoutTagView uses while
            // dragging.
            LayoutParams lp = new LayoutParams((int) targetView.measureTagWidth(sourceBean.getTag()), LayoutParams.WRAP_CONTENT);
            lp.setMargins(sourceBean.leftMargin, sourceBean.topMargin, sourceBean.rightMargin, sourceBean.bottomMargin);
            addView(targetView, lp);
        }
        tagViews.add(targetView);
    }
    /**
     * Reads only the bounds, swaps them for EXIF 90/270 rotation, and fits the image inside the
     * parent, by height for portrait images whose width then fits, otherwise by width. For example,
     * a 3000x4000 image in a parent 1600 high gets a width of 1600 / 4000 *
     * 3000 = 1200. The parent must already be laid out.
     */
    private void resizeToImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inInputShareable = true;
        opts.inPurgeable = true;
        BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;
        int degree = ExifUtils.getRotationDegrees(imagePath);
        float c_height = degree == 90 || degree == 270 ? opts.outWidth : opts.outHeight;
        float c_width = degree == 90 || degree == 270 ? opts.outHeight : opts.outWidth;
        ViewGroup viewGroup = (ViewGroup) getParent();
        // A landscape 4000x3000 image in a parent 1080 wide takes the else branch and gets a
        // height of 1080 / 4000 * 3000 = 810.
        if (c_height > c_width && viewGroup.getHeight() / c_height * c_width <= viewGroup.getWidth()) {
            imageWidth = (int) ((imageHeight = viewGroup.getHeight()) / c_height * c_width);
        } else {
            imageHeight = (int) ((imageWidth = viewGroup.getWidth()) / c_width * c_height);
        }
        LayoutParams layoutParams = new LayoutParams(imageWidth, imageHeight);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_layout_tag_image_view, this);
        density = getResources().getDisplayMetrics().density;
        imageView = findViewById(R.id.show_tag_image);
    }

    private void refreshImage() {
        if(imageResource==null){
            return;
        }
        String imagePath = imageResource.getEditedUri();
        resizeToImage(imagePath);
        GlideUtils.loadImageNoCache(getContext(),imagePath,imageView);
        // The list is new, but the TagBean objects are shared with the resource, so margin and
        // position edits on them show through it.
        tagBeans = new ArrayList<>();
        if (imageResource.getTagBeans() != null) {
            tagBeans.addAll(imageResource.getTagBeans());
        }
        updateTags(imageResource.getTagBeans());
    }

    private String updateTags(List<TagBean> tags) {
        int preViewCount = getChildCount();
        // Walks backwards so that removeViewAt does not shift children not yet checked; only tag
        // views are removed and the image view stays.
        for (int i = preViewCount - 1; i >= 0; i--) {
            if (getChildAt(i) instanceof EditCommonTagView) {
                removeViewAt(i);
            }
        }
        String activityUrl="";
        if (tags != null && tags.size() > 0 ) {
            activityUrl=addTags(tags);
        }
        return activityUrl;
    }


    public void addTag(int type,final String tag, float x, float y, String remarks) {
        this.tagX = x;
        this.tagY = y;
        if (x == 0 && y == 0) {//没有指定位置，放到中间
            int width = (int) Math.ceil(measureTagWidth(tag));
            // With no position given, the tag goes to mid-height and, horizontally, to the centre
            // when half the width exceeds the tag width, else flush right: a width of 1080 with a
            // 300 px tag gives 540, and with a 600 px tag gives 480.
            this.tagX = getWidth() / 2.0f > width ? getWidth() / 2.0f : getWidth() - width;
            this.tagY = getHeight() / 2.0f;
        }

        TagBean tagBean = new TagBean();
        tagBean.setTag(tag);
        tagBean.setDirection(0);
        // Stored positions are fractions of the image size, which resizeToImage also set as this
        // view's size.
        tagBean.setX(this.tagX / imageWidth);
        tagBean.setY(this.tagY / imageHeight);
        tagBean.setType(type);
        tagBean.setReMarks(remarks);
        // An x and y of -1 keep the bean with -1 as its position and show no view for it.
        if (x == -1.0f && y == -1.0f) {
            tagBean.setX(x);
            tagBean.setY(y);
        }else {
            addTagView(tagBean);
        }
        tagBeans.add(tagBean);
        // Replaces the resource's tag list with this view's list, which holds the resource's
        // loaded tags plus those added through addTag. imageResource must be set first.
        imageResource.setTagBeans(tagBeans);
    }

    public float measureTagWidth(String tag) {
        return CommonUtils.measureTextWidth(tag, density * 12) + density * 64;
    }

    /**
     * 绑定数据
     */
    public void bindImageResource(ImageResource data) {
        this.imageResource = data;
        refreshImage();
    }

    /**
     * 设置当前ImageResource
     */
    public void setCurrentImageResource(ImageResource imageResource) {
        this.imageResource = imageResource;
        // Waits for the next global layout so the parent has a size when resizeToImage reads it,
        // then removes itself so the refresh runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                refreshImage();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public ImageResource getCurrentImageResource() {
        return imageResource;
    }

    @Override
    public void onTagDirectionChanged(View view, TagBean tagBean) {
        // Flips 0 and 1 and derives the opposite margin from the image width: a 300 px view at
        // left margin 100 in a 1080 image gets a right margin of 680. The old view is removed, and
        // addTagView creates one of the other class at the recomputed place.
        int currentDirection = tagBean.getDirection();
        if (currentDirection == 0) {
            tagBean.setDirection(1);
            tagBean.rightMargin = imageWidth-(view.getWidth() + tagBean.leftMargin);
            tagBean.setX((view.getLeft() + 7.5f * density) / getWidth());
        } else {
            tagBean.setDirection(0);
            tagBean.leftMargin = imageWidth-(view.getWidth() + tagBean.rightMargin);
            tagBean.setX((view.getLeft() + 7.5f * density) / getWidth());
        }
        removeView(view);
        addTagView(tagBean);
    }

    public void setTagDeleteListener(TagDeleteCallback tagDeleteListener) {
        this.tagDeleteListener = tagDeleteListener;
    }

    @Override
    public void onTagDeleteRequested(View view, TagBean tagBean) {
        confirmDelete(view, tagBean);
    }
    /**
     * Nothing changes unless the sure button is pressed; then the view and the bean leave this
     * view's lists and the callback gets the removed bean.
     */
    private void confirmDelete(final View view, final TagBean tagBean) {
        SureCancelDialog dialog = new SureCancelDialog(getContext());
        dialog.setContent(getContext().getString(R.string.common_delete_current_tag));
        dialog.setSureText(getContext().getString(R.string.common_sure));
        dialog.setCancelText(getContext().getString(R.string.common_cancle));
        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
            @Override
            public void onSureClick() {
                removeView(view);
                tagViews.remove(view);
                tagBeans.remove(tagBean);
                if (tagDeleteListener != null) {
                    tagDeleteListener.onTagDelete(tagBean);
                }
            }

            @Override
            public void onCancleClick() {
            }
        });
        dialog.show();
    }
}

/*
 * A dialog that collects a ski area rating: one rating bar per base criterion and one toggle per
 * fit-people option, with both checked before the data object goes to a callback. Views are built
 * in onCreate, so initView runs only once the dialog is created and reads the data passed to the
 * constructor. Checkbox clicks write "1" or "0" straight into the RatingBarData objects held by
 * commentData, so the callback receives the user's choices inside commentData itself.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.android.widget.ratingstar.RatingBarLayout;
import com.renrilio.goskibase.basebean.ratingbar.RatingBarData;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.CommentCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommentDialog extends BaseDialog {
    private LinearLayout ratingBarContainer;
    private TextView skiAreaNameView;
    private AutoLinearLayout fitPeopleLayout;
    private ArrayList<RatingBarData> fitPeopleData;
    private ImageView closeImg;
    private SkiAreaCommentData commentData;
    /**
     * Keyed by each option's getKey(); an option that repeats a key replaces the earlier map
     * entry, while both boxes stay in the layout.
     */
    private Map<String, CheckBox> checkBoxes = new HashMap<>();
    private Map<String, RatingBarData> ratingDataMap = new HashMap<>();
    private TextView sureButton;
    CommentCallback listener3;

    public CommentDialog(Context context, SkiAreaCommentData data) {
        super(context);
        commentData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_dialog_comment_score);
        initView();
    }

    /**
     * Builds one toggle for a fit-people option. Its checked state starts from the option's value
     * ("1" means checked, anything else unchecked), and each click writes the new state back.
     */
    private CheckBox createCheckBox(RatingBarData data){
        int rightMargin = 5; // 调整布局控制margin
        CheckBox checkBox = new CheckBox(getContext());
        // Adding 0.5 gives a 5.5dp top and right margin.
        int marginInPixels = CommonUtils.dp2px(getContext(), rightMargin + 0.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, marginInPixels, marginInPixels, 0);
        checkBox.setLayoutParams(params);
        checkBox.setTextColor(getContext().getResources().getColorStateList(R.color.common_text_grey_white));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        checkBox.setBackgroundResource(R.drawable.common_selector_corner_blue_white);
        checkBox.setText(CommonUtils.removePrefixSymbol(data.getName()));
        checkBox.setButtonDrawable(new ColorDrawable());  //隐藏CheckBox默认样式
        checkBox.setOnClickListener(view -> {
            data.setValue(checkBox.isChecked() ? "1" : "0");
        });
        checkBox.setChecked("1".equals(data.getValue()));

        return checkBox;
    }

    /**
     * Each option gets a box in fitPeopleLayout plus an entry in both maps; the layout is then
     * given full width and a 30dp top margin.
     */
    private void addFitPeopleBoxes(){
        for (RatingBarData data : fitPeopleData) {
            CheckBox checkBox = createCheckBox(data);
            checkBoxes.put(data.getKey(), checkBox);
            ratingDataMap.put(data.getKey(), data);
            fitPeopleLayout.addView(checkBox);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.topMargin = CommonUtils.dp2px(context, 30);
        fitPeopleLayout.setLayoutParams(layoutParams);
    }

    private void initView() {
        closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(view -> {
            dismiss();
        });

        skiAreaNameView = findViewById(R.id.ski_area_name);
        skiAreaNameView.setText(commentData.getSkiAreaName());

        ratingBarContainer = findViewById(R.id.rating_bar_layout);
        for (RatingBarData data: commentData.getBase()) {
            RatingBarLayout ratingBarLayout = new RatingBarLayout(getContext());
            ratingBarLayout.setRatingBarData(data);
            ratingBarContainer.addView(ratingBarLayout);
        }

        fitPeopleLayout = findViewById(R.id.fit_people_layout);
        // A null user level list is replaced with an empty one before any submit, so the callback
        // never sees it as null.
        if (commentData.getUserLvData() == null) {
            commentData.setUserLvData(new ArrayList<>());
        }
        // A fresh list is filled from getMatch(). addAll copies references, so edits made through
        // the boxes still land in commentData's option objects.
        fitPeopleData = new ArrayList<>();
        fitPeopleData.addAll(commentData.getMatch());
        addFitPeopleBoxes();

        sureButton = findViewById(R.id.tv_sure);
        sureButton.setOnClickListener(view -> {
            boolean ratingEnough = true;
            // Stops at the first base criterion whose value is empty or "0", so only that one name
            // appears in the toast and the submit is abandoned.
            for (RatingBarData data: commentData.getBase()){
                if (TextUtils.isEmpty(data.getValue()) || "0".equals(data.getValue())){
                    ratingEnough = false;
                    ToastHelper.showToast(getContext().getApplicationContext(), getContext().getString(R.string.media_score_name_null, data.getName()));
                    break;
                }
            }
            if (!ratingEnough){
                return;
            }
            boolean isFitPeopleChecked = false;
            // At least one option must hold "1"; an empty option list always fails this check.
            for (RatingBarData data: fitPeopleData){
                if (!TextUtils.isEmpty(data.getValue()) && "1".equals(data.getValue())){
                    isFitPeopleChecked = true;
                    break;
                }
            }
            if (!isFitPeopleChecked) {
                ToastHelper.showToast(getContext().getApplicationContext(), getContext().getString(R.string.media_score_fit_people_null));
                return;
            }
            // The dialog stays open after a valid submit; closing it is left to the callback or
            // the close icon.
            if (listener3 != null){
                listener3.onCommentChanged(commentData);
            }
        });

    }

    /**
     * Stored in listener3; without it, a valid submit does nothing.
     */
    public void setOnSubmitListener(CommentCallback listener) {
        this.listener3 = listener;
    }
}

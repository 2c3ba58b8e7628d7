/*
 * Ski-area picking and rating. A tag search fragment restricted to ski areas fills the content
 * area. Each search-bar text change is saved to the "word" preference and posted over EventBus as
 * a ContentHolder. The rating config lives in the view model's comment data; it is requested at
 * start and again whenever a tag is chosen before it is ready. Choosing a tag loads a copy of that
 * config into a CommentDialog, whose submit ends the screen with the result. "word" is reset on
 * start, cancel and destroy, so a later search starts empty.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.basebean.ratingbar.SkiAreaCommentData;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.ContentHolder;
import com.renrilio.mediacomponent.callback.TagSelectListener;
import com.renrilio.mediacomponent.databinding.AbstractAreaCommentBinding;
import com.renrilio.mediacomponent.viewmodel.AreaCommentViewModel;
import com.renrilio.mediacomponent.widget.CommentDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 点评雪场: the user searches for a ski area, rates it in a CommentDialog built from the server's
 * rating config (href 1071), and the filled SkiAreaCommentData goes back to the caller as JSON
 * under "comment" with RESULT_OK.
 */
@Route(path = "/media/comment")
public class SelectCommentAreaActivity extends GsBaseActivity<AreaCommentViewModel, AbstractAreaCommentBinding> implements CommonSearchLayout.OnSearchListener, TagSelectListener {

    /**
     * Ski-area tags, as on the snow field tab of the tag search.
     */
    private static final int TAG_TYPE_SKI_AREA = 3;

    /**
     * Created in initData; every later put relies on it existing, while onDestroy also tolerates
     * null.
     */
    private PreferenceHelper mUtils;

    /**
     * At most one dialog is kept: choosing another tag dismisses the old one before a new one
     * replaces it.
     */
    private CommentDialog mCommentDialog;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.media_activity_select_comment_area;
    }

    @Override
    public void initData() {
        setTitle(R.string.media_comment_title);
        // The tag fragment reads the search word from this preference, so it starts empty.
        mUtils = new PreferenceHelper(this.getApplicationContext(), "data_perferences");
        mUtils.put("word", "");
        // The rating config is loaded while the user looks for the ski area.
        viewModel.restoreComments();

        // The fragment is found by route, with the ski-area tag type and the isComment flag passed
        // as arguments.
        Fragment fragment = (Fragment) ARouter.getInstance().
                build("/media/searchtagfragment").withInt("tagType", TAG_TYPE_SKI_AREA).withBoolean("isComment", true)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_layout);
        binding.searchLayout.setHintText(getString(R.string.media_search_ski_area));
        binding.searchLayout.setSearchBarOpListener(this);
    }

    /**
     * Submitting does nothing extra, because OnTextChange has already pushed every keystroke.
     */
    @Override
    public void searchAction(String text) {

    }

    @Override
    public void OnTextChange(String newText) {
        // The preference is written before the event is posted, so a subscriber that reads "word"
        // when the event arrives sees the new text.
        mUtils.put("word", newText);
        EventBus.getDefault().post(new ContentHolder(newText));
    }

    @Override
    public void OnCancleClick() {
        mUtils.put("word", "");
        finish();
    }

    /**
     * A chosen ski area opens the rating dialog. While the config has not arrived (or failed),
     * the request is sent again and the user is asked to retry.
     */
    @Override
    public void onTagSelected(String tag, int type) {
        SkiAreaCommentData commentData = viewModel.getCommentData().getValue();
        // The config counts as ready only when the data and both its base and match parts are
        // present. For example, base loaded but match still null counts as not ready.
        if (commentData == null || commentData.getBase() == null || commentData.getMatch() == null) {
            ToastHelper.showToast(this, getString(R.string.common_wait_loading));
            viewModel.restoreComments();
            return;
        }
        // Each dialog rates a fresh copy, so scores given to an area the user backed out of do not
        // carry over to the next one.
        SkiAreaCommentData areaComment = JsonUtils.fromJson(JsonUtils.toJson(commentData), SkiAreaCommentData.class);
        // The area name is the tag text with removePrefixSymbol applied.
        areaComment.setSkiAreaName(CommonUtils.removePrefixSymbol(tag));
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            mCommentDialog.dismiss();
        }
        mCommentDialog = new CommentDialog(this, areaComment);
        // Submit sends the data handed to the listener as JSON, then closes the screen.
        mCommentDialog.setOnSubmitListener(data -> {
            mCommentDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("comment", JsonUtils.toJson(data));
            setResult(RESULT_OK, intent);
            finish();
        });
        mCommentDialog.show();
    }

    @Override
    protected void onDestroy() {
        // "word" is cleared here as well, so it is empty on every exit path, including submit,
        // which never passes through OnCancleClick.
        if (mUtils != null) {
            mUtils.put("word", "");
        }
        // An open dialog is dismissed before super.onDestroy so it is not left attached to a
        // finishing activity.
        if (mCommentDialog != null && mCommentDialog.isShowing()) {
            mCommentDialog.dismiss();
        }
        super.onDestroy();
    }
}

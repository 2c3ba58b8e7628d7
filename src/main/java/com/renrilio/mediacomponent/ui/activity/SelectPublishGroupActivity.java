/*
 * Hosts the circle-choice step of publishing an article. initData injects articleData from the
 * intent, routes to the fragment at "/media/groupfragment", places it in content_layout and wires
 * the search bar. Search text changes are posted on the default EventBus as TitleHolder events,
 * and cancel posts an empty title. When the view model's login-required LiveData emits, the
 * observer reads the circle chosen in the fragment if it implements CircleTagSelector, may show a
 * prompt dialog, and otherwise calls publishContent. publishContent fills in a default circle if
 * none is set, queues the upload and returns to the main screen.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.common.component.basiclib.utils.PreferenceHelper;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.databinding.AbstractSelectGroupSearchBinding;
import com.renrilio.mediacomponent.callback.CircleTagSelector;
import com.renrilio.mediacomponent.callback.TitleHolder;
import com.renrilio.mediacomponent.viewmodel.SelectGroupViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 标签选择页面
 */
@Route(path = "/media/selectgroup")
public class SelectPublishGroupActivity extends GsBaseActivity<SelectGroupViewModel, AbstractSelectGroupSearchBinding> implements CommonSearchLayout.OnSearchListener{



    /**
     * Must be non-null by the time publishContent runs, because it is read and changed there
     * without a check.
     */
    @Autowired
    public PublishArticleData articleData;

    /**
     * The routed fragment. It is added to the layout and later asked for the chosen circle when it
     * implements CircleTagSelector.
     */
    private Fragment tracksHistory;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.renrilio.mediacomponent.R.layout.media_activity_select_publish_group;
    }

    @Override
    public void initData() {
        // Has to run before articleData is used, since this call fills it from the intent.
        ARouter.getInstance().inject(this);
        tracksHistory = (Fragment) ARouter.getInstance().
                build("/media/groupfragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), tracksHistory, com.renrilio.mediacomponent.R.id.content_layout);
        binding.searchLayout.setSearchBarOpListener(this);
        initObserver();
    }

    @Override
    public void searchAction(String text) {

    }

    @Override
    public void OnTextChange(String newText) {
        EventBus.getDefault().post(new TitleHolder(newText));
    }

    @Override
    public void OnCancleClick() {
        EventBus.getDefault().post(new TitleHolder(""));
    }

    @Override
    protected void onDestroy() {
        binding.searchLayout.release();
        super.onDestroy();
    }

    /**
     * 数据初始化监听
     */
    private void initObserver() {
        // The emitted value itself is never read; each emission re-runs the publish decision.
        viewModel.getLoginRequired().observe(this, loginRequired -> {
            PreferenceHelper helper = new PreferenceHelper(this, "user_perferences");
            if(tracksHistory instanceof CircleTagSelector){//选择活动圈
                CircleTagDat circleDat = ((CircleTagSelector)tracksHistory).onCircleSelect();
                // Defaults to true, so the dialog appears only the first time nothing is chosen.
                // After that, an empty choice goes straight to publishContent and gets a default
                // circle.
                boolean first = (boolean)helper.get("first_select",true);
                if(circleDat == null){//未选择，弹出弹框进行提示
                    if(first){
                        // Stored before the dialog is shown, so the prompt does not return
                        // whichever button is pressed.
                        helper.put("first_select", false);
                        SureCancelDialog sureCancelDialog = new SureCancelDialog(this);
                        sureCancelDialog.setContent(getString(R.string.common_circle_publish_default));
                        sureCancelDialog.setSureText(getString(R.string.common_cancle_publish_now));
                        sureCancelDialog.setCancelText(getString(R.string.common_publish_now));
                        sureCancelDialog.setConfirmListener(new SelectPublishGroupPermissionListener(this));
                        sureCancelDialog.show();
                        // Skips publishContent; what happens next is left to the dialog's confirm
                        // listener.
                        return;
                    }
                }else{
                    articleData.setCircleDat(circleDat);
                }
                publishContent();
            }

        });
    }


    public void publishContent(){


        // Fallback order is: keep a circle already set, else the first of the view model's
        // selected tags, else a blank CircleTagDat with a fixed tag. For example, selected tags
        // [A, B] give A.
        if(articleData.getCircleDat() == null){//没有选择任何的标签，传递默认值
            List<CircleTagDat> tagDats = viewModel.getSelectedTags();
            if(tagDats != null && tagDats.size() > 0){
                articleData.setCircleDat(tagDats.get(0));
            }else{
                CircleTagDat circleTagDat = new CircleTagDat("","","");
                circleTagDat.setTag("#RENRILIO\u96ea\u53cb");
                articleData.setCircleDat(circleTagDat);
            }

        }
        // The article is serialized to JSON and handed to the upload service together with its
        // resource list; the first string argument is passed empty.
        MediaUploadService.enqueueMediaUpload(this, "", JsonUtils.toJson(articleData),articleData.formatResourceList());
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity in the task and finishes the
        // activities above it, this one included. The publish_enter=true extra goes along with it.
        ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).withBoolean("publish_enter", true)
                .navigation(SelectPublishGroupActivity.this);
    }



}

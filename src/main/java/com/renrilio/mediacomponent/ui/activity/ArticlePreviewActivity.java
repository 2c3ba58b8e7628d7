/*
 * Screen routed at /media/preview that shows an article preview fragment and then publishes the
 * article. initData first injects articleData from the Intent, then hosts the preview fragment
 * with that data, then starts observing the view model. When the preview-visible event fires, an
 * article with no circle data goes to group selection. Otherwise the upload is queued and the user
 * returns to the circle home screen.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.services.MediaUploadService;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.AbstractArticlePreviewBinding;
import com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel;

@Route(path = "/media/preview")
public class ArticlePreviewActivity extends GsBaseActivity<ArticlePreviewViewModel, AbstractArticlePreviewBinding> {

    /**
     * Set by ARouter.inject in initData. Both the fragment and the observer read it, so injection
     * must run first.
     */
    @Autowired
    public PublishArticleData articleData;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_article_perview;
    }

    private void initObserver() {
        viewModel.getPreviewVisible().observe(this, aBoolean -> {
            // With no circle data yet, the article is handed to the group selection screen under
            // the same "articleData" key instead of being published.
            if (articleData.getCircleDat() == null) {
                ARouter.getInstance().build("/media/selectgroup")
                        .withParcelable("articleData", articleData).navigation();
            } else {
                //将文件处理完成之后 开始走发送逻辑
                MediaUploadService.enqueueMediaUpload(this, "", JsonUtils.toJson(articleData), articleData.formatResourceList());
                // CLEAR_TOP with SINGLE_TOP reuses an existing circle home instance and drops the
                // screens above it. The publish_enter flag tells that screen it was reached by
                // publishing.
                ARouter.getInstance().build("/share/circlehome")
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .withBoolean("publish_enter", true).navigation(this);
            }
        });
    }

    @Override
    public void initData() {
        // Must run before the fragment is built, or the fragment would receive a null articleData.
        ARouter.getInstance().inject(this);
        // The fragment is looked up by route path and gets the same article through its arguments.
        // It is then added into content_layout.
        Fragment articlePreviewFragment = (Fragment) ARouter.getInstance().build("/media/previewfragment")
                .withParcelable("articleData", articleData).navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), articlePreviewFragment, R.id.content_layout);
        initObserver();
    }

}

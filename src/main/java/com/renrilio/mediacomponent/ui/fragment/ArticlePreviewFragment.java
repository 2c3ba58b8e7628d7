/*
 * Shows a read-only preview of an article being published as a list: a header with title and
 * cover, one row per article item, and an optional footer tag naming an activity. initData first
 * injects articleData from the fragment's arguments, then builds the adapter that
 * initRecycleViewAdapter hands to the base class. The list comes only from the injected data, and
 * refreshing does nothing.
 */
package com.renrilio.mediacomponent.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ashokvarma.bottomnavigation.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.basebean.share.ArticleData;
import com.renrilio.goskibase.basebean.share.PublishArticleData;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.goskibase.widget.tag.TagView;
import com.renrilio.goskibase.widget.text.AutoLinearLayout;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.ArticlePreviewBinding;
import com.renrilio.mediacomponent.ui.adapter.ArticlePreviewAdapter;
import com.renrilio.mediacomponent.viewmodel.ArticlePreviewViewModel;
import com.renrilio.mediacomponent.viewmodel.ArticleViewModel;
import com.renrilio.mediacomponent.viewmodel.ArticleTracksItemViewModel;
import com.renrilio.mediacomponent.widget.ArticlePreviewHeader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/media/previewfragment")
public class ArticlePreviewFragment extends GsSwipeRefreshFragment<ArticlePreviewViewModel, ArticlePreviewBinding> {

    /**
     * Filled by ARouter.inject in initData from the parcelable argument articleData; initData and
     * createFooterView both read it.
     */
    @Autowired
    public PublishArticleData articleData;

    /**
     * Created in initData; initRecycleViewAdapter returns this field, so it is null until initData
     * has run.
     */
    ArticlePreviewAdapter mPreviewAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.media_fragment_article_preview;
    }

    @Override
    public void initData() {
        // Must come first: articleData is null until this injection fills it, and the following
        // lines read it.
        ARouter.getInstance().inject(this);
        mPreviewAdapter = new ArticlePreviewAdapter(new ArrayList<>());
        ArrayList<ArticleData> articleDatas = articleData.getArticleDatas();
        // With a null or empty item list the adapter stays empty and gets no header or footer.
        if (articleDatas != null && articleDatas.size() > 0) {
            List<ItemHolder> data = new ArrayList<>();
            for (ArticleData articleDataItem : articleDatas) {
                // Items without a tracks history become plain article rows; items that carry one
                // use the tracks row model instead.
                if (articleDataItem.getTracksHistory() == null) {
                    ArticleViewModel viewModel = new ArticleViewModel(articleDataItem);
                    data.add(new ItemHolder(viewModel));
                } else {
                    ArticleTracksItemViewModel viewModel = new ArticleTracksItemViewModel(articleDataItem);
                    data.add(new ItemHolder(viewModel));
                }
            }
            ArticlePreviewHeader header = new ArticlePreviewHeader(getContext());
            // Match-parent width and wrap-content height make the header span the list and size
            // itself to its title and cover.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(layoutParams);
            header.setContent(articleData.getTitle(), articleData.getCover());
            mPreviewAdapter.addHeaderView(header);
            // createFooterView gives null when there is no activity text, and then no footer is
            // added.
            View footerView = createFooterView();
            if (footerView != null) {
                mPreviewAdapter.addFooterView(footerView);
            }
            mPreviewAdapter.addData(data);
        }
        initObserve();
    }

    private void initObserve() {

    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return mPreviewAdapter;
    }

    @Override
    public void requestDataRefresh() {

    }

    /**
     * Builds a footer holding one tag for the article's activity, with a 20dp margin on all four
     * sides (about 60px at density 3). Returns null when articleData is null or its activity text
     * is empty, so callers must check.
     */
    private View createFooterView() {
        if (articleData != null) {
            String activity = articleData.getActivity();
            FrameLayout footView = new AutoLinearLayout(getContext());
            int leftPadding = Utils.dp2px(getContext(), 20);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(leftPadding, leftPadding, leftPadding, leftPadding);
            footView.setLayoutParams(params);
            if (!TextUtils.isEmpty(activity)) {
                TagBean tagBean = new TagBean();
                tagBean.setTag(activity);
                tagBean.setType(0);
                TagView view = new TagView(getContext());
                view.setTagInfo(tagBean);
                footView.addView(view);
                return footView;
            }
        }
        return null;
    }
}

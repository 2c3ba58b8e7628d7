/*
 * Shows a list of suggested circle tags, plus a link row that opens a web page whose URL comes
 * from UrlConfig. Tags are wrapped in CircleTagViewModel items for PublishCycleAdapter. Selection
 * is single-choice: a tap checks the tapped item and unchecks the rest, and getSelectedTagData
 * reads back the checked tag.
 */
package com.renrilio.mediacomponent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.basebean.circle.CircleTagDat;
import com.renrilio.goskibase.config.UrlConfig;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.ui.adapter.PublishCycleAdapter;
import com.renrilio.mediacomponent.viewmodel.CircleTagViewModel;

import java.util.ArrayList;
import java.util.List;

public class PublishCircleEmptyView extends FrameLayout {
    private RecyclerView suggestList;
    private LinearLayout applyLink;
    private PublishCycleAdapter adapter;
    private ItemClickListener itemClickListener;

    public PublishCircleEmptyView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_publish_circle_empty_view, this);
        suggestList = findViewById(R.id.suggest_list);
        suggestList.setLayoutManager(new LinearLayoutManager(getContext()));

        applyLink = findViewById(R.id.apply_link);
        applyLink.setOnClickListener(view -> {
            // The URL is read on each tap, not cached at setup.
            String jumpLink = UrlConfig.getInstance(getContext()).getQuanSqUrl();
            LinkRouter.getInstance().openWebView(jumpLink);
        });

        adapter = new PublishCycleAdapter(new ArrayList<>());
        suggestList.setAdapter(adapter);
        // Taps change the selection only after a listener has been set through setTags; before
        // that they do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (itemClickListener != null){
                setSelectTagData(position);
                itemClickListener.OnItemClick(position, (ItemHolder) adapter.getItem(position));
            }
        });
    }

    /**
     * Null or empty lists are ignored, leaving the current items and listener unchanged; otherwise
     * the list is replaced and each tag is marked highlighted.
     */
    public void setTags(List<CircleTagDat> tags, ItemClickListener listener){
        if (tags != null && tags.size() > 0){
            itemClickListener = listener;
            List<ItemHolder> dataList = new ArrayList<>();
            for (CircleTagDat circleTag: tags) {
                CircleTagViewModel viewModel = new CircleTagViewModel(circleTag);
                viewModel.setHighlighted(true);
                ItemHolder itemHolder = new ItemHolder(viewModel);
                dataList.add(itemHolder);
            }
            adapter.setNewData(dataList);
        }
    }

    /**
     * Returns the first checked tag among items of type 1, or null when none is checked or the
     * list is empty.
     */
    public CircleTagDat getSelectedTagData(){
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getItemType() == 1) {
                CircleTagViewModel viewModel = (CircleTagViewModel) adapter.getData().get(i).getItem();
                if (viewModel.isChecked()) {
                    return viewModel.getCircleTag();
                }
            }
        }
        return null;
    }

    /**
     * Checks only the item at position and unchecks every other one; a position outside the list
     * unchecks all. Each item's content is cast to CircleTagViewModel.
     */
    public void setSelectTagData(int position){
        for (int i = 0; i < adapter.getData().size(); i++) {
            CircleTagViewModel viewModel = (CircleTagViewModel) adapter.getData().get(i).getItem();
            viewModel.setChecked(i == position);
        }
    }

    public interface ItemClickListener{
        void OnItemClick(int position, ItemHolder itemData);
    }

    public PublishCircleEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PublishCircleEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}

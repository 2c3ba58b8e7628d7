/*
 * Partial-shadow popup listing users. onCreate wraps each UserDat with its list index in a
 * UserItemViewModel and feeds them to a PhotographInfoAdapter with follow enabled. It hands the
 * caller's item-click and selection listeners to that adapter, so the popup handles no clicks
 * itself.
 */
package com.renrilio.sharecomponent.widget.popview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.PhotographInfoAdapter;
import com.renrilio.sharecomponent.selection.SelectionListener;
import com.renrilio.sharecomponent.viewmodel.UserItemViewModel;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class RecommendPhotographListShadowPopupView extends PartShadowPopupView {
    List<UserDat> users;

    BaseQuickAdapter.OnItemClickListener itemClickListener;

    SelectionListener selectListener;

    RecyclerView recyclerView;
    Context context;

    /**
     * users must be non-null by the time the popup is created, since onCreate iterates over it.
     * View models are built once there, so later changes to the list are not shown.
     */
    public RecommendPhotographListShadowPopupView(Context context,
                                                  List<UserDat> users,
                                                  BaseQuickAdapter.OnItemClickListener itemClickListener,
                                                  SelectionListener selectListener
    ) {
        super(context);
        this.context = context;
        this.users = users;
        this.itemClickListener = itemClickListener;
        this.selectListener = selectListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_layout_photo_filter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.common_recyclerview);

        List<UserItemViewModel> itemViewModels = new ArrayList<>();
        for (int i = 0; i < users.size(); i++) {
            UserDat item = users.get(i);
            UserItemViewModel vm = new UserItemViewModel(item, i);
            itemViewModels.add(vm);
        }

        PhotographInfoAdapter adapter = new PhotographInfoAdapter(itemViewModels);
        // Set on the adapter before it is attached to the list.
        adapter.followEnabled = true;
        adapter.setListener(selectListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Item taps go straight to the caller's listener.
        adapter.setOnItemClickListener(itemClickListener);

    }
}

/*
 * Bottom popup that lists the strings given to setStringData and reports the user's pick to an
 * OnSelectListener. The setters must run before the popup builds its content, because
 * initPopupContent wraps each string in an EditTypeItemViewModel and loads the models into an
 * EditTypeAdapter. A tapped row reports its position and text; cancel reports position 99 with an
 * empty string.
 */
package com.hyphenate.easeui.popupview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.R;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class EditListPopupView extends BottomPopupView {

    String[] data;
    /**
     * -1 means no checked row; setCheckedPosition replaces it.
     */
    int checkedPosition = -1;
    private OnSelectListener selectListener;

    RecyclerView recyclerView;

    public EditListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ease_layout_edit_type;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectListener != null)
                    selectListener.onSelect(99, "");
            }
        });

        EditTypeAdapter adapter = new EditTypeAdapter(new ArrayList<>());
        List<EditTypeItemViewModel> viewModels = new ArrayList<>();
        // data must already be set; with a null array this loop throws NullPointerException.
        for(String content : data){
            viewModels.add(new EditTypeItemViewModel(content));
        }
        adapter.addData(viewModels);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if(selectListener != null){
                // The text comes from the clicked row's model, which is the string from data at
                // that index.
                selectListener.onSelect(position, adapter.getData().get(position).getEditType());
            }

            // The checked position is tracked only if one was set; while it stays -1, taps neither
            // update it nor redraw the list.
            if(checkedPosition != -1) {
                checkedPosition = position;
                adapter.notifyDataSetChanged();
            }

            // Dismissal waits 100 ms and happens only when popupInfo.autoDismiss is true.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(popupInfo.autoDismiss)
                        dismiss();
                }
            }, 100);
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    public EditListPopupView setStringData(String[] data) {
        this.data = data;
        return this;
    }

    public EditListPopupView setCheckedPosition(int position){
        this.checkedPosition = position;
        return this;
    }

    public EditListPopupView setOnSelectListener(OnSelectListener selectListener){
        this.selectListener = selectListener;
        return this;
    }
}

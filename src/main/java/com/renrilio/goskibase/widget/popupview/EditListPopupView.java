/*
 * Reads the items once, when the popup builds its content, and turns each string into a
 * PopupViewModel row bound through RowAdapter. The listener field is read only at tap time, so it
 * can be set at any point before a tap.
 */
package com.renrilio.goskibase.widget.popupview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.binding.PopupBaseBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one row per string and a cancel row. Tapping a row reports its position and
 * text to the OnSelectListener and closes the sheet; cancel only closes it. The items must be set
 * before the popup is shown.
 */
public class EditListPopupView extends BottomPopupView {

    /**
     * Never null: it starts empty and setItems swaps null for an empty array, so the row loop
     * never fails.
     */
    private String[] items = new String[0];
    private OnSelectListener selectListener;

    public EditListPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_layout_edit_list_popup;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<PopupViewModel> rows = new ArrayList<>();
        for (String item : items) {
            rows.add(new PopupViewModel(item));
        }
        RowAdapter adapter = new RowAdapter(rows);
        // The tapped position indexes items directly, since rows were built from it in the same
        // order; the listener is told before dismiss() runs.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (selectListener != null) {
                selectListener.onSelect(position, items[position]);
            }
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public EditListPopupView setItems(String[] items) {
        this.items = items != null ? items : new String[0];
        return this;
    }

    /**
     * Same as setItems.
     */
    public EditListPopupView setData(String[] items) {
        return setItems(items);
    }

    public EditListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    /**
     * Binds each PopupViewModel to the row layout through the generated binding's viewModel
     * variable.
     */
    private static class RowAdapter extends BaseBindingAdapter<PopupViewModel, PopupBaseBinding> {

        RowAdapter(List<PopupViewModel> data) {
            super(R.layout.common_item_edit_type, data);
        }

        @Override
        protected void convert(PopupBaseBinding binding, PopupViewModel item) {
            binding.setViewModel(item);
        }
    }
}

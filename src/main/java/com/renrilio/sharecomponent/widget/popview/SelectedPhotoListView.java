/*
 * Bottom popup showing the photos held by the shared PhotoSelectionManager in a three-column grid,
 * with this view as each photo's PhotoSelectListener. A callback for a photo deselects it in the
 * manager, removes it from the grid at the index the manager returns, tells the refresh listener,
 * and closes the popup once the grid is empty. The grid is loaded once, when the popup content
 * initialises.
 */
package com.renrilio.sharecomponent.widget.popview;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.DeviceUtils;
import com.renrilio.goskibase.basebean.circle.SkiFieldDetailPhoto;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.adapter.SelectedPhotoAdapter;
import com.renrilio.sharecomponent.listener.PhotoSelectListener;
import com.renrilio.sharecomponent.listener.SelectedChangeListener;
import com.renrilio.sharecomponent.selection.PhotoSelectionManager;
import com.renrilio.sharecomponent.viewmodel.SkiPhotoViewModel;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectedPhotoListView extends BottomPopupView implements PhotoSelectListener {
    TextView closeView;
    RecyclerView photoRecyclerView;
    SelectedPhotoAdapter photoAdapter;

    private SelectedChangeListener refreshListener;

    public SelectedPhotoListView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_layout_selected_photo_list;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        closeView = findViewById(R.id.close_dialog);
        closeView.setOnClickListener(view -> dismiss());
        photoRecyclerView = findViewById(R.id.selected_photo_list);
        // Cell width is the screen width minus 60dp, divided by three, e.g. a 1080px screen at 3x
        // density gives (1080 - 180) / 3 = 300px.
        photoAdapter = new SelectedPhotoAdapter(new ArrayList<>(),
                (DeviceUtils.getScreenWidth(getContext()) - CommonUtils.dp2px(getContext(), 60.0F)) / 3);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        photoRecyclerView.setLayoutManager(layoutManager);
        photoRecyclerView.setAdapter(photoAdapter);

        loadSelectedPhotos();
    }

    /**
     * With no photos in the manager the grid stays empty, and the popup stays open until it is
     * closed by hand.
     */
    private void loadSelectedPhotos() {
        List<SkiFieldDetailPhoto> photos = PhotoSelectionManager.getInstance().getPhotos();
        if (photos != null && photos.size() > 0) {
            ArrayList<SkiPhotoViewModel> vms = new ArrayList<>();
            for (SkiFieldDetailPhoto photo : photos) {
                SkiPhotoViewModel photoVM = new SkiPhotoViewModel(photo, this);
                vms.add(photoVM);
            }

            photoAdapter.setNewData(vms);
        }
    }

    public void setPhotoRefreshListener(SelectedChangeListener photoRefreshListener) {
        this.refreshListener = photoRefreshListener;
    }

    /**
     * Removes the given photo: its id is deselected, then it is removed from the manager's list.
     * The returned index is used as the grid position, which relies on the grid keeping the
     * manager's order, as loadSelectedPhotos builds it. A negative index skips the grid removal.
     */
    @Override
    public void onPhotoSelected(SkiFieldDetailPhoto photo) {
        PhotoSelectionManager.getInstance().deselect(photo.getId());
        int position = PhotoSelectionManager.getInstance().removePhoto(photo);
        if (position >= 0) {
            photoAdapter.remove(position);
        }
        // Optional hook that lets the owning screen refresh its own selection display.
        if (refreshListener != null)
            refreshListener.refreshSelectedChange();
        // Closes the popup once the last photo has been removed.
        if (photoAdapter.getItemCount() == 0) {
            dismiss();
        }
    }
}

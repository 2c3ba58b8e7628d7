/*
 * Runs a media picker screen, routed at "/media/picker", on top of Matisse's album and selection
 * classes and the shared SelectionSpec singleton. initContentView reads the spec and its theme.
 * initParam restores the selection and album position and starts loading albums. initData injects
 * mediaType, then sets up capture and the album spinner. onAlbumLoad and onItemSelected each turn
 * a cursor row into an Album and place a MediaSelectionFragment for it; that fragment reads the
 * selection through provideSelectedItemCollection. A result leaves through the view model's choose
 * event, a preview "apply" or a camera capture, and in each path a video shorter than 4000 ms is
 * refused with a toast.
 */
package com.renrilio.mediacomponent.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.MediaChoiceBinding;
import com.renrilio.mediacomponent.viewmodel.MediaChoiceViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Album;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumCollection;
import com.zhihu.matisse.internal.model.SelectedItemCollection;
import com.zhihu.matisse.internal.ui.AlbumPreviewActivity;
import com.zhihu.matisse.internal.ui.MediaSelectionFragment;
import com.zhihu.matisse.internal.ui.adapter.AlbumMediaAdapter;
import com.zhihu.matisse.internal.ui.adapter.AlbumsAdapter;
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;

@Route(path = "/media/picker")
public class CustomMediaPickerActivity extends GsBaseActivity<MediaChoiceViewModel, MediaChoiceBinding> implements
    AlbumCollection.AlbumCallbacks,
    AdapterView.OnItemSelectedListener,
    MediaSelectionFragment.SelectionProvider,
    View.OnClickListener,
    AlbumMediaAdapter.CheckStateListener,
    AlbumMediaAdapter.OnMediaClickListener,
    AlbumMediaAdapter.OnPhotoCapture {

    /**
     * Result extra keys read by the caller. The video duration extra is only added for video
     * selections.
     */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String EXTRA_RESULT_VIDEO_DURTION = "extra_result_video_durtion";
    /**
     * Bundle key that keeps mOriginalEnable across activity recreation.
     */
    public static final String CHECK_STATE = "checkState";

    /**
     * These request codes tell onActivityResult which flow returned: preview, photo capture or
     * video capture.
     */
    private static final int REQUEST_CODE_PREVIEW = 23;
    private static final int REQUEST_CODE_CAPTURE = 24;
    private static final int REQUEST_CODE_VIDEO   = 25;

    /**
     * Filled by ARouter injection at the start of initData. A value of 3 turns the view model's
     * preview on, and any other value turns it off.
     */
    @Autowired
    public int mediaType;

    private MediaStoreCompat mMediaStoreCompat;
    /**
     * Holds the current selection. Its saved state is restored in initParam and written back in
     * onSaveInstanceState.
     */
    private SelectedItemCollection mSelectedCollection = new SelectedItemCollection(this);
    /**
     * SelectionSpec singleton, assigned in initContentView. changePhotoFilter and
     * changeVideoFilter change it in place, and onDestroy clears its listeners.
     */
    private SelectionSpec mSpec;

    /**
     * Replaced by a new instance whenever the media filter changes, so onCreate must be called on
     * each new instance before loadAlbums.
     */
    private AlbumCollection mAlbumCollection = new AlbumCollection();
    private AlbumsAdapter mAlbumsAdapter;
    private AlbumsSpinner mAlbumsSpinner;

    /**
     * Original-size flag. It is restored from CHECK_STATE, overwritten by preview results and sent
     * back with every picker result.
     */
    private boolean mOriginalEnable;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);

    }
    /**
     * Switches to images with up to 9 numbered picks. It clears the selection as collection type
     * 1, reloads the albums through a fresh AlbumCollection, then refreshes the toolbar and
     * listener through onUpdate.
     */
    private void changePhotoFilter(){
        mSpec.mimeTypeSet = MimeType.ofImage();
        mSpec.maxSelectable = 9;
        mSpec.countable = true;
        mSelectedCollection.overwrite(new ArrayList<>() , 1);
        mAlbumCollection = new AlbumCollection();
        mAlbumCollection.onCreate(this, this);
        mAlbumCollection.loadAlbums();
        onUpdate();
    }

    /**
     * Switches to a single, unnumbered video pick and clears the selection as collection type 2.
     * initObserver checks for type 2 before attaching a duration.
     */
    private void changeVideoFilter(){
        mSpec.mimeTypeSet = MimeType.ofVideo();
        mSpec.maxSelectable = 1;
        mSpec.countable = false;
        mSelectedCollection.overwrite(new ArrayList<>() , 2);
        mAlbumCollection = new AlbumCollection();
        mAlbumCollection.onCreate(this, this);
        mAlbumCollection.loadAlbums();
        onUpdate();
    }


    /**
     * Asks for the CAMERA permission. If it is granted, the capture intent uses REQUEST_CODE_VIDEO
     * when the spec only shows videos, and REQUEST_CODE_CAPTURE otherwise. Nothing happens if the
     * permission is denied, or if mMediaStoreCompat is null because spec.capture was false.
     */
    @Override
    public void capture() {
        new RxPermissions(this).requestEach(Manifest.permission.CAMERA).subscribe((p) -> {
            if (p.granted == true){
                if (mMediaStoreCompat != null) {
                    if (mSpec.onlyShowVideos()){
                        mMediaStoreCompat.dispatchCaptureIntent(CustomMediaPickerActivity.this, REQUEST_CODE_VIDEO);
                    }else {
                        mMediaStoreCompat.dispatchCaptureIntent(CustomMediaPickerActivity.this, REQUEST_CODE_CAPTURE);
                    }
                }
            } else if (p.shouldShowRequestPermissionRationale){

            }
        });
    }

    /**
     * The spec's theme is applied here, before the returned layout is used.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        mSpec = SelectionSpec.getInstance();
        setTheme(mSpec.themeId);
        return R.layout.media_activity_custom_media_picker;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        // Restores the selected items from the saved state, if any.
        mSelectedCollection.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mOriginalEnable = savedInstanceState.getBoolean(CHECK_STATE);
        }
        // The saved album position is restored before loadAlbums, so onAlbumLoad reselects the
        // album the user last had open.
        mAlbumCollection.onCreate(this, this);
        mAlbumCollection.onRestoreInstanceState(savedInstanceState);
        mAlbumCollection.loadAlbums();

    }

    /**
     * On a true choose event, builds the result from the current selection. A video duration above
     * 0 and below 4000 ms (for example 3500) shows a toast and keeps the picker open. A duration
     * of 0 or of 4000 passes through to RESULT_OK and finish.
     */
    private void initObserver() {

        ((MediaChoiceViewModel) viewModel).getChooseEvent().observe(this, (aBoolean -> {
            if(aBoolean){
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, (ArrayList<? extends Parcelable>)mSelectedCollection.asListOfUri());
                intent.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, (ArrayList<String>) mSelectedCollection.asListOfString());
                if (mSelectedCollection.getCollectionType() == 2) {
                    intent.putExtra(EXTRA_RESULT_VIDEO_DURTION, mSelectedCollection.getVideoDuration());
                }
                if (mSelectedCollection.getVideoDuration() > 0 && mSelectedCollection.getVideoDuration() < 4000) {
                    ToastHelper.showToast(this, getString(R.string.media_video_too_short));
                    return;
                }
                intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginalEnable);
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
    }

    @Override
    public void initData() {
        // Injection must come first, because mediaType is read just below.
        ARouter.getInstance().inject(this);
        // Without an initialised spec the picker cannot work, so it finishes at once with
        // RESULT_CANCELED.
        if (!mSpec.hasInited) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        if(mediaType == 3){
            viewModel.setPreviewEnabled(true);
        }else {
            viewModel.setPreviewEnabled(false);
        }

        if (mSpec.needOrientationRestriction()) {
            setRequestedOrientation(mSpec.orientation);
        }

        // Capture needs a CaptureStrategy. Leaving it unset throws here and stops the screen from
        // starting.
        if (mSpec.capture) {
            mMediaStoreCompat = new MediaStoreCompat(this);
            CaptureStrategy strategy = mSpec.captureStrategy;
            if (strategy == null) {
                throw new RuntimeException("Don't forget to set CaptureStrategy.");
            }
            mMediaStoreCompat.setCaptureStrategy(strategy);
        }

        // Besides setting the title, this attaches the click listeners for the photo and video
        // radio buttons.
        updateBottomToolbar();

        // The adapter starts without a cursor. onAlbumLoad supplies one.
        mAlbumsAdapter = new AlbumsAdapter(this, null, false);

        mAlbumsSpinner = new AlbumsSpinner(this);
        mAlbumsSpinner.setOnItemSelectedListener(this);
        mAlbumsSpinner.setSelectedTextView((TextView) findViewById(R.id.selected_album));
        mAlbumsSpinner.setPopupAnchorView(findViewById(R.id.common_toolbar));
        mAlbumsSpinner.setAdapter(mAlbumsAdapter);
        initObserver();
    }

    @Override
    public SelectedItemCollection provideSelectedItemCollection() {
        return mSelectedCollection;
    }


    /**
     * The title is disabled with the plain "complete" label when nothing is picked. It shows the
     * plain label for one pick in single-selection mode. Otherwise it shows a count against the
     * maximum, such as 3 and 9.
     */
    private void updateBottomToolbar() {
        ((MediaChoiceBinding) binding).mFirstRadioButton.setOnClickListener(this);
        ((MediaChoiceBinding) binding).mSecondRadioButton.setOnClickListener(this);

        int selectedCount = mSelectedCollection.count();
        if (selectedCount == 0) {
            ((MediaChoiceBinding) binding).mTitleView.setEnabled(false);
            ((MediaChoiceBinding) binding).mTitleView.setText(getString(R.string.media_input_complate));
        } else if (selectedCount == 1 && mSpec.singleSelectionModeEnabled()) {
            ((MediaChoiceBinding) binding).mTitleView.setText(R.string.media_input_complate);
            ((MediaChoiceBinding) binding).mTitleView.setEnabled(true);
        } else {
            ((MediaChoiceBinding) binding).mTitleView.setEnabled(true);
            ((MediaChoiceBinding) binding).mTitleView.setText(getString(R.string.media_complate_picked, selectedCount, mSpec.maxSelectable));
        }
    }

    /**
     * After swapping in the cursor, a task posted to the main looper moves to the remembered album
     * row, selects it in the spinner and shows it. For the "all" album with capture on,
     * addCaptureCount runs before onAlbumSelected tests isEmpty.
     */
    @Override
    public void onAlbumLoad(final Cursor cursor) {
        mAlbumsAdapter.swapCursor(cursor);
        // select default album.
        new Handler(Looper.getMainLooper()).post(() -> {
            cursor.moveToPosition(mAlbumCollection.getCurrentSelection());
            mAlbumsSpinner.setSelection(CustomMediaPickerActivity.this, mAlbumCollection.getCurrentSelection());
            Album album = Album.valueOf(cursor);
            if (album.isAll() && SelectionSpec.getInstance().capture) {
                album.addCaptureCount();
            }
            CustomMediaPickerActivity.this.onAlbumSelected(album);
        });
    }

    @Override
    public void onAlbumReset() {
        mAlbumsAdapter.swapCursor(null);
    }

    /**
     * An empty "all" album shows the search layout instead of the grid. Otherwise the grid
     * fragment is replaced under its class-name tag, which onActivityResult uses to find it again.
     * commitAllowingStateLoss lets the replace run even after state has been saved.
     */
    private void onAlbumSelected(Album album) {
        if (album.isAll() && album.isEmpty()) {
            ((MediaChoiceBinding) binding).mContentLayout.setVisibility( View.GONE);
            ((MediaChoiceBinding) binding).mSearchLayout.setVisibility(View.VISIBLE);
        } else {
            ((MediaChoiceBinding) binding).mContentLayout.setVisibility(View.VISIBLE);
            ((MediaChoiceBinding) binding).mSearchLayout.setVisibility(View.GONE);
            MediaSelectionFragment mediaSelectionFragment = MediaSelectionFragment.newInstance(album);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, mediaSelectionFragment,
                MediaSelectionFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Opens the preview with the album, the tapped item, the current selection bundle and the
     * original flag. Its reply arrives under REQUEST_CODE_PREVIEW.
     */
    @Override
    public void onMediaClick(Album album, Item item, int adapterPosition) {
        Intent intent = new Intent(this, AlbumPreviewActivity.class);
        intent.putExtra("extra_album", album);
        intent.putExtra("extra_item", item);
        intent.putExtra("extra_default_bundle", mSelectedCollection.getDataWithBundle());
        intent.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginalEnable);

        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onUpdate() {
        updateBottomToolbar();

        if (mSpec.onSelectedListener != null) {
            mSpec.onSelectedListener.onSelected(mSelectedCollection.asListOfUri(), mSelectedCollection.asListOfString());
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_CANCELED to the caller.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * The photo box turns multi-select on and the video box turns it off. The filter is only
     * rebuilt when the tapped type differs from what the spec currently shows, so tapping the
     * active type does not reload the albums.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.photo_checkbox || v.getId() == R.id.video_checkbox){
            viewModel.setMultiSelect(v.getId() == R.id.photo_checkbox);
            if ((v.getId() == R.id.photo_checkbox) && (mSpec.onlyShowVideos() )){
                changePhotoFilter();

            }else if ((v.getId() == R.id.video_checkbox) && (mSpec.onlyShowImages())){
                changeVideoFilter();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mAlbumCollection.onDestroy();
        // The spec is a singleton, so its listeners are cleared here to keep it from holding this
        // activity's callbacks after destroy.
        mSpec.onCheckedListener = null;
        mSpec.onSelectedListener = null;
        super.onDestroy();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is stored so onSaveInstanceState keeps it, then the album is read from that
        // row of the adapter's cursor.
        mAlbumCollection.setStateCurrentSelection(position);
        Cursor cursor = mAlbumsAdapter.getCursor();
        cursor.moveToPosition(position);
        Album album = Album.valueOf(cursor);
        if (album.isAll() && SelectionSpec.getInstance().capture) {
            album.addCaptureCount();
        }
        onAlbumSelected(album);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from preview or camera are ignored, leaving the picker as it
        // was.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_PREVIEW) {
            Bundle resultBundle = data.getBundleExtra("extra_result_bundle");
            ArrayList<Item> selected = resultBundle.getParcelableArrayList("state_selection");
            mOriginalEnable = data.getBooleanExtra("extra_result_original_enable", false);
            int collectionType = resultBundle.getInt("state_collection_type", 0);
            // When the preview's apply flag is set, the preview's selection becomes the result
            // directly. Otherwise the preview's selection is copied back into this screen.
            if (data.getBooleanExtra("extra_result_apply", false)) {
                Intent result = new Intent();
                ArrayList<Parcelable> selectedUris = new ArrayList<>();
                ArrayList<String> selectedPaths = new ArrayList<>();
                if (selected != null) {
                    for(Item item : selected){
                        selectedUris.add(item.getContentUri());
                        selectedPaths.add(PathUtils.getPath(this, item.getContentUri()));
                        // Here any video under 4000 ms, including one with duration 0, cancels the
                        // whole apply with a toast and no result is set.
                        if (item.isVideo()) {
                            result.putExtra(EXTRA_RESULT_VIDEO_DURTION, item.duration);
                            if (item.duration < 4000) {
                                ToastHelper.showToast(this, getString(R.string.media_video_too_short));
                                return;
                            }
                        }
                    }
                }
                result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selectedUris);
                result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);
                result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, mOriginalEnable);
                setResult(RESULT_OK, result);
                finish();
            } else {
                // The collection type falls back to 0 when the preview bundle lacks it. The grid
                // and toolbar are refreshed so they match the adopted selection.
                mSelectedCollection.overwrite(selected, collectionType);
                Fragment mediaSelectionFragment = getSupportFragmentManager().findFragmentByTag(
                    MediaSelectionFragment.class.getSimpleName());
                if (mediaSelectionFragment instanceof MediaSelectionFragment) {
                    ((MediaSelectionFragment) mediaSelectionFragment).refreshMediaGrid();
                }
                updateBottomToolbar();
            }
        } else if (requestCode == REQUEST_CODE_CAPTURE || requestCode == REQUEST_CODE_VIDEO) {
            // Both capture codes return a single item: the URI and path that MediaStoreCompat
            // recorded for the capture.
            Uri contentUri = mMediaStoreCompat.getCurrentPhotoUri();
            String path = mMediaStoreCompat.getCurrentPhotoPath();
            ArrayList<Parcelable> selected = new ArrayList<>();
            selected.add(contentUri);
            ArrayList<String> selectedPaths = new ArrayList<>();
            selectedPaths.add(path);

            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selected);
            result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, selectedPaths);

            if (requestCode == REQUEST_CODE_VIDEO) {
                // The duration is read from the recorded file. Below 4000 ms the picker stays open
                // with a toast; otherwise the duration is attached.
                long duration = FileUtils.getVideoDuration(path);
                if (duration < 4000) {
                    ToastHelper.showToast(this, getString(R.string.media_video_too_short));
                    return;
                }
                result.putExtra(EXTRA_RESULT_VIDEO_DURTION, duration);
            }
            setResult(RESULT_OK, result);

            // Below Lollipop, the read and write grants for the captured URI are revoked before
            // finishing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                revokeUriPermission(contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the selection, the album position and the original flag. initParam reads them back
        // on recreation.
        super.onSaveInstanceState(outState);

        mSelectedCollection.onSaveInstanceState(outState);
        mAlbumCollection.onSaveInstanceState(outState);
        outState.putBoolean(CHECK_STATE, mOriginalEnable);
    }
}

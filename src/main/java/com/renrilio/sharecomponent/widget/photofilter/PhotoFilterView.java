/*
 * Drop-down filter panel that slides a list of PhotoFilterItem options in from the top over a
 * dimmed backdrop. A caller passes items, adapter, layout manager and listener to setupFilter,
 * which restores earlier checks from selectedValues, wires tap toggling and shows the panel. OK
 * writes the checked indices back into selectedValues and reports values and labels, while Cancel
 * or a backdrop tap reports a cancel. selectedValues lives as long as this view, keyed by filter
 * key. The key "photograph" allows several checked items and every other key is single choice.
 */
package com.renrilio.sharecomponent.widget.photofilter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoFilterView extends FrameLayout implements View.OnClickListener {
    /**
     * Dimmed backdrop behind the panel. Tapping it cancels, and it fades in and out with the
     * panel.
     */
    FrameLayout shadowBg;

    /**
     * Panel holding the list and buttons. setupFilter checks its visibility to decide whether to
     * animate it in.
     */
    LinearLayout filterDataLayout;

    RecyclerView filterRecyclerView;

    TextView cancelView;

    TextView okView;

    /**
     * Key of the latest setupFilter call. onClick reads it together with filterAdapter, so
     * setupFilter has to run before any button is clicked.
     */
    String filterKey;
    com.chad.library.adapter.base.BaseQuickAdapter filterAdapter;

    /**
     * Holds the tab position passed back to the listener, not the preselected item index.
     */
    int filterPosition;
    PhotoFilterListener filterListener;

    /**
     * Maps each filter key to its checked item indices as a comma-separated string, e.g. "0,2". An
     * index at or past the list size matches no item, so nothing gets checked.
     */
    private HashMap<String, String>  selectedValues = new HashMap<>();

    /**
     * Unlike the other two constructors, this one does not call initViews, so the view fields stay
     * null.
     */
    public PhotoFilterView(Context context) {
        super(context);
    }

    public PhotoFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PhotoFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the panel into this view and attaches it, then looks up the child views and routes
     * backdrop, Cancel and OK clicks to onClick.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.share_photo_filter, this, true);

        shadowBg = view.findViewById(R.id.fl_shadow_bg);
        shadowBg.setOnClickListener(this);

        filterDataLayout = view.findViewById(R.id.ll_filter_data);
        filterRecyclerView = view.findViewById(R.id.common_recyclerview);
        cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        okView = view.findViewById(R.id.tv_ok);

        okView.setOnClickListener(this);
    }

    /**
     * Resets the panel to its fully shown state first, so the exit always starts from visible. It
     * then slides the panel up by its measured height while fading the panel and backdrop over the
     * XPopup animation duration. Each view is set GONE only when its own animation ends.
     */
    public void hideWithAnimation() {
        filterDataLayout.setTranslationY(0);
        filterDataLayout.setAlpha(1);
        shadowBg.setAlpha(1f);
        ViewPropertyAnimator animator = filterDataLayout.animate().translationY((-filterDataLayout.getMeasuredHeight())).alpha(0f)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(com.lxj.xpopup.XPopup.getAnimationDuration());
        animator.start();
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                filterDataLayout.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ViewPropertyAnimator shadowAnimator = shadowBg.animate()
                .alpha(0f)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(com.lxj.xpopup.XPopup.getAnimationDuration());
        shadowAnimator.start();
        shadowAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                shadowBg.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The position argument is the default checked index and is used only the first time a key is
     * seen; after that the stored indices win. E.g. with "1,3" stored for "photograph", items 1
     * and 3 are checked whatever position says. The method then sets OK's enabled state, appends
     * the items and shows the panel if it is hidden.
     */
    public void setupFilter(int tabPosition, int position, final String key, List<PhotoFilterItem> itemList, com.chad.library.adapter.base.BaseQuickAdapter adapter, String cancelTitle, LinearLayoutManager manager, PhotoFilterListener listener) {
        this.filterKey = key;
        this.filterPosition = tabPosition;
        this.filterListener = listener;
        // Starts from the default position, which is replaced below if indices are stored for this
        // key.
        List<Integer> selectedPositions = new ArrayList<>();
        selectedPositions.add(position);
        if (selectedValues.containsKey(key)) {
            selectedPositions.remove(0);
            // A comma list comes only from the OK handler. A single stored index, including the
            // list-size value written by Cancel, parses as one number.
            if (selectedValues.get(key).contains(",")) {
                String[] values = selectedValues.get(key).split(",");
                for (int i = 0; i < values.length; i++) {
                    selectedPositions.add(Integer.parseInt(values[i]));
                }
            } else {
                selectedPositions.add(Integer.parseInt(selectedValues.get(key)));
            }
        } else {
            // On the first visit the default is remembered, so a later call for this key restores
            // it even if OK was never pressed.
            selectedValues.put(key, position+"");
        }

        boolean enableOk = false;
        // Checks every item whose index is stored and leaves the others as they are instead of
        // unchecking them. Out-of-range indices match nothing, so OK stays disabled.
        for (int i = 0; i < itemList.size(); i++) {
            PhotoFilterItem item = itemList.get(i);
            for (Integer selectedPosition : selectedPositions) {
                if (i == selectedPosition) {
                    item.setChecked(true);
                    enableOk = true;
                }
            }
        }

        if (enableOk) okView.setEnabled(true);
        else okView.setEnabled(false);

        // addData appends to whatever the adapter already holds.
        adapter.addData(itemList);

        // Replaces any earlier item-click listener. The key used inside is the one captured from
        // this call.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<PhotoFilterItem> itemList = baseQuickAdapter.getData();
                boolean enableOk = false;
                for (int j = 0; j < itemList.size(); j++) {
                    PhotoFilterItem item = itemList.get(j);

                    // "photograph" allows several checked items, other keys are single choice
                    if (key.equals("photograph")) {
                        // The tapped item toggles, and OK stays enabled if any item ends up
                        // checked. E.g. with items 0 and 2 checked, tapping 2 unchecks it while
                        // item 0 keeps enableOk true.
                        if (j == i) {
                            Boolean flag = !item.isChecked();
                            if (flag) {
                                enableOk = flag;
                            }
                            item.setChecked(flag);
                        } else {
                            if (item.isChecked()) {
                                enableOk = true;
                            }
                        }
                    } else {
                        // Tapping the checked item unchecks it and disables OK, while tapping
                        // another item checks it alone.
                        if (j == i) {
                            Boolean flag = !item.isChecked();
                            item.setChecked(flag);
                            enableOk = flag;
                        } else {
                            item.setChecked(false);
                        }
                    }
                }

                okView.setEnabled(enableOk);
            }
        });

        // Kept for onClick, which reads the checked state from this adapter's data.
        filterAdapter = adapter;
        filterRecyclerView.setAdapter(adapter);

        filterRecyclerView.setLayoutManager(manager);

        cancelView.setText(cancelTitle);

        // The panel animates in only when it is hidden, so calling setupFilter while it is open
        // just swaps the content.
        if (filterDataLayout.getVisibility() != View.VISIBLE) {
            showWithAnimation();
        }
    }

    /**
     * Makes the panel visible, then slides it down from one height above its resting place while
     * fading it and the backdrop in.
     */
    public void showWithAnimation() {
        Log.d("PhotoFilterView", "showViewWithAnimation()");
        // Both specs of 0 mean MeasureSpec.UNSPECIFIED, so the panel gets its natural height
        // before any layout pass and the start offset can use it.
        filterDataLayout.measure(0, 0);
        filterDataLayout.layout(0, 0, filterDataLayout.getMeasuredWidth(), filterDataLayout.getMeasuredHeight());
        filterDataLayout.setTranslationY(-filterDataLayout.getMeasuredHeight());
        filterDataLayout.setAlpha(0);
        shadowBg.setAlpha(0f);
        shadowBg.setVisibility(VISIBLE);
        filterDataLayout.setVisibility(View.VISIBLE);
        ViewPropertyAnimator dataAnimator = filterDataLayout.animate()
                .translationY(0)
                .alpha(1)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(com.lxj.xpopup.XPopup.getAnimationDuration());

        // Clears the listener that hideWithAnimation left on this view's animator. Without this,
        // its onAnimationEnd would set the panel GONE as soon as the show finished.
        dataAnimator.setListener(null);
        dataAnimator.start();

        ViewPropertyAnimator shadowAnimator = shadowBg.animate()
                .alpha(1f)
                .setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .setDuration(com.lxj.xpopup.XPopup.getAnimationDuration());
        // Same reason as for the panel: the hide listener would otherwise hide the backdrop when
        // it finishes fading in.
        shadowAnimator.setListener(null);
        shadowAnimator.start();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_cancel) {
            // Only the multi-choice key is reset by Cancel: every item is unchecked, and the next
            // setupFilter for this key checks nothing. Other keys keep their stored indices.
            if (filterKey.equals("photograph")) {
                List<PhotoFilterItem> itemList = filterAdapter.getData();
                for (int i = 0; i < itemList.size(); i++) {
                    PhotoFilterItem item = itemList.get(i);
                    item.setChecked(false);
                }
                // a position past the last item means nothing is selected
                selectedValues.put("photograph", filterAdapter.getData().size()+"");
            }

            filterListener.cancelFilter(filterPosition, filterKey);

            hideWithAnimation();
        } else if (view.getId() == R.id.fl_shadow_bg) {
            filterListener.cancelFilter(filterPosition, filterKey);
            hideWithAnimation();
        } else if (view.getId() == R.id.tv_ok) {
            // Collects checked indices and labels into comma lists, e.g. items 1 and 3 checked
            // give values "1,3". An empty or null label adds an empty slot, like ",b".
            // selectedValue keeps only the last checked item's value.
            List<PhotoFilterItem> itemList = filterAdapter.getData();
            String values = "";
            String selectedValue = "";
            String photoValues = "";
            for (int i = 0; i < itemList.size(); i++) {
                PhotoFilterItem item = itemList.get(i);
                if (item.isChecked()) {
                    values += i + ",";
                    selectedValue = item.getValue();
                    photoValues += (TextUtils.isEmpty(item.getLabel()) ? "" : item.getLabel()) +",";
                }
            }

            // Drops the trailing comma. With nothing checked, both strings stay empty.
            if (values.contains(",")) {
                values = values.substring(0, values.length() - 1);
            }

            if (photoValues.contains(",")) {
                photoValues = photoValues.substring(0, photoValues.length() - 1);
            }

            // Stored before reporting, so reopening this key restores exactly these checks.
            selectedValues.put(filterKey, values);

            filterListener.photoFilterSelected(filterPosition, filterKey, selectedValue, photoValues);
            hideWithAnimation();
        }
    }
}

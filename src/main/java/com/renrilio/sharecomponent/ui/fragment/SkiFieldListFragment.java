/*
 * Search screen that hosts a ski field list: initData embeds a routed list fragment in the list
 * container and wires up the search box. Each text change toggles the clear button and posts the
 * trimmed text as a SearchSkiFieldKeyEvent on the default EventBus, so whichever subscriber
 * receives it does the filtering. The cancel button empties the box, which itself triggers another
 * post with an empty key, then hides the keyboard and drops focus.
 */
package com.renrilio.sharecomponent.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.FragmentUtil;
import com.renrilio.goskibase.basebean.events.SearchSkiFieldKeyEvent;
import com.renrilio.goskibase.utils.JsonUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ShareFragmentSkiFieldListBinding;
import com.renrilio.sharecomponent.viewmodel.TechVideoViewModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * ARouter registers this fragment under this path, so other modules can build it from the string
 * alone.
 */
@Route(path = "/share/timezoneskifieldlist")
public class SkiFieldListFragment extends BaseFragment<TechVideoViewModel, ShareFragmentSkiFieldListBinding> {
    /**
     * Set in onActivityCreated; hideSoftKeyboard dereferences it, so that method must run only
     * after this field is assigned.
     */
    protected InputMethodManager inputMethodManager;
    Fragment skiFieldFragment;



    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }


    protected void hideSoftKeyboard() {
        // Skips the call when the window's soft input mode is already STATE_HIDDEN, and also when
        // no view has focus, because the window token is taken from the focused view.
        if (getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getActivity().getCurrentFocus() != null) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.share_fragment_ski_field_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    }

    @Override
    public void initData() {
        initObservable();
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.searchInput.setText("");
                hideSoftKeyboard();
                binding.searchInput.clearFocus();
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search and unspecified actions both close the keyboard; returning true marks the
                // action as consumed, while other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH||actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    hideSoftKeyboard();
                    binding.searchInput.clearFocus();
                    return true;
                }
                return false;
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility checks the untrimmed text but the event gets the trimmed one, so
                // typing two spaces shows the clear button yet posts an empty key.
                binding.clearButton.setVisibility(TextUtils.isEmpty(s.toString())?View.GONE:View.VISIBLE);
                EventBus.getDefault().post(new SearchSkiFieldKeyEvent(s.toString().trim()));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initObservable() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("a", "2070");
        map.put("show_types","timesResort");

        // The request map is serialized to JSON and passed as the routed fragment's requestMap
        // string argument, with isTimesResort set to true.
        skiFieldFragment = (Fragment) ARouter.getInstance()
                .build("/share/sharecontentfragment")
                .withString("requestMap", JsonUtils.toJson(map))
                .withBoolean("isTimesResort", true)
                .navigation();
        // The child fragment manager restores its fragments when the view is recreated, so the
        // fragment is added only while the container is still empty, which keeps a second list
        // from being stacked on the first.
        if (getChildFragmentManager().findFragmentById(R.id.list_container) == null) {
            FragmentUtil.addFragment(getChildFragmentManager(), skiFieldFragment, R.id.list_container);
        }

    }
}

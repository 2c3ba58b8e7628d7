/*
 * Topic detail screen that injects its route extras, makes sure it has an ADInfo, hosts the detail
 * fragment, and wires a click event to the publish route. When no ADInfo arrives, one is built
 * from the URL-encoded tag; with neither, the screen stays empty. It also takes publish-status
 * callbacks to show or hide its floating action button.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.CommonUtils;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.databinding.SpecialDetailBinding;
import com.renrilio.sharecomponent.listener.PublishStatusListener;
import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

import java.net.URLDecoder;

@Route(path ="/share/specialdetailactivity")
public class SpecialDetailActivity extends GsBaseActivity<SpecialDetailViewModel, SpecialDetailBinding> implements PublishStatusListener {
    @Autowired
    ADInfo adInfo;
    @Autowired
    String tag;
    @Autowired
    String aid;

    @Override
    public void bindViewModel() {
         binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.renrilio.sharecomponent.R.layout.share_activity_special_detail;
    }

    @Override
    public void initData() {
        // Any exception from injection, decoding or fragment setup is printed and swallowed,
        // leaving the screen without a fragment.
        try {
            ARouter.getInstance().inject(this);
            // The tag is URL-decoded as UTF-8, so "a%20b" becomes "a b"; the decoded tag is stored
            // as the tag, and after CommonUtils.removePrefixSymbol as the name.
            if (adInfo == null && !TextUtils.isEmpty(tag)) {
                tag = URLDecoder.decode(tag,"utf-8");
                adInfo = new ADInfo();
                adInfo.setName(CommonUtils.removePrefixSymbol(tag));
                adInfo.setTag(tag);
            }
            // Reached when both adInfo and tag were missing or empty: no fragment is added and no
            // observer is registered.
            if (adInfo == null) {
                return;
            }
            Fragment fragment = (Fragment) ARouter.getInstance().build("/share/specialdetailfragment").withParcelable("adInfo", adInfo).withString("aid", aid).navigation();
            FragmentTransactionUtils.addFragment(
                    getSupportFragmentManager(),
                    fragment,
                    com.renrilio.sharecomponent.R.id.container);
            // Registered only after adInfo is known to be non-null, which the click lambda relies
            // on.
            initObservable();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void initObservable() {
        // The activity is the lifecycle owner, so the subscription ends with this screen; the
        // emitted Boolean is ignored and each event opens the publish chooser with the current tag
        // and name.
        viewModel.getClickEvent().observe(SpecialDetailActivity.this, aBoolean -> {
            ARouter.getInstance().build("/media/choicepublish").withString("tag", adInfo.getTag()).withString("tagName", adInfo.getName()).navigation();
        });
    }

    @Override
    public void onPublishStatuChange(String status) {
        // Status "0" hides the button; any other value, null included, shows it.
        if ("0".equals(status)) {
            binding.fabAction.hide();
        } else {
            binding.fabAction.show();
        }
    }
}

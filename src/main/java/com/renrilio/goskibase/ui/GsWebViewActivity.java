/*
 * Hosts a routed web fragment under a toolbar and passes the page's callbacks to the view model
 * and a share panel. initContentView injects the route extras, URL-decodes the url unless told not
 * to, and adds the fragment before returning the layout; an empty url finishes the activity at
 * once. The back key, the toolbar arrow and the view model's finish event all defer to the
 * fragment when it is an ActivityHost: it leaves full screen first, then goes back in the page,
 * and the activity closes only when that fails. setShareUrl rebuilds the share panel, which is
 * shown at once or later through the view model's show-share event.
 */
package com.renrilio.goskibase.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.binding.WebBaseBinding;
import com.renrilio.goskibase.unread.ActivityHost;
import com.renrilio.goskibase.unread.ShareHeaderView;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.viewmodel.WebViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import share.panel.base.ShareBoard;

/**
 * Web 页面
 *
 */
@Route(path = "/common/webview")
public class GsWebViewActivity extends GsBaseActivity<WebViewModel, WebBaseBinding> implements ShareHeaderView {

    /**
     * Null until setShareUrl gets a non-empty url; each such call replaces it with a newly
     * prepared board, and both show paths skip it while null.
     */
    private ShareBoard mOkShare;
    /**
     * When false (the default), initContentView decodes url as UTF-8, so a url that is already
     * decoded should set this to avoid a second decode, e.g. '+' turning into a space.
     */
    @Autowired
    boolean unDecodeUrl;
    Fragment mWebViewFragment;
    @Autowired
    String url;
    /**
     * ARouter injection falls back to the current field value when the extra is absent, so this
     * stays true unless the caller passes it.
     */
    @Autowired()
    boolean enableRefresh = true;
    @Autowired
    String closeSelf;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initData() {
        // Raised after setShareUrl stored a url with showNow false; shows the last board built, if
        // there is one.
        viewModel.getShowShareEvent().observe(this, event -> {
            ShareBoard okShare = mOkShare;
            if (okShare != null) {
                okShare.show(GsWebViewActivity.this);
            }
        });
        // The layout's back button: go back in the page first, close when it cannot go back.
        viewModel.getFinishLiveData().observe(this, close -> {
            // A fragment that is not an ActivityHost cannot handle going back, so the activity
            // finishes directly.
            if (!(mWebViewFragment instanceof ActivityHost) || !((ActivityHost) mWebViewFragment).gobackClick()) {
                finish();
            }
        });
        Toolbar toolbar = (Toolbar) getView(com.common.component.basiclib.R.id.common_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebViewFragment instanceof ActivityHost) {
                    ActivityHost host = (ActivityHost) mWebViewFragment;
                    // hideHeaderView(true) sets the top view to GONE, so GONE is read as
                    // full-screen mode, which is left before any back navigation.
                    if (binding.mTopView.getVisibility() == View.GONE) {
                        host.hideFullScreen();
                    } else {
                        boolean goBack = host.gobackClick();
                        if (!goBack) {
                            GsWebViewActivity.this.finish();
                        }
                    }
                }
            }

        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Must come first, because url and the flags keep their field defaults until injection
        // fills them from the intent extras.
        ARouter.getInstance().inject(this);
        // The layout id is still returned because the caller expects one, but no fragment is
        // created, so mWebViewFragment stays null.
        if (TextUtils.isEmpty(url)) {
            finish();
            return R.layout.common_activity_web_view;
        }
        try {
            if (!unDecodeUrl) {
                url = URLDecoder.decode(url, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mWebViewFragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                .withString("url", url)
                .withBoolean("enableRefresh", enableRefresh).withString("closeSelf", closeSelf).navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), mWebViewFragment, R.id.web_content);
        return R.layout.common_activity_web_view;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The instanceof check also rejects null, so results are forwarded only to a fragment that
        // can handle them.
        if (mWebViewFragment != null && mWebViewFragment instanceof ActivityHost) {
            ((ActivityHost) mWebViewFragment).onActivityResultCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).keyboardEnable(true).init();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to full screen and portrait brings the status bar back;
        // each case clears the opposite flag first so the two never apply together.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; super handles it only when there is no ActivityHost
        // fragment or gobackClick returns false, so the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebViewFragment != null && mWebViewFragment instanceof ActivityHost) {
                ActivityHost host = (ActivityHost) mWebViewFragment;
                if (binding.mTopView.getVisibility() == View.GONE) {
                    host.hideFullScreen();
                    return true;
                } else {
                    boolean goBack = host.gobackClick();
                    if (!goBack) {
                        return super.onKeyDown(keyCode, event);
                    } else {
                        return true;
                    }
                }

            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 这些都是回调，从web页面发出
     */
    @Override
    public void setShowCircleTitle(String inviteTitle, String joinTitle) {
        viewModel.setInviteTitle(inviteTitle);
        viewModel.setJoinTitle(joinTitle);
    }

    @Override
    public void setShareUrl(String weburl, String title, String conttent, String icreUrl, boolean showNow) {
        if (!TextUtils.isEmpty(weburl)) {
            showShareDialog(weburl, title, conttent, icreUrl);
        }
        // With showNow true and an empty weburl, the board from an earlier call is shown, or
        // nothing if none was built.
        if (!showNow) {
            viewModel.setShareUrl(weburl);
        } else {
            if (mOkShare != null) {
                mOkShare.show(this);
            }
        }
    }

    /**
     * Empty icon, title and description fall back to resource strings, e.g. a title of "  "
     * becomes common_share_area_title; the resolved title also serves as the site name.
     */
    private void showShareDialog(String weburl, String shareTitle, String desc, String icreUrl) {
        mOkShare = new ShareBoard();
        mOkShare.prepare();
        if (TextUtils.isEmpty(icreUrl)) {
            icreUrl = getString(R.string.common_icon_url);
        }
        mOkShare.setImageUrl(icreUrl);
        if (shareTitle == null || TextUtils.isEmpty(shareTitle.trim())) {
            shareTitle = getString(R.string.common_share_area_title);
        }
        mOkShare.setTitle(shareTitle);
        if (desc == null || TextUtils.isEmpty(desc.trim())) {
            desc = getString(R.string.common_share_area_title);
        }

        mOkShare.setDescription(desc);
        mOkShare.setSiteName(shareTitle);
        if (desc == null || TextUtils.isEmpty(desc.trim())) {
            desc = getString(R.string.common_share_area_title);
        }
        desc = desc + weburl;
        mOkShare.setTextWithUrl(desc);
        mOkShare.setUrl(weburl);
        mOkShare.setSiteUrl(weburl);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.common_copy_link);
        // The copied weburl is the one captured for this board, so it matches what the panel
        // shares.
        mOkShare.addCustomButton(bitmap, getString(R.string.common_share_copy_link), (view) -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(weburl);
            ToastHelper.showAlert(this, getString(R.string.common_copy_url_success));

        });
        mOkShare.setCancelButton("common_cancle", (v) -> {

        });
    }

    @Override
    public void hideHeaderView(boolean status) {
        // The GONE top view is the flag that the back key and the navigation arrow later check for
        // full-screen mode.
        binding.mTopView.setVisibility(status ? View.GONE : View.VISIBLE);
        if (status) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents with data replace the page; the new fragment receives just the raw data
        // url, without decoding and without enableRefresh or closeSelf.
        if (intent != null && intent.getData() != null) {
            mWebViewFragment = (Fragment) ARouter.getInstance().build("/common/webfragment")
                    .withString("url", intent.getData().toString()).navigation();
            // replace rather than add, so web_content holds only the new page, which
            // mWebViewFragment now refers to.
            FragmentTransactionUtils.replaceFragment(getSupportFragmentManager(), mWebViewFragment, R.id.web_content);
        }
    }

    @Override
    public void setTitle(String title) {
        viewModel.setTitle(title);
    }
}

/*
 * Hosts a full-screen video for one share in a single fragment. initData injects the share and uid
 * from the intent and builds the fragment through the "/share/fullscreenvideofragment" route with
 * those same values. It then adds that fragment to content_layout. Back presses while the player
 * is in its full state switch to portrait and leave full screen instead of closing the activity.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.videoplayer.VideoPlayerUtils;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.FullScreenVideoActivityBinding;
import com.renrilio.sharecomponent.viewmodel.FullScreenVideoViewModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

@Route(path="/share/fullscreenvideoactivity")
public class FullScreenVideoActivity extends GsBaseActivity<FullScreenVideoViewModel, FullScreenVideoActivityBinding> {
    @Autowired(name = "share")
    ShareDat mShareDat;//对应要播放的动态

    @Autowired(name = "uid")
    String mUid;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_full_screen_video;
    }

    @Override
    public void initData() {
        GSYVideoType.setShowType(0);
        // Must run before the fragment is built, or null share and uid values are passed on.
        ARouter.getInstance().inject(this);
        Fragment fragment= (Fragment) ARouter.getInstance().build("/share/fullscreenvideofragment")
                .withParcelable("share",mShareDat)
                .withString("uid",mUid)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(),fragment,R.id.content_layout);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the player is in full state, back forces portrait, exits full screen and consumes
        // the key. Otherwise the normal back handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (GSYVideoManager.isFullState(this)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                VideoPlayerUtils.exitFullScreen(this,"GsyFullScreenVideoFullScreenVideoActivity-22");//退出全屏
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Screen at /tracks/likeeachother that hosts a user list fragment and saves the chosen users as
 * hidden users when the view model signals close. initData injects the three Location extras,
 * registers the close observer, builds the /tracks/likeeachotherfragment fragment from those
 * locations and adds it to the content container. If the fragment implements
 * SelectedUsersProvider, it is kept as peopleListListener so the close handler can read the
 * selection.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.UserManagerBinding;
import com.renrilio.trackscomponent.listeners.SelectedUsersProvider;
import com.renrilio.trackscomponent.utils.HiddenUserManager;
import com.renrilio.trackscomponent.viewmodel.UserManagerViewModel;

import java.util.List;

@Route(path = "/tracks/likeeachother")
public class UserManagerActivity extends GsBaseActivity<UserManagerViewModel, UserManagerBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_user_manager;
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    /**
     * Set only when the content fragment implements SelectedUsersProvider; the close observer
     * calls it with no null check.
     */
    SelectedUsersProvider peopleListListener;

    @Autowired(name = "location")
    Location location;
    @Autowired(name = "leftbottom")
    Location leftBottomPoint;

    @Autowired(name = "righttop")
    Location rightTopPoint;

    @Override
    public void initData() {
        // Injection must come first, since the fragment below is built from location,
        // leftBottomPoint and rightTopPoint.
        ARouter.getInstance().inject(this);
        initObserver();
        Fragment contentFragment = (Fragment) ARouter.getInstance()
                .build("/tracks/likeeachotherfragment")
                .withParcelable("location", location)
                .withParcelable("leftbottom", leftBottomPoint)
                .withParcelable("righttop", rightTopPoint)
                .navigation();
        if (contentFragment instanceof SelectedUsersProvider) {
            peopleListListener = (SelectedUsersProvider) contentFragment;
        }
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), contentFragment, R.id.content);

    }

    private void initObserver() {
        viewModel.getCloseEvent().observe(this, aVoid -> {
            List<UserDat> list = peopleListListener.getSelectedUserData();
            // The hidden list is cleared and rebuilt from the current selection, so it always
            // matches it; a null or empty selection leaves no hidden users.
            HiddenUserManager.getInstance().clearHiddenUsers(getApplicationContext());
            if (list != null && list.size() > 0) {
                for (UserDat userDat : list) {
                    HiddenUserManager.getInstance().addHiddenUser(getApplicationContext(), userDat.getUserId(), userDat.getUsername(), userDat.getAvatar());
                }
            }
            finish();
        });
    }
}

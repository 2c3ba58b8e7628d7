/*
 * Registers a second account whose name and one post both contain bobsled. It shows two search
 * result fragments, one for users and one for posts, then posts one SearchKeyEvent on the default
 * EventBus. Both fragments must answer that single event: the user list shows the name and the
 * post list shows the post text.
 */
package com.renrilio.minecomponent;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.basebean.events.SearchKeyEvent;
import com.renrilio.minecomponent.adapter.FansShareAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The search result pages for users and for posts answer a typed keyword. */
@RunWith(RobolectricTestRunner.class)
public class MineSearchJobsTest extends MineTestSupport {

    @Test
    public void searchResultsListMatchingUsersAndPosts() throws Exception {
        String bob = register("13900000002", "bobsled").get("token").getAsString();
        backend.post("go.php", "a", "2000", "token", bob, "msg", "bobsled run at dawn", "tag", "#滑雪");

        Fragment users = showFragment((Fragment) ARouter.getInstance().build("/mine/searchresultfragment")
                .withString("type", "search_user").navigation());
        Fragment posts = showFragment((Fragment) ARouter.getInstance().build("/mine/searchresultfragment")
                .withString("type", "search_shr").navigation());
        // The one event reaches both fragments, so both are shown before it is posted.
        EventBus.getDefault().post(new SearchKeyEvent("bobsled"));

        RecyclerView userList = listOf(users.getView(), FansShareAdapter.class, 1);
        layout(userList);
        assertTrue(text(userList).contains("bobsled"));
        RecyclerView postList = listOf(posts.getView(), FansShareAdapter.class, 1);
        layout(postList);
        assertTrue(text(postList).contains("bobsled run at dawn"));
    }
}

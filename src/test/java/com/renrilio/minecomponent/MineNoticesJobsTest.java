package com.renrilio.minecomponent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renrilio.minecomponent.adapter.CommentNoticeAdapter;
import com.renrilio.minecomponent.adapter.FansNoticeAdapter;
import com.renrilio.minecomponent.adapter.LikedNoticeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the notices of a comment, a like and a new fan on my post and page. */
@RunWith(RobolectricTestRunner.class)
public class MineNoticesJobsTest extends MineTestSupport {

    private static String firstRow(Activity activity, Class<?> adapterClass) {
        RecyclerView list = listOf(activity.getWindow().getDecorView(), adapterClass, 1);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).itemView;
        return text(row);
    }

    @Test
    public void commentLikeAndNewFanNoticesShowWhoDidIt() throws Exception {
        String shrId = go("a", "2000", "msg", "powder day", "tag", "#滑雪").getAsJsonObject("dat").get("shr_id").getAsString();
        String bob = register("13900000002", "bob").get("token").getAsString();
        backend.post("go.php", "a", "1036", "token", bob, "shareID", shrId, "msg", "nice turns");
        backend.post("go.php", "a", "1025", "token", bob, "shr_id", shrId);
        backend.post("go.php", "a", "1013", "token", bob, "op", "1", "tag", "@" + uid);

        String comment = firstRow(open("/mine/ntccmt"), CommentNoticeAdapter.class);
        assertTrue(comment, comment.contains("bob") && comment.contains("nice turns"));
        String like = firstRow(open("/mine/ntcliked"), LikedNoticeAdapter.class);
        assertTrue(like, like.contains("bob"));
        String fan = firstRow(open("/mine/newfans"), FansNoticeAdapter.class);
        assertTrue(fan, fan.contains("bob"));
    }
}

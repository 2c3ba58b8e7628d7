/*
 * Wraps a ShareDat post for a feed row of type 2. Most values are read straight from the post, and
 * like and follow changes are written back into it. Identity is the share id, used by both equals
 * and hashCode. getSkiRecordSummary pulls a speed record out of the message text when one is
 * embedded.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.tracks.SkiRecordSummaryBean;
import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareItemViewModel extends BaseObservable implements ItemTyped {
    //数据
    ShareDat shareDat;


    public ShareItemViewModel(ShareDat dat) {
        new androidx.lifecycle.MutableLiveData<>();
        new androidx.lifecycle.MutableLiveData<>();
        shareDat = dat;
    }

    public String getShareLink() {
        return shareDat.getShrUrl();
    }

    /**
     * Scans the message for entries like "{name:a,b,c,d,e}", where the name is word characters and
     * the five fields contain no commas. The first entry named speed has its last field passed to
     * formatSkiRecordData, so "{speed:1,2,3,4,9.5}" passes "9.5". With no speed entry the result
     * is null.
     */
    public SkiRecordSummaryBean getSkiRecordSummary() {
        if (getItemType() == 2||getItemType() == 100) {
            String data = shareDat.getMsg();
            Pattern p = Pattern.compile("\\{(\\w+?):([^,]*),([^,]*),([^,]*),([^,]*),([^,]*?)\\}");
            Matcher m = p.matcher(data);
            while (m.find()) {
                if (m.groupCount() == 6) {
                    String skiId =m.group(1);
                    if ("speed".equals(skiId)) {
                        SkiRecordSummaryBean summary=new SkiRecordSummaryBean();
                        String speedData = m.group(6);
                        summary.formatSkiRecordData(speedData);
                        return summary;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    public UserDat getUserInfo() {
        return shareDat.getUserInfo();
    }

    /**
     * Mutates the wrapped post's user object directly rather than a copy.
     */
    public void setFollowStatus(int followStatus) {
        shareDat.userInfo.setFollowStatus(followStatus);
    }

    public boolean isFollowing() {
        return shareDat.userInfo.isFollowing();
    }

    /**
     * The like is stored on the wrapped post, so a new view model built from the same ShareDat
     * keeps it.
     */
    public void setLiked(boolean liked) {
        shareDat.setLikeStatus(liked);
    }

    public boolean isLiked() {
        return shareDat.getLikeStatus();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ShareItemViewModel) {
            ShareItemViewModel viewModel = (ShareItemViewModel) obj;
            // Two rows are equal when their share ids match, even if other post data differs.
            return getShareId().equals(viewModel.getShareId());
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getShareId().hashCode();
    }

    public String getAvatarUrl() {
        return shareDat.getUserInfo().getAvatar();
    }

    public String getVideoUrl() {
        return shareDat.getVideoUrl();
    }


    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Counts only the comments loaded into the post and formats the number with formatCount; a
     * missing comment list gives "0".
     */
    public String getCommentsCount() {
        return shareDat.getComments() != null ? CommonUtils.formatCount(shareDat.getComments().size()) : "0";
    }

    public String getFavId() {
        return shareDat.getFavId();
    }

    public String getId() {
        return shareDat.getId();
    }

    public String getFirstResUrl() {
        return shareDat.getFirstResUrl();
    }

    public long getLastCmId() {
        return shareDat.getLastCmId();
    }

    /**
     * Uses the post's likes number, unlike the comments count, which is a list size.
     */
    public String getLikesCount() {
        return CommonUtils.formatCount(shareDat.getLikesNum());
    }

    public String getShareUrl() {
        return shareDat.getShrUrl();
    }

    public String getShareId() {
        return shareDat.getShareId();
    }

    @Nullable
    public ShareDat getShareDat() {
        return shareDat;
    }

    public String getMessage() {
        return shareDat.getMsg();
    }

    public String getVideoTitle() {
        return shareDat.getVideoTitle();
    }


}

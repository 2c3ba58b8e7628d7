/*
 * Base activity that reports resume and pause to MobclickAgent and checks the clipboard for a
 * group invitation on every resume. The text is parsed into "code|`name", the code is compared
 * with the current group code from TracksContentProvider, and the user gets either a toast or a
 * confirm dialog whose confirm routes to the join-group screen. The clipboard is then cleared so
 * the same invitation is not offered on the next resume.
 */
package com.renrilio.goskibase.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.location.Location;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.ui.BaseActivity;
import com.common.component.basiclib.viewmodel.BaseViewModel;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.model.TracksContentProvider;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class GsBaseActivity<VM extends BaseViewModel, V extends ViewDataBinding> extends BaseActivity<VM, V> {

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Posting defers the clipboard read until after onResume has returned and the decor view's
        // queue runs the runnable.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String cliptext = getClipBoardContent();
                if (TextUtils.isEmpty(cliptext)) {
                    return;
                }
                // e.g. uid 123 with name Tom gives "123|`Tom" and splits into two parts; an empty
                // name gives "123|`", whose trailing empty part split drops, so length 1 is
                // rejected.
                String result = checkClipFormat(cliptext);
                final String[] gs = result.split("\\|`");
                if (TextUtils.isEmpty(result) || gs.length != 2) {
                    return;
                }
                TracksContentProvider provider = new TracksContentProvider();
                int currentCode = provider.getShareGroupCode(GsBaseActivity.this);
                int newCode;
                try {
                    // The digits-only check sets no size limit, so a code such as 9999999999
                    // throws here and the invitation is ignored.
                    newCode = Integer.parseInt(gs[0]);
                } catch (NumberFormatException e) {
                    return;
                }
                // The text is forwarded rather than newCode, so "007" compares as 7 but joins as
                // "007".
                final String newGroupId = gs[0];
                if (currentCode == newCode) {
                    ToastHelper.showAlertById(GsBaseActivity.this, R.string.common_group_had_join_same_group);
                    setClipBoardContent("");
                } else {
                    // A positive current code is treated as membership in another group, so that
                    // dialog asks to leave it and join instead of showing the inviter name.
                    if (currentCode > 0) {
                        SureCancelDialog dialog = new SureCancelDialog(GsBaseActivity.this);
                        dialog.setContent(getString(R.string.common_group_had_joined_group));
                        dialog.setSureText(getString(R.string.common_group_exit_and_join));
                        dialog.setCancelText(getString(R.string.common_cancle));
                        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                            @Override
                            public void onSureClick() {
                                joinGroup(newGroupId);
                            }

                            @Override
                            public void onCancleClick() {

                            }
                        });
                        dialog.show();
                    } else {
                        SureCancelDialog dialog = new SureCancelDialog(GsBaseActivity.this);
                        dialog.setContent(getString(R.string.common_group_invite_tips, gs[1]));
                        dialog.setSureText(getString(R.string.common_group_invite_sure));
                        dialog.setCancelText(getString(R.string.common_group_invite_wait_amount));
                        dialog.setConfirmListener(new BaseDialog.ConfirmListener() {
                            @Override
                            public void onSureClick() {
                                joinGroup(newGroupId);
                            }

                            @Override
                            public void onCancleClick() {

                            }
                        });
                        dialog.show();
                    }
                    // Cleared as soon as a dialog is shown, whatever the user picks, so cancelling
                    // does not bring the prompt back.
                    setClipBoardContent("");
                }

            }
        });

    }

    /**
     * The text must contain both markers and two or more '#'; the uid lies between the first and
     * last '#' and must be non-empty digits, and the name runs from after the first '@' to the
     * last occurrence of the trailing marker. If that marker is missing or comes before the '@',
     * substring throws and the catch returns "".
     */
    private String checkClipFormat(String text) {
        try {
            if (text.contains("RENRILIO") && text.contains("邀请好友")) {
                if (text.indexOf("#") != text.lastIndexOf("#")) {
                    String uid = text.substring(text.indexOf("#") + 1, text.lastIndexOf("#"));
                    if (!TextUtils.isEmpty(uid) && TextUtils.isDigitsOnly(uid)) {
                        String name = text.substring(text.indexOf("@") + 1, text.lastIndexOf("在GOSKI等你"));
                        return uid + "|`" + name;

                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                return "";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Yields "" when there is no service, no clip, no items or no text in the first item, and also
     * on any exception.
     */
    private String getClipBoardContent() {
        String content = "";
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.getPrimaryClip() != null) {
                if (clipboard.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    CharSequence sb = item.getText();
                    if (sb != null) {
                        content = sb.toString();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    private void setClipBoardContent(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData data = ClipData.newPlainText("", content);
            clipboard.setPrimaryClip(data);
        }
    }

    /**
     * The same fixed Location is passed for all three parcelables; only the code changes from call
     * to call.
     */
    private void joinGroup(String groupId) {
        Location location = new Location("gps");
        location.setLatitude(40.042);
        location.setLongitude(116.35427);
        ARouter.getInstance().build("/tracks/joingroup").withString("code", groupId)
                .withParcelable("location", location).
                withParcelable("leftbottom", location).
                withParcelable("righttop", location).navigation();

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}

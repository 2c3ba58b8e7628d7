/*
 * Builds and shows a share dialog for one ShareDat item. The header fields come from the item,
 * with resource fallbacks. Custom action items are then added in display order: favorites for some
 * share types, report, share, a circle pin toggle for circle managers, copy link, and delete for
 * the item's own author. Actions that need the server build a RequestParams with an href code and
 * the item's id. They hand it to MediaCallback.onMediaResult together with a message string, so a
 * null callback makes these actions do nothing.
 */
package com.renrilio.goskibase.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import share.ui.dialog.ShareDialogBuilder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.R;
import com.renrilio.goskibase.basebean.share.ShareDat;
import com.renrilio.goskibase.basebean.share.TagBean;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.basebean.user.UserDat;
import com.renrilio.goskibase.config.RequestParams;
import com.renrilio.goskibase.unread.MediaCallback;
import com.renrilio.goskibase.widget.dialog.BaseDialog;
import com.renrilio.goskibase.widget.dialog.SureCancelDialog;

public class ShareDialogHelper {

    /**
     * 显示分享弹窗
     */
    public static void showShareDialog(Context context, ShareDat shareDat,MediaCallback callback) {
        ShareDialogBuilder shareBuilder = new ShareDialogBuilder();
        shareBuilder.init();

        // An empty first resource url falls back to the common icon url string. The blank-title
        // test uses the trimmed title, but the title is set untrimmed, and setSubTitle repeats the
        // same choice.
        String imageUrl = shareDat.getFirstResUrl();
        // A blank title falls back to the area title. A missing user info gives an empty
        // username.
        shareBuilder.setImageUrl(TextUtils.isEmpty(imageUrl) ? context.getString(R.string.common_icon_url) : imageUrl)
                .setTitle(shareDat.getVideoTitle() != null && !TextUtils.isEmpty(shareDat.getVideoTitle().trim()) ? shareDat.getVideoTitle() : context.getString(R.string.common_share_area_title))
                .setText(context.getString(R.string.common_share_common_text, shareDat.getUserInfo() != null ? shareDat.getUserInfo().getUsername() : ""))
                .setSubTitle(shareDat.getVideoTitle() != null && !TextUtils.isEmpty(shareDat.getVideoTitle().trim()) ? shareDat.getVideoTitle() : context.getString(R.string.common_share_area_title))
                .setSinaText(context.getString(R.string.common_share_sina_text, shareDat.getUserInfo() != null ? shareDat.getUserInfo().getUsername() : "", shareDat.getShrUrl()))
                .setUrl(shareDat.getShrUrl())
                .setLinkUrl(shareDat.getShrUrl());
        // Favorites is offered only for share types 0, 1, 2 and 102; any other type skips it.
        if (shareDat.getShrType() == 0 || shareDat.getShrType() == 1 || shareDat.getShrType() == 2 || shareDat.getShrType() == 102){
            shareBuilder.addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_dialog_favorites), context.getString(R.string.common_share_dialog_favi),
                    v -> {//收藏
                        RequestParams params = new RequestParams(context);
                        params.setHref("2029");
                        params.addString("type", "add");
                        params.addString("shareID", String.valueOf(shareDat.getShareId()));
                        // false is passed for every action except delete, which alone passes true.
                        if (callback != null)
                            callback.onMediaResult(params,context.getString(R.string.common_collection_success),false);
                    });
        }


        // Report and share are added for every item, after favorites when present.
        shareBuilder.addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_dialog_report), context.getString(R.string.common_share_dialog_report),
                v -> {//举报
                    RequestParams params = new RequestParams(context);
                    params.setHref("1048");
                    params.addString("shareID", String.valueOf(shareDat.getShareId()));
                    if (callback != null)
                        callback.onMediaResult(params,context.getString(R.string.common_collection_report),false);
                })
                .addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_dialog_photo), context.getString(R.string.common_share_dialog_share),
                        v -> {//分享
                            // Share opens the routed share screen with the whole ShareDat as a
                            // parcelable and does not use the callback.
                            ARouter.getInstance().build("/share/sharedialog")
                                    .withParcelable("shareDat", shareDat)
                                    .navigation();
                        });
        TagBean mTagBean = shareDat.getCircleTag();
        if (mTagBean != null){
            // Manager status is a substring test of the current user's id string within the manage
            // string; a null or empty manage string skips the item.
            if (!TextUtils.isEmpty(mTagBean.getManage()) && mTagBean.getManage().contains(Account.getCurrentAccount().getUserIdStr())){//管理员
                // The label reads isTopShareInCircle when the dialog is built, so an item already
                // pinned shows the cancel text.
                shareBuilder.addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_dialog_top), context.getString(shareDat.isTopShareInCircle() ? R.string.common_share_dialog_top_cancle : R.string.common_share_dialog_top),
                        v -> {//俱乐部置顶
                            RequestParams params = new RequestParams(context);
                            params.setHref("2606");
                            // This request sends shr_id from getShrId, not the getShareId value
                            // that the other actions use.
                            params.addString("shr_id", String.valueOf(shareDat.getShrId()));
                            if (callback != null)
                                callback.onMediaResult(params,context.getString(shareDat.isTopShareInCircle() ? R.string.common_share_dialog_top_cancle : R.string.common_share_dialog_top),false);
                        });
            }
        }

        shareBuilder.addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_copy_link), context.getString(R.string.common_share_copy_link),
                v -> {//复制链接
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(shareDat.getShrUrl());
                    // The confirmation goes through ToastHelper.showAlert, so it is dropped if
                    // another toast or alert was shown within the last 3 seconds.
                    ToastHelper.showAlert(context,context.getString(R.string.common_copy_url_success));
                });

        UserDat userInfo = shareDat.getUserInfo();
        // Delete appears only when the item's user id matches the current account's id; a null
        // user info hides it.
        if (userInfo != null && userInfo.getUid() == Account.getCurrentAccount().getUserId()){
            shareBuilder.addCustomItem(BitmapFactory.decodeResource(context.getResources(), R.mipmap.common_common_dialog_delete), context.getString(R.string.common_share_dialog_delete),
                    v -> {//删除
                        SureCancelDialog cancelDialog = new SureCancelDialog(context);
                        cancelDialog.setTitleText(context.getString(R.string.common_delete_user_photo))
                                .setSureText(context.getString(R.string.common_sure))
                                .setCancelText(context.getString(R.string.common_cancle))
                                .setConfirmListener(new BaseDialog.ConfirmListener() {
                                    @Override
                                    public void onSureClick() {
                                        // The delete request is built only after the user
                                        // confirms; cancelling does nothing.
                                        RequestParams params = new RequestParams(context);
                                        params.setHref("1085");
                                        params.addString("shareID", String.valueOf(shareDat.getShareId()));
                                        if (callback != null)
                                            callback.onMediaResult(params,context.getString(R.string.common_collection_delete),true);
                                    }

                                    @Override
                                    public void onCancleClick() {

                                    }
                                });
                        cancelDialog.show();

                    });

        }
        // The cancel entry gets a plain string key and a listener that does nothing.
        shareBuilder.setCancelItem("common_cancle", v ->{
        });
        // Every share result, whatever its platform or params, reports callback.onFail with the
        // share id.
        shareBuilder.setShareCallback((platform, params) -> {
            if (callback != null)
                callback.onFail(shareDat.getShareId());
        });
        shareBuilder.show(context);
    }
}

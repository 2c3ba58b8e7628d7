/*
 * Opens a screen through LinkRouter, chosen by actionType, and passes content as the target. A
 * null content is replaced by an empty string before routing. Any type not listed opens content in
 * a web view.
 */
package com.renrilio.android.share;

import android.text.TextUtils;

import com.renrilio.goskibase.utils.LinkRouter;

public class ShareDispatcher {
	private int actionType;
	private String content;

	public void dispatch() {
		if (null == content) {
			content = "";
		}

		switch (actionType) {
			case 0:// 进入通知列表
				LinkRouter.getInstance().openMyNotices();
				break;
			case 1:// 进入个人主页(content为uid)
				// With an empty uid, nothing is opened.
				if (!TextUtils.isEmpty(content)) {
					LinkRouter.getInstance().openUserDetailByUid(content);
				}
				break;
			case 2:// 进入内容详情
				LinkRouter.getInstance().openShare(content);
				break;
			// Types 4 and 5 both open the special column.
			case 4:
			case 5:// 进入专题详情
				LinkRouter.getInstance().openSpecialColumn(content);
				break;
			case 8:// 进入圈子详情
				LinkRouter.getInstance().openShareCircle(content);
				break;
			case 10:// 进入粉丝列表
				LinkRouter.getInstance().openFansList();
				break;
			default: // 其他类型用网页打开
				LinkRouter.getInstance().openWebView(content);
				break;
		}
	}
}

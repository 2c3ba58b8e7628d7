// Stand-in for the app's one-click share panel (a customised ShareSDK OnekeyShare, not a published
// artifact): a chained-setter front of ShareBoard. init() starts a fresh panel; the setters fill it
// and show(Context) opens it.
package share.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import share.panel.base.ShareBoard;
import share.panel.base.ShareContentCustomizeCallback;

public class ShareDialogBuilder {

    private ShareBoard mBoard;

    /** Must come before the setters. */
    public ShareDialogBuilder init() {
        mBoard = new ShareBoard();
        mBoard.prepare();
        return this;
    }

    private ShareBoard board() {
        if (mBoard == null) {
            throw new IllegalStateException("ShareDialogBuilder.init() must be called first");
        }
        return mBoard;
    }

    public ShareDialogBuilder setTitle(String title) {
        board().setTitle(title);
        return this;
    }

    public ShareDialogBuilder setSubTitle(String subTitle) {
        board().setSubTitle(subTitle);
        return this;
    }

    public ShareDialogBuilder setText(String text) {
        board().setText(text);
        return this;
    }

    public ShareDialogBuilder setSinaText(String sinaText) {
        board().setSinaText(sinaText);
        return this;
    }

    public ShareDialogBuilder setImageUrl(String imageUrl) {
        board().setImageUrl(imageUrl);
        return this;
    }

    public ShareDialogBuilder setUrl(String url) {
        board().setUrl(url);
        return this;
    }

    public ShareDialogBuilder setLinkUrl(String linkUrl) {
        board().setLinkUrl(linkUrl);
        return this;
    }

    public ShareDialogBuilder addCustomItem(Bitmap icon, String label, View.OnClickListener listener) {
        board().addCustomButton(icon, label, listener);
        return this;
    }

    /** label is the name of a string resource of the app (or the text itself). */
    public ShareDialogBuilder setCancelItem(String label, View.OnClickListener listener) {
        board().setCancelButton(label, listener);
        return this;
    }

    public ShareDialogBuilder setShareCallback(ShareContentCustomizeCallback callback) {
        board().setShareCallback(callback);
        return this;
    }

    public void show(Context context) {
        board().show(context);
    }
}

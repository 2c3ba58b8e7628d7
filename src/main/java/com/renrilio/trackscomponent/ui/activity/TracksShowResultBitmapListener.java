/*
 * Bitmap callback that turns a tracks result screen into a shared image. It merges the received
 * bitmap with a capture of the activity's scroll view, saves the result as a JPEG and opens
 * /tracks/sharetracks with that path. A null bitmap or any exception ends in a save-failed toast.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FileUtils;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.goskibase.widget.previewlibrary.view.ExifUtils;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.listeners.BitmapCallback;

import java.util.Random;

class TracksShowResultBitmapListener implements BitmapCallback {
    final TracksShowResultActivity activity;

     TracksShowResultBitmapListener(TracksShowResultActivity activity) {
      this.activity = activity;
      }

      @Override
      public void onBitmap(Bitmap bitmap) {
      try {
      activity.dismissDialog();
      if (bitmap != null) {
      Bitmap scrollBitmap = activity.shotScrollView(activity.binding.scrollView);
      Random random = new Random();
      // nextInt(100) yields 0 to 99, so the file is one of tracks_share0.jpg to tracks_share99.jpg
      // in the getDirPath(4) directory. A draw of 7 gives tracks_share7.jpg, and repeated shares
      // can reuse a name.
      int i = random.nextInt(100);
      String imagePath = FileUtils.getDirPath(4) + "tracks_share" + i + ".jpg";
      boolean ret = ExifUtils.saveBitmap(activity.mergeBitmap(bitmap,scrollBitmap), imagePath);
      if (ret) {
      ARouter.getInstance()
      .build("/tracks/sharetracks")
      .withString("imagePath", imagePath)
      .withString("skiId", Account.getCurrentAccount().getUserIdStr() + activity.skiId)
      .navigation();
      }
      } else {
      ToastHelper.showToast(activity, activity.getString(R.string.common_image_save_fail));
      }
      } catch (Exception e) {
      activity.dismissDialog();
      ToastHelper.showToast(activity, activity.getString(R.string.common_image_save_fail));
      }
      }
}

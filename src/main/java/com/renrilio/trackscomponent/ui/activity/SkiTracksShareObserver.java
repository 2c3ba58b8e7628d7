/*
 * RxJava observer that finishes the share-image flow of the ski tracks history share screen. Each
 * callback looks up the TracksShareFragment on the pager's current page and, if its share content
 * layout exists, makes the change_image view visible again. Each callback also dismisses the
 * progress dialog. A success arrives in onNext as a String image path and opens the
 * /tracks/sharetracks route; an error shows a save-failed toast instead.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.utils.ToastHelper;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.ui.fragment.TracksShareFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SkiTracksShareObserver implements Observer {
    final SkiTracksHistoryShareActivity activity;

     SkiTracksShareObserver(SkiTracksHistoryShareActivity activity) {
      this.activity = activity;
      }

      @Override
      public void onComplete() {
      if(((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout != null){
      ((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout.findViewById(R.id.change_image).setVisibility(View.VISIBLE);
      }
      activity.dismissDialog();
      }

      @Override
      public void onError(Throwable e) {

      if(((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout != null){
      ((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout.findViewById(R.id.change_image).setVisibility(View.VISIBLE);
      }
      // Errors surface only as this toast; the throwable is neither logged nor rethrown.
      ToastHelper.showToast(activity, activity.getString(R.string.common_image_save_fail));
      activity.dismissDialog();
      }

      @Override
      public void onNext(Object o) {
      activity.dismissDialog();

      if(((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout != null){
      ((TracksShareFragment) activity.fragment.fragmentPageAdapter.getItem(activity.fragment.binding.viewPager.getCurrentItem())).tracksShareContentLayout.findViewById(R.id.change_image).setVisibility(View.VISIBLE);
      }
      // The emitted item must be a String; any other type fails this cast with ClassCastException.
      String imagePath = (String) o;
      Log.d("tracksHistory","imgPath:"+imagePath);
      // skiId is sent empty and shareNewTracksHistory is true, unlike the per-record share in
      // TracksShowResultBitmapListener, which sends a user-plus-ski id and no flag.
      ARouter.getInstance()
      .build("/tracks/sharetracks")
      .withString("imagePath", imagePath)
      .withString("skiId", "")
      .withBoolean("shareNewTracksHistory", true)
      .navigation();
      }

      @Override
      public void onSubscribe(Disposable d) {

      }
}

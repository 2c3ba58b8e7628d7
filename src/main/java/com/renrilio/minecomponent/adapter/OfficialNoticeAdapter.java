/*
 * Binds official notices into cards whose click target depends on the notice kind. System notices
 * route by their system notice type through LinkRouter. Club notices open their club URL in the
 * common web view. Any other notice opens the view model's resource URL there instead.
 */
package com.renrilio.minecomponent.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.goskibase.utils.LinkRouter;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.AvatarCardBaseBinding;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.viewmodel.NtcCommentDisplayViewModel;

import java.util.List;

public class OfficialNoticeAdapter extends BaseBindingAdapter<NtcCommentDisplayViewModel, AvatarCardBaseBinding> {
   public OfficialNoticeAdapter(List<NtcCommentDisplayViewModel> data, FollowingPeopleClickListener followListener) {
      super(R.layout.mine_item_ntc_official, data);
   }

   @Override
   protected void convert(AvatarCardBaseBinding binding, NtcCommentDisplayViewModel item) {
      binding.setViewModel(item);
      binding.card.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {


             // The bean is read when the card is tapped, so the route follows the item's state at
             // that moment, not at bind time.
             if(item.getBean().isSysNtc()){
                 int type = item.getBean().getSystemNoticeType();
                 // Types 1 and 2 both open a special column by content id, and type 3 opens a user
                 // detail by that same content id. Any other value falls back to the system data's
                 // URL in a web view; for example, type 7 goes to openWebView.
                 switch (type){
                     case 1:
                     case 2:
                         LinkRouter.getInstance().openSpecialColumn(item.getBean().getSystemData().getContentId());
                         break;
                     case 3://用户介绍
                         LinkRouter.getInstance().openUserDetailByUid(item.getBean().getSystemData().getContentId());
                         break;
                     default:
                         LinkRouter.getInstance().openWebView(item.getBean().getSystemData().getUrl());
                         break;
                 }

             }else if(item.getBean().isClubNtc()){
                 ARouter.getInstance().build("/common/webview")
                         .withString("url", item.getBean().getClubData().getUrl())
                         .navigation();
             }else{
                 ARouter.getInstance().build("/common/webview")
                         .withString("url", item.getResUrl())
                         .navigation();
             }

         }
      });
   }
}

/*
 * Shows the placeholder drawable in the fragment's first image. When the member picture has a
 * positive height and width, it also resizes that image to keep the picture's aspect ratio across
 * the screen width, less a 20 dp margin.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.common.component.basiclib.listener.PlaceholderCallback;
import com.common.component.basiclib.utils.CommonUtils;
import com.renrilio.goskibase.basebean.user.UserHomeData;
import com.renrilio.minecomponent.databinding.MineBindingBase;

class MemberPicCallback implements PlaceholderCallback {
    final MineFragment fragment;
    final UserHomeData userHomeData;

    MemberPicCallback(MineFragment fragment, UserHomeData userHomeData) {
        this.fragment = fragment;
        this.userHomeData = userHomeData;
    }

    @Override
    public void setPlaceholder(Drawable placeholder) {
        ((MineBindingBase) fragment.binding).firstImage.setImageDrawable(placeholder);
        // 按图片宽高比调整图片高度
        if (userHomeData.getMemberPic() .getH() > 0.0F && userHomeData.getMemberPic() .getW() > 0.0F) {
            float ratio = userHomeData.getMemberPic() .getH()/userHomeData.getMemberPic() .getW();
            // Example: an H of 300 and a W of 600 give a ratio of 0.5. With a screen width of 1080
            // and dp2px(20) returning 60, the height is (1080 - 60) * 0.5 = 510.
            int imgHeight = (int) ((CommonUtils.getScreenWidth(fragment.getContext()) - CommonUtils.dp2px(fragment.getContext(), 20.0F)) * ratio);
            // The cast assumes firstImage sits inside a LinearLayout; the params are changed and
            // set back so the new height takes effect.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((MineBindingBase) fragment.binding).firstImage.getLayoutParams();
            params.height = imgHeight;
            ((MineBindingBase) fragment.binding).firstImage.setLayoutParams(params);
        }
    }
}

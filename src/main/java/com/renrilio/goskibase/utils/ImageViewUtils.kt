package com.renrilio.goskibase.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.common.component.basiclib.utils.GlideUtils
import com.common.component.basiclib.widget.circleimage.NiceImageView
import com.renrilio.goskibase.R

/**
 * Gives static helpers, callable from Java as static methods, that update image views, backgrounds
 * and compound drawables. Each helper returns early on a placeholder input, a "default" or empty
 * URL or a resource id of 0 or below 1, so the view keeps whatever it already shows.
 */
class ImageViewUtils {
    companion object{
        @JvmStatic
        fun setImageUrl(
            imageView: ImageView,
            url:String?,
        ){

            // The literal "default" is handled like a missing URL.
            if("default".equals(url) || TextUtils.isEmpty(url))return
            // A NiceImageView set to circle goes through the transformed Glide load with the
            // default avatar as its fallback resource; every other view gets a plain load.
            if(imageView is NiceImageView && imageView.isSetCircle){
                GlideUtils.loadTransformedImage(
                    imageView.getContext(),
                    R.mipmap.common_default_user_avatar, url, imageView)
            }else{
                GlideUtils.loadImage(imageView.getContext(), imageView, url)
            }

        }

        @JvmStatic
        fun setBackgroundRes(
            view: LinearLayout,
            resource:Int
        ){
            // 0 is the null resource id on Android.
            if(resource== 0){
                return
            }
            view.setBackgroundResource(resource)
        }

        @JvmStatic
        fun setRightDrawable(view: TextView, drawableId: Int){
            var drawable = ContextCompat.getDrawable(view.context, drawableId)
            // setCompoundDrawables draws using the bounds as they are, so they are set to the
            // intrinsic size first.
            setDrawableBounds(drawable)
            var drawables = view.getCompoundDrawables()
            drawables?.let {
                // The array is ordered left, top, right, bottom, so only index 2 is replaced and
                // the other three sides stay as they were.
                view.setCompoundDrawables(drawables[0],drawables[1],drawable,drawables[3])
            }

        }

        private fun setDrawableBounds(drawable:Drawable?){
            drawable?.let { it.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) }

        }

        @JvmStatic
        fun setButtonImageRes(
            view:ImageButton,
            resource:Int
        ){
            // Ids below 1, including 0 and negatives, leave the current image in place.
            if(resource< 1){
                return
            }
            view.setImageResource(resource)
        }


        @JvmStatic
        fun setImageRes(
            view:ImageView,
            resource:Int
        ){
            if(resource< 1){
                return
            }
            view.setImageResource(resource)
        }

    }
}

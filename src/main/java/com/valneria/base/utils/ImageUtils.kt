package com.valneria.base.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide image loading; radii are in dp. */
object ImageUtils {
    fun loadImage(context: Context, url: String?, iv: ImageView) {
        Glide.with(context).load(url).into(iv)
    }

    fun loadImageWithPlace(context: Context, url: String?, @DrawableRes placeholder: Int, iv: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(iv)
    }

    fun loadImageWithCircle(context: Context, url: String?, iv: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv)
    }

    fun loadImageWithCirclePlace(context: Context, url: String?, @DrawableRes placeholder: Int, iv: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .apply(RequestOptions.circleCropTransform()).into(iv)
    }

    fun loadLocalImageWithCircle(context: Context, @DrawableRes res: Int, iv: ImageView) {
        Glide.with(context).load(res).apply(RequestOptions.circleCropTransform()).into(iv)
    }

    fun loadImageWithRound(context: Context, url: String?, radius: Int, iv: ImageView) {
        Glide.with(context).load(url).transform(RoundedCorners(ScreenUtil.dp2px(context, radius.toFloat()))).into(iv)
    }

    fun loadImageWithCenterCropAndRound(context: Context, url: String?, radius: Int, iv: ImageView) {
        Glide.with(context).load(url)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(context, radius.toFloat()))).into(iv)
    }

    fun loadImageWithCenterCropAndRoundPlace(context: Context, url: String?, radius: Int, @DrawableRes placeholder: Int, iv: ImageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
            .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(context, radius.toFloat()))).into(iv)
    }

    /** Chat picture ([source]: local Uri or server url) fitted into a [size] px square. */
    fun loadIMChatImage(activity: Activity, source: Any?, size: Int, iv: ImageView) {
        Glide.with(activity).load(source).override(size).fitCenter().into(iv)
    }
}

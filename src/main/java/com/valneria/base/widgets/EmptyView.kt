/*
 * Placeholder view for empty lists. It inflates an image-and-text layout into itself when built,
 * and callers then swap the image, the text or the image's top margin. A resource id of 0 or less,
 * or null text, leaves the current content in place.
 */
package com.valneria.base.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valneria.base.R
import com.valneria.base.utils.ScreenUtil

open class EmptyView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var ivEmptyImg: ImageView? = null  //图片
    private var tvEmptyText: TextView? = null  //提示概述

    init {
        // Inflating with attachToRoot true adds the layout as a child of this view, so the lookups
        // below search inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.recycle_empty_layout, this, true)
        ivEmptyImg = view.findViewById(R.id.iv_empty_img)
        tvEmptyText = view.findViewById(R.id.tv_empty_text)
    }

    /**
     * 修改图片布局上边距
     * */
    fun changeEmptyImgTopMargin(topMargin: Float) {
        val dp2px = ScreenUtil.dp2px(context, topMargin)
        // The cast only works while the image's parent in the layout is a LinearLayout; a null or
        // different params type throws here.
        val layoutParams = ivEmptyImg?.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = dp2px
        // Setting the params back requests a new layout, so the changed margin takes effect.
        ivEmptyImg?.layoutParams = layoutParams
    }

    /**
     * 设置空数据时,页面显示内容
     * */
    fun setEmptyContent(imgRes: Int, content: String?) {
        // An id of 0 or less is skipped, keeping the image already shown.
        if (imgRes > 0) ivEmptyImg?.setImageResource(imgRes)
        content?.let { tvEmptyText?.text = it }
    }

    fun setEmptyDesc(content: String) {
        tvEmptyText?.text = content
    }

    fun setEmptyDesc(content: SpannableStringBuilder) {
        tvEmptyText?.text = content
    }

    /**
     * 设置图片
     * */
    fun setEmptyIcon(imgRes: Int) {
        if (imgRes > 0) ivEmptyImg?.setImageResource(imgRes)
    }
}

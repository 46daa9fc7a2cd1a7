/*
 * Shows one image per String in a layout chosen by the caller, which must contain an iv_img view.
 */
package com.valneria.base.adapter

import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.ScreenUtil

class SingleImageAdapter(@LayoutRes private val layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.iv_img)
        // 3dp is converted to pixels for the current screen before being passed to ImageUtils,
        // with ic_goods_placeholder passed as the placeholder.
        ImageUtils.loadImageWithCenterCropAndRoundPlace(context, item, ScreenUtil.dp2px(context, 3f), R.mipmap.ic_goods_placeholder, img)
    }

}

/*
 * Binds a mixed list for an image upload grid and chooses each cell's look by the runtime type of
 * the item. A Boolean draws the add-image tile, a String is loaded as a remote image with its
 * close button shown, and an Int is set as a drawable resource.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.utils.ImageUtils

/**
 * 上传图片
 */
class ImageAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.step_image_item_layout) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val img = holder.getView<ImageView>(R.id.iv_img)
        val closeImg = holder.getView<ImageView>(R.id.iv_img_close)
        // An item of any other type matches no branch, so the cell keeps whatever the reused views
        // last showed.
        when (item) {

            is Boolean -> {
                // Only the item's type matters here; true and false draw the same add tile.
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                img.setImageResource(R.mipmap.ic_add_img)
                closeImg.visibility = View.INVISIBLE
            }
            is String -> {
                // The 15 is passed straight to ImageUtils' rounding call, and unlike the other
                // branches this branch sets no scaleType itself.
                ImageUtils.loadImageWithCenterCropAndRound(context, item, 15, img)
                closeImg.visibility = View.VISIBLE
            }

            is Int -> {
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                img.setImageResource(item)
                closeImg.visibility = View.INVISIBLE
            }
        }

    }
}

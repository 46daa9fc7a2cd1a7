package com.valneria.base.image

import android.content.Context
import cc.shinichi.library.ImagePreview
import com.valneria.base.bean.GoodsDetailBean

/** The app's picture viewer: collects what to show, start() hands it to ImagePreview. */
class CustomImagePreview private constructor() {
    private var context: Context? = null
    private var index = 0
    private var images: List<String> = emptyList()
    private var goodsId: String? = null
    private var showGoodsDetailButton = false
    private var showWatermark = false

    fun setContext(context: Context) = apply { this.context = context }
    fun setIndex(index: Int) = apply { this.index = index }
    fun setImage(url: String?) = apply { images = listOfNotNull(url) }
    fun setImageList(list: List<String>) = apply { images = list }
    fun setImageListStr(list: List<GoodsDetailBean.ImageListStr>?) = apply { images = list.orEmpty().mapNotNull { it.url } }
    fun setGoodsId(id: String?) = apply { goodsId = id }
    fun setShowGoodsDetailButton(show: Boolean) = apply { showGoodsDetailButton = show }
    fun setShowWatermark(show: Boolean) = apply { showWatermark = show }

    fun start() {
        val ctx = context ?: return
        ImagePreview.getInstance().setContext(ctx).setImageList(images).setIndex(index).setGoodsId(goodsId)
            .setShowGoodsDetailButton(showGoodsDetailButton).setShowWatermark(showWatermark).start()
    }

    companion object {
        /** A new viewer request each time. */
        @JvmStatic
        fun getInstance() = CustomImagePreview()

        val instance: CustomImagePreview
            @JvmName("instance") get() = getInstance()
    }
}

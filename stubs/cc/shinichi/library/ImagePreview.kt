// Stand-in for BigImageViewPager (cc.shinichi.library, the app's customised copy), which can't be had here:
// collects what to show and start() opens ImagePreviewActivity with it.
package cc.shinichi.library

import android.app.Activity
import android.content.Context
import android.content.Intent
import cc.shinichi.library.view.ImagePreviewActivity

class ImagePreview {
    var context: Context? = null
        private set
    var imageList: List<String> = emptyList()
        private set
    var index = 0
        private set
    var isShowDownButton = true
        private set
    var isShowGoodsDetailButton = false
        private set
    var isShowWatermark = false
        private set
    var goodsId: String? = null
        private set

    fun setContext(context: Context) = apply { this.context = context }
    fun setImageList(list: List<String>) = apply { imageList = list }
    fun setImage(url: String) = apply { imageList = listOf(url) }
    fun setIndex(index: Int) = apply { this.index = index }
    fun setShowDownButton(show: Boolean) = apply { isShowDownButton = show }
    fun setShowGoodsDetailButton(show: Boolean) = apply { isShowGoodsDetailButton = show }
    fun setShowWatermark(show: Boolean) = apply { isShowWatermark = show }
    fun setGoodsId(id: String?) = apply { goodsId = id }

    fun start() {
        val ctx = context ?: return
        if (imageList.isEmpty()) return
        val intent = Intent(ctx, ImagePreviewActivity::class.java)
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(intent)
    }

    /** Back to the defaults once a preview closes. */
    fun reset() {
        context = null; imageList = emptyList(); index = 0; goodsId = null
        isShowDownButton = true; isShowGoodsDetailButton = false; isShowWatermark = false
    }

    companion object {
        @get:JvmName("instanceProperty")
        val instance = ImagePreview()

        @JvmStatic
        fun getInstance() = instance
    }
}

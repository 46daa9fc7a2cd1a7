// Stand-in for BigImageViewPager (cc.shinichi.library), which can't be had here: pages through the images
// (Glide), shows "n/total", and as set a save button (to the gallery), a goods-detail button (opens that goods'
// detail page) and a watermark.
package cc.shinichi.library.view

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cc.shinichi.library.ImagePreview
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImagePreviewActivity : Activity() {
    private val preview = ImagePreview.instance
    private val images = preview.imageList.toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply { setBackgroundColor(0xff000000.toInt()) }
        val pager = ViewPager2(this)
        val indicator = label("")
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    setOnClickListener { finish() }
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(images[position]).into(holder.itemView as ImageView)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { indicator.text = "${position + 1}/${images.size}" }
        })
        pager.setCurrentItem(preview.index.coerceIn(0, maxOf(0, images.size - 1)), false)
        root.addView(pager, FrameLayout.LayoutParams(-1, -1))
        if (preview.isShowWatermark) root.addView(label(applicationInfo.loadLabel(packageManager)).apply {
            alpha = 0.3f; rotation = -30f; textSize = 28f
        }, FrameLayout.LayoutParams(-2, -2, Gravity.CENTER))
        root.addView(indicator, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        val buttons = LinearLayout(this)
        if (preview.isShowGoodsDetailButton && preview.goodsId != null) buttons.addView(label("商品详情").apply {
            setOnClickListener {
                ARouter.getInstance().build("/ModuleHome/GoodsDetailActivity").withString("goodsId", preview.goodsId).navigation()
            }
        })
        if (preview.isShowDownButton) buttons.addView(label("保存").apply { setOnClickListener { save(images[pager.currentItem]) } })
        root.addView(buttons, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.END))
        setContentView(root)
    }

    private fun label(text: CharSequence) = TextView(this).apply {
        this.text = text; setTextColor(-1); setPadding(32, 32, 32, 32)
    }

    private fun save(url: String) {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val saved = MediaStore.Images.Media.insertImage(contentResolver, resource, url.substringAfterLast('/'), null)
                Toast.makeText(this@ImagePreviewActivity, if (saved != null) "已保存到相册" else "保存失败", Toast.LENGTH_SHORT).show()
            }
            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        preview.reset()
    }
}

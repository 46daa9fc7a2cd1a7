package com.valneria.sell.popup

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

/**
 * 示例大图（创建即显示）
 */
class ImagePopUp(context: Context, private val imgUrl: String) : CenterPopupView(context) {
    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId() = R.layout.sell_image_pop

    override fun onCreate() {
        super.onCreate()
        val iv = findViewById<ImageView>(R.id.iv_img)
        ImageUtils.loadImage(context, imgUrl, iv)
        iv.setOnClickListener { dismiss() }
    }
}

/**
 * 须知/协议弹窗（创建即显示）；showAgree 时显示“同意”，点击回调
 */
class NeedKnowPopup(
    context: Context, private val title: String, private val content: String,
    private val showAgree: Boolean, private val listener: ClickListener?
) : CenterPopupView(context) {

    interface ClickListener {
        fun click()
    }

    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId() = R.layout.sell_need_know_pop

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = Html.fromHtml(content)
        val tvAgree = findViewById<TextView>(R.id.tv_confirm)
        tvAgree.visibility = if (showAgree) View.VISIBLE else View.GONE
        tvAgree.setOnClickListener { dismiss(); listener?.click() }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }
}

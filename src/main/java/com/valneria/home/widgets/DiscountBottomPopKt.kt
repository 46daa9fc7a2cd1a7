@file:JvmName("DiscountBottomPopKt")

package com.valneria.home.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.home.R

/** The goods' offers (reduce / discount / value), each with its icon, title and explanation. */
class DiscountBottomPop(context: Context, private val list: List<GoodsDetailBean.DiscountBean>, private val resList: List<Int>) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.discount_bottom_pop_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val content = findViewById<LinearLayout>(R.id.ll_content)
        list.forEachIndexed { i, bean ->
            val item = LayoutInflater.from(context).inflate(R.layout.discount_item_layout, content, false)
            resList.getOrNull(i)?.let { item.findViewById<ImageView>(R.id.iv_icon).setImageResource(it) }
            item.findViewById<TextView>(R.id.tv_title).text = bean.subtitle
            item.findViewById<TextView>(R.id.tv_content).text = bean.title
            content.addView(item)
        }
    }
}

fun showDiscountSingleBottomPop(context: Context, bean: GoodsDetailBean.DiscountBean, res: Int) =
    showDiscountMixtureBottomPop(context, listOf(bean), listOf(res))

fun showDiscountMixtureBottomPop(context: Context, list: List<GoodsDetailBean.DiscountBean>, resList: List<Int>) {
    XPopup.Builder(context).asCustom(DiscountBottomPop(context, list, resList)).show()
}

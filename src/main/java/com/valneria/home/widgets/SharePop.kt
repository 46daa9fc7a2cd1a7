package com.valneria.home.widgets

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.bean.GoodsDetailBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.bean.User
import com.valneria.base.utils.ImageUtils
import com.valneria.home.R

/**
 * Share sheet of a goods: "link" copies the share url, "poster" builds a poster. Shows itself; the
 * choice goes to [listener] (nothing happens without one or while the share data is missing).
 */
class SharePop(context: Context, private val listener: ClickListener? = null, private val share: () -> ShareBean?) : BottomPopupView(context) {

    interface ClickListener {
        fun click(type: String)
    }

    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId() = R.layout.share_pop_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_share_link).setOnClickListener { choose("link") }
        findViewById<TextView>(R.id.tv_share_poster).setOnClickListener { choose("poster") }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    private fun choose(type: String) {
        dismiss()
        if (share() != null) listener?.click(type)
    }
}

/** Poster of a goods: the poster image the server drew ([bill]), the goods title and price, and who shares it. */
class PosterPop(context: Context, private val goods: GoodsDetailBean, private val user: User, private val bill: String) : CenterPopupView(context) {

    init {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId() = R.layout.poster_pop_layout

    override fun onCreate() {
        super.onCreate()
        ImageUtils.loadImage(context, bill, findViewById<ImageView>(R.id.iv_poster))
        findViewById<TextView>(R.id.tv_title).text = goods.goodsItemTitle ?: goods.goods_title
        findViewById<TextView>(R.id.tv_price).text = "￥${goods.price}"
        findViewById<TextView>(R.id.tv_name).text = user.nickname
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}

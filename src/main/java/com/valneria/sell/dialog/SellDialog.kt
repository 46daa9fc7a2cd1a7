package com.valneria.sell.dialog

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

/**
 * 卖号/回收选择弹窗
 */
class SellDialog(context: Context, private val sellUrl: String?, private val recycleUrl: String?) :
    BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.sell_dialog_layout

    override fun onCreate() {
        super.onCreate()
        val ivSell = findViewById<ImageView>(R.id.iv_sell)
        val ivRecycle = findViewById<ImageView>(R.id.iv_recycle)
        sellUrl?.let { ImageUtils.loadImageWithRound(context, it, 8, ivSell) }
        recycleUrl?.let { ImageUtils.loadImageWithRound(context, it, 8, ivRecycle) }
        ivSell.setOnClickListener {
            dismiss()
            CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
            RouterManager.getInstance().openSelectGameReleaseActivity()
        }
        ivRecycle.setOnClickListener {
            dismiss()
            RouterManager.getInstance().openV2RecycleGameSelectActivity()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
    }
}

fun showSellDialog(context: Context, sellUrl: String?, recycleUrl: String?) {
    XPopup.Builder(context).asCustom(SellDialog(context, sellUrl, recycleUrl)).show()
}

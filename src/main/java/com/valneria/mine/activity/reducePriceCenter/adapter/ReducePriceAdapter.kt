package com.valneria.mine.activity.reducePriceCenter.adapter

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.utils.ImageUtils
import com.valneria.mine.R

/**
 * 砍价列表。type 1：收到的砍价（卖家处理），type 2：我的砍价（同意后可购买，倒计时到期前有效）
 */
class ReducePriceAdapter(private val type: Int) : BaseQuickAdapter<ReducePriceBuy, BaseViewHolder>(R.layout.item_reduce_price) {
    private val timers = HashMap<TextView, CountDownTimer>()

    init {
        addChildClickViewIds(R.id.iv_cover)
    }

    override fun convert(holder: BaseViewHolder, item: ReducePriceBuy) {
        val bargain = item.bargainInfo
        ImageUtils.loadImageWithPlace(context, item.img, com.valneria.base.R.mipmap.ic_goods_placeholder, holder.getView(R.id.iv_cover))
        holder.setText(R.id.tv_title, item.goodsListItemTitle ?: item.game_name)
            .setText(R.id.tv_price, "售价￥${item.price}")
            .setText(R.id.tv_bargain_price, "砍价￥${bargain.price}")
            .setGone(R.id.tv_deal, type != 1 || bargain.status != 0)
            .setGone(R.id.tv_buy, type != 2 || bargain.status != 1)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        timers.remove(tvStatus)?.cancel()
        tvStatus.text = when (bargain.status) {
            0 -> "待卖家处理"
            1 -> "卖家已同意"
            else -> "卖家已拒绝"
        }
        val left = (bargain.expire_time - bargain.currentTime) * 1000
        if (bargain.status == 1 && left > 0) {
            timers[tvStatus] = object : CountDownTimer(left, 1000) {
                override fun onTick(ms: Long) {
                    val s = ms / 1000
                    tvStatus.text = String.format("卖家已同意，%02d:%02d:%02d 内有效", s / 3600, s / 60 % 60, s % 60)
                }

                override fun onFinish() {
                    tvStatus.text = "砍价已过期"
                    holder.getView<View>(R.id.tv_buy).visibility = View.GONE
                }
            }.start()
        } else if (bargain.status == 1) {
            tvStatus.text = "砍价已过期"
            holder.setGone(R.id.tv_buy, true)
        }
    }

    fun cancelCountDownTimers() {
        timers.values.forEach { it.cancel() }
        timers.clear()
    }
}

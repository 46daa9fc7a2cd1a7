package com.valneria.sell.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

/**
 * 我买到的订单：按状态显示按钮（0 待支付：支付/取消；1、2 已支付/已换绑：联系客服/退款；3 已完成：售后/评价）
 */
class OrderBuyAdapter : BaseQuickAdapter<OrderBuyBean, BaseViewHolder>(R.layout.order_buy_item_layout) {
    init {
        addChildClickViewIds(R.id.tv_apply_refund, R.id.tv_cancel_order)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBuyBean) {
        item.icon?.let { ImageUtils.loadImageWithCircle(context, it, holder.getView<ImageView>(R.id.iv_game_icon)) }
        ImageUtils.loadImageWithCenterCropAndRoundPlace(context, item.goods_img, 8,
            com.valneria.base.R.mipmap.ic_goods_placeholder, holder.getView(R.id.iv_goods_img))
        holder.setText(R.id.tv_game_name, item.game_name).setText(R.id.tv_area_desc, item.game_area_service)
            .setText(R.id.tv_order_status, item.order_status_desc).setText(R.id.tv_desc, item.goods_desc_simple)
            .setText(R.id.tv_price, "￥${item.pay_amount ?: item.amount ?: ""}")
        val status = item.order_status
        holder.getView<android.view.View>(R.id.tv_pay_now).isVisible = status == "0"
        holder.getView<android.view.View>(R.id.tv_cancel_order).isVisible = status == "0"
        holder.getView<android.view.View>(R.id.tv_contact_customer).isVisible = status == "1" || status == "2"
        holder.getView<android.view.View>(R.id.tv_apply_refund).isVisible = status == "1"
        holder.getView<android.view.View>(R.id.tv_apply_after_sale).isVisible = status == "3"
        holder.getView<android.view.View>(R.id.tv_contact_experience).isVisible = status == "3"
    }
}

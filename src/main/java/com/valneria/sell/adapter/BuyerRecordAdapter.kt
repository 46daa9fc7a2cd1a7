/*
 * Shows surcharge log entries. Type 1 is shown as a buyer price addition, and any other type as a
 * refund. setIsSeller chooses which text an addition gets, and only the seller text also includes
 * final_net_amount. Both kinds write the amount and the creation time the same way. They differ
 * only in headline, content text, the status view's visibility and the two title labels.
 */
package com.valneria.sell.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.SurchargeLog
import com.valneria.sell.R

class BuyerRecordAdapter : BaseQuickAdapter<SurchargeLog, BaseViewHolder>(R.layout.item_buyer_record) {
    private var isSeller = false

    fun setIsSeller(isSeller: Boolean = false) {
        this.isSeller = isSeller
    }

    override fun convert(holder: BaseViewHolder, item: SurchargeLog) {
        val tvSaleName: TextView = holder.getView(R.id.tv_sale_name)
        val tvStatus: TextView = holder.getView(R.id.tv_status)
        val tvContent: TextView = holder.getView(R.id.tv_content)
        val tvPayTime: TextView = holder.getView(R.id.tv_pay_time)
        val tvPayAmount: TextView = holder.getView(R.id.tv_pay_amount)
        val tvPayTimeTitle: TextView = holder.getView(R.id.tv_pay_time_title)
        val tvPayAmountTitle: TextView = holder.getView(R.id.tv_pay_amount_title)

        // Only type 1 counts as an addition; every other type value falls to the refund branch.
        if (item.type == 1) {
            tvSaleName.text = context.getString(R.string.buyer_append_price, item.amount)
            tvStatus.visibility = View.VISIBLE
            if (isSeller) {
                tvContent.text = context.getString(R.string.buyer_add_price_content, item.amount, item.final_net_amount)
            } else {
                tvContent.text = context.getString(R.string.buyer_add_price_content2, item.amount)
            }
            tvPayAmountTitle.text = "支付金额："
            tvPayTimeTitle.text = "支付时间："
        } else {
            tvSaleName.text = context.getString(R.string.buyer_return_price, item.amount)
            // INVISIBLE rather than GONE keeps the status view's space, so both kinds of row line
            // up the same.
            tvStatus.visibility = View.INVISIBLE
            // refund_type 1 and 2 pick different content strings; any other value blanks the text
            // so a recycled row does not keep old content.
            if (item.refund_type == 1) {
                tvContent.text = context.getString(R.string.buyer_return_price_content, item.amount)
            } else if (item.refund_type == 2) {
                tvContent.text = context.getString(R.string.buyer_return_price_content2, item.amount)
            } else {
                tvContent.text = ""
            }
            tvPayAmountTitle.text = "返还金额总计："
            tvPayTimeTitle.text = "返还时间："
        }

        tvPayTime.text = item.created_at
        // The amount is prefixed with the yuan sign, so an amount of 20 shows as ¥20.
        tvPayAmount.text = "¥" + item.amount
    }
}

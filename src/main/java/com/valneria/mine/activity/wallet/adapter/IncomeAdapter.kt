/*
 * Binds each FinanceBean of a wallet list into one row of income_item_layout through
 * BaseQuickAdapter's convert. The isExpend flag is fixed when the adapter is built and applies to
 * every row: true prefixes amounts with a minus and uses the red price color, false shows no sign
 * and the green status color. Order-number views appear only for order records, and the
 * description only for one order type.
 */
package com.valneria.mine.activity.wallet.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.FinanceBean
import com.valneria.mine.R

class IncomeAdapter constructor(val isExpend: Boolean) : BaseQuickAdapter<FinanceBean, BaseViewHolder>(
    R.layout.income_item_layout
) {
    override fun convert(holder: BaseViewHolder, item: FinanceBean) {
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvOrder: TextView = holder.getView(R.id.tv_order)
        val tvOrderNo: TextView = holder.getView(R.id.tv_order_no)
        val tvAmount: TextView = holder.getView(R.id.tv_amount)
        val tvTime: TextView = holder.getView(R.id.tv_time)
        val tvDesc: TextView = holder.getView(R.id.tv_desc)

        // Rows are recycled, so both order views are hidden first and the is_order check below
        // only turns them back on; otherwise a reused row could keep an earlier record's order
        // number showing.
        tvOrder.visibility = View.GONE
        tvOrderNo.visibility = View.GONE

        tvTitle.text = item.order_type_desc

        if (item.is_order == 1) {
            tvOrder.visibility = View.VISIBLE
            tvOrderNo.visibility = View.VISIBLE
            tvOrderNo.text = "订单编号：" + item.order_no
        }

        // order_type is compared as a string, and only "19" shows the description, filled from the
        // buyer_return_amount_desc format with the amount.
        if (item.order_type == "19") {
            tvDesc.visibility = View.VISIBLE
            tvDesc.text = context.getString(R.string.buyer_return_amount_desc, item.amount)
        }else{
            tvDesc.visibility = View.GONE
        }

        if (isExpend) {
            item.amount?.let {
                // For example, an amount of 12.5 with isExpend true shows "-12.5元".
                tvAmount.text = "-${it}元"
            }

            tvAmount.setTextColor(
                context.resources.getColor(
                    R.color.color_price_red
                )
            )
        } else {
            item.amount?.let {
                tvAmount.text = "${it}元"
            }
            tvAmount.setTextColor(
                context.resources.getColor(
                    R.color.color_status_green
                )
            )
        }

        item.created_at?.let {
            tvTime.text = it
        }
    }
}

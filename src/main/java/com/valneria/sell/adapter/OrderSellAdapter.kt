/*
 * Fills one order row per OrderBuyBean, with BaseQuickAdapter calling convert for each bound row.
 * convert writes the service-assurance strip, the keyword line, the images and the text fields
 * first. It then hides the bottom bar and flow status, and lets order_status, retrieve_id and
 * group_status turn them back on. The retrieve_id block must run before the order_status block,
 * because status cases "4" to "8" hide the retrieve button that the earlier block may have shown.
 */
package com.valneria.sell.adapter

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.adapter.ServiceAssuranceAdapter
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

class OrderSellAdapter :
    BaseQuickAdapter<OrderBuyBean, BaseViewHolder>(R.layout.order_sell_item_layout2) {

    /**
     * Puts ￥ before the amount and sizes only index 0 to 1, the sign, at 12; "128.00" becomes
     * "￥128.00" and the digits keep the TextView's own size.
     */
    private fun showPriceView(tvPrice: TextView, price: String) {
        val priceTxt = "￥$price"
        val ssb = SpannableString(priceTxt)
        // The true flag reads 12 as dip rather than pixels, so the sign keeps its size across
        // screen densities.
        ssb.setSpan(AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPrice.text = ssb
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OrderBuyBean) {
        val rvServiceAssurance = holder.getView<RecyclerView>(R.id.rv_service_assurance)
        val tvAttribute = holder.getView<TextView>(R.id.tv_attribute)
        val ivGoodsImg = holder.getView<ImageView>(R.id.iv_goods_img)
        val ivGoodsType = holder.getView<ImageView>(R.id.iv_goods_type)
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)
        val tvAreaDesc = holder.getView<TextView>(R.id.tv_area_desc)
        val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvFlowStatus = holder.getView<TextView>(R.id.tv_flow_status)
        val llBottom = holder.getView<LinearLayout>(R.id.ll_bottom)
        val bnRetrieveDetail = holder.getView<TextView>(R.id.tv_retrieve_detail)
        val bnContactCustomer = holder.getView<TextView>(R.id.tv_contact_customer)

        val goodsServiceAssurance = item.goods_service_assurance
        if (goodsServiceAssurance != null) {
            // A new horizontal list and adapter are set on every bind. Rows with no assurance data
            // clear this list.
            rvServiceAssurance.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val serviceAssuranceAdapter = ServiceAssuranceAdapter()
            rvServiceAssurance.adapter = serviceAssuranceAdapter
            serviceAssuranceAdapter.setNewInstance(goodsServiceAssurance)
        } else {
            rvServiceAssurance.adapter = null
        }

        // Each keyword value gets a leading separator, so values A and B give " | A | B"; a null
        // or empty list hides the line.
        item.goodsListItemKeyword?.let {
            if (it.isNotEmpty()) {
                tvAttribute.visibility = View.VISIBLE
                val strBuilder = StringBuilder()
                // size is the last index, so the inclusive range 0..size visits each element once.
                val size = it.size - 1
                for (index in 0..size) {
                    strBuilder.apply {
                        append(" | ")
                        append(it[index].value)
                    }
                }
                tvAttribute.text = strBuilder
            } else {
                tvAttribute.visibility = View.GONE
            }
        } ?: run {
            tvAttribute.visibility = View.GONE
        }

        // retrieve_id is compared as a string, and only exactly "0" counts as plain goods; any
        // other value shows the recycle icon and the retrieve button.
        if (item.retrieve_id == "0") {
            ivGoodsType.setImageResource(R.mipmap.ic_normal_goods)
            // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift between
            // the two kinds.
            ivGoodsType.visibility = View.INVISIBLE
            bnRetrieveDetail.visibility = View.GONE
        } else {
            ivGoodsType.setImageResource(R.mipmap.ic_recycler_goods)
            ivGoodsType.visibility = View.VISIBLE
            bnRetrieveDetail.visibility = View.VISIBLE
        }

        ImageUtils.loadImageWithCenterCropAndRoundPlace(
            context, item.goods_img, 8,
            com.valneria.base.R.mipmap.ic_goods_placeholder, ivGoodsImg
        )
        // Each of these setters runs only for a non-null field; a null field leaves the view
        // showing whatever it last held.
        item.icon?.let {
            ImageUtils.loadImageWithCircle(context, it, ivGameIcon)
        }
        item.game_name?.let {
            tvGameName.text = it
        }
        item.game_area_service?.let {
            tvAreaDesc.text = it
        }
        item.order_status_desc?.let {
            tvOrderStatus.text = it
        }
        item.goods_desc_simple?.let {
            tvDesc.text = it
        }
        item.amount?.let {
            showPriceView(tvPrice, it)
        }
        // Both start hidden on every bind, and only the order_status cases below can show them
        // again.
        llBottom.visibility = View.GONE
        tvFlowStatus.visibility = View.GONE
        // 按订单状态和流程状态设置底部栏与按钮文字
        item.order_status?.let {
            // Statuses "1" to "4" and "6" open the bottom bar only when retrieve_id is "0", and
            // "4" and "6" hide the retrieve button otherwise; "5", "7", "8", any unlisted value or
            // a null status leave the bar hidden.
            when (it) {
                "1", "2" -> {
                    if (item.retrieve_id == "0") {
                        llBottom.visibility = View.VISIBLE
                        tvFlowStatus.visibility = View.VISIBLE
                    }
                    // The flow text is set even when tvFlowStatus stays hidden, which is the case
                    // for any retrieve_id other than "0".
                    tvFlowStatus.text = item.group_status_desc
                    // group_status 1 gets one label, 2 and 3 share one, 4 and 5 share another; any
                    // other value leaves the label as it was.
                    when (item.group_status) {
                        1 -> {
                            bnContactCustomer.text = "邀请验号"
                        }
                        2, 3 -> {
                            bnContactCustomer.text = "协助验号"
                        }
                        4, 5 -> {
                            bnContactCustomer.text = "协助换绑"
                        }
                    }
                }
                "3" -> {
                    if (item.retrieve_id == "0") {
                        llBottom.visibility = View.VISIBLE
                        tvFlowStatus.visibility = View.VISIBLE
                    }
                    tvFlowStatus.text = item.group_status_desc
                    // Under status "3" only group_status 5, 6 and 7 set a label, and 5 reuses the
                    // label from the case above.
                    when (item.group_status) {
                        5 -> {
                            bnContactCustomer.text = "协助换绑"
                        }
                        6, 7 -> {
                            bnContactCustomer.text = "协议签订"
                        }
                    }
                }
                "4" -> {
                    if (item.retrieve_id == "0") {
                        llBottom.visibility = View.VISIBLE
                    } else {
                        bnRetrieveDetail.visibility = View.GONE
                    }
                    //联系客服
                    bnContactCustomer.text = "联系客服"
                }
                "5" -> {
                    llBottom.visibility = View.GONE
                    bnRetrieveDetail.visibility = View.GONE
                }
                "6" -> {
                    if (item.retrieve_id == "0") {
                        llBottom.visibility = View.VISIBLE
                    } else {
                        bnRetrieveDetail.visibility = View.GONE
                    }
                    bnContactCustomer.text = "联系客服"
                }
                "7" -> {
                    llBottom.visibility = View.GONE
                    bnRetrieveDetail.visibility = View.GONE
                }
                "8" -> {
                    llBottom.visibility = View.GONE
                    bnRetrieveDetail.visibility = View.GONE
                }
            }
        }
    }

}

package com.valneria.sell.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.SubRetrieve
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

class AccountTradeMsgAdapter : BaseQuickAdapter<SubRetrieve, BaseViewHolder>(R.layout.item_account_trade_msg) {
    private fun showPriceView(tvPrice: TextView, strAll: String, strPrice: String) {
        val sp = SpannableString(strAll)
        val start = strAll.indexOf(strPrice)
        val end = start + strPrice.length
        sp.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_f44444)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvPrice.text = sp
    }

    private fun showUnreadCount(targetId: String, tv: TextView) {
        val mConversationType = Conversation.ConversationType.GROUP // 获取会话类型

        RongIMClient.getInstance().getUnreadCount(mConversationType, targetId, object : RongIMClient.ResultCallback<Int?>() {
            override fun onSuccess(unReadCount: Int?) {
                if (unReadCount != null) {
                    if (unReadCount > 0) {
                        tv.visibility = View.VISIBLE
                        if (unReadCount > 99) {
                            tv.text = "99+"
                        } else {
                            tv.text = unReadCount.toString()
                        }
                    } else {
                        tv.visibility = View.GONE
                    }
                } else {
                    tv.visibility = View.GONE
                }
            }

            override fun onError(code: RongIMClient.ErrorCode?) {}
        })
    }

    override fun convert(holder: BaseViewHolder, item: SubRetrieve) {
        val ivAvatar: ImageView = holder.getView(R.id.iv_avatar)
        val ivImStatus: ImageView = holder.getView(R.id.iv_im_status)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val tvPrice: TextView = holder.getView(R.id.tv_price)
        val tvUnreadCount: TextView = holder.getView(R.id.tv_unread_count)

        showUnreadCount(item.group_id, tvUnreadCount)
        val line = holder.getView<View>(R.id.line)
        if (holder.layoutPosition == data.size - 1) {
            line.visibility = View.INVISIBLE
        } else {
            line.visibility = View.VISIBLE
        }
        ImageUtils.loadImageWithCirclePlace(context, item.avatar, R.mipmap.ic_head_no_login, ivAvatar)
        tvName.text = item.nickname

        if (item.online_status == 1) {
            ivImStatus.setImageResource(R.mipmap.ic_im_online)
        } else {
            ivImStatus.setImageResource(R.mipmap.ic_im_offline)
        }

        val colorBlack888 = context.resources.getColor(R.color.black_888)
        val colorBlack333 = context.resources.getColor(R.color.black_333)
        when (item.status) {
            0 -> {
                tvPrice.setTextColor(colorBlack888)
                tvPrice.text = item.status_str
            }
            1 -> {
                tvPrice.setTextColor(colorBlack888)
                tvPrice.text = item.status_str
            }
            2 -> {
                tvPrice.setTextColor(colorBlack333)
                val payAmount = item.pay_amount
                if (payAmount != null) {
                    val priceAll = context.getString(R.string.account_trade_pay_s_yuan, payAmount)
                    showPriceView(tvPrice, priceAll, payAmount)
                }
            }
            3 -> {
                tvPrice.setTextColor(colorBlack888)
                tvPrice.text = item.status_str
            }
            4 -> {
                tvPrice.setTextColor(colorBlack333)
                tvPrice.text = item.status_str
            }
            else -> {
                tvPrice.setTextColor(colorBlack888)
                tvPrice.text = ""
            }
        }
    }
}

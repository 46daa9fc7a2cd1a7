package com.valneria.sell.activity.orderDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valneria.sell.R
import com.valneria.sell.databinding.ActivityOrderRepay2Binding

/**
 * 订单详情页用到、activity_order_repay2 绑定类里没有的视图
 */
val ActivityOrderRepay2Binding.returnTimeSwitch get() = returnTimeSwitchImage
val ActivityOrderRepay2Binding.orderNoCopyImage get() = orderNoCopyText
val ActivityOrderRepay2Binding.goodsSnCopyImage get() = goodsSnCopyText
val ActivityOrderRepay2Binding.sellerIdCopyImage get() = sellerIdCopyText
val ActivityOrderRepay2Binding.safeguardCardLayout get() = safeguardLayout
val ActivityOrderRepay2Binding.safeguardLinearLayout get() = safeguardPanel
val ActivityOrderRepay2Binding.updateSafeguardLayout: View get() = root.findViewById(R.id.ll_update_safeguard)
val ActivityOrderRepay2Binding.gameAccountLayout: View get() = root.findViewById(R.id.cl_game_account)
val ActivityOrderRepay2Binding.gameAccountText: TextView get() = root.findViewById(R.id.tv_game_account)
val ActivityOrderRepay2Binding.gameAccountCopyImage: ImageView get() = root.findViewById(R.id.iv_game_account_copy)
val ActivityOrderRepay2Binding.priceRecordText: TextView get() = root.findViewById(R.id.tv_price_record)
val ActivityOrderRepay2Binding.timeTipsImage: ImageView get() = root.findViewById(R.id.iv_time_tips)
val ActivityOrderRepay2Binding.timeRebackLayout: View get() = root.findViewById(R.id.cl_time_reback)
val ActivityOrderRepay2Binding.timeText: TextView get() = root.findViewById(R.id.tv_time)
val ActivityOrderRepay2Binding.protectionTitleText: TextView get() = root.findViewById(R.id.tv_protection_title)
val ActivityOrderRepay2Binding.protectionDescText: TextView get() = root.findViewById(R.id.tv_protection_desc)
val ActivityOrderRepay2Binding.protectionPriceText: TextView get() = root.findViewById(R.id.tv_protection_price)
val ActivityOrderRepay2Binding.recommendIcon: ImageView get() = root.findViewById(R.id.iv_recommend_icon)
val ActivityOrderRepay2Binding.ivSellerAvatar get() = sellerAvatarImage
val ActivityOrderRepay2Binding.tvTotalPrice get() = totalPriceText
val ActivityOrderRepay2Binding.ivGoodsImg get() = goodsImage
val ActivityOrderRepay2Binding.tvPrice get() = priceText
val ActivityOrderRepay2Binding.ivProtectionIcon: ImageView get() = root.findViewById(R.id.iv_protection_icon)

package com.valneria.sell.activity.buy.detail

import com.valneria.sell.activity.buy.fragment.BuyRecordViewModel

/** Older order detail: the buyer-order requests of BuyRecordViewModel (detail, pay again, status, chat, operations). */
class OrderBuyDetailViewModel : BuyRecordViewModel()

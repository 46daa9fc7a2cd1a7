package com.valneria.home.activity.discount.fragment

/** A zone page lists goods with the same requests as a goods-kind page. */
typealias DiscountFragmentViewModel = com.valneria.home.activity.goods.GoodsKindViewModel

package com.valneria.sell.activity.buy

import com.valneria.base.base.BaseViewModel

class MyBuyViewModel : BaseViewModel() {
    override fun start() {
    }
}

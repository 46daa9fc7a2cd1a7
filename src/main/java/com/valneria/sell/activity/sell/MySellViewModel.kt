package com.valneria.sell.activity.sell

import com.valneria.base.base.BaseViewModel

class MySellViewModel : BaseViewModel() {
    override fun start() {
    }
}

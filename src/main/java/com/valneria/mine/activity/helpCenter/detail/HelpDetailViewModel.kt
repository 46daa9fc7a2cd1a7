package com.valneria.mine.activity.helpCenter.detail

import com.valneria.base.base.BaseViewModel

class HelpDetailViewModel : BaseViewModel() {
    override fun start() {}
}

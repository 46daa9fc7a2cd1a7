package com.valneria.message.fragment

import com.valneria.base.base.BaseViewModel

/** The service list reads the IM client alone. */
class ServiceMessageViewModel : BaseViewModel() {
    override fun start() {}
}

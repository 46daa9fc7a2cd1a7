package com.valneria.message.activity.treaty.fragment

import com.valneria.base.base.BaseViewModel

/** Step two only uploads images (OSS) and hands its form to the host screen. */
class TreatyFragmentViewModel : BaseViewModel() {
    override fun start() {}
}

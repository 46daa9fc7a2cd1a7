package com.valneria.base.provider

import com.alibaba.android.arouter.facade.template.IProvider

/** The floating message dialog, provided through ARouter at "/message/IMessageDialogImpl". */
interface IMessageDialog : IProvider {
    fun show()
}

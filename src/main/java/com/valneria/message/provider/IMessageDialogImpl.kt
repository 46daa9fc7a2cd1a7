package com.valneria.message.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.provider.IMessageDialog
import com.valneria.message.widgets.showMessageBottomPop

/** The float chat entry: the message bottom pop (trade groups, service messages) over the current screen. */
@Route(path = "/message/IMessageDialogImpl")
class IMessageDialogImpl : IMessageDialog {
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun show() {
        context?.let { showMessageBottomPop(it) }
    }
}

package com.valneria.sell.dialog

import android.content.Context
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.dialog.showRetryStepPop

/**
 * 发布流程弹窗
 */
class ProcessDialog(private val context: Context) {
    fun show(list: MutableList<LibertyConfigBean>) = showRetryStepPop(context, list, "发布流程")
}

package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.CopyWritingBean
import h.r.b.b_2

/**
 * 底部文案弹窗
 */
fun showCopyWritingBottomPop(context: Context, bean: CopyWritingBean) {
    // The bean is attached through with() before the popup is handed on, since it is read once
    // when the popup is created.
    b_2.b_3(context)
        .S(true)
        .U(false)
        .t(CopyWritingBottomPop(context).with(bean))
        .show()
}

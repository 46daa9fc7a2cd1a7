/*
 * Shows a CopyWritingBottomPop with a shadowed background, with the bean set through with() before
 * show().
 */
package com.valneria.base.dialog

import android.content.Context
import com.valneria.base.bean.CopyWritingBean
import com.lxj.xpopup.XPopup

/**
 * 底部文案弹窗
 */
fun showCopyWritingBottomPop(context: Context, bean: CopyWritingBean) {
    XPopup.Builder(context)
        .hasShadowBg(true)
        .hasStatusBarShadow(false)
        .asCustom(CopyWritingBottomPop(context).with(bean))
        .show()
}

package com.valneria.base.widgets

import android.content.Context
import android.util.AttributeSet

/**
 * Empty view for short lists: the picture sits close to the top.
 */
class ShortEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EmptyView(context, attrs) {
    init {
        changeEmptyImgTopMargin(10f)
    }
}

/**
 * Empty view of the wallet records.
 */
class WalletEmptyView(context: Context, attrs: AttributeSet?) : EmptyView(context, attrs) {
    init {
        setEmptyDesc("暂无记录")
    }
}

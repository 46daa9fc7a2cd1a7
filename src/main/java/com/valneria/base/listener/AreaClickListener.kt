package com.valneria.base.listener

/**
 * The screen scrolls its filter bar into place, then calls callback.scrollFinish().
 */
fun interface AreaClickListener {
    fun click(callback: ViewScrollCallBack)
}

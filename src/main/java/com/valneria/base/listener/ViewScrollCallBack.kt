package com.valneria.base.listener

/**
 * Told once the list has scrolled the filter bar into place, so a popup can attach to it.
 */
interface ViewScrollCallBack {
    fun scrollFinish()

    fun scrollToPosition() = scrollFinish()
}

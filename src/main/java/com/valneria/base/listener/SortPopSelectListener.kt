package com.valneria.base.listener

import com.valneria.base.bean.SortBean

/**
 * SortPopWindow reports the picked SortBean; SortNewPop reports sort id, custom sort id and label.
 */
interface SortPopSelectListener {
    fun popSelect(sortBean: SortBean) {}

    fun popSelect(sortId: Int, customId: String, sortDesc: String?) {}
}

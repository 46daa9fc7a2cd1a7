package com.valneria.base.listener

import com.valneria.base.bean.SortBean

/**
 * A null server means the whole region (or no region when its id is 0).
 */
interface GameServerSelectListener {
    fun gameSeverSelect(region: SortBean, server: SortBean?)
}

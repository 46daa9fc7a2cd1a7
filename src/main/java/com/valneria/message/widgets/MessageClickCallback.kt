/*
 * A callback that passes the tapped game-list entry to whoever handles the message click.
 */
package com.valneria.message.widgets

import com.valneria.base.bean.GameListBean

interface MessageClickCallback {
    fun onMsgClick(data: GameListBean)
}

/*
 * After permission is granted, calls the activity's selectPicOrVideo with 1; only the granted
 * callback is overridden.
 */
package com.valneria.message.activity.group

import com.valneria.base.listener.OnPermissionListener

/**
 * 更多功能中的权限回调
 */
class ImagePermissionListener(private val activity: GroupChatActivity) : OnPermissionListener {

    override fun onPermissionGrand() {
        activity.selectPicOrVideo(1)
    }

}

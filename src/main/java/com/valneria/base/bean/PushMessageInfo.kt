package com.valneria.base.bean

data class PushMessageInfo(var jump_info: JumpInfoBean = JumpInfoBean()) {
    data class JumpInfoBean(var type: String = "")
}

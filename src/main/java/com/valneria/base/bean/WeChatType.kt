package com.valneria.base.bean

// PaySupport.type values of the WeChat pay entry
enum class WeChatType(val types: String) {
    H5("h5"),
    MiniApp("mini"),
    QrCode("qrcode")
}

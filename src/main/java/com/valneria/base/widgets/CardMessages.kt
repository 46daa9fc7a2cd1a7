package com.valneria.base.widgets

import com.valneria.base.bean.CustomMessageContent
import com.valneria.base.utils.IMConstant
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONObject

/**
 * IM card contents of the chat screens. A card carries a JSON [content] (the card's bean) and [extras]
 * (sender/receiver info JSON); both travel as JSON through encode() and the (ByteArray) constructor.
 */
open class CardMessage() : MessageContent() {
    var content: String = ""
    var extras: String = ""

    constructor(data: ByteArray) : this() {
        val json = JSONObject(String(data))
        content = json.optString("content")
        extras = json.optString("extras")
        extra = json.optString("extra", null)
    }

    override fun encode(): ByteArray =
        JSONObject().put("content", content).put("extras", extras).putOpt("extra", extra).toString().toByteArray()
}

@MessageTag(value = IMConstant.saleCardMsg)
class SaleCardMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.evaluateMessage)
class EvaluateMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.ESignCardMessage)
class ESignMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.ESignFinishMessage)
class ESignFinishMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.AppendCardMessage)
class BuyerReaddMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.RefundCardMessage)
class BuyerRefundMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.RetrieveRefundMessage)
class RetrieveRefundMessage : CardMessage { constructor() : super(); constructor(data: ByteArray) : super(data) }

@MessageTag(value = IMConstant.GoodsInfoMessage)
class GoodsInfoMessage : CardMessage {
    constructor() : super()
    constructor(data: ByteArray) : super(data)

    companion object {
        fun obtain(content: String, extras: String) = GoodsInfoMessage().also { it.content = content; it.extras = extras }
    }
}

@MessageTag(value = IMConstant.GoodsOrderMessage)
class GoodsOrderMessage : CardMessage {
    constructor() : super()
    constructor(data: ByteArray) : super(data)

    companion object {
        fun obtain(content: String, extras: String) = GoodsOrderMessage().also { it.content = content; it.extras = extras }
    }
}

/** The general custom message: [msgType] names the card kind ("CUS:SaleCardMsg", "CUS:EvaluateMsg", …), [msgFields] holds it. */
@MessageTag(value = IMConstant.CustomNormalMessage)
class CustomNormalMessage() : MessageContent() {
    var msgType: String? = null
    var msgFields: CustomMessageContent? = null

    constructor(data: ByteArray) : this() {
        val json = JSONObject(String(data))
        msgType = json.optString("msgType", null)
        msgFields = json.optJSONObject("msgFields")?.let {
            CustomMessageContent(it.optString("content", null), it.optString("extra", null))
        }
        extra = json.optString("extra", null)
    }

    override fun encode(): ByteArray = JSONObject().putOpt("msgType", msgType).putOpt("extra", extra)
        .putOpt("msgFields", msgFields?.let { JSONObject().putOpt("content", it.content).putOpt("extra", it.extra) })
        .toString().toByteArray()
}

/*
 * Holds the message type names and chat source tags shared by the chat code. The "RC:" names cover
 * text, image, video, recall, system and default messages. The "CUS:" names mark app-defined cards
 * for goods, orders, ratings, electronic signing and returns. The SourceFrom values record where a
 * chat was opened from, as NotificationClickReceiver does with SourceFromChat.
 */
package com.valneria.base.utils

object IMConstant {

    const val TextMessage = "RC:TxtMsg" //文本消息

    const val ImageMessage = "RC:ImgMsg" //图片消息

    const val VideoMessage = "RC:SightMsg" //视频消息

    const val RecallMessage = "RC:RcNtf" //撤回消息

    const val SystemMessage = "RC:InfoNtf" //系统消息

    const val evaluateMessage = "CUS:EvaluateMsg" //用户点击满意或不满意时的消息

    const val saleCardMsg = "CUS:SaleCardMsg" //我要买 + 聊天 按钮卡片

    const val GoodsInfoMessage = "CUS:GoodsMsg" //物品携带的消息

    const val GoodsOrderMessage = "CUS:OrderMsg" //下单携带的消息

    const val CustomNormalMessage = "RC:IWNormalMsg" //默认的消息

    const val SourceFromGoodsInfo = "goodsInfo"

    const val SourceFromGoodsOrder = "goodsOrder"

    const val SourceFromChat = "chat"

    const val SourceFromSysMsgGoodsOrder = "sysMsgGoodsOrder" //系统消息订单

    const val ESignCardMessage = "CUS:ESignCard" //发送电子签名，卖家/买家发送卡片

    const val ESignFinishMessage = "CUS:RetrieveOver" //电子签名结束：卖家与买家经过双向电子签名

    const val AppendCardMessage = "CUS:AppendCard" //补充原件：买家已签名，卖家补充原件，买家发送卡片

    const val RefundCardMessage = "CUS:RefundCard" //申请退货：买家申请退货，买家发送卡片

    const val RetrieveRefundMessage = "CUS:RetrieveRefundCard" //取回退货：卖家取回退货，卖家发送卡片
}

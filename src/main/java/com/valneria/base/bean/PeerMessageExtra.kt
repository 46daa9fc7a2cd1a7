package com.valneria.base.bean

/**
 * Unlike the other fields, userInfo and msgType default to non-null values. rating defaults to 0.
 */
data class PeerMessageExtra(
    var userInfo: UserExtraBean? = UserExtraBean(), //用户信息
    var groupInfo: GroupExtraBean? = null,
    var msgType: String? = "", //消息类型
    var readReceipt: String? = null, //简单消息回执
    var evaluate_user_id: String? = null, //评价对象的用户id
    var rating: Float = 0F, //评价星级
    var tags: List<TagSelect>? = null, //评论标签列表
    var desc: String? = null //其他描述
)

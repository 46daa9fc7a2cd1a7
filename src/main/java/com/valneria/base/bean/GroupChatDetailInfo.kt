package com.valneria.base.bean

data class GroupChatDetailInfo(
    var order_no: String? = null,
    var order_status: String? = null,
    var game_id: String? = null,
    var game_area_service: String? = null,
    var title: String? = null,
    var nick_title: String? = null,
    var img: String? = null,
    var status: Int = 0,
    var user: GroupChatUserBean = GroupChatUserBean(),
    var seller: GroupChatUserBean = GroupChatUserBean(),
    var waiter: MutableList<GroupChatWaiterBean> = mutableListOf(),
    var waiter_sales_list: GroupChatWaiterBean? = null,
    var user_url: String? = null,
    var group_status: Int = 0,
    var group_is_close: Int = 0,
    var group_is_deleted: Int = 0,
    var is_protection: Int = 0,
    var is_face_protection: Int = 0,
    var is_recommend: Int = 0,
    var remindBuyOnline: String? = null,
    var remindSellerOnline: String? = null
)

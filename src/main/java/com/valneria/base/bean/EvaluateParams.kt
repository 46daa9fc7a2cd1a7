package com.valneria.base.bean

data class EvaluateParams(
    var type: String? = null,
    var from_user_id: String? = null,
    var to_waiter_id: String? = null,
    var order_no: String? = null,
    var evaluate_star: String? = null,
    var evaluate_tag: String? = null,
    var evaluate_content: String? = null,
    var im_group_id: String? = null,
    var msg_uid: String? = null
)

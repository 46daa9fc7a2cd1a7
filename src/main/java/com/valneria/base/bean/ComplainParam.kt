/*
 * Plain class of nullable vars, all null until set; not a data class, so it has no generated
 * equals or copy.
 */
package com.valneria.base.bean

class ComplainParam
{
    var complaint_kind:String?= null
    var complaint_subitem_kind:String?= null
    var order_no:String?= null
    var complain_content:String?= null
    var complain_img:String?= null
    var type:String?= null
    var from_user_id:String?= null
    var to_waiter_id:String?= null
    var im_group_id:String?= null
}

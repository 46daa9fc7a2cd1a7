/*
 * Mutable group chat message content; all fields except buyerType start as null.
 */
package com.valneria.base.bean

class GroupChatMessageContent : MsgContent(true) {
    var roleID: String? = null
    var saleID: String? = null
    var buyerId: String? = null
    var sellerId: String? = null
    /**
     * Holds waiter entries, not a single id.
     */
    var waiterID: List<GroupChatWaiterBean>? = null
    var waiterOnlineState: Int? = null
    var sellerOnlineState: Int? = null
    var buyerType: Int = 0
}

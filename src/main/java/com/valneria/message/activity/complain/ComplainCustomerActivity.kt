package com.valneria.message.activity.complain

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.bean.ComplainParams

/** Complaint about the waiter of an order: the route's Parcelable "complainParam" names the waiter, order and group. */
@Route(path = "/ModuleMessage/ComplainCustomerActivity")
class ComplainCustomerActivity : ComplainActivity<ComplainViewModel>() {
    override val params: ComplainParams by lazy { intent.getParcelableExtra("complainParam") ?: ComplainParams() }
}

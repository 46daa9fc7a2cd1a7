package com.valneria.mine.widgets

import android.content.Context
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.dialog.ListBottomPop
import com.valneria.base.dialog.TextItemAdapter

interface ReducePriceCallBack {
    fun onModifyPrice()
    fun onDeleteRecord()
    fun onConsultCustomer()
    fun onReduceRecord()
}

/**
 * 砍价“更多”菜单：买家（type 2）可重新出价；双方都可查看砍价记录、删除记录
 */
fun showReducePriceDialog(context: Context, item: ReducePriceBuy, type: Int, callBack: ReducePriceCallBack) {
    val actions = linkedMapOf<String, () -> Unit>()
    if (type == 2 && item.status == 1) actions["重新出价"] = callBack::onModifyPrice
    actions["砍价记录"] = callBack::onReduceRecord
    actions["删除记录"] = callBack::onDeleteRecord
    val pop = ListBottomPop(context)
    val adapter = TextItemAdapter(actions.keys.toMutableList())
    adapter.setOnItemClickListener { _, _, position ->
        pop.dismiss()
        actions.values.elementAt(position)()
    }
    pop.with("更多", adapter).showPop()
}

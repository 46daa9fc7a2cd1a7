package com.valneria.sell.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valneria.base.bean.Foundation
import com.valneria.base.bean.ModuleNew
import com.valneria.base.bean.Option
import com.valneria.sell.R
import kotlin.reflect.KMutableProperty0

/**
 * 估号选项弹窗：每行一个选项，num 为 1 即选中；单选时选中一项会清掉其余项
 */
class EstimateSelectBottomPop(
    context: Context, private val title: String, private val multi: Boolean,
    private val items: List<Pair<String, KMutableProperty0<Int>>>, private val editable: Boolean = true
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.sell_estimate_select_pop

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        val llValues = findViewById<LinearLayout>(R.id.ll_values)
        val views = items.map { (name, num) ->
            val row = LayoutInflater.from(context).inflate(R.layout.step_value_item_layout, llValues, false)
            val tv = row.findViewById<TextView>(R.id.tv_value)
            tv.text = name
            tv.isSelected = num.get() == 1
            llValues.addView(row)
            tv
        }
        views.forEachIndexed { index, tv ->
            tv.setOnClickListener {
                if (!editable) return@setOnClickListener
                val num = items[index].second
                val value = if (num.get() == 1) 0 else 1
                if (!multi) items.forEach { it.second.set(0) }
                num.set(value)
                views.forEachIndexed { i, v -> v.isSelected = items[i].second.get() == 1 }
            }
        }
    }
}

private fun showEstimateSelectPop(context: Context, pop: EstimateSelectBottomPop, callback: SimpleCallback) {
    XPopup.Builder(context).setPopupCallback(callback).asCustom(pop).show()
}

fun showEstimateValuesBottomPop(context: Context, data: Foundation, callback: SimpleCallback) =
    showEstimateSelectPop(context, EstimateSelectBottomPop(context, data.title, data.is_multi_select == 1,
        data.value_list.map { it.name to it::num }), callback)

fun showEstimateOptionsBottomPop(context: Context, module: ModuleNew, inputType: String, callback: SimpleCallback) =
    showEstimateSelectPop(context, EstimateSelectBottomPop(context, module.title, module.is_multi_select == 1,
        module.option_list.map { it.name to it::num }, inputType == "2"), callback)

fun showEstimateOptionsSubBottomPop(context: Context, option: Option, callback: SimpleCallback) =
    showEstimateSelectPop(context, EstimateSelectBottomPop(context, option.name, option.is_multi_select == 1,
        option.value_list.map { (it.value_name ?: "") to it::num }), object : SimpleCallback() {
        override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
            option.num = if (option.value_list.any { it.num == 1 }) 1 else 0
            callback.onDismiss(popupView)
        }
    })

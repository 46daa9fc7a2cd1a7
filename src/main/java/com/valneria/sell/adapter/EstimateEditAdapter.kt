/*
 * Builds an estimate form with two row types: type 1 rows are numeric inputs and type 2 rows
 * summarize the current choice from an option list. Typed text is kept in inputTexts, so rebinding
 * a recycled EditText restores what the user entered for that exact item. Each edit also parses
 * the text into the item's num and editNum. It then posts a "base_info" EventBus event so that
 * listeners can re-read the form.
 */
package com.valneria.sell.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.Foundation
import com.valneria.sell.R
import org.greenrobot.eventbus.EventBus
import java.util.IdentityHashMap

class EstimateEditAdapter : BaseMultiItemQuickAdapter<Foundation, BaseViewHolder>() {
    /**
     * Keyed by object identity, not equals, so distinct items that compare equal still keep
     * separate text; entries are never removed here.
     */
    private val inputTexts = IdentityHashMap<Foundation, String>()

    init {
        addItemType(1, R.layout.estimate_input_item_layout)
        addItemType(2, R.layout.estimate_select_item_layout)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Foundation) {
        val tvStar = holder.getView<TextView>(R.id.tv_star)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)

        if (item.is_required == 1) {
            tvStar.visibility = View.VISIBLE
        } else {
            tvStar.visibility = View.INVISIBLE
        }
        tvTitle.text = item.title

        when (holder.itemViewType) {
            1 -> {
                val etValue = holder.getView<EditText>(R.id.et_value)
                (etValue.tag as? TextWatcher)?.let { etValue.removeTextChangedListener(it) }
                etValue.inputType = InputType.TYPE_CLASS_NUMBER

                etValue.hint = item.subtitle
                // The text is restored before the new watcher is attached, so rebinding does not
                // fire afterTextChanged or post an event.
                etValue.setText(inputTexts[item] ?: "")
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        inputTexts[item] = s?.toString() ?: ""
                        // Spaces are stripped before parsing, so "1 2" gives num 12 and editNum
                        // 12. Empty or non-digit text gives num 0 and editNum -1, which marks that
                        // there is no valid entry.
                        s.toString().replace(" ", "").apply {
                            if (!TextUtils.isEmpty(this) && TextUtils.isDigitsOnly(this)) {
                                item.num = this.toInt()
                                item.editNum = this.toInt()
                            } else {
                                item.num = 0
                                item.editNum = -1
                            }
                        }

                        EventBus.getDefault().post(EventBean("base_info", true))
                    }

                }
                etValue.addTextChangedListener(watcher)
                // Stored in the tag so that the next bind of this view can find and detach it.
                etValue.tag = watcher
            }

            2 -> {
                val tvValue = holder.getView<TextView>(R.id.tv_value)
                tvValue.hint = "请选" + "择" + item.subtitle
                val valueList = item.value_list

                // For single-select, the last option with num 1 supplies the shown name. For
                // multi-select, the chosen options are counted, so three chosen options show
                // "已选中3个" and none shows empty text.
                if (item.is_multi_select == 0) {
                    var selectName = ""
                    valueList.forEach {
                        if (it.num == 1)
                            selectName = it.name
                    }
                    tvValue.text = selectName
                } else {
                    var count = 0
                    valueList.forEach {
                        if (it.num == 1)
                            count++
                    }
                    if (count > 0) {
                        tvValue.text = "已选中$count" + "个"
                    } else {
                        tvValue.text = ""
                    }
                }
            }
        }
    }
}

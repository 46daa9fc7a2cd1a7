/*
 * Draws goods-info form steps as two row kinds chosen by each StepOne's item type: 1 is a text or
 * number input and 2 shows a selection. Both kinds set the required star, the title and the
 * explain marker the same way. Input rows write each edit back into the first itemValueList entry,
 * so the bean list holds the form's current values. Selection rows only read that list.
 */
package com.valneria.sell.adapter

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EventBean
import com.valneria.sell.R
import org.greenrobot.eventbus.EventBus

open class StepOptionsAdapter :
    BaseMultiItemQuickAdapter<AddsGoodsInfoBean.StepOne, BaseViewHolder>() {

    /**
     * Starts false, but init sets it true, so a new adapter shows stars on required rows until
     * showStar(false) is called.
     */
    private var isShowStar = false

    init {
        addItemType(1, R.layout.step_input_item_layout)
        addItemType(2, R.layout.step_select_item_layout)

        isShowStar = true
    }

    /**
     * Affects only rows bound after the call, because nothing here refreshes rows already on
     * screen.
     */
    fun showStar(show: Boolean) {
        this.isShowStar = show
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: AddsGoodsInfoBean.StepOne) {
        // Keeps this holder out of the recycled pool, so its EditText and the watcher added below
        // stay with one row.
        holder.setIsRecyclable(false)
        when (holder.itemViewType) {
            1 -> {
                val tvStar = holder.getView<TextView>(R.id.tv_star)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvExplain = holder.getView<TextView>(R.id.tv_explain)
                val etValue = holder.getView<EditText>(R.id.et_value)

                // The star is VISIBLE only when the step is required and isShowStar is true;
                // INVISIBLE keeps titles aligned.
                if (item.is_required == 1) {
                    if (isShowStar) {
                        tvStar.visibility = View.VISIBLE
                    } else {
                        tvStar.visibility = View.INVISIBLE
                    }
                } else {
                    tvStar.visibility = View.INVISIBLE
                }
                item.name?.let {
                    tvTitle.text = it
                }

                if (item.is_number == 1) {
                    // The decimal flag lets the number keyboard accept a point, so values such as
                    // 12.5 can be typed.
                    etValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                } else {
                    etValue.inputType = InputType.TYPE_CLASS_TEXT
                }

                if (item.img.isNullOrEmpty()) {
                    tvExplain.visibility = View.GONE
                } else {
                    tvExplain.visibility = View.VISIBLE
                }

                // Uses only the first entry, so the list must hold at least one; an empty stored
                // value leaves the hint showing.
                item.itemValueList?.let {
                    it[0].placeholder?.let { hint ->
                        etValue.hint = hint
                    }
                    if (!it[0].value.isNullOrEmpty() && it[0].value!!.isNotEmpty()) {
                        etValue.setText(it[0].value)
                    }
                }

                etValue.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        item.itemValueList?.let {
                            // Spaces are stripped before storing, so typing "1 2 3" saves "123"
                            // while the field still shows the spaces.
                            it[0].value = s.toString().replace(" ", "")
                        }
                        // Every edit posts a "base_info" event through EventBus.getDefault().post.
                        EventBus.getDefault().post(EventBean("base_info", true))
                    }

                })
            }
            2 -> {
                val tvStar = holder.getView<TextView>(R.id.tv_star)
                val tvTitle = holder.getView<TextView>(R.id.tv_title)
                val tvExplain = holder.getView<TextView>(R.id.tv_explain)
                val tvValue = holder.getView<TextView>(R.id.tv_value)

                if (item.is_required == 1) {
                    if (isShowStar) {
                        tvStar.visibility = View.VISIBLE
                    } else {
                        tvStar.visibility = View.INVISIBLE
                    }
                } else {
                    tvStar.visibility = View.INVISIBLE
                }
                item.name?.let {
                    tvTitle.text = it
                }

                if (item.img.isNullOrEmpty()) {
                    tvExplain.visibility = View.GONE
                } else {
                    tvExplain.visibility = View.VISIBLE
                }

                // The hint takes item.name through a string template, so a null name shows up as
                // the text null.
                tvValue.hint = "请选择${item.name}"
                item.itemValueList?.let {
                    // For single select, the text shows the last entry marked selected. Otherwise
                    // the selected entries are counted: three give a count of 3, and zero leaves
                    // the text unset so the hint shows.
                    if (item.is_multi_select == 0) {
                        it.forEach { bean ->
                            if (bean.selected == 1) {
                                tvValue.text = bean.value
                            }
                        }
                    } else {
                        var num = 0
                        it.forEach { bean ->
                            if (bean.selected == 1) {
                                num++
                            }
                        }
                        if (num > 0) {
                            tvValue.text = "已选中${num}个"
                        }
                    }
                }
            }
        }
    }

}

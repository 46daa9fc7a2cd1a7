/*
 * Builds a filter panel in which each ItemList row has a collapsible title over a nested
 * three-column grid of its ItemValueList choices. Each bind creates a fresh GameOptionsItemAdapter
 * over the row's own value list. Taps toggle isSelect on those same bean objects, so the selection
 * lives in the data and is counted again on the next bind. After each tap the inner grid redraws
 * and then the outer listener is told.
 */
package com.valneria.base.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.bean.GameSelectOptionsBean.ItemList
import com.valneria.base.bean.GameSelectOptionsBean.ItemList.ItemValueList
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.widgets.MyItemDecoration

class GameOptionsAdapter :
    BaseQuickAdapter<ItemList, BaseViewHolder>(R.layout.game_options_item_layout) {

    /**
     * Optional. When it is unset, taps still change the selection but nothing outside is notified.
     */
    private var onItemSelectListener: OnItemSelectListener? = null

    /**
     * Wires one row's nested grid. The same itemValueList instance is handed to mAdapter and
     * captured by the tap logic, so a toggle is visible both to the adapter and to later binds.
     */
    fun setItemAdapter(
        mAdapter: GameOptionsItemAdapter,
        rv: RecyclerView,
        itemValueList: List<ItemValueList>,
        isSingleSelect: Boolean
    ) {
        rv.layoutManager = GridLayoutManager(rv.context, 3)
        // i is the tapped position, which indexes itemValueList because that list is also the
        // adapter's data.
        mAdapter.setOnItemClickListener { _, _, i ->
            val list = itemValueList[i]
            // The tapped value toggles and every other value is cleared. Tapping the already
            // selected value therefore leaves nothing selected.
            if (isSingleSelect) {
                //单选
                for (j in itemValueList.indices) {
                    if (i == j) {
                        itemValueList[j].isSelect = !itemValueList[j].isSelect
                    } else {
                        itemValueList[j].isSelect = false
                    }
                }
            } else {
                // Types 2 and 3 form one exclusive group: a tap toggles that value and clears the
                // rest of the group, while other types keep their state. Example: with A (type 1,
                // selected), B (type 2, selected) and C (type 3), tapping C selects C, clears B
                // and leaves A selected.
                if (list.type === 2 || list.type === 3) {
                    //互斥选项
                    for (item in itemValueList) {
                        if (item.type === 2 || item.type === 3) {
                            if (item == list) {
                                item.isSelect = !item.isSelect
                            } else {
                                item.isSelect = false
                            }
                        }
                    }
                } else {
                    //多选
                    list.isSelect = !list.isSelect
                }
            }
            // The whole grid is redrawn because one tap can change several values.
            mAdapter.notifyDataSetChanged()
            onItemSelectListener?.onItemSelect(list)
        }
        mAdapter.setNewInstance(itemValueList as MutableList<ItemValueList>)
        rv.adapter = mAdapter
        // 9dp is converted to pixels and passed with the same 3 that the grid uses as its span
        // count.
        val height = ScreenUtil.dp2px(rv.context, 9F)
        val itemDecoration: RecyclerView.ItemDecoration = MyItemDecoration(height, 3)
        // Only the first binding adds the spacing decoration
        if (rv.itemDecorationCount > 0) {
            val oldItemDecoration = rv.getItemDecorationAt(0)
        } else {
            rv.addItemDecoration(itemDecoration)
        }
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener
    }

    /**
     * Called with the tapped value after its selection has already been updated.
     */
    interface OnItemSelectListener {
        fun onItemSelect(bean: ItemValueList)
    }

    override fun convert(holder: BaseViewHolder, item: ItemList) {
        // The holder is kept out of recycling, so its nested RecyclerView and adapter are never
        // reused for a different ItemList.
        holder.setIsRecyclable(false)
        val tvOptionsName = holder.getView<TextView>(R.id.tv_options_name)
        val clOptionsTitle = holder.getView<ConstraintLayout>(R.id.cl_options_title)
        val tvAllSelect = holder.getView<TextView>(R.id.tv_all_select)
        val tvSelectNum = holder.getView<TextView>(R.id.tv_select_num)
        val ivItemArrow = holder.getView<ImageView>(R.id.iv_item_arrow)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Only the exact string "1" enables multi-select; null or any other value means
        // single-select.
        val isSingleSelect = item.is_multi_select != "1"
        item.name?.let { tvOptionsName.text = it }
        if (item.isExpand) {
            tvAllSelect.text = "收起"
            recyclerView.visibility = View.VISIBLE
            ivItemArrow.setImageResource(R.mipmap.ic_gray_up_arrow)
        } else {
            tvAllSelect.text = "展开"
            recyclerView.visibility = View.GONE
            ivItemArrow.setImageResource(R.mipmap.ic_gray_down_arrow)
        }
        // The click flips isExpand on the bean as well as on the views, so the expanded state
        // survives a later rebind.
        clOptionsTitle.setOnClickListener {
            if (item.isExpand) {
                recyclerView.visibility = View.GONE
                ivItemArrow.setImageResource(R.mipmap.ic_gray_down_arrow)
                item.isExpand = false
                tvAllSelect.text = "展开"
            } else {
                recyclerView.visibility = View.VISIBLE
                ivItemArrow.setImageResource(R.mipmap.ic_gray_up_arrow)
                item.isExpand = true
                tvAllSelect.text = "收起"
            }
        }
        // A new inner adapter is made on every bind, replacing the one previously set on this
        // RecyclerView.
        val mAdapter = GameOptionsItemAdapter()
        setItemAdapter(mAdapter, recyclerView, item.itemValueList, isSingleSelect)
        // Counts the selected values. For example, two of five selected shows the counter with 2,
        // while zero hides it but keeps its space. The text is filled in either way.
        var i = 0
        for (list in item.itemValueList) {
            if (list.isSelect) i += 1
        }
        if (i > 0) {
            tvSelectNum.visibility = View.VISIBLE
        } else {
            tvSelectNum.visibility = View.INVISIBLE
        }
        tvSelectNum.text = context.getString(R.string.had_select_num, i.toString())
    }
}

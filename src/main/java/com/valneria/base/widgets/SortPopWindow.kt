/*
 * Shows a small dropdown popup listing four fixed sort orders, marks the entry whose id matches
 * the current selection, and hands the tapped entry to the listener before closing. The
 * constructor inflates the layout, sizes the window and wires the adapter once. Each call to show
 * then refreshes the checked id and anchors the popup under a view, so one instance can be reused
 * across openings.
 */
package com.valneria.base.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.R
import com.valneria.base.adapter.SortPopAdapter
import com.valneria.base.bean.SortBean
import com.valneria.base.listener.SortPopSelectListener
import com.valneria.base.utils.ScreenUtil

/**
 * 排序弹框
 */
class SortPopWindow(context: Context, popSelectListener: SortPopSelectListener, selectedId:Int): PopupWindow() {

    private var mAdapter: SortPopAdapter? = null
    /**
     * Ids 1 to 4 reach the listener inside the tapped SortBean.
     */
    private var sortList: MutableList<SortBean> = arrayListOf(
        SortBean(1, "默认排序"),
        SortBean(2, "最新发布"),
        SortBean(3, "价格最低"),
        SortBean(4, "价格最高")
    )

    init {
        // Any failure during setup is printed and swallowed, so construction never throws.
        // mAdapter may then stay null, which show tolerates.
        try {
            val inflate = LayoutInflater.from(context).inflate(R.layout.sort_pop_layout, null)
            contentView = inflate
            isTouchable = true//是否可点击
            isOutsideTouchable = true//可否被外部点击取消
            // With clipping disabled, the window may extend past the screen edges.
            isClippingEnabled = false
            height = ScreenUtil.dp2px(context, 147f)
            width = ScreenUtil.dp2px(context, 109f)
            val rvSortPop: RecyclerView = inflate.findViewById(R.id.rv_sort_pop)
            mAdapter = SortPopAdapter().apply {
                setCheckedId(selectedId)
                setOnItemClickListener { adapter, _, position ->
                    val sortBean = adapter.data[position] as SortBean
                    popSelectListener.popSelect(sortBean)
                    dismiss()
                }
                setNewInstance(sortList)
            }
            rvSortPop.layoutManager = LinearLayoutManager(context)
            rvSortPop.adapter = mAdapter
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun show(selectedId:Int, view: View){
        // The checked id is refreshed on every show, so a reused popup reflects the latest
        // selection.
        mAdapter?.setCheckedId(selectedId)
        // The offsets are in pixels: 20 to the left of and 10 below the anchor's bottom-left
        // corner.
        showAsDropDown(view, -20, 10)
    }
}

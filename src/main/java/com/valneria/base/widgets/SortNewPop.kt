package com.valneria.base.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.valneria.base.R
import com.valneria.base.adapter.CustomSortAdapter
import com.valneria.base.adapter.SortPopAdapter
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.bean.SortBean
import com.valneria.base.listener.SortPopSelectListener

/**
 * Sort menu under the filter bar: default / newest, then the game's own sorts, which turn
 * descending (sort id 5) then ascending (6) on each tap and report their id as customId.
 */
class SortNewPop(context: Context) : PartShadowPopupView(context) {
    private var mListener: SortPopSelectListener? = null
    private val sortAdapter = SortPopAdapter()
    private val customAdapter = CustomSortAdapter()
    private var type = 1

    override fun getImplLayoutId() = R.layout.sort_new_pop_layout

    override fun onCreate() {
        super.onCreate()
        sortAdapter.setNewInstance(mutableListOf(SortBean(1, "默认排序"), SortBean(2, "最新发布")))
        sortAdapter.setOnItemClickListener { _, _, position ->
            val bean = sortAdapter.data[position]
            customAdapter.data.forEach { it.sortSelect = 0 }
            mListener?.popSelect(bean.id, "", bean.desc)
            dismiss()
        }
        customAdapter.setOnItemClickListener { _, _, position ->
            val item = customAdapter.data[position]
            val select = if (item.sortSelect == 1) 2 else 1
            customAdapter.data.forEach { it.sortSelect = 0 }
            item.sortSelect = select
            sortAdapter.setCheckedId(0)
            mListener?.popSelect(if (select == 1) 5 else 6, item.id ?: "", item.name)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_sort_pop).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
        }
        findViewById<RecyclerView>(R.id.rv_custom_sort).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = customAdapter
        }
    }

    /**
     * type 1: the goods list of one game.
     */
    fun with(listener: SortPopSelectListener, sortValue: MutableList<GameSelectOptionsBean.SortValue>?, type: Int) = apply {
        mListener = listener
        this.type = type
        customAdapter.setNewInstance(sortValue)
    }

    fun showPop(selectSortId: Int) = apply { sortAdapter.setCheckedId(selectSortId) }
}

package com.valneria.base.dialog.game

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valneria.base.R
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.bean.GameListBean

/**
 * Bottom sheet of games under a mobile / PC tab. Pages come through loadListener and go back in
 * with setData; with paging off each tab is one whole list.
 */
class GameTabBottomPop(
    context: Context,
    private val paging: Boolean,
    private val loadListener: LoadDataListener,
    private val selectListener: GameSelectListener
) : BottomPopupView(context) {
    private val mAdapter = GameSelectAdapter()
    private var srl: SmartRefreshLayout? = null
    private var page = 1
    private var type = 1

    override fun getImplLayoutId() = R.layout.game_select_layout

    override fun onCreate() {
        super.onCreate()
        val tabs = listOf(
            Triple(findViewById<View>(R.id.ll_mobile_game), findViewById<TextView>(R.id.tv_mobile_title), findViewById<View>(R.id.view_mobile_line)),
            Triple(findViewById<View>(R.id.ll_pc_game), findViewById<TextView>(R.id.tv_pc_title), findViewById<View>(R.id.view_pc_line))
        )
        tabs.forEachIndexed { i, tab ->
            tab.first.setOnClickListener {
                tabs.forEachIndexed { j, t ->
                    t.second.textSize = if (i == j) 18f else 14f
                    t.third.visibility = if (i == j) View.VISIBLE else View.GONE
                }
                load(1, i + 1)
            }
        }
        srl = findViewById<SmartRefreshLayout>(R.id.srl_game_list).apply {
            setEnableRefresh(false)
            setEnableLoadMore(paging)
            setOnLoadMoreListener { load(page + 1, type) }
        }
        mAdapter.setOnItemClickListener { adapter, _, position ->
            selectListener.selectGame(adapter.data[position] as GameListBean)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_game_list).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        load(1, type)
    }

    private fun load(page: Int, type: Int) {
        this.page = page
        this.type = type
        loadListener.loadData(page, type)
    }

    fun setData(list: List<GameListBean>?) {
        val data = list.orEmpty()
        srl?.finishLoadMore()
        srl?.setEnableLoadMore(paging && data.size > 10)
        if (page == 1) mAdapter.setNewInstance(data.toMutableList()) else mAdapter.addData(data)
    }
}

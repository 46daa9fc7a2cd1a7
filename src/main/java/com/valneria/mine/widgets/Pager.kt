package com.valneria.mine.widgets

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分页列表：下拉刷新回到第 1 页，上拉加载下一页（request 收到页码）；每页 10 条
 */
class Pager(private val layout: SmartRefreshLayout, private val request: (Int) -> Unit) {
    var page = 1
        private set

    init {
        layout.setOnRefreshListener { refresh() }
        layout.setOnLoadMoreListener { request(++page) }
    }

    fun refresh() {
        page = 1
        layout.setEnableLoadMore(true)
        request(page)
    }

    /** 第 1 页替换，其余追加；不足 10 条时关闭加载更多 */
    fun <T> show(adapter: BaseQuickAdapter<T, *>, list: List<T>?) {
        if (page == 1) {
            layout.finishRefresh()
            adapter.setNewInstance(list?.toMutableList())
        } else {
            layout.finishLoadMore()
            list?.let { adapter.addData(it) }
        }
        if (list == null || list.size < 10) layout.setEnableLoadMore(false)
    }
}

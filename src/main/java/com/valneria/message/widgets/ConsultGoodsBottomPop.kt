/*
 * Shows a bottom sheet that lists goods from one of two sources, browse records (type 1) or the
 * collection (type 2), and hands a chosen item back as a goods card. Requests go out through the
 * view model with a page number. Results come back through two observed view-model lists into one
 * shared adapter. Page 1 replaces the list and later pages append to it. A page with fewer than 10
 * items turns off load-more. `with` must be called before the sheet is created, or no data is ever
 * requested.
 */
package com.valneria.message.widgets

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneria.base.R
import com.valneria.base.adapter.ConsultGoodsAdapter
import com.valneria.base.bean.GoodsInfoCardBean
import com.valneria.base.widgets.EmptyView
import com.valneria.message.activity.peer.PeerChatViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ConsultGoodsBottomPop(context: Context) : BottomPopupView(context) {
    private var commonClickCallback: GoodsSendCallback? = null
    private var mViewModel: PeerChatViewModel? = null

    /** 类型 1.浏览记录 2.我的收藏 */
    private var type = 1
    /**
     * Both tabs share this one adapter, so whichever list arrives with its page counter at 1
     * replaces everything shown.
     */
    private val mAdapter: ConsultGoodsAdapter by lazy {
        ConsultGoodsAdapter()
    }

    //页码
    private var pageCollect = 1
    /**
     * Each source keeps its own page counter, so switching tabs resets only the tab being opened.
     */
    private var pageBrowse = 1


    /**
     * Stores the view model and callback before the sheet is created. Without this, every
     * `mViewModel?.` call does nothing and the list stays empty. Returns this so it can be chained
     * into `asCustom`.
     */
    fun with(mViewModel: PeerChatViewModel, commonClickCallback: GoodsSendCallback): ConsultGoodsBottomPop {
        this.commonClickCallback = commonClickCallback
        this.mViewModel = mViewModel

        return this
    }

    private fun loadBrowseData() {
        // Incrementing before the request makes it fetch the next page. The observer then sees a
        // page above 1 and appends instead of replacing.
        pageBrowse++
        requestBrowseData()
    }

    private fun loadCollectData() {
        pageCollect++
        requestCollectData()
    }

    private fun refreshBrowseData() {
        // Resetting to 1 is what makes the observer clear and replace the adapter contents.
        pageBrowse = 1
        requestBrowseData()
    }

    private fun refreshCollectData() {
        pageCollect = 1
        requestCollectData()
    }

    private fun requestBrowseData() {
        mViewModel?.userBrowseList(pageBrowse)
    }

    private fun requestCollectData() {
        mViewModel?.getCollectList(pageCollect)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.consult_goods_bottom_pop_layout
    }

    override fun onCreate() {
        super.onCreate()

        this.findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }
        val tvBrowse = this.findViewById<TextView>(R.id.tv_browse_record)
        val tvCollect = this.findViewById<TextView>(R.id.tv_my_collect)
        val smartRefreshLayout = this.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        tvBrowse.setOnClickListener {
            type = 1
            tvBrowse.setTextColor(resources.getColor(R.color.main_color))
            tvCollect.setTextColor(resources.getColor(R.color.color_444))
            // A short page on the other tab may have turned load-more off, so it is switched back
            // on before reloading.
            smartRefreshLayout.setEnableLoadMore(true)
            refreshBrowseData()
        }
        tvCollect.setOnClickListener {
            type = 2
            tvBrowse.setTextColor(resources.getColor(R.color.color_444))
            tvCollect.setTextColor(resources.getColor(R.color.main_color))
            smartRefreshLayout.setEnableLoadMore(true)
            refreshCollectData()
        }
        // A pull-to-refresh reloads page 1 of the current tab and re-enables load-more for the
        // same reason.
        smartRefreshLayout.setOnRefreshListener {
            smartRefreshLayout.setEnableLoadMore(true)
            if (type == 1) refreshBrowseData() else refreshCollectData()
        }
        smartRefreshLayout.setOnLoadMoreListener {
            if (type == 1) loadBrowseData() else loadCollectData()
        }

        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        val emptyView = EmptyView(recyclerView.context, null)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        mAdapter.apply {
            setEmptyView(emptyView)
        }.also {
            recyclerView.adapter = it
        }

        mAdapter.apply {
            addChildClickViewIds(R.id.tv_send)

            // The sheet is dismissed first, but the item is still read from the adapter, whose
            // data is unchanged.
            setOnItemChildClickListener { _, view, position ->
                dismiss()
                val item = getItem(position)
                when (view.id) {
                    R.id.tv_send -> {
                        // The card is built from the item's fields, and the serial is the id with
                        // a fixed prefix; for example, id 42 gives "MGH42".
                        val messageBean = GoodsInfoCardBean(
                            avatar = item.img,
                            goods_id = item.id,
                            goods_sn = "MGH${item.id}",
                            price = item.price,
                            showTitle = item.goods_desc_simple
                        )
                        commonClickCallback?.onSendClick(messageBean)
                    }
                }
            }
        }

        // Browse records are the default tab, so they are loaded first. The result reaches the
        // adapter through the browse observer below.
        refreshBrowseData()

        // The observers follow the pop's lifecycle, so they go when it is dismissed. Lists left in
        // the view model by an earlier pop are replayed as soon as they are observed, and are
        // skipped.
        var replaying = true
        mViewModel?.apply {
            collectListValue.observe(this@ConsultGoodsBottomPop) {
                if (replaying) return@observe
                val adapter = mAdapter
                // The current page counter decides whether to replace or append, and which refresh
                // indicator to stop.
                if (pageCollect == 1) {
                    //第一次进入页面
                    smartRefreshLayout.finishRefresh()
                    adapter.setNewInstance(it)
                } else {
                    smartRefreshLayout.finishLoadMore()
                    adapter.addData(it)
                }

                // For example, a second page of 7 items is appended and then load-more is turned
                // off. A null or empty result turns it off too.
                if (it == null || it.isEmpty() || it.size < 10) {
                    smartRefreshLayout.setEnableLoadMore(false)
                }
            }

            browseListValue.observe(this@ConsultGoodsBottomPop) {
                if (replaying) return@observe
                val adapter = mAdapter
                if (pageBrowse == 1) {
                    //第一次进入页面
                    smartRefreshLayout.finishRefresh()
                    adapter.setNewInstance(it)
                } else {
                    smartRefreshLayout.finishLoadMore()
                    adapter.addData(it)
                }

                if (it == null || it.isEmpty() || it.size < 10) {
                    smartRefreshLayout.setEnableLoadMore(false)
                }
            }
        }
        // From here on, each new value posted by the view model is handled normally.
        replaying = false
    }
}

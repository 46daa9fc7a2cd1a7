/*
 * A part-shadow popup lets the user pick a game from a four-column grid that loads page by page,
 * with two tabs that switch type between 1 and 2. It fetches nothing itself: the first onCreate,
 * each tab click and each load-more call LoadDataListener.loadData with the current page and type.
 * The caller then passes results back through setData, which reads page to decide whether to
 * replace or append. with must be called before the popup is created, or loads and selections are
 * silently skipped.
 */
package com.valneria.base.dialog.game

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.R
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.bean.GameListBean
import com.lxj.xpopup.impl.PartShadowPopupView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class GameSelectPop(context: Context) : PartShadowPopupView(context) {

    private var mLoadListener: LoadDataListener? = null
    private var mSelectListener: GameSelectListener? = null

    private var mAdapter: GameSelectAdapter? = null

    private var srlGameList: SmartRefreshLayout? = null
    /**
     * Shared paging state: it starts at 1, goes back to 1 on a tab click, goes up by one on
     * load-more, and setData reads it.
     */
    private var page = 1
    /**
     * Set to 1 by ll_mobile_game and to 2 by ll_pc_game, and passed to every loadData call.
     */
    private var type = 1

    override fun getImplLayoutId(): Int = R.layout.game_select_layout

    /**
     * 点击事件 赋值监听
     */
    override fun onCreate() {
        super.onCreate()
        val llMobileGame = findViewById<ConstraintLayout>(R.id.ll_mobile_game)
        val llPcGame = findViewById<ConstraintLayout>(R.id.ll_pc_game)
        val tvMobileTitle = findViewById<TextView>(R.id.tv_mobile_title)
        val viewMobileLine = findViewById<View>(R.id.view_mobile_line)
        val tvPcTitle = findViewById<TextView>(R.id.tv_pc_title)
        val viewPcLine = findViewById<View>(R.id.view_pc_line)
        val rvGameList = findViewById<RecyclerView>(R.id.rv_game_list)
        // 点击切换移动游戏
        llMobileGame.setOnClickListener {
            tvMobileTitle.textSize = 18f
            viewMobileLine.visibility = View.VISIBLE

            tvPcTitle.textSize = 14f
            viewPcLine.visibility = View.GONE
            // Resetting page before loading makes setData replace the grid rather than append the
            // new tab's items to the old tab's list.
            page = 1

            type = 1
            mLoadListener?.loadData(page, type)
        }
        // 点击切换端游
        llPcGame.setOnClickListener {
            tvMobileTitle.textSize = 14f
            viewMobileLine.visibility = View.GONE

            tvPcTitle.textSize = 18f
            viewPcLine.visibility = View.VISIBLE
            page = 1

            type = 2
            mLoadListener?.loadData(page, type)
        }
        // 刷新更多
        srlGameList = findViewById(R.id.srl_game_list)
        srlGameList?.apply {
            // Pull-to-refresh is turned off, so only tab clicks and load-more change the data.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                // page is raised before the request, so the next setData sees page > 1 and
                // appends.
                page++
                mLoadListener?.loadData(page, type)
            }
        }
        // adapter 点击事件
        mAdapter = GameSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val gameBean = adapter.data[position] as GameListBean
                mSelectListener?.selectGame(gameBean)
                // The popup closes only after the listener has received the chosen bean.
                dismiss()
            }
        }
        // adapter 设置
        rvGameList.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        // The first load always uses page 1 and type 1.
        mLoadListener?.loadData(page, type)
    }

    /**
     * 游戏列表赋值
     */
    fun setData(list: List<GameListBean>) {
        // Load-more stays on only when a batch has more than 10 items: 11 items turns it on, and
        // 10 turns it off.
        if (list.isNotEmpty() && list.size > 10) srlGameList?.setEnableLoadMore(true) else srlGameList?.setEnableLoadMore(
            false
        )
        // Ends the load-more indicator started by the listener on srlGameList.
        srlGameList?.finishLoadMore()
        // Page 1 replaces the adapter contents with a copy of the list, and later pages are added
        // to the end.
        if (page == 1) {
            mAdapter?.setNewInstance(list.toMutableList())
        } else {
            mAdapter?.addData(list)
        }
    }

    /**
     * 请求数据的接口 和 选择数据的接口
     */
    fun with(loadListener: LoadDataListener, selectListener: GameSelectListener): GameSelectPop {
        this.mLoadListener = loadListener
        this.mSelectListener = selectListener
        // Returns the popup itself so it can be chained into asCustom.
        return this
    }
}

/*
 * Lets the user choose a game to sell from three lists: a letter strip, a flex-wrapped hot-game
 * list and a four-column paged game list. Two title buttons switch the game list between type 1
 * and type 2. initView wires the buttons and lists, then asks the view model for index data, which
 * fills the hot lists, and for page 1 of the game list. Results arrive through LiveData observers
 * in createObserve. page and type are shared by requestData, the game-list observer and
 * requestError, so they must be set before each request. Tapping a game opens
 * StepServerSelectActivity when logged in, and the one-key login flow otherwise.
 */
package com.valneria.sell.activity.gameSelect

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.HomeDataBean
import com.valneria.base.bean.LetterSortBean
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.sell.adapter.LetterSortAdapter
import com.valneria.sell.adapter.SellHotGameAdapter
import com.valneria.sell.databinding.ActivityGameSelectBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

/**
 *    desc   : 选择游戏页面
 */
@Route(path = "/ModuleSell/GameSelectActivity")
class GameSelectActivity : BaseVMBActivity<GameSelectViewModel, ActivityGameSelectBinding>(R.layout.activity_game_select) {

    private var mGameSelectAdapter: GameSelectAdapter? = null
    private var mHotGameAdapter: SellHotGameAdapter? = null

    /**
     * Catalog passed to getGameListData: 1 for the mobile title, 2 for the PC title. It starts at
     * 1 to match the request made in initView.
     */
    private var type = 1
    /**
     * 1-based page of the game list. Load-more increments it, a tab switch resets it to 1, and
     * requestError rolls back a failed later page.
     */
    private var page = 1

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_mobile_title -> {
                    // Tapping the tab that is already active returns early, so no duplicate page-1
                    // request is made.
                    if (type == 1) return
                    type = 1
                    // Resetting page to 1 makes the observer replace the list rather than append
                    // to it.
                    page = 1
                    mBinding.mobileTitleText.typeface = Typeface.DEFAULT_BOLD
                    mBinding.mobileTitleText.setTextColor(resources.getColor(R.color.white))
                    mBinding.mobileTitleText.background = resources.getDrawable(R.mipmap.ic_orange_text_short_bg)
                    mBinding.pcTitleText.typeface = Typeface.DEFAULT
                    mBinding.pcTitleText.setTextColor(resources.getColor(R.color.color_444))
                    mBinding.pcTitleText.background = null
                    requestData()
                }
                R.id.tv_pc_title -> {
                    if (type == 2) return
                    type = 2
                    page = 1
                    mBinding.pcTitleText.typeface = Typeface.DEFAULT_BOLD
                    mBinding.pcTitleText.setTextColor(resources.getColor(R.color.white))
                    mBinding.pcTitleText.background = resources.getDrawable(R.mipmap.ic_orange_text_short_bg)
                    mBinding.mobileTitleText.typeface = Typeface.DEFAULT
                    mBinding.mobileTitleText.setTextColor(resources.getColor(R.color.color_444))
                    mBinding.mobileTitleText.background = null
                    requestData()
                }
            }
        }
    }

    // 初始化游戏数据列表
    private fun initGameListRecycle() {
        mGameSelectAdapter = GameSelectAdapter()
        // Items are cast to GameListBean. A game missing its id or name opens nothing.
        mGameSelectAdapter!!.setOnItemClickListener { adapter, _, position ->
            if (UserManager.isLogin()) {
                val item = adapter.data[position] as GameListBean
                val id = item.id
                val name = item.name
                if (id != null && name != null) {
                    StepServerSelectActivity.launch(this, id, name, null, false, null)
                }
            } else {
                OneKeyLoginUtil().toLogin(this)
            }
        }
        // Pull-to-refresh is disabled; the layout serves only load-more, which bumps page before
        // requesting.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setOnLoadMoreListener {
            page++
            requestData()
        }
        mBinding.gameList.layoutManager = GridLayoutManager(mBinding.gameList.context, 4)
        mBinding.gameList.adapter = mGameSelectAdapter
    }

    // 初始化热门游戏
    private fun initHotGameRecycle() {
        mHotGameAdapter = SellHotGameAdapter()
        // Uses the same login gate as the game list, but items are HomeDataBean.HotGame, and the
        // hot list's context is used for both the launch and the login.
        mHotGameAdapter!!.setOnItemClickListener { adapter, _, position ->
            if (UserManager.isLogin()) {
                val item = adapter.data[position] as HomeDataBean.HotGame
                val id = item.id
                val name = item.name
                if (id != null && name != null) {
                    StepServerSelectActivity.launch(mBinding.hotGameList.context, id, name, null, false, null)
                }
            } else {
                mBinding.hotGameList.context?.let { OneKeyLoginUtil().toLogin(it) }
            }
        }
        // A ROW flexbox lets hot-game entries wrap onto new lines instead of scrolling sideways.
        mBinding.hotGameList.layoutManager = FlexboxLayoutManager(mBinding.hotGameList.context, FlexDirection.ROW)
        mBinding.hotGameList.adapter = mHotGameAdapter
    }

    // 初始化字母选择列表
    private fun initSelectRecycle() {
        // Only the first entry starts selected, and the click handler below keeps exactly one
        // entry selected.
        val items = arrayListOf(
            LetterSortBean("all", "全", true),
            LetterSortBean("A", "A", false),
            LetterSortBean("B", "B", false),
            LetterSortBean("C", "C", false),
            LetterSortBean("D", "D", false),
            LetterSortBean("E", "E", false),
            LetterSortBean("F", "F", false),
            LetterSortBean("G", "G", false),
            LetterSortBean("H", "H", false),
            LetterSortBean("I", "I", false),
            LetterSortBean("J", "J", false),
            LetterSortBean("K", "K", false),
            LetterSortBean("L", "L", false),
            LetterSortBean("M", "M", false),
            LetterSortBean("N", "N", false),
            LetterSortBean("O", "O", false),
            LetterSortBean("P", "P", false),
            LetterSortBean("Q", "Q", false),
            LetterSortBean("R", "R", false),
            LetterSortBean("S", "S", false),
            LetterSortBean("T", "T", false),
            LetterSortBean("U", "U", false),
            LetterSortBean("V", "V", false),
            LetterSortBean("W", "W", false),
            LetterSortBean("X", "X", false),
            LetterSortBean("Y", "Y", false),
            LetterSortBean("Z", "Z", false),
            LetterSortBean("#", "#", false),
        )

        mBinding.selectList.layoutManager = LinearLayoutManager(this)
        val mAdapter = LetterSortAdapter()
        mAdapter.setNewInstance(items)
        mAdapter.setOnItemClickListener { _, _, position ->
            for (index in 0..items.size - 1) {
                items[index].select = index == position
            }
            mAdapter.notifyDataSetChanged()
        }
        mBinding.selectList.adapter = mAdapter
    }

    private fun requestData() {
        if (page == 1) {
            // setEnableLoadMore(true) is called only on a first-page request, which undoes any
            // setEnableLoadMore(false) left by an earlier short page.
            mBinding.refreshLayout.setEnableLoadMore(true)
        }
        mViewModel.getGameListData(page, type)
    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.indexData.observe(this) {
            it.hotGame?.let { hotGame -> mHotGameAdapter?.setNewInstance(hotGame) }
        }

        mViewModel.gameListData.observe(this) {
            // Results are ignored until initGameListRecycle has created the adapter.
            if (mGameSelectAdapter == null) return@observe
            // page is read when the result is delivered. Page 1 replaces the data, while later
            // pages append and stop the load-more spinner.
            if (page == 1) {
                mGameSelectAdapter!!.setNewInstance(it)
            } else {
                mGameSelectAdapter!!.addData(it)
                mBinding.refreshLayout.finishLoadMore()
            }

            // Fewer than 20 items is treated as the last page. For example, a page of 12 disables
            // load-more until the next page-1 request turns it back on. A null result leaves
            // load-more unchanged.
            if (it != null && it.size < 20) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("选择游戏")
        mBinding.mobileTitleText.setOnClickListener(clickListener)
        mBinding.pcTitleText.setOnClickListener(clickListener)

        // The adapters must exist before the requests below return; otherwise the null checks in
        // the observers would drop the first results.
        initSelectRecycle()
        initHotGameRecycle()
        initGameListRecycle()

        mViewModel.getIndexData_2()
        requestData()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Undoes the page++ from a failed load-more so the next attempt asks for the same page.
        // Page 1 is never decremented.
        if (page > 1) page--
        mBinding.refreshLayout.finishLoadMore()
    }

    companion object {
        /**
         * Takes no extras, so the screen always opens on type 1, page 1.
         */
        fun launch(context: Context) {
            val intent = Intent(context, GameSelectActivity::class.java)
            context.startActivity(intent)
        }
    }
}

package com.valneria.home.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GoodsListBean
import com.valneria.base.bean.SearchHistoryBean
import com.valneria.base.dialog.TextItemAdapter
import com.valneria.base.help.CacheManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.EmptyView
import com.valneria.home.R
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.databinding.ActivitySearchBinding

/**
 * Search page: a keyword finds games (by name) and goods on sale (within the given game, if any).
 * A game opens its goods-kind page, a goods its detail. Hot words (saved by home) and the search
 * history are listed; tapping one searches it.
 */
@Route(path = "/ModuleHome/SearchActivity")
class SearchActivity : BaseVMBActivity<SearchViewModel, ActivitySearchBinding>(R.layout.activity_search) {

    companion object {
        fun launch(context: Context, gameId: String?, gameIcon: String?) {
            context.startActivity(Intent(context, SearchActivity::class.java).putExtra("gameId", gameId).putExtra("gameIcon", gameIcon))
        }
    }

    private var gameId: String? = null
    private var games = listOf<GameListBean>()
    private val gameAdapter = GameSelectAdapter()
    private val goodsAdapter = HomeTabAdapter()
    private val hotAdapter = TextItemAdapter(CacheManager.hotSearch?.hotList ?: mutableListOf())
    private val historyAdapter = TextItemAdapter(CacheManager.searchHistory?.historyList ?: mutableListOf())

    override fun initView(savedInstanceState: Bundle?) {
        gameId = intent.getStringExtra("gameId")
        mBinding.run {
            titleLayout.setTitleText("搜索")
            rvHot.layoutManager = GridLayoutManager(mContext, 4)
            rvHot.adapter = hotAdapter
            rvHistory.layoutManager = GridLayoutManager(mContext, 4)
            rvHistory.adapter = historyAdapter
            rvGame.layoutManager = GridLayoutManager(mContext, 4)
            rvGame.adapter = gameAdapter
            rvGoods.layoutManager = LinearLayoutManager(mContext)
            rvGoods.adapter = goodsAdapter
            goodsAdapter.setEmptyView(EmptyView(mContext, null))
            tvSearch.setOnClickListener { search() }
            etSearch.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
            }
        }
        gameAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as GameListBean
            if (bean.id != null && bean.name != null) RouterManager.getInstance().openGoodsKindActivity(bean.name!!, bean.id!!)
        }
        val wordClick = OnItemClickListener { adapter, _, position ->
            mBinding.etSearch.setText(adapter.data[position] as String)
            search()
        }
        hotAdapter.setOnItemClickListener(wordClick)
        historyAdapter.setOnItemClickListener(wordClick)
        goodsAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as GoodsListBean).id?.let { RouterManager.getInstance().openGoodsDetailActivity(it) }
        }
        if (gameId == null) mViewModel.getGameListData(1, 0)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.gameListData.observe(this) { games = it ?: listOf() }
        mViewModel.goodsListData.observe(this) { goodsAdapter.setNewInstance(it?.toMutableList()) }
    }

    private fun search() {
        val keyword = mBinding.etSearch.text.toString().trim()
        if (keyword.isEmpty()) return
        val history = CacheManager.searchHistory?.historyList ?: mutableListOf()
        history.remove(keyword)
        history.add(0, keyword)
        CacheManager.saveSearchHistory(SearchHistoryBean(history))
        historyAdapter.setNewInstance(history)
        val found = games.filter { it.name?.contains(keyword) == true }
        gameAdapter.setNewInstance(found.toMutableList())
        mBinding.rvGame.visibility = if (found.isEmpty()) View.GONE else View.VISIBLE
        mViewModel.searchGoods(keyword, gameId)
    }
}

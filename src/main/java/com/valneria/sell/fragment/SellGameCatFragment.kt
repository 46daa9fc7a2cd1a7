/*
 * Lets the user pick a game to sell from a paged grid, filtered by mobile or PC. lazyLoadData
 * requests the publish-process config, wires the click listener and builds the grid, which makes
 * the first game-list request. Paging state lives in page and type. Tab taps reset page to 1 and
 * reload, load-more increments page, and the gameListData observer replaces or appends data
 * according to page. Tapping a game requires login and then opens server selection for that game.
 */
package com.valneria.sell.fragment

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.help.UserManager
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.sell.R
import com.valneria.sell.databinding.FragmentSellGameCatBinding
import com.valneria.sell.dialog.ProcessDialog

/**
 * @描述 发布游戏类型页面
 */
class SellGameCatFragment :
    BaseVMBFragment<SellViewModel, FragmentSellGameCatBinding>(R.layout.fragment_sell_game_cat) {

    companion object {
        fun newInstance() = SellGameCatFragment()
    }

    private var mAdapter: GameSelectAdapter? = null

    /**
     * Filled from the view model's libertyConfigList and handed to ProcessDialog when the
     * publish-process link is tapped. It stays empty until that response arrives.
     */
    private val processList = mutableListOf<LibertyConfigBean>()
    private var mDialog: ProcessDialog? = null

    /**
     * One-based page number. Page 1 means the list is replaced and load-more is enabled again.
     */
    private var page = 1
    private var type = 1 // 游戏类型 1:手机游戏 2:PC游戏

    override fun initView() {

    }

    override fun createObserve() {
        super.createObserve()

        mViewModel.libertyConfigList.observe(this) { list ->
            processList.clear()
            processList.addAll(list)
        }

        // Relies on page still holding the value used for the request. A page 1 result replaces
        // the adapter data through setNewInstance, and later pages go through addData.
        mViewModel.gameListData.observe(this) { list ->
            mAdapter?.apply {
                if (page == 1) {
                    setNewInstance(list)
                } else {
                    addData(list)
                }
                mBinding.refreshLayout.finishLoadMore()
                // A result shorter than 20 items turns load-more off until requestData runs again
                // on page 1. For example, 13 items on page 3 ends paging. A null list leaves
                // load-more enabled.
                if (list != null && list.size < 20) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        // The response fills processList through the observer registered in createObserve.
        mViewModel.getLibertyConfig("2")

        initListener()
        initRecycle()
    }

    /**
     * Created with the fragment, so it is ready when lazyLoadData attaches it to the views.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                R.id.tv_publish_process -> {  //发布流程
                    // The dialog is built on the first tap and reused after that. Without an
                    // activity it stays null and nothing is shown.
                    if (mDialog == null) {
                        mDialog = activity?.let { ProcessDialog(it) }
                    }
                    mDialog?.show(processList)
                }
                R.id.tv_mobile_game -> {
                    // Tapping the tab that is already active returns early, so the list is not
                    // reloaded.
                    if (type == 1) return

                    with(mBinding) {
                        this@SellGameCatFragment.context?.let {
                            tvMobileGame.setTextColor(it.resources.getColor(R.color.main_color))
                            tvMobileGame.background = it.resources.getDrawable(R.drawable.top_20_radius_bg)
                            tvPcGame.setTextColor(it.resources.getColor(R.color.white))
                            tvPcGame.background = null
                        }
                    }
                    type = 1
                    page = 1
                    requestData()
                }
                R.id.tv_pc_game -> {
                    if (type == 2) return

                    with(mBinding) {
                        this@SellGameCatFragment.context?.let {
                            tvPcGame.setTextColor(it.resources.getColor(R.color.main_color))
                            tvPcGame.background = it.resources.getDrawable(R.drawable.top_20_radius_bg)
                            tvMobileGame.setTextColor(it.resources.getColor(R.color.white))
                            tvMobileGame.background = null
                        }
                    }
                    type = 2
                    page = 1
                    requestData()
                }
                R.id.ll_more -> {
                    // Only starts login when the user is signed out; a tap while signed in does
                    // nothing here.
                    if (!UserManager.isLogin()) {
                        this@SellGameCatFragment.context?.let {
                            OneKeyLoginUtil().toLogin(it)
                        }
                    }
                }
            }
        }
    }

    private fun initListener() {
        with(mBinding) {
            tvPublishProcess.setOnClickListener(clickListener)
            tvMobileGame.setOnClickListener(clickListener)
            tvPcGame.setOnClickListener(clickListener)
            llMore.setOnClickListener(clickListener)
            // The font is loaded from assets each time initListener runs.
            val typeface = Typeface.createFromAsset(activity?.assets, "fonts/youshe.ttf")
            tvTitle.typeface = typeface
        }
    }

    private fun initRecycle() {
        mAdapter = GameSelectAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (!UserManager.isLogin()) {
                    this@SellGameCatFragment.context?.let {
                        OneKeyLoginUtil().toLogin(it)
                    }
                } else {
                    (adapter.data[position] as GameListBean).let { gamebean ->
                        if (gamebean.id != null && gamebean.name != null) {
                            this@SellGameCatFragment.context?.let {
                                StepServerSelectActivity.launch(it, gamebean.id!!, gamebean.name!!, null, false, null)
                            }
                        }
                    }
                }
            }
        }

        with(mBinding) {
            // 加载更多回调
            with(refreshLayout) {
                setEnableRefresh(false)
                // Each load-more advances page before requesting, so starting from page 1 the
                // second load-more asks for page 3 of the current type.
                setOnLoadMoreListener { page++; requestData() }
            }
            // 设置recyclerView
            with(recyclerView) {
                layoutManager = GridLayoutManager(context, 4)
                adapter = mAdapter
            }
        }
        requestData()
    }

    private fun requestData() {
        mBinding.run {
            // Turns load-more back on only for a fresh first page, undoing the switch-off made
            // when a short page arrived.
            if (page == 1) {
                refreshLayout.setEnableLoadMore(true)
            }
            mViewModel.getGameListData(page, type)
        }
    }
}

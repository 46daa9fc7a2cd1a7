/*
 * Shows a four-column grid of games and sends the chosen game on to release, recycle or estimate,
 * depending on the mode passed in the arguments. initView reads those arguments, sets up the
 * adapter and load-more, then calls requestData, which asks the view model for the current page.
 * The observers in createObserve put each page into the adapter and turn load-more off when a page
 * is short. In recycle or estimate mode, picking the entry with id "0" opens a popup instead; its
 * submission shows loading until a view model answer or requestError hides it.
 */
package com.valneria.sell.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.GameListBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.sell.R
import com.valneria.sell.activity.estimate.EstimateEditActivity
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.sell.activity.retrieve.RetrieveReleaseActivity
import com.valneria.sell.databinding.FragmentGameSelectBinding
import com.valneria.sell.dialog.CommitGamePop
import com.valneria.sell.dialog.showCommitGameCenterPop
import com.umeng.analytics.MobclickAgent

class GameSelectFragment :
    BaseVMBFragment<GameSelectViewModel, FragmentGameSelectBinding>(R.layout.fragment_game_select) {

    private var mAdapter: GameSelectAdapter? = null
    /**
     * Starts at 1 and is only raised by load-more; page 1 replaces the adapter data and later
     * pages append to it.
     */
    private var page = 1
    private var type = 1
    /**
     * Any value other than 1 or 2 is handled as estimate by requestData and by the launch step in
     * itemClick.
     */
    private var editType = 1 //1 发布商品 2 回收商品 3 估价商品

    companion object {
        /**
         * Stores the values under the keys initView reads back; a missing key falls back to 1
         * there.
         */
        fun newInstance(type: Int, editType: Int): GameSelectFragment {
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("editType", editType)
            val fragment = GameSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.gameListData.observe(this) {
            // A result that arrives while mAdapter is still null is dropped.
            mAdapter?.let { adapter ->
                if (page == 1) {
                    if (editType == 3)
                        // The entry with id "0" is what itemClick treats as the other-game choice;
                        // it is added only to page 1, before the size check, so a 99-game first
                        // page counts as 100 and leaves load-more on.
                        it.add(GameListBean("0", "其他游戏",null,R.mipmap.ic_other_game))
                    adapter.setNewInstance(it)
                } else {
                    adapter.addData(it)
                }
                // A page with fewer than 100 items, e.g. 37, is taken as the last one; a full 100
                // keeps load-more enabled.
                if (it.isNullOrEmpty() || it.size < 100) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
        mViewModel.gameRetrieveListData.observe(this) {
            mAdapter?.let { adapter ->
                if (page == 1) {
                    //添加其他游戏
                    it.add(GameListBean("0", "其他游戏",null,R.mipmap.ic_other_game))
                    adapter.setNewInstance(it)
                } else {
                    adapter.addData(it)
                }
                if (it.isNullOrEmpty() || it.size < 100) {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
        mViewModel.sendWantRetrieveValue.observe(this) {
            //提交回收游戏
            hideLoading()
            ToastUtil.showShort("已收到您提交的信息，平台尽快开放该游戏收号功能。")
        }
        mViewModel.sendWantEstimateValue.observe(this) {
            //提交估号游戏
            hideLoading()
            ToastUtil.showShort("已收到您提交的信息，平台尽快开放该游戏估号功能。")
        }
    }

    override fun initView() {
        arguments?.let {
            type = it.getInt("type", 1)
            editType = it.getInt("editType", 1)
        }
        mAdapter = GameSelectAdapter()
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            if (UserManager.isLogin()) {
                val bean = adapter.data[position] as GameListBean
                // Estimate mode skips the is_submit_goods check; in other modes nothing happens if
                // getUser returns null.
                if (editType == 3) {
                    itemClick(bean)
                } else {
                    UserManager.getUser()?.let {
                        if (it.is_submit_goods == 1) {
                            itemClick(bean)
                        } else {
                            ToastUtil.showShort("您暂时无法发布商品,请联系官方客服")
                        }
                    }
                }
            } else {
                context?.let { context ->
                    OneKeyLoginUtil().toLogin(context)
                }
            }
        }
        mBinding.refreshLayout.apply {
            // With refresh off, page never goes back to 1 after the first load.
            setEnableRefresh(false)
            setOnLoadMoreListener {
                page++
                requestData()
            }
        }
        mBinding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        requestData()
    }

    /**
     * 列表点击跳转
     * @param bean GameListBean
     */
    private fun itemClick(bean: GameListBean) {
        // The id "0" entry only opens the popup in recycle or estimate mode; in release mode it
        // falls through to the normal launch.
        if ((editType == 2 || editType == 3) && bean.id == "0"
        ) {
            //估号和回收 other
            val content = if (editType == 2) {
                getString(R.string.please_input_your_recycler_game)
            } else {
                getString(R.string.please_input_your_estimate_game)
            }
            context?.let { context ->
                showCommitGameCenterPop(context, content, object : CommitGamePop.GameValueListener {
                    override fun inputValue(gameName: String) {
                        showLoading()
                        if (editType == 2) {
                            mViewModel.sendWantRetrieveGame(gameName)
                        } else if (editType == 3) {
                            mViewModel.wantEstimate(gameName)
                        }
                    }
                })
            }
        } else {
            // An item with a null id or name does nothing when clicked.
            bean.id?.let { gameId ->
                bean.name?.let { gameName ->
                    //onEvent统计
                    when (editType) {
                        1 -> {
                            //发布
                            MobclickAgent.onEvent(context, "sell_issue_game_click")
                        }
                        2 -> {
                            //回收
                            MobclickAgent.onEvent(context, "sell_recycle_game_click")
                        }
                        3 -> {
                            //估号
                            MobclickAgent.onEvent(context, "all_game_estimate_click")
                        }
                    }
                    //单击
                    val map = HashMap<String, String>()
                    map["gameId"] = gameId
                    map["gameName"] = gameName
                    // Sent in every mode, alongside the mode-specific event above.
                    MobclickAgent.onEvent(context, "one_game_estimate_click", map)
                    // Each mode opens its own editor: release, recycle or estimate.
                    when (editType) {
                        1 -> StepServerSelectActivity.launch(mContext, gameId, gameName, null, false, null)
                        2 -> RetrieveReleaseActivity.launch(mContext, gameId, gameName, bean.icon, bean.is_tencent)
                        else -> EstimateEditActivity.launch(
                            mContext,
                            gameId,
                            gameName,
                            bean.icon
                        )
                    }
                }
            }
        }
    }

    /**
     * 1 发布 正常 2 回收 走回收 3 估号 走估号
     */
    private fun requestData() {
        // Estimate mode uses the normal game list call with an extra argument 1.
        when (editType) {
            1 -> mViewModel.getGameListData(page, type)
            2 -> mViewModel.getGameRetrieveList(page, type)
            else -> mViewModel.getGameListData(page, type, 1)
        }
    }

    override fun requestError(msg: String?) {
        // Hiding loading here keeps a failed popup submission from leaving the loading indicator
        // up.
        super.requestError(msg)
        hideLoading()
    }

}

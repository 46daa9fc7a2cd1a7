/*
 * Lets a seller pick a game from a paged grid, then a region and, when that region has servers, a
 * server, and pushes each choice up to the hosting activity. Game pages come from getGameListData
 * and land in the gameListData observer; tapping a game asks for its regions, which the
 * gameServerListValue observer puts in the region and server grids. setIsReselect seeds earlier
 * ids and names so that updateUI and the region observer can mark a prior choice again. Any host
 * that is not SelectGameReleaseActivity is cast to ReSelectGameActivity.
 */
package com.valneria.sell.activity.release

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.valneria.base.adapter.SelectGameReleaseAdapter
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.EventBean
import com.valneria.base.bean.GameListBean
import com.valneria.base.bean.GameServerBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.MyItemDecoration
import com.valneria.sell.R
import com.valneria.sell.adapter.RegionSelectAdapter
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.databinding.FragmentSelectGameReleaseBinding
import org.greenrobot.eventbus.EventBus

/**
 * 选择游戏,平台和区服
 */
class SelectGameReleaseFragment :
    BaseVMBFragment<SelectGameReleaseViewModel, FragmentSelectGameReleaseBinding>(
        R.layout.fragment_select_game_release
    ) {

    private var mAdapter: SelectGameReleaseAdapter? = null
    private var mRegionAdapter: RegionSelectAdapter? = null
    private var mServerAdapter: ServerSelectAdapter? = null
    private var mGameId: String? = null
    private var gameIcon: String? = null
    private var gameName: String? = null
    private var regionName: String? = null
    private var serverName: String? = null
    /**
     * Passed to the activity's canClick. It becomes true when a region without servers or a server
     * is picked, or when setIsReselect runs with isReselect set or editType 2, 3 or 4.
     */
    private var isSelectServer = false
    /**
     * Region and server ids use 0 for nothing chosen; both are reset whenever a game is picked.
     */
    private var selectRegionId = 0
    private var selectServerId = 0
    private var isReselect = false
    private var isRetrieve = 0
    /**
     * Page 1 replaces the game list; any later page is appended to it.
     */
    private var page = 1
    /**
     * Read from the "type" argument (default 1), sent with every game list request and compared
     * with platformType.
     */
    private var type = 1
    /**
     * setGameInfo only runs while type equals platformType. For example, with type 2 and
     * platformType 1 the activity gets canClick calls but no game info.
     */
    private var platformType = 1
    /**
     * Only editType 1 lets game taps through.
     */
    private var editType = 1

    companion object {
        /**
         * The type is stored under "type" and read back in initView.
         */
        fun newInstance(type: Int): SelectGameReleaseFragment {
            val fragment = SelectGameReleaseFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Runs before type is read, so this first push sees the default type of 1.
        updateActivityData()
        if (arguments != null) {
            type = arguments?.getInt("type", 1) ?: 1
        }
        initRecycle()
        requestData()
    }

    private fun initRecycle() {
        mAdapter = SelectGameReleaseAdapter().apply {
            // Guests go to the login flow. A logged-in user may pick a game only if editType is 1
            // and is_submit_goods is 1; with no user object the tap does nothing.
            setOnItemClickListener { adapter, _, position ->
                if (UserManager.isLogin()) {
                    if (editType == 1) {
                        val item = adapter.data[position] as GameListBean
                        UserManager.getUser()?.let {
                            if (it.is_submit_goods == 1) {
                                itemClick(item)
                            } else {
                                ToastUtil.showShort("您暂时无法发布商品,请联系官方客服")
                            }
                        }
                    }
                } else {
                    this@SelectGameReleaseFragment.context?.let {
                        OneKeyLoginUtil().toLogin(it)
                    }
                }
            }
        }
        mBinding.h.run {
            // Pull-to-refresh is off, so the list only grows through load-more.
            setEnableRefresh(false)
            // 加载下一页
            setOnLoadMoreListener {
                // The page is advanced before the request, so the observer's page check sees the
                // new value.
                page += 1
                requestData()
            }
        }
        mBinding.c.run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }

        mRegionAdapter = RegionSelectAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as GameServerBean
                selectRegionId = item.id
                regionName = item.name
                // A new region clears any server picked under the previous one.
                selectServerId = 0
                serverName = null
                // A region with no servers already counts as a full choice, so the server grid is
                // hidden.
                if (item.server.isNullOrEmpty()) {
                    isSelectServer = true
                    updateActivityData()
                    mBinding.a.visibility = View.GONE
                } else {
                    isSelectServer = false
                    updateActivityData()
                    mBinding.a.visibility = View.VISIBLE
                    mServerAdapter?.setNewInstance(item.server)
                    // Clears the server highlight left over from the previous region.
                    mServerAdapter?.setCheckedId(0)
                }
                setCheckedId(item.id)
                showWxTips()
                scrollToEnd()
            }
        }
        mServerAdapter = ServerSelectAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as GameServerBean.Server
                isSelectServer = true
                // isSelectServer is set before this check, so tapping the current server again
                // keeps it true and skips the activity update.
                if (selectServerId == item.id) return@setOnItemClickListener
                selectServerId = item.id
                serverName = item.name
                setCheckedId(item.id)
                updateActivityData()
            }
        }
        mBinding.d.run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mRegionAdapter
            // Spacing of 12dp over 3 columns is added only when the grid has no decoration yet, so
            // running this again does not stack gaps.
            if (itemDecorationCount > 0) {
                getItemDecorationAt(0)
            } else {
                addItemDecoration(MyItemDecoration(ScreenUtil.dp2px(context, 12f), 3))
            }
        }
        mBinding.e.run {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = mServerAdapter
            if (itemDecorationCount > 0) {
                getItemDecorationAt(0)
            } else {
                addItemDecoration(MyItemDecoration(ScreenUtil.dp2px(context, 12f), 3))
            }
        }
    }

    /**
     * Picking a game wipes the region, server and their names, and marks the choice as incomplete.
     */
    private fun itemClick(bean: GameListBean) {
        mGameId = bean.id
        gameName = bean.name
        gameIcon = bean.icon
        selectRegionId = 0
        selectServerId = 0
        regionName = null
        serverName = null
        isRetrieve = bean.is_retrieve
        isSelectServer = false
        // The tapped bean's flag flips while every other item is cleared, so tapping the selected
        // game again deselects it.
        mAdapter!!.data.forEach {
            if (bean.id == it.id) {
                bean.isSelect = !bean.isSelect
            } else {
                it.isSelect = false
            }
        }
        mAdapter?.notifyDataSetChanged()

        // The region label and grid show only while a game is selected; the server grid and tip
        // stay hidden until a region is tapped.
        if (bean.isSelect) {
            mBinding.j.visibility = View.VISIBLE
            mBinding.d.visibility = View.VISIBLE
        } else {
            mBinding.j.visibility = View.GONE
            mBinding.d.visibility = View.GONE
        }
        mBinding.a.visibility = View.GONE
        mBinding.f.visibility = View.GONE
        // Regions are requested whenever the bean has an id, even when this tap deselected the
        // game.
        bean.id?.let { mViewModel.getGameServerList(it) }
    }

    private fun requestData() {
        mViewModel.getGameListData(page, type)
    }

    //滑动到底部
    private fun scrollToEnd() {
        // Posting lets the scroll run after the newly shown grids are laid out.
        mBinding.run { g.post { g.fullScroll(View.FOCUS_DOWN) } }
    }

    private fun showWxTips() {
        // A local copy allows the smart cast. A null name leaves the tip as it was.
        val regionName = regionName
        if (regionName != null) {
            // Names containing 微信 and QQ each get their own reminder text; any other name hides
            // the tip.
            if (regionName.contains("微信")) {
                mBinding.f.visibility = View.VISIBLE
                mBinding.i.text = getString(R.string.kindly_reminder_content_seller)
            } else if (regionName.contains("QQ")) {
                mBinding.f.visibility = View.VISIBLE
                mBinding.i.text = getString(R.string.kindly_reminder_content_seller2)
            } else {
                mBinding.f.visibility = View.GONE
            }
        }
    }

    private fun updateActivityData() {
        if (activity is SelectGameReleaseActivity) {
            (activity as SelectGameReleaseActivity).canClick(isSelectServer)
            if (type == platformType) {
                (activity as SelectGameReleaseActivity).setGameInfo(
                    mGameId,
                    gameIcon,
                    gameName,
                    regionName,
                    serverName,
                    selectRegionId,
                    selectServerId,
                    isRetrieve
                )
            }
        } else {
            (activity as ReSelectGameActivity).canClick(isSelectServer)
            if (type == platformType) {
                (activity as ReSelectGameActivity).setGameInfo(
                    mGameId,
                    gameIcon,
                    gameName,
                    regionName,
                    serverName,
                    selectRegionId,
                    selectServerId,
                    isRetrieve
                )
            }
        }
    }

    /**
     * Only stores values. isSelectServer is set to true here but never back to false.
     */
    fun setIsReselect(
        platformType: Int,
        isReselect: Boolean,
        editType: Int,
        mGameId: String?,
        gameIcon: String?,
        gameName: String?,
        regionName: String?,
        serverName: String?,
        mSelectRegionId: Int,
        mSelectServerId: Int,
        isRetrieve: Int
    ) {
        this.platformType = platformType
        this.isReselect = isReselect
        this.editType = editType
        this.mGameId = mGameId
        this.gameIcon = gameIcon
        this.gameName = gameName
        this.regionName = regionName
        this.serverName = serverName
        selectRegionId = mSelectRegionId
        selectServerId = mSelectServerId
        this.isRetrieve = isRetrieve
        if (isReselect) {
            isSelectServer = true
        }
        if (editType == 2 || editType == 3 || editType == 4) {
            isSelectServer = true
        }
    }

    fun updateUI() {
        // Needs the game list to be loaded. The matching item is marked selected, its icon, name
        // and retrieve flag replace the stored ones, and its regions are requested; the region
        // grid is shown only if the choice is already complete.
        mAdapter?.data?.forEach {
            if (mGameId == it.id) {
                gameIcon = it.icon
                gameName = it.name
                isRetrieve = it.is_retrieve
                it.isSelect = true
                mAdapter?.notifyDataSetChanged()
                if (isSelectServer) {
                    mBinding.j.visibility = View.VISIBLE
                    mBinding.d.visibility = View.VISIBLE
                }
                mViewModel.getGameServerList(mGameId!!)
            }
        }
    }

    override fun createObserve() {
        super.createObserve()
        // Each region list is matched against the stored ids to bring back the region and server
        // names and the server grid.
        mViewModel.gameServerListValue.observe(mFragment) { list ->
            hideLoading()
            mRegionAdapter?.setNewInstance(list)
            list.forEach {
                if (it.id == selectRegionId) {
                    regionName = it.name
                    // The QQ tip shows only in reselect mode, the 微信 tip in any mode. This path
                    // changes visibility only and leaves the tip text as it was.
                    if (isReselect && regionName!!.contains("QQ")) {
                        mBinding.f.visibility = View.VISIBLE
                    } else if (regionName!!.contains("微信")) {
                        mBinding.f.visibility = View.VISIBLE
                    }
                    if (!it.server.isNullOrEmpty()) {
                        mBinding.a.visibility = View.VISIBLE
                        mServerAdapter?.setNewInstance(it.server)
                        it.server?.forEach { serverBean ->
                            if (serverBean.id == selectServerId) {
                                serverName = serverBean.name
                            }
                        }
                    }
                }
            }
            // Highlights are applied after the new lists are set; an id of 0 stands for nothing
            // chosen.
            mRegionAdapter?.setCheckedId(selectRegionId)
            mServerAdapter?.setCheckedId(selectServerId)
            updateActivityData()
            scrollToEnd()
        }
        mViewModel.gameListData.observe(mFragment) { list ->
            mAdapter?.run {
                if (page == 1) {
                    setNewInstance(list)
                } else {
                    addData(list)
                }
                // A short page ends paging. For example, 100 items keep load-more on, while 37 or
                // an empty list turn it off for good.
                if (list.isNullOrEmpty() || list.size < 100) {
                    mBinding.h.setEnableLoadMore(false)
                }
            }
            // Each host gets its own event name; any other host gets no event.
            if (activity is SelectGameReleaseActivity) {
                EventBus.getDefault().post(EventBean("game_list_load_finish"))
            } else if (activity is ReSelectGameActivity) {
                EventBus.getDefault().post(EventBean("game_list_load_finish2"))
            }
        }
    }
}

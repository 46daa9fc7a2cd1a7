/*
 * Bottom popup for picking a region and, when that region has servers, one of its servers. showPop
 * loads the data and the starting selection and can run before or after onCreate. onCreate builds
 * two three-column grids whose click handlers toggle the region and server ids. Confirm checks
 * those ids, passes the chosen region and optional server to the listener set by with(), and
 * dismisses. Both grids share the id fields, with 0 meaning nothing is selected.
 */
package com.valneria.base.widgets

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneria.base.R
import com.valneria.base.adapter.AttributeRegionAdapter
import com.valneria.base.adapter.AttributeServerAdapter
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.SortBean
import com.valneria.base.listener.GameServerSelectListener
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil
import com.valneria.base.utils.ToastUtil
import com.lxj.xpopup.core.BottomPopupView

//筛选region
class GameServerBottomPop(context: Context) : BottomPopupView(context) {
    private var mAdapter: AttributeRegionAdapter? = null //region adapter
    private var mServerAdapter: AttributeServerAdapter? = null //server adapter
    /**
     * SortBean(0) stands for no region; it is replaced with the region's id and name on selection.
     */
    private var selectRegion: SortBean = SortBean(0)
    private var selectRegionId = 0
    private var selectServerId = 0
    private var tvServer: TextView? = null
    private var rvServer: RecyclerView? = null
    /**
     * Null whenever no server is chosen; handed to the listener as-is.
     */
    private var serverSortBean: SortBean? = null
    /**
     * Filled by showPop; the same list instance is given to the region adapter.
     */
    private var gameServerList: MutableList<GameServerBean> = mutableListOf()
    private var mOnSelectListener: GameServerSelectListener? = null

    override fun getImplLayoutId(): Int = R.layout.game_server_pop_layout

    override fun onCreate() {
        super.onCreate()
        //region
        val rvRegion: RecyclerView = findViewById(R.id.rv_region)
        rvServer = findViewById(R.id.rv_server)
        tvServer = findViewById(R.id.tv_server)

        val tvConfirm: TextView = findViewById(R.id.tv_confirm) //确认
        mAdapter = AttributeRegionAdapter(R.layout.item_filter_dialog_text2).apply {
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as GameServerBean
                // Tapping the region that is already selected clears it and hides the server
                // section.
                if (selectRegionId == bean.id) {
                    selectRegion = SortBean(0)
                    selectRegionId = 0
                    setCheckedId(0)
                    tvServer?.visibility = View.GONE
                    rvServer?.visibility = View.GONE
                } else {
                    selectRegionId = bean.id
                    selectRegion = SortBean(bean.id, bean.name)
                    // Switching region drops the earlier server choice; the server grid gets the
                    // new region's servers with none checked.
                    serverSortBean = null

                    //改变区域,没有选择服务器状态
                    val server = bean.server
                    if (server.isNullOrEmpty()) {
                        tvServer?.visibility = View.GONE
                        rvServer?.visibility = View.GONE
                    } else {
                        tvServer?.visibility = View.VISIBLE
                        rvServer?.visibility = View.VISIBLE
                        mServerAdapter?.setNewInstance(bean.server)
                        selectServerId = 0
                        mServerAdapter?.setCheckedId(selectServerId)
                    }

                    setCheckedId(selectRegionId)
                }
            }
            // When showPop ran before the popup was created, the list and id stored then are
            // applied here.
            setNewInstance(gameServerList)
            setCheckedId(selectRegionId)
        }
        //server
        mServerAdapter = AttributeServerAdapter(R.layout.item_filter_dialog_text2).apply {
            setOnItemClickListener { adapter, _, position ->
                val bean =
                    adapter.data[position] as GameServerBean.Server

                // Tapping the checked server again unselects it, setting the id back to 0.
                if (selectServerId == bean.id) {
                    serverSortBean = null
                    selectServerId = 0
                } else {
                    serverSortBean = SortBean(bean.id, bean.name)
                    selectServerId = bean.id
                }
                mServerAdapter?.setCheckedId(selectServerId)
                // Refreshes every cell, so the old check mark is cleared as well as the new one
                // drawn.
                mServerAdapter?.notifyDataSetChanged()
            }
            //初始化状态 设置
            for (index in 0..gameServerList.size - 1) {
                val gameServerBean = gameServerList[index]
                if (gameServerBean.id == selectRegionId) {
                    serverSortBean = gameServerBean.server?.find { it.id == selectServerId }?.let { SortBean(it.id, it.name) }
                    setNewInstance(gameServerBean.server)
                    setCheckedId(selectServerId)
                }
            }
        }
        // Both grids use three columns, 10dp spacing and one shared decoration instance.
        val spanCount = 3//一行3个
        val space = ScreenUtil.dp2px(context, 10f)
        val dividerItemDecoration = MyItemDecoration(space, spanCount)
        rvRegion.layoutManager = GridLayoutManager(rvRegion.context, spanCount)
        rvRegion.adapter = mAdapter
        // Spacing is added only when the list has no decoration yet, so it is never applied twice.
        if (rvRegion.getItemDecorationCount() > 0) {
            rvRegion.getItemDecorationAt(0)
        } else {
            rvRegion.addItemDecoration(dividerItemDecoration)
        }

        rvServer?.let {
            it.layoutManager = GridLayoutManager(it.context, spanCount)
            it.adapter = mServerAdapter
            if (it.getItemDecorationCount() > 0) {
                it.getItemDecorationAt(0)
            } else {
                it.addItemDecoration(dividerItemDecoration)
            }
        }

        tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                //至少选择一个区服
                if (selectRegionId == 0) {
                    ToastUtil.showTips("请选择区服")
                    return
                }

                if (rvServer!!.visibility == View.VISIBLE && selectServerId == 0) {
                    ToastUtil.showTips("请选择服务器")
                    return
                }

                // serverSortBean can be null here when the chosen region has no servers.
                mOnSelectListener?.gameSeverSelect(selectRegion, serverSortBean)
                dismiss()
            }
        })
    }

    /**
     * Stores the data and starting ids and returns this for chaining with with(). If regionId is
     * not in the list, the region becomes SortBean(regionId) without a name.
     */
    fun showPop(regionId: Int, serverId: Int, list: List<GameServerBean>):GameServerBottomPop {
        gameServerList.clear()
        gameServerList.addAll(list)
        selectRegionId = regionId
        selectRegion = gameServerList.find { it.id == regionId }?.let { SortBean(it.id, it.name) } ?: SortBean(regionId)
        mAdapter?.setNewInstance(gameServerList)
        mAdapter?.setCheckedId(selectRegionId)

        selectServerId = serverId
        // Region 0 means no selection, so the server section is hidden and no server is kept.
        if (regionId == 0) {
            tvServer?.visibility = View.GONE
            rvServer?.visibility = View.GONE
            serverSortBean = null
        } else {
            // Before onCreate the server adapter is still null, so only the ids are stored;
            // onCreate's setup loop then applies them.
            if (mServerAdapter != null) {
                //遍历检索到对应的区服ID 是否显示server
                for (index in 0..gameServerList.size - 1) {
                    val gameServerBean = gameServerList[index]
                    if (gameServerBean.id == regionId) {
                        val server = gameServerList[index].server
                        if (server.isNullOrEmpty()) {
                            tvServer?.visibility = View.GONE
                            rvServer?.visibility = View.GONE
                            serverSortBean = null
                        } else {
                            tvServer?.visibility = View.VISIBLE
                            rvServer?.visibility = View.VISIBLE

                            var serverSortOld = gameServerList[index].server
                            var serverData = mutableListOf<GameServerBean.Server>()
                            // Collects the region's servers whose id matches; only the first one's
                            // name is used.
                            serverSortOld?.forEach {
                                if (it.id == selectServerId) {
                                    serverData.add(it)
                                }
                            }
                            // serverSortBean is set only when serverId is one of this region's
                            // servers. Otherwise it is cleared along with selectServerId.
                            if (serverData.isNotEmpty()) {
                                serverSortBean = SortBean(selectServerId, serverData[0].name)
                            } else {
                                serverSortBean = null
                                selectServerId = 0
                            }
                        }

                        // The server grid is loaded with this region's list even when it is null
                        // or empty.
                        mServerAdapter?.setNewInstance(gameServerList[index].server)
                        mServerAdapter?.setCheckedId(selectServerId)
                    }
                }
            }
        }
        return this
    }

    /**
     * Sets the listener that receives the confirmed region and server; returns this for chaining.
     */
    fun with(onSelectListener: GameServerSelectListener):GameServerBottomPop {
        mOnSelectListener = onSelectListener
        return this
    }
}

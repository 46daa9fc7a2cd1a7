/*
 * Shows a popup with a three-column grid of regions and, below it, a grid of the chosen region's
 * servers, and reports the pick to a GameServerSelectListener. showPop stores the region list and
 * the prior ids in fields. onCreate builds both adapters from those fields, so showPop can run
 * before the view exists. Taps on either grid toggle the picks kept in the shared fields. Confirm
 * sends selectRegion and serverSortBean and then closes, and id 0 stands for no selection of a
 * region or a server.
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
import com.lxj.xpopup.impl.PartShadowPopupView

class GameServerNewPop(context: Context) : PartShadowPopupView(context) {

    /**
     * The same list object is passed to the region adapter in onCreate, showPop and reset, so
     * showPop clears and refills it rather than replacing it.
     */
    private var gameServerList: ArrayList<GameServerBean> = ArrayList()

    /**
     * Region reported on confirm. SortBean(0) stands for no region, and a SortBean built from an
     * id alone carries no name.
     */
    private var selectRegion = SortBean(0)
    private var selectRegionId: Int = 0
    private var selectServerId = 0
    /**
     * Server reported on confirm. It is null when no server is chosen, and every region tap sets
     * it back to null.
     */
    private var serverSortBean: SortBean? = null
    private var mAdapter: AttributeRegionAdapter? = null
    private var mServerAdapter: AttributeServerAdapter? = null

    private var mOnSelectListener: GameServerSelectListener? = null
    private var rvServer: RecyclerView? = null
    private var tvServer: TextView? = null
    override fun getImplLayoutId(): Int {
        return R.layout.game_server_pop_layout2
    }

    override fun onCreate() {
        super.onCreate()
        val rvRegion = findViewById<RecyclerView>(R.id.rv_region)
        rvServer = findViewById<RecyclerView>(R.id.rv_server)
        tvServer = findViewById<TextView>(R.id.tv_server)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvReset = findViewById<TextView>(R.id.tv_reset)
        //地区
        mAdapter = AttributeRegionAdapter(R.layout.item_filter_dialog_text)
        // Tapping the region that is already checked clears both region and server and hides the
        // server grid. Tapping any other region selects it and drops the earlier server pick.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val region = adapter.data[position] as GameServerBean
            if (selectRegionId == region.id) {
                selectRegion = SortBean(0)
                selectRegionId = 0
                serverSortBean = null
                mAdapter?.checkedId = 0
                //服务器
                tvServer?.visibility = View.GONE
                rvServer?.visibility = View.GONE
            } else {
                selectRegionId = region.id
                selectRegion = SortBean(region.id, region.name)
                serverSortBean = null

                // The server grid is shown only when the region has servers. Its checked id is
                // reset to 0, so no server starts checked after a region change.
                if (!region.server.isNullOrEmpty()) {
                    //服务器
                    tvServer?.visibility = View.VISIBLE
                    rvServer?.visibility = View.VISIBLE

                    mServerAdapter?.let {
                        it.setNewInstance(region.server)
                        selectServerId = 0
                        it.checkedId = 0
                    }
                } else {
                    //服务器
                    tvServer?.visibility = View.GONE
                    rvServer?.visibility = View.GONE
                }

                mAdapter?.checkedId = selectRegionId
            }
        }
        // Applies the list and region id that showPop may have stored before the view was created.
        mAdapter?.setNewInstance(gameServerList)
        mAdapter?.checkedId=selectRegionId
        //服务器
        mServerAdapter = AttributeServerAdapter(R.layout.item_filter_dialog_text)
        mServerAdapter?.setOnItemClickListener { adapter, _, position ->
            val server = adapter.data[position] as GameServerBean.Server
            if (selectServerId == server.id) {
                serverSortBean = null
                selectServerId = 0
            } else {
                serverSortBean = SortBean(server.id, server.name)
                selectServerId = server.id
            }
            mServerAdapter?.checkedId = selectServerId
            mServerAdapter?.notifyDataSetChanged()
        }


        // Restores the server list of the stored region. For example, a popup given region 3 and
        // server 7 opens with region 3's servers and server 7 checked.
        for (i in gameServerList.indices) {
            if (gameServerList[i].id == selectRegionId) {
                mServerAdapter?.setNewInstance(gameServerList[i].server)
                mServerAdapter?.checkedId = selectServerId
            }
        }

        // The 10dp spacing is converted to pixels, and the 3 matches the span count of both grids.
        // One decoration object is shared by both lists.
        val pxSpace: Int = ScreenUtil.dp2px(context, 10f)
        val decoration = MyItemDecoration(pxSpace, 3)
        val manager1 = GridLayoutManager(rvRegion.context, 3)
        rvRegion.layoutManager = manager1
        rvRegion.adapter = mAdapter
        // A decoration is added only when the list has none, so a list never gets a second one.
        if (rvRegion.itemDecorationCount > 0) {
            rvRegion.getItemDecorationAt(0)
        } else {
            rvRegion.addItemDecoration(decoration)
        }
        rvServer?.let {
            val manager2 = GridLayoutManager(it.context, 3)
            it.layoutManager = manager2
            it.adapter = mServerAdapter
            if (it.itemDecorationCount > 0) {
                it.getItemDecorationAt(0)
            } else {
                it.addItemDecoration(decoration)
            }
        }

        // Confirm reports the current region and server picks and then closes the popup.
        tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                mOnSelectListener?.gameSeverSelect(selectRegion, serverSortBean)
                dismiss()
            }
        })

        // Reset clears all picks, reloads the regions, hides the server grid and reports the
        // cleared picks at once, but leaves the popup open.
        tvReset.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectRegion = SortBean(0)
                serverSortBean = null
                selectRegionId = 0
                selectServerId = 0
                mAdapter?.let {
                    it.setNewInstance(gameServerList)
                    it.checkedId = selectRegionId
                }
                tvServer?.visibility = View.GONE
                rvServer?.visibility = View.GONE
                mOnSelectListener?.gameSeverSelect(selectRegion, serverSortBean)
            }
        })
    }

    /**
     * Stores the list and the prior ids and updates the adapters if they already exist. When the
     * adapters are still null the ?. calls skip, and onCreate applies the stored fields later.
     * Returns this for chaining.
     */
    fun showPop(regionId: Int, serverId: Int, list: List<GameServerBean>): GameServerNewPop {
        gameServerList.clear()
        gameServerList.addAll(list)

        selectRegionId = regionId
        // The name comes from the matching region. An id not in the list, such as 5 in a list of
        // regions 1 to 3, gives SortBean(5) with no name.
        selectRegion = gameServerList.find { it.id == regionId }?.let { SortBean(it.id, it.name) } ?: SortBean(regionId)
        mAdapter?.let {
            it.setNewInstance(gameServerList)
            it.checkedId = regionId
        }
        selectServerId = serverId
        // Region 0 means no region, so the server grid is hidden and no server is reported.
        if (regionId == 0) {
            tvServer?.visibility = View.GONE
            rvServer?.visibility = View.GONE
            serverSortBean = null
        } else {
            run {
                gameServerList.indices.forEach { index ->
                    if (gameServerList[index].id == regionId) {
                        if (gameServerList[index].server.isNullOrEmpty()) {
                            tvServer?.visibility = View.GONE
                            rvServer?.visibility = View.GONE
                            serverSortBean = null
                        } else {
                            tvServer?.visibility = View.VISIBLE
                            rvServer?.visibility = View.VISIBLE
                            // serverSortBean is built only when serverId matches one of this
                            // region's servers, and it takes its name from the first match.
                            val list =
                                gameServerList[index].server?.filter { bean ->
                                    bean.id == selectServerId
                                }
                            if (list?.isNotEmpty() == true) {
                                serverSortBean = SortBean(selectServerId, list[0].name)
                            } else {
                                serverSortBean = null
                            }
                        }
                        mServerAdapter?.setNewInstance(gameServerList[index].server)
                        mServerAdapter?.checkedId = selectServerId
                    }
                }
            }
        }
        return this
    }

    /**
     * Sets the listener that confirm and reset report to, and returns this for chaining.
     */
    fun with(onSelectListener: GameServerSelectListener): GameServerNewPop {
        mOnSelectListener = onSelectListener
        return this
    }

}

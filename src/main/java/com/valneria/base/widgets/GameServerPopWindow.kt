/*
 * Shows a PopupWindow below a given view with a list of regions and a list of the chosen region's
 * servers, and reports a region and server pick to the listener passed to the constructor. init
 * inflates the layout and wires both adapters once. show reloads the regions, puts an id-0 region
 * first, restores the prior ids and opens the window. Picking the id-0 region, or any server,
 * reports and closes at once, so there is no confirm step.
 */
package com.valneria.base.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.R
import com.valneria.base.adapter.GameRegionAdapter
import com.valneria.base.adapter.GameServerAdapter
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.SortBean
import com.valneria.base.listener.GameServerSelectListener
import com.valneria.base.utils.ScreenUtil

class GameServerPopWindow(
    context: Context,
    onSelectListener: GameServerSelectListener
) : PopupWindow() {

    /**
     * Holds the entries passed to show plus the id-0 region at index 0. It is cleared on each call
     * to show.
     */
    private var gameServerList: MutableList<GameServerBean> = ArrayList()
    private var selectRegion: SortBean? = null
    private var selectRegionId: Int = 0
    private var selectServerId = 0
    private var mAdapter: GameRegionAdapter? = null
    private var mServerAdapter: GameServerAdapter? = null

    fun show(view: View, regionId: Int, serverId: Int, list: List<GameServerBean>) {
        gameServerList.clear()
        gameServerList.addAll(list)
        // This runs before the id-0 region is inserted, so that region keeps an empty server list.
        for (i in 0 until gameServerList.size ) {
            if (gameServerList[i].server.isNullOrEmpty()) {
                gameServerList[i].server?.add(GameServerBean.Server(0, "全部服务器"))
            }
        }
        gameServerList.add(
            0,
            GameServerBean(0, "全部大区", false, arrayListOf())
        )
        mAdapter?.let {
            it.setNewInstance(gameServerList)
            it.checkedId = regionId
        }
        selectServerId = serverId
        mServerAdapter?.let {
            // selectRegion is set only when regionId matches an entry. A regionId of 0 matches the
            // inserted id-0 region.
            for (i in gameServerList.indices) {
                if (gameServerList[i].id == regionId) {
                    selectRegion = SortBean(gameServerList[i].id, gameServerList[i].name)
                    it.setNewInstance(gameServerList[i].server)
                    it.checkedId = selectServerId
                }
            }
        }

        // Opens below view. The window is 200dp high and as wide as its parent, as set in init.
        showAsDropDown(view)
    }

    init {
        // Any exception while inflating or wiring is printed and swallowed. The adapters may then
        // stay null, which the ?. calls in show tolerate.
        try {
            contentView = LayoutInflater.from(context)
                .inflate(R.layout.game_server_pop_layout2, null)
            isTouchable = true
            isOutsideTouchable = true
            // With clipping off, the window may extend past the screen edges.
            isClippingEnabled = false
            height = ScreenUtil.dp2px(context, 200f)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            val rvRegion = contentView.findViewById<RecyclerView>(R.id.rv_region)
            val rvServer = contentView.findViewById<RecyclerView>(R.id.rv_server)
            //地区
            mAdapter = GameRegionAdapter()
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                val region = adapter.data[position] as GameServerBean
                selectRegionId = region.id
                // Tapping the id-0 region reports it with a null server and closes the window
                // without loading any servers.
                if (selectRegionId == 0) {
                    onSelectListener.gameSeverSelect(SortBean(region.id, region.name), null)
                    dismiss()
                } else {
                    selectRegion = SortBean(region.id, region.name)
                    mServerAdapter?.let {
                        it.setNewInstance(region.server)
                        // The first server is preselected. A null server list gives id 0,
                        // while empty lists were given an entry in show.
                        selectServerId = region.server?.firstOrNull()?.id ?: 0
                        it.checkedId = selectServerId
                    }
                }
                mAdapter!!.checkedId = selectRegionId
            }

            //服务器
            mServerAdapter = GameServerAdapter()
            mServerAdapter?.setOnItemClickListener { adapter, _, position ->
                val server = adapter.data[position] as GameServerBean.Server
                // selectRegion is set by tapping a region here or by show's regionId. Until
                // then a server tap reports nothing, yet the window still closes.
                selectRegion?.let {
                    onSelectListener.gameSeverSelect(
                        it,
                        SortBean(server.id, server.name)
                    )
                }
                dismiss()
            }

            rvRegion.layoutManager = LinearLayoutManager(context)
            rvRegion.adapter = mAdapter

            rvServer.layoutManager = LinearLayoutManager(context)
            rvServer.adapter = mServerAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}

package com.valneria.sell.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.adapter.GameRegionAdapter
import com.valneria.base.adapter.GameServerAdapter
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.sell.R

/**
 * 区服选择：先选大区，有服务器再选服务器，选完回调
 */
class ServerSelectPop(context: Context) : BottomPopupView(context) {
    private var list: List<GameServerBean> = emptyList()
    private var listener: ServerSelectedListener? = null

    interface ServerSelectedListener {
        fun selectServer(region: ServerSelectBean, child: ServerSelectBean?)
    }

    fun with(list: List<GameServerBean>, listener: ServerSelectedListener): ServerSelectPop = apply {
        this.list = list
        this.listener = listener
    }

    override fun getImplLayoutId() = R.layout.sell_server_select_pop

    override fun onCreate() {
        super.onCreate()
        val rvRegion = findViewById<RecyclerView>(R.id.rv_region)
        val rvServer = findViewById<RecyclerView>(R.id.rv_server)
        val serverAdapter = GameServerAdapter()
        var region: GameServerBean? = null
        val regionAdapter = GameRegionAdapter().apply { setNewInstance(list.toMutableList()) }
        regionAdapter.setOnItemClickListener { _, _, position ->
            val bean = list[position]
            region = bean
            regionAdapter.setCheckedId(bean.id)
            if (bean.server.isNullOrEmpty()) {
                dismiss()
                listener?.selectServer(ServerSelectBean(bean.id, bean.name), null)
            } else {
                rvServer.visibility = View.VISIBLE
                serverAdapter.setNewInstance(bean.server!!.toMutableList())
            }
        }
        serverAdapter.setOnItemClickListener { _, _, position ->
            val server = serverAdapter.data[position]
            dismiss()
            region?.let { listener?.selectServer(ServerSelectBean(it.id, it.name), ServerSelectBean(server.id, server.name)) }
        }
        rvRegion.layoutManager = GridLayoutManager(context, 3)
        rvRegion.adapter = regionAdapter
        rvServer.layoutManager = GridLayoutManager(context, 3)
        rvServer.adapter = serverAdapter
    }
}

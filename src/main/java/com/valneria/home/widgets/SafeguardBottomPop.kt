/*
 * Bottom sheet listing LibertyConfigBean title and content rows through SafeguardAdapter, with a
 * close icon that dismisses it. The list must be passed through with() before the popup is
 * created, because onCreate hands the stored list to the adapter only once. An empty list shows
 * EmptyView instead of rows.
 */
package com.valneria.home.widgets

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.widgets.EmptyView
import com.valneria.home.R
import com.valneria.home.adapter.SafeguardAdapter
import com.lxj.xpopup.core.BottomPopupView

class SafeguardBottomPop(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.safeguard_bottom_pop_layout
    }
    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        val rvSafeguard = findViewById<RecyclerView>(R.id.rv_safeguard)
        val emptyView = EmptyView(rvSafeguard.context, null)
        rvSafeguard.layoutManager = LinearLayoutManager(rvSafeguard.context)
        val adapter = SafeguardAdapter()
        adapter.setNewInstance(bean)
        adapter.setEmptyView(emptyView)
        rvSafeguard.adapter = adapter
    }

    /**
     * Set only by with(), and stays null if with() is not called before onCreate.
     */
    private var bean: MutableList<LibertyConfigBean>? = null

    fun with(list: MutableList<LibertyConfigBean>): SafeguardBottomPop {
        bean = list
        return this
    }
}

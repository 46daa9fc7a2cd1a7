/*
 * Centered dialog listing process steps under a title, shown through GoodsProcessAdapter with an
 * empty view when there are no steps. with() marks the final step and stores the data that
 * onCreate() later binds.
 */
package com.valneria.base.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.R
import com.valneria.base.adapter.GoodsProcessAdapter
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.widgets.EmptyView
import com.lxj.xpopup.core.CenterPopupView

class RetryStepPop(context: Context) : CenterPopupView(context) {
    private var list: MutableList<LibertyConfigBean>? = null
    private var title: String? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_process_layout
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val rvProcess = findViewById<RecyclerView>(R.id.rv_process)

        ivClose.setOnClickListener {
            dismiss()
        }
        tvTitle.text = title

        // The adapter shows this view in place of rows when the list is empty.
        val emptyView = EmptyView(rvProcess.context, null)

        rvProcess.layoutManager = LinearLayoutManager(rvProcess.context)
        val adapter = GoodsProcessAdapter()
        adapter.setNewInstance(list)
        adapter.setEmptyView(emptyView)
        rvProcess.adapter = adapter
    }

    /**
     * isEnd is set on the caller's own bean, so the list keeps this mark afterwards; adding steps
     * and calling again leaves the old last step marked too.
     */
    fun with(list: MutableList<LibertyConfigBean>, title: String): RetryStepPop {
        // an empty list has no last step to mark; the empty view covers that case
        if (list.isNotEmpty()) {
            list[list.size - 1].isEnd = true
        }
        this.list = list
        this.title = title
        return this
    }
}

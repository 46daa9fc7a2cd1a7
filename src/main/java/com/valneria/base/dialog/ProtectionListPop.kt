/*
 * Shows a centered list of protection options, lets the user pick one and reports the pick through
 * ProtectionSelectListener. with() stores the paid flag, list and listener, and onCreate() then
 * reads them to choose the title, preselect the recommended entry and fill a ProtectionAdapter.
 * selectBean is shared by the preselection, the row tap handler and the confirm button, which only
 * reports when it is non-null.
 */
package com.valneria.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.R
import com.valneria.base.adapter.ProtectionAdapter
import com.valneria.base.bean.ProtectionListBean
import com.valneria.base.utils.OnMultiClickListener
import com.lxj.xpopup.core.CenterPopupView

/**
 * @desc 选择保障金弹框
 */
class ProtectionListPop(context: Context) : CenterPopupView(context) {
    private var mListener: ProtectionSelectListener? = null
    /**
     * Held as given; onCreate() and the tap handler set isSelect on these same items.
     */
    private var dataList: MutableList<ProtectionListBean>? = null

    private var selectBean: ProtectionListBean? = null

    /**
     * Picks which of the two title strings onCreate() shows.
     */
    private var hasPay = false

    override fun getImplLayoutId(): Int {
        return R.layout.protection_list_pop_layout
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvPriceTitle = findViewById<TextView>(R.id.tv_price_title)
        val tvPrice = findViewById<TextView>(R.id.tv_select_price)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)

        if (hasPay) {
            tvPriceTitle.text = "需补服务差额："
        } else {
            tvPriceTitle.text = "服务价值："
        }

        // Each item whose is_recommend is "1" is marked selected; with several, selectBean and the
        // price end on the last one. A null list skips this and leaves the price text from the
        // layout.
        dataList?.forEach { data ->
            data.isSelect = data.is_recommend == "1"
            if (data.is_recommend == "1") {
                data.isSelect = true
                tvPrice.text = "￥${data.amount}"
                selectBean = data
            } else data.isSelect = false
        }
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        val mAdapter = ProtectionAdapter()
        mAdapter.setNewInstance(dataList)
        // A tap makes the tapped row the only selected one and updates the price, e.g. tapping
        // position 2 clears isSelect on rows 0, 1 and 3.
        mAdapter.setOnItemClickListener { _, _, position ->
            selectBean = mAdapter.data[position]
            tvPrice.text = "￥${selectBean?.amount}"
            mAdapter.data.forEachIndexed { index, data ->
                data.isSelect = index == position
            }
            mAdapter.notifyDataSetChanged()

        }
        rvList.adapter = mAdapter

        ivClose.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                dismiss()
            }
        })
        tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // With nothing recommended and no tap, selectBean is null, so confirm does nothing
                // and the pop stays open.
                selectBean?.let {
                    mListener?.select(it)
                    dismiss()
                }
            }
        })
    }

    /**
     * onCreate() reads these fields, so this must run before the pop is shown.
     */
    fun with(hasPay: Boolean, list: MutableList<ProtectionListBean>, listener: ProtectionSelectListener): ProtectionListPop {
        this.hasPay = hasPay
        this.dataList = list
        this.mListener = listener
        return this
    }

    interface ProtectionSelectListener {
        fun select(bean: ProtectionListBean)
    }
}

/*
 * Bottom popup with a title and a non-cyclic wheel of items. Confirm passes the wheel's current
 * item to ConfirmListener and closes. with must be called before the popup is created, because
 * onCreate reads dataList and mTitle only once.
 */
package com.valneria.base.widgets

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.lxj.xpopup.core.BottomPopupView

class SingleDataSelectDialog(context: Context) : BottomPopupView(context) {

    private var mTitle: String? = null
    private var dataList: List<Any>? = null
    private var mListener: ConfirmListener? = null
    /**
     * Item passed on confirm. It stays null when the list is empty or was never set, and then
     * confirm only closes.
     */
    private var selectData: Any? = null

    override fun getImplLayoutId(): Int {
        return R.layout.single_data_select_layout
    }

    override fun onCreate() {
        super.onCreate()

        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val wheelView = findViewById<WheelView>(R.id.wheel_view)

        tvCancel.setOnClickListener {
            dismiss()
        }
        tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                selectData?.let {
                    mListener?.select(it)
                }
                dismiss()
            }

        })

        // Preselects the first item so that confirming without scrolling returns it. An empty list
        // throws here, the exception is caught, and selectData stays null.
        try {
            dataList?.let {
                selectData=dataList!![0]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        tvTitle.text = mTitle
        wheelView.setCyclic(false)
        wheelView.adapter = ArrayWheelAdapter(dataList)
        // Each stop of the wheel stores the item at that index as the current pick.
        wheelView.setOnItemSelectedListener { index ->
            try {
                selectData = dataList?.get(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Stores the items, title and listener that onCreate reads, and returns this for chaining.
     */
    fun with(list: List<Any>, title: String, listener: ConfirmListener): SingleDataSelectDialog {
        dataList = list
        mTitle = title
        mListener = listener
        return this
    }


    interface ConfirmListener {
        fun select(data: Any)
    }

}

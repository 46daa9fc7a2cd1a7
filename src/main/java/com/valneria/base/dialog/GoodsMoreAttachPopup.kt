package com.valneria.base.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.valneria.base.R

/**
 * "More" menu of a goods: contact the recycler, or delete the goods.
 */
class GoodsMoreAttachPopup(context: Context) : AttachPopupView(context) {
    private var mListener: OnItemSelectListener? = null

    override fun getImplLayoutId() = R.layout.goods_more_attach_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_contact_seller).setOnClickListener { mListener?.onContactSeller(); dismiss() }
        findViewById<View>(R.id.tv_delete).setOnClickListener { mListener?.onDelete(); dismiss() }
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        mListener = listener
    }

    interface OnItemSelectListener {
        fun onContactSeller()

        fun onDelete()
    }

    interface ItemSelectListener : OnItemSelectListener
}

package com.valneria.sell.activity.releaseCommodities.baseInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.sell.R
import com.valneria.sell.activity.releaseCommodities.example.MHYExampleViewModel
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.sell.databinding.ActivityBaseInfoBinding
import com.valneria.sell.dialog.showGameOptionsDialog

/**
 * 基本信息（选填项）：edits the optional stepOne items of the cached draft; the draft is saved on pause.
 */
class BaseInfoActivity : BaseVMBActivity<MHYExampleViewModel, ActivityBaseInfoBinding>(R.layout.activity_base_info) {
    private val mAdapter = StepOptionsAdapter()
    private var editBean: EditGoodsInfoBean? = null

    companion object {
        fun launch(context: Context) = context.startActivity(Intent(context, BaseInfoActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("基本信息")
        editBean = CacheManager.getEditGoodsInfo()
        mAdapter.setNewInstance(editBean?.gameItemMap?.stepOne?.filter { it.is_required != 1 }?.toMutableList())
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item.mode == 2) showGameOptionsDialog(this, item, object : SimpleCallback() {
                override fun onDismiss(popupView: BasePopupView?) = mAdapter.notifyItemChanged(position)
            })
        }
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
    }

    override fun onPause() {
        editBean?.let { CacheManager.saveEditGoodsInfo(it) }
        super.onPause()
    }
}

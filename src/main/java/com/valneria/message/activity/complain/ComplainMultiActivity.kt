package com.valneria.message.activity.complain

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ComplainKindSub
import com.valneria.base.bean.ComplainParams
import com.valneria.base.utils.ToastUtil
import com.valneria.message.R
import com.valneria.message.adapter.ComplainKindAdapter
import com.valneria.message.databinding.ActivityComplainBinding

/**
 * Complaint: the user picks one complaint item (the sub-items of every kind the server lists) and submits it;
 * [params] carries who / which order / which group it is about (empty for ComplainMultiActivity).
 */
abstract class ComplainActivity<VM : ComplainViewModel> : BaseVMBActivity<VM, ActivityComplainBinding>(R.layout.activity_complain) {
    protected open val params: ComplainParams by lazy { ComplainParams() }
    private val adapter = ComplainKindAdapter()
    private val kindOf = mutableMapOf<String, String>()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("投诉")
        mBinding.rvKind.layoutManager = GridLayoutManager(this, 3)
        mBinding.rvKind.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, sub -> sub.isSelect = i == position }
            adapter.notifyDataSetChanged()
        }
        mBinding.tvSubmit.setOnClickListener {
            val sub = adapter.data.firstOrNull { it.isSelect }
            if (sub == null) ToastUtil.showShortInCenter(this, "请选择投诉类型")
            else mViewModel.complaintWaiter(params.copy(complaint_kind = kindOf[sub.name], complaint_subitem_kind = sub.name))
        }
        mViewModel.complaintKindList()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.kindListValue.observe(this) { kinds ->
            adapter.setNewInstance(kinds.flatMap { kind ->
                kind.complaint_subitem_kind_list.map { kindOf[it] = kind.complaint_kind; ComplainKindSub(it) }
            }.toMutableList())
        }
        mViewModel.complainValue.observe(this) {
            ToastUtil.showShortInCenter(this, "投诉已提交")
            finish()
        }
    }
}

@Route(path = "/ModuleMessage/ComplainMultiActivity")
class ComplainMultiActivity : ComplainActivity<ComplainViewModel>()

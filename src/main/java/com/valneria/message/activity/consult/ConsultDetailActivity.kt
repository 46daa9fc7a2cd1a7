package com.valneria.message.activity.consult

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.message.R
import com.valneria.message.adapter.ConsultMsgAdapter
import com.valneria.message.databinding.ActivityConsultDetailBinding

/** A goods consultation: the questions and the seller's answers; the buyer ("is_buy" = "1") asks, the seller answers. */
@Route(path = "/ModuleMessage/ConsultDetailActivity")
class ConsultDetailActivity : BaseVMBActivity<ConsultDetailViewModel, ActivityConsultDetailBinding>(R.layout.activity_consult_detail) {
    private val adapter = ConsultMsgAdapter(R.layout.item_consult_msg)
    private val consultationId by lazy { intent.getStringExtra("consultationId").orEmpty() }
    private val goodsId by lazy { intent.getStringExtra("goodsId").orEmpty() }
    private val isBuy by lazy { intent.getStringExtra("is_buy") == "1" }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.setTitleText("咨询详情")
        mBinding.rvContent.layoutManager = LinearLayoutManager(this)
        mBinding.rvContent.adapter = adapter
        mBinding.etContent.hint = if (isBuy) "继续咨询卖家" else "回复买家"
        mBinding.tvSend.setOnClickListener {
            val text = mBinding.etContent.text.toString().trim()
            if (text.isNotEmpty()) mViewModel.send(isBuy, goodsId, consultationId, text)
        }
        mViewModel.consultationList(goodsId, consultationId)
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.consultDetailValue.observe(this) {
            mBinding.tvGoodsTitle.text = it.goodsInfo.goods_title
            adapter.setNewInstance(it.list.toMutableList())
        }
        mViewModel.sendValue.observe(this) {
            mBinding.etContent.setText("")
            mViewModel.consultationList(goodsId, if (isBuy) "" else consultationId)
        }
    }
}

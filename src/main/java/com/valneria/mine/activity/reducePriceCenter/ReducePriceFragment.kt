package com.valneria.mine.activity.reducePriceCenter

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.dialog.DealBargainPriceCenterPop
import com.valneria.base.dialog.BargainPriceCenterPop
import com.valneria.base.dialog.showBargainPriceCenterPop
import com.valneria.base.dialog.showDealBargainPriceCenterPop
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.image.CustomImagePreview
import com.valneria.base.utils.ToastUtil
import com.valneria.base.widgets.EmptyView
import com.valneria.mine.R
import com.valneria.mine.activity.reducePriceCenter.adapter.ReducePriceAdapter
import com.valneria.mine.databinding.FragmentReducePriceBinding
import com.valneria.mine.widgets.ReducePriceCallBack
import com.valneria.mine.widgets.showReducePriceDialog
import com.valneria.mine.widgets.record.showReduceRecordPop

class ReducePriceFragment : BaseVMBFragment<ReducePriceViewModel, FragmentReducePriceBinding>(R.layout.fragment_reduce_price) {

    companion object {

        private const val KEY_STATUS = "status"
        private const val KEY_TYPE = "type"

        fun newInstance(
            type: Int,
            status: Int
        ): ReducePriceFragment =
            ReducePriceFragment().also { fragment ->
                Bundle().also { args ->
                    args.putInt(KEY_TYPE, type)
                    args.putInt(KEY_STATUS, status)
                    fragment.arguments = args
                }
            }
    }

    private var page = 1
    private val mAdapter: ReducePriceAdapter by lazy { ReducePriceAdapter(type) }

    private var type = 1
    private var status = -1

    override fun createObserve() {
        super.createObserve()
        mViewModel.userBargainListValue.observe(viewLifecycleOwner) { updateUi(it) }
        mViewModel.buyerBargainListValue.observe(viewLifecycleOwner) { updateUi(it) }
        mViewModel.dealBargainValue.observe(viewLifecycleOwner) { refreshData() }
        mViewModel.deleteBargainValue.observe(viewLifecycleOwner) { refreshData() }

        mViewModel.submitBargainValue.observe(viewLifecycleOwner) {
            hideLoading()
            ToastUtil.showShortInCenter(requireContext(), "砍价信息提交成功")
            refreshData()
        }

        mViewModel.goodStatusValue.observe(viewLifecycleOwner) {
            if (it.status == 1) {
                RouterManager.getInstance().openOrderConfirmActivity(it.goodsId)
            } else {
                ToastUtil.showShort(requireContext(), "该商品已失效")
            }
        }

        mViewModel.bargainLogListValue.observe(this) {
            context?.showReduceRecordPop(it)
        }
    }

    override fun initView() {
        type = arguments?.getInt(KEY_TYPE) ?: 1
        status = arguments?.getInt(KEY_STATUS) ?: -1

        mBinding.apply {
            smartRefreshLayout.apply {
                setOnRefreshListener {
                    setEnableLoadMore(true)
                    refreshData()
                }

                setOnLoadMoreListener { loadMoreData() }
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter.apply {

                    setEmptyView(EmptyView(mBinding.recyclerView.context).apply {
                        if (type == 1) setEmptyDesc(getString(R.string.reduce_price_buy_tips))
                        else {
                            setEmptyDesc(getString(R.string.reduce_price_sell_tips))
                        }
                    })

                    addChildClickViewIds(R.id.iv_more, R.id.tv_buy, R.id.tv_deal)
                    setOnItemClickListener { adapter, _, i ->
                        val reducePriceBuy = adapter.data[i] as ReducePriceBuy
                        val isNeedDetail = reducePriceBuy.status != 1 || type == 2
                        RouterManager.getInstance().openGoodsDetailActivity(reducePriceBuy.id, null, null, isNeedDetail, null, null)
                    }

                    setOnItemChildClickListener { adapter, view, i ->
                        val reducePriceBuy = adapter.data[i] as ReducePriceBuy
                        when (view.id) {
                            R.id.iv_more -> showMoreDialog(reducePriceBuy)
                            R.id.tv_buy -> mViewModel.getGoodsStatus(reducePriceBuy.id)
                            R.id.tv_deal -> showDealDialog(reducePriceBuy)
                            R.id.iv_cover -> {
                                CustomImagePreview
                                    .getInstance()
                                    .setContext(requireContext())
                                    .setImageList(reducePriceBuy.imgList)
                                    .setGoodsId(reducePriceBuy.id)
                                    .setShowGoodsDetailButton(false)
                                    .start()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAdapter.cancelCountDownTimers()
    }

    override fun onResume() {
        super.onResume()
        if (UserManager.isLogin()) {
            mBinding.smartRefreshLayout.setEnableLoadMore(true)
            refreshData()
        }
    }

    private fun updateUi(it: ArrayList<ReducePriceBuy>) {
        if (page == 1) {
            mAdapter.cancelCountDownTimers()
            mBinding.smartRefreshLayout.finishRefresh()
            mAdapter.setNewInstance(it)
        } else {
            mBinding.smartRefreshLayout.finishLoadMore()
            mAdapter.addData(it)
        }
        if (it.isEmpty() || it.size < 10) {
            mBinding.smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    private fun loadMoreData() {
        page++
        requestData()
    }

    private fun refreshData() {
        page = 1
        requestData()
    }

    private fun requestData() {
        if (type == 1) {
            mViewModel.userBargainList(page, status)
        } else {
            mViewModel.buyerBargainList(page, status)
        }
    }

    private fun showDealDialog(item: ReducePriceBuy) {
        showDealBargainPriceCenterPop(requireContext(), item.price, item.bargainInfo.price, object : DealBargainPriceCenterPop.DealBidBargainPriceListener {
            override fun agreeValue() {
                onEvent("bargain_agree")
                mViewModel.dealBargain(item.bargainInfo.id, 1, item.bargainInfo.price)
            }

            override fun refusePrice() {
                onEvent("bargain_refuce")
                mViewModel.dealBargain(item.bargainInfo.id, 2, item.bargainInfo.price)
            }
        })
    }

    private fun showMoreDialog(item: ReducePriceBuy) {
        showReducePriceDialog(
            requireContext(), item, type,
            object : ReducePriceCallBack {
                override fun onModifyPrice() {
                    onEvent("bargain_commit")
                    showBargainPriceCenterPop(requireContext(), item.price.toFloat(), object : BargainPriceCenterPop.BidBargainPriceListener {
                        override fun inputValue(price: Float) {
                            showLoading()
                            mViewModel.submitBargain(item.id, price)
                        }
                    })
                }

                override fun onDeleteRecord() {
                    mViewModel.deleteBargain(item.bargainInfo.id)
                }

                override fun onConsultCustomer() {}

                override fun onReduceRecord() {
                    mViewModel.getBargainLogList(item.id)
                }
            }
        )
    }
}

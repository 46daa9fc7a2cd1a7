package com.valneria.sell.activity.retrieve

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.RapidRetrieve
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.sell.R
import com.valneria.sell.adapter.RetrieveListAdapter
import com.valneria.sell.databinding.ActivityFastRetrieveBinding

class FastRetrieveViewModel : BaseViewModel() {
    val rapidValue = MutableLiveData<RapidRetrieve>()

    override fun start() {
    }

    fun rapidRetrieveList(gameId: String) {
        launch {
            val response = DataRepository().rapidRetrieveList(gameId)
            handleRequest(response) { rapidValue.value = response.data }
        }
    }
}

/**
 * 快速回收：该游戏可联系的回收商，可直接发布回收单
 */
@Route(path = "/ModuleSell/FastRetrieveActivity")
class FastRetrieveActivity : BaseVMBActivity<FastRetrieveViewModel, ActivityFastRetrieveBinding>(R.layout.activity_fast_retrieve) {
    private val mAdapter = RetrieveListAdapter()

    override fun createObserve() {
        super.createObserve()
        mViewModel.rapidValue.observe(this) {
            mBinding.tvNum.text = getString(R.string.sell_retrieve_num, it.num)
            mAdapter.setNewInstance(it.list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val gameId = intent.getStringExtra("gameId") ?: ""
        val gameName = intent.getStringExtra("gameName")
        mBinding.titleLayout.setTitleText("快速回收")
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.tv_look_detail)
        mAdapter.setOnItemChildClickListener { adapter, _, position ->
            RetrieveDetailActivity.launch(this, Gson().toJson(adapter.data[position] as RetrieveListBean))
        }
        mBinding.tvRelease.setOnClickListener { RetrieveReleaseActivity.launch(this, gameId, gameName) }
        mViewModel.rapidRetrieveList(gameId)
    }
}

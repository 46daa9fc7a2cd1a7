package com.valneria.mine.activity.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.widgets.EmptyView
import com.valneria.mine.R
import com.valneria.mine.activity.browseRecord.BrowseRecordAdapter
import com.valneria.mine.databinding.ActivityBrowseRecordBinding
import com.valneria.mine.widgets.Pager

/**
 * 我的收藏：点击看详情，长按取消收藏，右上角清空
 */
@Route(path = "/ModuleMine/CollectActivity")
class CollectActivity : BaseVMBActivity<CollectViewModel, ActivityBrowseRecordBinding>(R.layout.activity_browse_record) {
    private val mAdapter by lazy { BrowseRecordAdapter() }
    private lateinit var pager: Pager

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.setTitleText("我的收藏")
        mBinding.titleBar.setRightView("清空", object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) = confirm("确定要清空收藏吗？") { mViewModel.userCollectClear() }
        })
        pager = Pager(mBinding.refreshLayout) { mViewModel.userCollectList(it) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter.apply {
            setEmptyView(EmptyView(mContext))
            setOnItemClickListener { _, _, position -> RouterManager.getInstance().openGoodsDetailActivity(data[position].id) }
            setOnItemLongClickListener { _, _, position ->
                val item: ReducePriceBuy = data[position]
                confirm("确定取消收藏吗？") { mViewModel.userCollectDelete(item.id) }
                true
            }
        }
    }

    private fun confirm(content: String, action: () -> Unit) {
        CommonIosDialog.Builder(mContext).setTitle("提示").setContent(content).setMode(CommonIosDialog.Mode.DOUBLE_MODE)
            .setCancel("取消", null)
            .setConfirm("确定", object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) = action()
            }).create().show()
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.collectListValue.observe(this) { pager.show(mAdapter, it) }
        mViewModel.changedValue.observe(this) { pager.refresh() }
    }

    override fun onResume() {
        super.onResume()
        pager.refresh()
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, CollectActivity::class.java))
        }
    }
}

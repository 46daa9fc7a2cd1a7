/*
 * Success screen shown after a recycle submission: it reads a game id and a goods id from its
 * launch intent, asks SubmitSuccessViewModel for the user's retrieve list and a share link, and
 * renders both when the view model's LiveData observers fire. The loading indicator is shown only
 * when a game id is present, and it is hidden when the list arrives or when requestError runs.
 * Tapping the link copies it, and "look" opens the my-issue screen and finishes. Both the hardware
 * back key and the title-bar back button route through back() instead of the default pop.
 */
package com.valneria.sell.activity.submitSuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.RetrieveListBean
import com.valneria.base.bean.ShareBean
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.sell.R
import com.valneria.sell.activity.retrieve.RetrieveDetailActivity
import com.valneria.sell.adapter.RetrieveListAdapter
import com.valneria.sell.databinding.ActivitySubmitRecycleSuccessBinding
import com.umeng.analytics.MobclickAgent

import com.google.gson.Gson

import java.util.HashMap

/**
 * description :回收提交后成功的界面
 */
class SubmitRecycleSuccessActivity :
    BaseVMBActivity<SubmitSuccessViewModel, ActivitySubmitRecycleSuccessBinding>(R.layout.activity_submit_recycle_success) {

    companion object {
        /**
         * @param context 上下文
         * @param gameId 游戏ID
         * @param goodsId 商品ID
         *
         */
        fun launch(context: Context, gameId: String, goodsId: String) {
            // initView reads the extras back under these exact keys, so renaming one side alone
            // silently skips that request.
            val intent = Intent(context, SubmitRecycleSuccessActivity::class.java)
            intent.putExtra("gameId", gameId)
            intent.putExtra("goodsId", goodsId)
            context.startActivity(intent)
        }
    }

    /**
     * Stays null until shareUrlValue delivers, so until then a tap on the link copies nothing; a
     * null url also copies nothing.
     */
    private var shareBean: ShareBean? = null

    private val mAdapter by lazy { RetrieveListAdapter() }
    /**
     * One listener serves both text views and dispatches on the view id.
     */
    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            when (v?.id) {
                //复制h5地址
                R.id.tv_goods_h5_url -> {
                    shareBean?.let {
                        it.url?.let { address ->
                            CopyUtils().copyText(mContext, address, "商品链接复制成功")
                        }
                    }

                }
                //查看我的发布
                R.id.tv_look -> {

                    // finish() runs after routing, so this success screen is removed rather than
                    // left underneath the my-issue screen.
                    RouterManager.getInstance().openMyIssueActivity(0, true)
                    finish()
                }
            }
        }
    }

    /**
     * 返回到回收
     *
     */
    private fun back() {

        // Calls neither finish() nor super.onBackPressed(), so leaving this screen depends
        // entirely on what openMainActivity(2) does.
        RouterManager.getInstance().openMainActivity(2)

    }

    /**
     * 初始化发布列表
     *
     */
    private fun initRecycle() {
        val mLayout = LinearLayoutManager(this@SubmitRecycleSuccessActivity)
        mBinding.rvAccountBusiness.layoutManager = mLayout
        // Registers tv_look_detail so the item child click listener below receives taps on that
        // view.
        mAdapter.addChildClickViewIds(R.id.tv_look_detail)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as RetrieveListBean
            when (view.id) {
                R.id.tv_look_detail -> {
                    try {
                        // String templates turn a null user_id or nickname into the text "null" in
                        // the analytics event.
                        val map = HashMap<String, String>()
                        map["id"] = "${item.user_id}"
                        map["name"] = "${item.nickname}"
                        MobclickAgent.onEvent(this, "retrieve_item_click", map)
                        // The whole item is passed to the detail screen as Gson JSON; any
                        // exception from the event, the serialization or the launch is printed and
                        // not rethrown.
                        val json = Gson().toJson(item)
                        RetrieveDetailActivity.launch(this, json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }
        mBinding.rvAccountBusiness.adapter = mAdapter
    }


    override fun createObserve() {
        super.createObserve()
        // Each emission replaces all adapter data with setNewInstance and hides the loading shown
        // in initView.
        mViewModel.retrieveListValue.observe(this, Observer {
            hideLoading()
            mAdapter.setNewInstance(it)
        })
        mViewModel.shareUrlValue.observe(this, Observer {
            shareBean = it
            // A null bean or url still overwrites shareBean, but the text view then keeps its
            // previous value.
            it?.url?.let {
                mBinding.tvGoodsH5Url.text = it
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecycle()
        // Each request runs only when its extra is present, so without a gameId no loading is
        // shown and the list stays empty.
        intent?.let {
            it.getStringExtra("gameId")?.let {
                showLoading()
                mViewModel.getUserRetrieveList(it)
            }
            it.getStringExtra("goodsId")?.let {
                mViewModel.shareUrl(it)
            }
        }
        mBinding.apply {
            titleLayout.setTitleText("发布成功")
            tvGoodsH5Url.setOnClickListener(clickListener)
            tvLook.setOnClickListener(clickListener)
            titleLayout.setLeftOnclick(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    back()
                }
            })
        }


    }

    /**
     * super is deliberately not called, so the back key never pops this activity directly.
     */
    override fun onBackPressed() {
        back()
    }

    override fun requestError(msg: String?) {
        super.requestError(msg)
        // Hides the indicator on failure so the loading started for getUserRetrieveList does not
        // stay on screen.
        hideLoading()
    }
}

/*
 * Shows a paged list of violation records and lets the user pay one of them. Pay types are
 * requested once at start, and the list is reloaded from page 1 on every resume. The list observer
 * replaces or appends rows depending on the current page, and turns off load-more once a page has
 * fewer than 10 items. Tapping an item's deal button opens the pay confirm popup. The chosen pay
 * type and WeChat path are stored before the pay request, and the pay-result observer reads them
 * to choose Alipay, a browser URL, a mini-app config request or a QR code dialog.
 */
package com.valneria.mine.activity.wallet.violation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.bean.PayType
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.ViolationBean
import com.valneria.base.bean.WeChatType
import com.valneria.base.dialog.PayConfirmPop
import com.valneria.base.dialog.showPayConfirmPop
import com.valneria.base.dialog.showQrcodeWechatDialog
import com.valneria.base.ext.hideLoading
import com.valneria.base.ext.showLoading
import com.valneria.base.help.UserManager
import com.valneria.base.utils.PayUtils
import com.valneria.base.utils.SchemaUtil
import com.valneria.mine.R
import com.valneria.mine.activity.wallet.adapter.ViolationAdapter
import com.valneria.mine.databinding.ActivityViolationBinding

/**
 * 违规处理
 * */
class ViolationActivity : BaseVMBActivity<ViolationViewModel, ActivityViolationBinding>(R.layout.activity_violation) {

    /**
     * Filled by the payTypeValue observer; until it arrives, tapping an item opens no popup.
     */
    private var mPayTypeList:List<PayTypeBean>? = null
    /**
     * Set from the popup callback and compared against the WeChatType values when the pay result
     * arrives.
     */
    var weChatPath:String? = null

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ViolationActivity::class.java))
        }
    }

    /**
     * The value 1 marks a refresh; the list observer uses it to decide between replacing and
     * appending rows.
     */
    private var page = 1
    private val mAdapter: ViolationAdapter by lazy { ViolationAdapter() }
    var mPayType = "alipay"
    /**
     * Kept from the pay result because the mini-app jump happens only after a second request, in
     * the miniAppConfigValue observer.
     */
    private var mOrderNo = ""

    override fun createObserve() {
        super.createObserve()
        mViewModel.violationValue.observe(this){
            // Only the first page decides between the list and the empty view; later pages never
            // hide the list.
            if (page == 1){
                if (it.isNullOrEmpty()){
                    mBinding.refreshLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE
                } else{
                    mBinding.refreshLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE
                }
                mBinding.refreshLayout.finishRefresh()
                mAdapter.setNewInstance(it)
            } else{
                mBinding.refreshLayout.finishLoadMore()
                mAdapter.addData(it)
            }
            // For example, a page of 7 items turns load-more off. It stays off until refreshData
            // turns it back on.
            if (it.isNullOrEmpty() || it.size < 10){
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }

        // Depends on mPayType and weChatPath having been set in onCallBack before violationPay was
        // called. A WeChat path that matches none of the three types only hides the loading.
        mViewModel.violationPayValue.observe(this){
            hideLoading()
            mOrderNo = it.order_no
            if (mPayType == PayType.Alipay.types) {
                PayUtils.startAliPay(this, it.pay_txt)
            }
            else if (mPayType == PayType.WeChat.types){
                if (weChatPath == WeChatType.H5.types){
                    SchemaUtil().openUrl2Browser(mContext, it.pay_txt)
                }
                else if (weChatPath == WeChatType.MiniApp.types){
                    // Mini-app payment takes two steps: this request's config is handled by the
                    // miniAppConfigValue observer together with mOrderNo.
                    mViewModel.getMiniAppServiceConfig("1")
                }
                else if (weChatPath == WeChatType.QrCode.types){
                    showQrcodeWechatDialog(mContext,it.amount,it.pay_txt)
                }
            }
        }

        mViewModel.miniAppConfigValue.observe(this){
            it?.let {
                try {
                    // A null config is skipped, and a failure here is only printed to the log.
                    PayUtils.gotoWxMini(mContext, it.original_id,it.path,mOrderNo,"",0)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }

        mViewModel.payTypeValue.observe(this){
            mPayTypeList = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only pay types load here; list data arrives through refreshData in onResume.
        mViewModel.getPayType()
        mBinding.run {
            titleLayout.setTitleText("违规处理")
            refreshLayout.setOnRefreshListener {
                refreshData()
            }
            refreshLayout.setOnLoadMoreListener {
                loadData()
            }
            violationList.layoutManager = LinearLayoutManager(this@ViolationActivity)
            mAdapter.run {
                addChildClickViewIds(R.id.tv_to_deal)
                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.data[position] as ViolationBean
                    // An item without an amount, or a tap before the pay types have loaded, shows
                    // nothing.
                    item.amount?.let { aa->
                        mPayTypeList?.let { pos->
                            showPayConfirmPop(null, null, mContext, aa, 0L, true, pos, object :
                                PayConfirmPop.PayTypeListener {
                                override fun onCallBack(payType: String, wcp:String?) {
                                    weChatPath = wcp
                                    mPayType = payType
                                    // Loading is shown and the request is sent only when the item
                                    // has an id.
                                    item.id?.let {id->
                                        showLoading()
                                        mViewModel.violationPay(id, payType, weChatPath)
                                    }
                                }

                                override fun onConnectServer() {
                                }
                            })
                        }
                    }
                }
            }
            violationList.adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, for example after leaving for a payment app, so page
        // 1 is reloaded each time.
        if (UserManager.isLogin())
            refreshData()
    }

    /**
     * 加载数据
     * */
    private fun loadData() {
        // The page is advanced before the request, so the observer treats the response as an
        // appended page.
        page++
        requestData()
    }

    /**
     * 刷新数据
     * */
    private fun refreshData() {
        page = 1
        // Load-more has to be re-enabled here because a short earlier page may have turned it off.
        mBinding.refreshLayout.setEnableLoadMore(true)
        requestData()
    }

    /**
     * 获取数据
     * */
    private fun requestData() {
        mViewModel.violationList(page)
    }
}

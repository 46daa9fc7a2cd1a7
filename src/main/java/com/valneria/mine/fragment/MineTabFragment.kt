package com.valneria.mine.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.valneria.base.base.BaseVMBFragment
import com.valneria.base.help.UserManager
import com.valneria.base.help.router.RouterManager
import com.valneria.base.utils.ConfigUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.OneKeyLoginUtil
import com.valneria.mine.R
import com.valneria.mine.activity.collect.CollectActivity
import com.valneria.mine.activity.helpCenter.HelpCenterActivity
import com.valneria.mine.activity.merchant.MerchantActivity
import com.valneria.mine.activity.reducePriceCenter.ReducePriceCenterActivity
import com.valneria.mine.activity.setting.SettingActivity
import com.valneria.mine.activity.wallet.WalletActivity

/**
 * “我的”页的另两种版式（MineGameBuyFragment、MineGameCatFragment）：用户信息、红点与各入口
 */
abstract class MineTabFragment<VM : MineViewModel, DB : ViewDataBinding>(layoutId: Int) : BaseVMBFragment<VM, DB>(layoutId) {
    abstract val head: ImageView
    abstract val nameText: TextView
    abstract val idText: TextView
    abstract val verifyView: View
    abstract val reducePoint: View
    abstract val issuePoint: View
    abstract val entries: List<View>

    /** 不需要登录即可打开的入口 */
    private val openIds = setOf(R.id.cl_merchant, R.id.cl_help_center, R.id.cl_sell_service, R.id.ll_sell_service, R.id.cl_transaction_protection)

    private val clickListener = object : OnMultiClickListener() {
        override fun onMultiClick(v: View?) {
            v?.let { open(it.id) }
        }
    }

    override fun initView() {
        (entries + head).forEach { it.setOnClickListener(clickListener) }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.getUnReadMessCountValue().observe(viewLifecycleOwner) {
            reducePoint.visibility = if (it.bargainNum > 0) View.VISIBLE else View.GONE
            issuePoint.visibility = if (it.dustNum > 0) View.VISIBLE else View.GONE
        }
        mViewModel.getUserInfoValue().observe(viewLifecycleOwner) { user ->
            user?.let { UserManager.saveUser(it) }
            showUser()
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refresh()
    }

    private fun refresh() {
        showUser()
        if (UserManager.isLogin()) {
            mViewModel.getUserInfoByToken()
            mViewModel.getUnReadMessCount()
        }
    }

    private fun showUser() {
        val user = UserManager.user
        val login = UserManager.isLogin() && user != null
        ImageUtils.loadImageWithCirclePlace(mContext, if (login) user?.avatar else null, R.mipmap.ic_head_no_login, head)
        nameText.text = if (login) user?.nickname else "登录"
        idText.text = if (login) "ID:${user?.id}" else getString(R.string.mine_login_tips)
        verifyView.visibility = if (login && user?.is_certified == "1") View.VISIBLE else View.GONE
        if (!login) {
            reducePoint.visibility = View.GONE
            issuePoint.visibility = View.GONE
        }
    }

    private fun open(id: Int) {
        val router = RouterManager.getInstance()
        if (id !in openIds && !UserManager.isLogin()) {
            OneKeyLoginUtil().toLogin(mContext)
            return
        }
        when (id) {
            R.id.cl_setting, R.id.iv_setting -> SettingActivity.launch(mContext)
            R.id.ll_my_buy -> router.openMyBuyActivity(0, false)
            R.id.ll_my_issue -> router.openMyIssueActivity(0, false)
            R.id.ll_my_sell -> router.openMySellActivity(0)
            R.id.ll_my_wallet -> WalletActivity.launch(mContext)
            R.id.ll_my_collect -> CollectActivity.launch(mContext)
            R.id.cl_merchant -> MerchantActivity.launch(mContext)
            R.id.cl_id_verify -> if (UserManager.idVerify == "1") router.openChangeAuthActivity() else router.openAuthenticationActivity(false)
            R.id.cl_feedback -> router.openComplainMultiActivity()
            R.id.cl_help_center -> HelpCenterActivity.launch(mContext)
            R.id.cl_reduce_price -> ReducePriceCenterActivity.launch(mContext)
            R.id.cl_sell_service, R.id.ll_sell_service -> router.openSellServiceActivity("after_sale_service")
            R.id.cl_transaction_protection -> router.openAgreementActivity(ConfigUtils().getConfigValue("goods_security_config_key") as String)
        }
    }
}

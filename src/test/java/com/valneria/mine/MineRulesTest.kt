package com.valneria.mine

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.help.router.RouterManager
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.start
import com.valneria.base.testing.startedScreen
import com.valneria.base.testing.tap
import com.valneria.mine.activity.reducePriceCenter.adapter.ReducePriceAdapter
import com.valneria.mine.activity.setting.JuvenileVerifyActivity
import com.valneria.mine.activity.wallet.WalletActivity
import com.valneria.mine.activity.wallet.checkImg.UploadIdCardActivity
import com.valneria.mine.activity.wallet.checkImg.UploadSuccessActivity
import com.valneria.base.testing.awaitUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineRulesTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun withdrawalAboveBalanceIsRefusedLocally() {
        server.login("13700000011")
        val wallet = start(WalletActivity::class.java)
        awaitUi("status") { wallet.mViewModel.idCardStatus.value != null && wallet.mBinding.amountText.text == "0.00" }
        wallet.mViewModel.idCardStatus.value = 1
        wallet.mBinding.withdrawalAmountInput.setText("5")
        wallet.mBinding.alipayAccountInput.setText("a@b.c")
        wallet.mBinding.commitWithdrawalText.tap()
        assertEquals("提取金额大于可用余额，请重新输入", ShadowToast.getTextOfLatestToast())
        assertNull(wallet.mViewModel.withDrawSuccess.value)
    }

    @Test
    fun juvenileVerifyNeedsIdNumberFirst() {
        server.login("13700000012")
        val page = start(JuvenileVerifyActivity::class.java)
        page.mBinding.nameInput.setText("小明")
        page.mBinding.tvCommitFeedback.tap()
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        assertNull(page.mViewModel.userRevampValue.value)
    }

    @Test
    fun failedAuditShowsReasonAndReopensUpload() {
        val page = start(UploadSuccessActivity::class.java, Intent().putExtra("id", 2).putExtra("reason", "照片模糊"))
        assertEquals(View.VISIBLE, page.mBinding.failLayout.visibility)
        assertEquals("审核失败原因：照片模糊", page.mBinding.uploadFailReasonText.text.toString())
        page.mBinding.knowText.tap()
        assertEquals(UploadIdCardActivity::class.java.name, startedScreen(page))
    }

    @Test
    fun bargainRowOffersDealToSellerAndBuyToBuyerAfterAgreement() {
        fun row(type: Int, status: Int): View {
            val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
            val adapter = ReducePriceAdapter(type).apply { setNewInstance(mutableListOf(ReducePriceBuy(id = "1", price = "100", bargainInfo = ReducePriceBuy.BargainInfo("9", "80", status, expire_time = 60)))) }
            list.adapter = adapter
            FrameLayout(list.context).addView(list)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0)
        }
        assertEquals(View.VISIBLE, row(1, 0).findViewById<View>(R.id.tv_deal).visibility)
        assertEquals(View.GONE, row(1, 1).findViewById<View>(R.id.tv_deal).visibility)
        assertEquals(View.VISIBLE, row(2, 1).findViewById<View>(R.id.tv_buy).visibility)
        assertEquals(View.GONE, row(2, 0).findViewById<View>(R.id.tv_buy).visibility)
    }

    @Test
    fun mineRoutesOpenTheirScreens() {
        val r = RouterManager.getInstance()
        val opened = listOf({ r.openCollectActivity() }, { r.openFrozenActivity(1) }, { r.openIncomeActivity(0) }, { r.openWalletActivity() },
            { r.openFeedbackActivity() }, { r.openHelpCenterActivity() }, { r.openMerchantActivity() }, { r.openSettingActivity() },
            { r.openSellServiceActivity("account_appeal") }, { r.openServerCenterActivity() }, { r.openReducePriceActivity(2) })
            .map { it(); startedScreen()?.substringAfterLast('.') }
        assertEquals(listOf("CollectActivity", "FrozenDetailActivity", "IncomeDetailActivity", "WalletActivity", "FeedBackActivity", "HelpCenterActivity",
            "MerchantActivity", "SettingActivity", "SellServiceActivity", "ServerCenterActivity", "ReducePriceCenterActivity"), opened)
    }
}

package com.valneria.sell

import android.content.Intent
import com.google.gson.Gson
import com.valneria.base.bean.RetrieveUploadParams
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.applyRefund.ApplyRefundViewModel
import com.valneria.sell.activity.authentication.AuthenticationActivity
import com.valneria.sell.activity.authentication.change.ChangeAuthViewModel
import com.valneria.sell.activity.buy.fragment.BuyRecordViewModel
import com.valneria.sell.activity.estimate.EstimateEditViewModel
import com.valneria.sell.activity.estimate.EstimateReportActivity
import com.valneria.sell.activity.issue.fragment.IssueRecordFragment
import com.valneria.sell.activity.release.GameInfoEditViewModel
import com.valneria.sell.activity.retrieve.MyRetryActivity
import com.valneria.sell.activity.retrieve.RetrieveReleaseViewModel
import com.valneria.sell.fragment.GameSelectFragment
import com.valneria.sell.fragment.SellFragment
import com.valneria.sell.fragment.SellGameBuyFragment
import com.valneria.sell.fragment.SellGameCatFragment
import com.valneria.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import com.valneria.base.testing.StubServerRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellJobsTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun login() { server.login("13900000001") }

    private fun publish(account: String): String {
        val vm = GameInfoEditViewModel()
        vm.submitGoods(goodsParams(account))
        waitFor("goods published") { vm.submitValue.value != null }
        return vm.submitValue.value!!.goods_id.toString()
    }

    @Test
    fun sellTabsLoadEntriesAndGames() {
        val sell = host(SellFragment.newInstance())
        waitFor("sell/recycle banners") { sell.mViewModel.sellConfigValue.value != null && sell.mViewModel.recycleConfigValue.value != null }
        val cat = host(SellGameCatFragment.newInstance())
        waitFor("bag6 games") { cat.mBinding.recyclerView.count() > 0 }
        val buy = host(SellGameBuyFragment.newInstance())
        val games = { buy.childFragmentManager.fragments.filterIsInstance<GameSelectFragment>().firstOrNull() }
        waitFor("bag4 games") { games()?.mBinding?.recyclerView?.count() ?: 0 > 0 }
    }

    @Test
    fun publishedGoodsAppearsInMyIssue() {
        publish("acc-publish")
        val list = host(IssueRecordFragment.newInstance(null))
        waitFor("my issue list") { list.mBinding.recyclerView.count() > 0 }
    }

    @Test
    fun realNameAuthentication() {
        val activity = launch(AuthenticationActivity::class.java, Intent())
        activity.mBinding.etName.setText("张三")
        activity.mBinding.etIdCard.setText("11010519491231002X")
        activity.mBinding.tvAuthNow.performClick()
        waitFor("verified") { activity.isFinishing }
        val vm = ChangeAuthViewModel().apply { getUserIDCardInfo() }
        waitFor("real name") { vm.realNameValue.value?.realName == "张三" }
    }

    @Test
    fun estimateGivesReport() {
        val vm = EstimateEditViewModel().apply { foundationList("1") }
        waitFor("estimate form") { vm.estimateEditBeanValue.value != null }
        val form = vm.estimateEditBeanValue.value!!
        form.foundationList[0].num = 10
        val gson = Gson()
        vm.estimateSubmit(gson.toJson(form.foundationList), gson.toJson(form.moduleList), "1", "1", "0", "11", "111")
        waitFor("estimate id") { vm.estimateSubmitValue.value != null }
        val report = launch(EstimateReportActivity::class.java, Intent().putExtra("id", vm.estimateSubmitValue.value!!.estimate_id))
        waitFor("report price") { report.mBinding.tvPrice.text.startsWith("¥") }
        assertNotEquals("¥0", report.mBinding.tvPrice.text.toString())
    }

    @Test
    fun recycleOrderListedInMyRetry() {
        val vm = RetrieveReleaseViewModel()
        vm.submitRetrieve(RetrieveUploadParams(game_id = 1, game_region_id = 11, game_server_id = 111, account = "acc-recycle", img_list = "[]", itemList = "[]"))
        waitFor("retrieve submitted") { vm.submitValue.value != null }
        val my = launch(MyRetryActivity::class.java, Intent())
        waitFor("my retrieve list") { my.mBinding.recyclerView.count() > 0 }
    }

    @Test
    fun buyerPaysAgainUnpaidThenCancels() {
        val goodsId = publish("acc-buy")
        server.login("13900000002")
        val orderNo = runBlocking { DataRepository().createGoodsOrder(goodsId, "alipay", null, null, null, null, null, null, null).data!!.order_no }
        val vm = BuyRecordViewModel().apply { getUserBuyList(null, 1, null) }
        waitFor("my buy list") { !vm.userBuyListValue.value.isNullOrEmpty() }
        vm.payOrderAgain("alipay", orderNo)
        waitFor("pay again") { vm.payAgainValue.value != null }
        vm.getOrderStatus(orderNo)
        waitFor("status") { vm.orderStatus.value != null }
        assertEquals("0", vm.orderStatus.value!!.status)
        vm.orderOperation(orderNo, "cancel")
        waitFor("cancelled") { vm.operationValue.value == true }
    }

    @Test
    fun paidOrderRefundRequest() {
        val goodsId = publish("acc-refund")
        server.login("13900000003")
        val orderNo = runBlocking { DataRepository().createGoodsOrder(goodsId, "alipay", null, null, null, null, null, null, null).data!!.order_no }
        StubServer.markPaid(orderNo)
        val vm = ApplyRefundViewModel().apply { refundReasonData() }
        waitFor("reasons") { !vm.refundReasonValue.value.isNullOrEmpty() }
        var submitted = false
        vm.newRefundValue.observeForever { submitted = true }
        vm.refundTreasurer(orderNo, "不想要了", vm.refundReasonValue.value!![0].list.firstOrNull()?.id ?: 1)
        waitFor("refund submitted") { submitted || vm.errorResponse.value != null }
        assertNull(vm.errorResponse.value)
    }

    @Test
    fun invalidIdCardIsRefused() {
        val activity = launch(AuthenticationActivity::class.java, Intent())
        activity.mBinding.etName.setText("张三")
        activity.mBinding.etIdCard.setText("1234567890123456")
        assertEquals(false, activity.mBinding.tvAuthNow.isEnabled)
        activity.mBinding.etIdCard.setText("12345678901234567Y")
        activity.mBinding.tvAuthNow.performClick()
        waitFor("error answer") { activity.mViewModel.errorResponse.value != null }
        assertEquals(false, activity.isFinishing)
    }
}

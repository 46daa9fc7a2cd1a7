package com.valneria.sell

import android.content.ClipboardManager
import android.content.Intent
import com.google.gson.Gson
import com.valneria.base.bean.RetrieveUploadParams
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.applyRefund.ApplyRefundViewModel
import com.valneria.sell.activity.authentication.AuthenticationActivity
import com.valneria.sell.activity.authentication.change.ChangeAuthViewModel
import com.valneria.sell.activity.buy.fragment.BuyRecordFragment
import com.valneria.sell.activity.sell.fragment.SellRecordFragment
import com.valneria.sell.activity.estimate.EstimateEditViewModel
import com.valneria.sell.activity.estimate.EstimateReportActivity
import com.valneria.sell.activity.estimate.recordList.EstimateRecordListActivity
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.sell.activity.issue.fragment.IssueRecordFragment
import com.valneria.sell.activity.issue.fragment.IssueRecordViewModel
import com.valneria.sell.activity.release.GameInfoEditActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import org.robolectric.Shadows.shadowOf
import com.valneria.sell.activity.release.GameInfoEditViewModel
import com.valneria.sell.activity.retrieve.MyRetryActivity
import com.valneria.sell.activity.retrieve.RetryDetailActivity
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
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.holderAt
import com.valneria.base.testing.count
import com.valneria.base.testing.hosted
import com.valneria.base.testing.start
import com.valneria.base.testing.startedScreen
import androidx.recyclerview.widget.RecyclerView
import com.valneria.sell.activity.release.SelectGameReleaseActivity
import com.valneria.sell.activity.release.SelectGameReleaseFragment
import org.robolectric.shadows.ShadowToast
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.testing.tapIn
import com.valneria.home.activity.goods.detail.GoodsDetailActivity
import org.junit.Assert.assertTrue
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.testing.tap
import com.valneria.base.adapter.GameSelectAdapter
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.activity.orderDetail.priceRecordText
import com.valneria.sell.activity.orderDetail.goodsSnCopyImage
import com.valneria.sell.adapter.OrderBuyAdapter
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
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
        awaitUi("goods published") { vm.submitValue.value != null }
        return vm.submitValue.value!!.goods_id.toString()
    }

    @Test
    fun sellTabsLoadEntriesAndGames() {
        val sell = hosted(SellFragment.newInstance())
        awaitUi("sell/recycle banners") { sell.mViewModel.sellConfigValue.value != null && sell.mViewModel.recycleConfigValue.value != null }
        val cat = hosted(SellGameCatFragment.newInstance())
        awaitUi("bag6 games") { cat.mBinding.recyclerView.count() > 0 }
        val buy = hosted(SellGameBuyFragment.newInstance())
        val games = { buy.childFragmentManager.fragments.filterIsInstance<GameSelectFragment>().firstOrNull() }
        awaitUi("bag4 games") { games()?.mBinding?.recyclerView?.count() ?: 0 > 0 }
        assertEquals(listOf("发布流程", "手游", "端游", "手游", "端游"), listOf(cat.mBinding.tvPublishProcess, cat.mBinding.tvMobileGame,
            cat.mBinding.tvPcGame, buy.mBinding.tvFirstTab, buy.mBinding.tvSecondTab).map { it.text.toString() })
        for (list in listOf(cat.mBinding.recyclerView, games()!!.mBinding.recyclerView)) { // a tapped game opens its release steps
            val game = (list.adapter as GameSelectAdapter).data[0]
            list.holderAt(0).itemView.tap()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(listOf(StepServerSelectActivity::class.java.name, game.id, game.name),
                listOf(next.component?.className, next.getStringExtra("gameId"), next.getStringExtra("gameName")))
        }
    }

    @Test
    fun publishedGoodsAppearsInMyIssue() {
        val goodsId = publish("acc-publish")
        val list = hosted(IssueRecordFragment.newInstance(null))
        awaitUi("my issue list") { list.mBinding.recyclerView.count() > 0 }
        val dust = { list.mBinding.recyclerView.holderAt(0).itemView.findViewById<TextView>(R.id.tv_clear_dust) }
        assertTrue(dust().isEnabled)
        dust().tap()
        awaitUi("dusted, not again today") { !dust().isEnabled }
        list.mViewModel.getExposureData()
        awaitUi("dust counted") { list.mBinding.tvNearDust.text.toString() == "近期已擦亮1次" }
        val entry = list.mBinding.recyclerView.holderAt(0).itemView.findViewById<TextView>(R.id.tv_release_retrieve)
        assertEquals("发布回收" to View.VISIBLE, entry.text.toString() to entry.visibility)
        entry.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).tap()
        awaitUi("recycle order made") { list.mViewModel.goodsToRetrieveValue.value != null }
        val edit = GameInfoEditViewModel().apply { submitGoods(goodsParams("acc-publish").apply { goods_id = goodsId.toInt() }) }
        awaitUi("edit saved beside its own recycle order") { edit.submitValue.value != null }
        val detail = start(RetryDetailActivity::class.java, shadowOf(list.requireActivity()).nextStartedActivity)
        awaitUi("recyclers") { detail.mBinding.g.count() > 0 }
        detail.mBinding.g.holderAt(0).itemView.performClick()
        assertEquals("com.valneria.message.activity.group.RetrieveGroupChatActivity", startedScreen())
    }

    @Test
    fun publishFormSubmitsThroughTheScreen() {
        UserManager.storeIdVerify("1")
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean(game_id = "1", game_region_id = 11, game_server_id = 111, game_name = "星辰物语",
            regionName = "安卓区", serverName = "晨曦服", game_account = "acc-form", imgList = listOf("${server.url}/img/game1.png"), isRelease = false))
        val form = start(GameInfoEditActivity::class.java)
        assertEquals("快速出售", form.mBinding.C.text.toString())
        form.mBinding.i.setText("88")
        form.mBinding.h.setText("表单发布")
        assertEquals(false, form.mBinding.P.isEnabled)
        form.mBinding.r.performClick()
        assertEquals(true, form.mBinding.P.isEnabled)
        Thread.sleep(350) // one listener serves both views and drops a second tap within 300 ms
        form.mBinding.P.performClick()
        awaitUi("submitted") { form.isFinishing }
        assertEquals(SubmitSuccessActivity::class.java.name, shadowOf(form).nextStartedActivity?.component?.className)
        val issued = IssueRecordViewModel().apply { getUserPublishList(null, 1, null) }
        awaitUi("published goods listed") { issued.publishListValue.value?.any { it.price?.startsWith("88") == true } == true }
    }

    @Test
    fun signedInUserPicksGameAndServerToPublish() {
        fun RecyclerView.tapRow() = holderAt(0).itemView.performClick()
        val select = start(SelectGameReleaseActivity::class.java)
        val pages = { select.supportFragmentManager.fragments.filterIsInstance<SelectGameReleaseFragment>() }
        awaitUi("both game pages (each load resets the choice)") { pages().size == 2 && pages().all { it.mBinding.c.count() > 0 } }
        val page = pages().first()
        page.mBinding.c.tapRow()
        page.mBinding.d.tapRow()
        page.mBinding.e.tapRow()
        select.mBinding.btnNext.performClick()
        awaitUi("publish form") { startedScreen(select) == GameInfoEditActivity::class.java.name }
        StubServer.findRow("user", "mobile", "13900000001")!!["is_submit_goods"] = 0
        server.login("13900000001")
        val closed = start(SelectGameReleaseActivity::class.java).supportFragmentManager.fragments.filterIsInstance<SelectGameReleaseFragment>().first()
        closed.mBinding.c.tapRow()
        awaitUi("publishing refused") { ShadowToast.getTextOfLatestToast() == "您暂时无法发布商品,请联系官方客服" }
    }

    @Test
    fun detailReloadsAfterTheSellersCut() {
        val detail = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", publish("acc-cut")).putExtra("orderStatus", "1"))
        awaitUi("seller's bar") { detail.mBinding.tvDecreasePrice.isShown && detail.mBinding.tvPrice.text.toString() == "100.00" }
        detail.mBinding.tvDecreasePrice.tap()
        detail.window.decorView.findViewById<EditText>(R.id.et_bid_price).setText("80")
        detail.tapIn(R.id.tv_confirm)
        awaitUi("detail shows the cut") { detail.mBinding.tvPrice.text.toString() == "80.00" }
    }

    @Test
    fun detailShowsWhenTheSellerWasLastOnline() {
        val goodsId = publish("acc-online")
        server.login("13900000002")
        StubServer.findRow("user", "mobile", "13900000001")!!["seen_at"] = System.currentTimeMillis() - 3 * 3_600_000
        val detail = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("seller seen 3 hours ago") { detail.mBinding.tvOnlineStatus.text.toString() == "3小时前在线" }
    }

    @Test
    fun realNameAuthentication() {
        val activity = start(AuthenticationActivity::class.java, Intent())
        activity.mBinding.etName.setText("张三")
        activity.mBinding.etIdCard.setText("11010519491231002X")
        activity.mBinding.tvAuthNow.performClick()
        awaitUi("verified") { activity.isFinishing }
        val vm = ChangeAuthViewModel().apply { getUserIDCardInfo() }
        awaitUi("real name") { vm.realNameValue.value?.realName == "张三" }
    }

    @Test
    fun estimateGivesReport() {
        val vm = EstimateEditViewModel().apply { foundationList("1") }
        awaitUi("estimate form") { vm.estimateEditBeanValue.value != null }
        val form = vm.estimateEditBeanValue.value!!
        form.foundationList[0].num = 10
        val gson = Gson()
        vm.estimateSubmit(gson.toJson(form.foundationList), gson.toJson(form.moduleList), "1", "1", "0", "11", "111")
        awaitUi("estimate id") { vm.estimateSubmitValue.value != null }
        val report = start(EstimateReportActivity::class.java, Intent().putExtra("id", vm.estimateSubmitValue.value!!.estimate_id))
        awaitUi("report price") { report.mBinding.tvPrice.text.startsWith("¥") }
        assertNotEquals("¥0", report.mBinding.tvPrice.text.toString())
        val records = start(EstimateRecordListActivity::class.java)
        awaitUi("estimate record listed") { records.mBinding.recordList.count() > 0 }
    }

    @Test
    fun recycleOrderListedInMyRetry() {
        val vm = RetrieveReleaseViewModel()
        vm.submitRetrieve(RetrieveUploadParams(game_id = 1, game_region_id = 11, game_server_id = 111, account = "acc-recycle", img_list = "[]", itemList = "[]"))
        awaitUi("retrieve submitted") { vm.submitValue.value != null }
        val my = start(MyRetryActivity::class.java, Intent())
        awaitUi("my retrieve list") { my.mBinding.recyclerView.count() > 0 }
        val detail = start(RetryDetailActivity::class.java, Intent().putExtra("retrieve_id", vm.submitValue.value!!.retrieve_id.toString()))
        awaitUi("recyclers and note") { detail.mBinding.g.count() > 0 && detail.mBinding.m.text.isNotEmpty() }
        assertEquals("回收完成前请勿登录账号。", detail.mBinding.m.text.toString())
        detail.mBinding.g.holderAt(0).itemView.performClick()
        assertEquals("com.valneria.message.activity.group.RetrieveGroupChatActivity", startedScreen())
    }

    @Test
    fun buyerPaysAgainUnpaidSellerSeesOrderBuyerCancels() {
        val goodsId = publish("acc-buy")
        server.login("13900000002")
        val orderNo = server.order(goodsId)
        val list = hosted(BuyRecordFragment.newInstance(null))
        awaitUi("my buy list") { list.mBinding.rv.count() > 0 }
        val vm = list.mViewModel
        vm.payOrderAgain("alipay", orderNo)
        awaitUi("pay again") { vm.payAgainValue.value != null }
        vm.getOrderStatus(orderNo)
        awaitUi("status") { vm.orderStatus.value != null }
        assertEquals("0", vm.orderStatus.value!!.status)
        server.login("13900000001")
        val sold = hosted(SellRecordFragment.newInstance(null)).apply { reloadFragment() }
        awaitUi("seller sees the order") { sold.mBinding.recyclerView.count() > 0 }
        server.login("13900000002")
        vm.orderOperation(orderNo, "cancel")
        awaitUi("cancelled") { vm.operationValue.value == true }
    }

    @Test
    fun paidOrderRefundRequest() {
        val goodsId = publish("acc-refund")
        server.login("13900000003")
        val orderNo = server.order(goodsId)
        StubServer.markPaid(orderNo)
        val vm = ApplyRefundViewModel().apply { refundReasonData() }
        awaitUi("reasons") { !vm.refundReasonValue.value.isNullOrEmpty() }
        var submitted = false
        vm.newRefundValue.observeForever { submitted = true }
        vm.refundTreasurer(orderNo, "不想要了", vm.refundReasonValue.value!![0].list.firstOrNull()?.id ?: 1)
        awaitUi("refund submitted") { submitted || vm.errorResponse.value != null }
        assertNull(vm.errorResponse.value)
    }

    @Test
    fun refundReasonStaysChosenWhenItsTabIsTappedAgain() {
        val refund = start(ApplyRefundActivity::class.java, Intent().putExtra("orderNo", "O1").putExtra("status", "1"))
        awaitUi("reason tabs") { refund.mBinding.llReasonTab.childCount == 2 && refund.mBinding.rvReason.count() > 0 }
        refund.mBinding.etRefundDetail.setText("不想要了")
        refund.mBinding.rvReason.holderAt(0).itemView.performClick()
        assertTrue(refund.mBinding.tvSubmit.isEnabled)
        refund.mBinding.llReasonTab.getChildAt(0).tap()
        assertTrue("a reason is still shown chosen", refund.mBinding.tvSubmit.isEnabled)
    }

    @Test
    fun publishGridShowsGameNames() {
        val page = start(SelectGameReleaseActivity::class.java).supportFragmentManager.fragments.filterIsInstance<SelectGameReleaseFragment>().first()
        awaitUi("games") { page.mBinding.c.count() > 0 }
        val cell = page.mBinding.c.holderAt(0).itemView
        val name = cell.findViewById<TextView>(R.id.tv_game_name)
        assertEquals("星辰物语", name.text.toString())
        assertTrue(name.width > 0 && name.right <= cell.width)
    }


    @Test
    fun buyerListRefundAndCancelButtons() {
        val unpaidGoods = publish("acc-cancel")
        val paidGoods = publish("acc-refund-btn")
        server.login("13900000002")
        val unpaid = server.order(unpaidGoods)
        StubServer.markPaid(server.order(paidGoods))
        val list = hosted(BuyRecordFragment.newInstance(null))
        awaitUi("two orders") { list.mBinding.rv.count() == 2 }
        val rows = (list.mBinding.rv.adapter as OrderBuyAdapter).data
        fun tapRow(no: (OrderBuyBean) -> Boolean, id: Int) =
            list.mBinding.rv.holderAt(rows.indexOfFirst(no)).itemView.findViewById<View>(id).tap()
        tapRow({ it.order_status == "1" }, R.id.tv_apply_refund)
        assertEquals(ApplyRefundActivity::class.java.name, startedScreen(list.requireActivity()))
        tapRow({ it.order_no == unpaid }, R.id.tv_cancel_order)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).tap()
        awaitUi("cancelled") { list.mViewModel.operationValue.value == true }
        val cancelledTab = hosted(BuyRecordFragment.newInstance("4")).mBinding.rv   // 已取消
        awaitUi("cancelled order under 已取消") { (cancelledTab.adapter as OrderBuyAdapter).data.map { it.order_no } == listOf(unpaid) }
    }

    @Test
    fun sellerSeesSoldOrderDetail() {
        val orderNo = publish("acc-sold").let { server.login("13900000002"); server.order(it) }
        StubServer.markPaid(orderNo)
        server.login("13900000001")
        val sold = hosted(SellRecordFragment.newInstance(null)).apply { reloadFragment() }
        awaitUi("sold order") { sold.mBinding.recyclerView.count() > 0 }
        assertEquals("邀请验号", sold.mBinding.recyclerView.holderAt(0).itemView.findViewById<TextView>(R.id.tv_contact_customer).text.toString())
        sold.mBinding.recyclerView.holderAt(0).itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(true, opened.getBooleanExtra("isFromSeller", false))
        val detail = start(OrderRepayActivity::class.java, opened)
        awaitUi("order shown") { detail.mBinding.orderNoText.text.toString() == orderNo }
        assertEquals("满级账号", detail.mBinding.goodsDescText.text.toString())
        assertEquals("待验号", detail.mBinding.orderStatusText.text.toString())
        assertTrue(detail.mBinding.orderStatusText.getGlobalVisibleRect(Rect()) && detail.mBinding.goodsDescText.getGlobalVisibleRect(Rect()))
        assertEquals("订单金额变更记录", detail.mBinding.priceRecordText.text.toString())
        assertEquals(View.GONE, detail.mBinding.priceRecordText.visibility)
        awaitUi("protection intro") { detail.mViewModel.protectionIntroValue.value != null }
        assertTrue(detail.mBinding.safeguardServiceLayout.height > 0)
        detail.mBinding.safeguardServiceLayout.tap()
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow is com.valneria.home.widgets.CompensatePop)
    }

    @Test
    fun goodsSnCopyCopiesTheShownNumber() {
        val orderNo = publish("acc-sn-copy").let { server.login("13900000002"); server.order(it) }
        val detail = start(OrderRepayActivity::class.java, Intent().putExtra("orderNo", orderNo))
        awaitUi("order shown") { detail.mBinding.orderNoText.text.toString() == orderNo }
        detail.mBinding.goodsSnCopyImage.tap()
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(detail.mBinding.goodsSnText.text.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun invalidIdCardIsRefused() {
        val activity = start(AuthenticationActivity::class.java, Intent())
        activity.mBinding.etName.setText("张三")
        activity.mBinding.etIdCard.setText("1234567890123456")
        assertEquals(false, activity.mBinding.tvAuthNow.isEnabled)
        activity.mBinding.etIdCard.setText("12345678901234567Y")
        activity.mBinding.tvAuthNow.performClick()
        awaitUi("error answer") { activity.mViewModel.errorResponse.value != null }
        assertEquals(false, activity.isFinishing)
    }
}

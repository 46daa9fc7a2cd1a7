package com.valneria.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.count
import com.valneria.base.testing.hosted
import com.valneria.base.testing.start
import com.valneria.base.testing.startedScreen
import com.valneria.base.testing.tap
import com.valneria.mine.activity.browseRecord.BrowseRecordActivity
import com.valneria.mine.activity.collect.CollectActivity
import com.valneria.mine.activity.feedback.FeedBackActivity
import com.valneria.mine.activity.helpCenter.HelpCenterActivity
import com.valneria.mine.activity.helpCenter.ServerCenterActivity
import com.valneria.mine.activity.helpCenter.detail.HelpDetailActivity
import com.valneria.mine.activity.helpCenter.fragment.HelpCenterFragment
import com.valneria.mine.activity.merchant.MerchantActivity
import com.valneria.mine.activity.reducePriceCenter.ReducePriceCenterActivity
import com.valneria.mine.activity.reducePriceCenter.ReducePriceFragment
import com.valneria.mine.activity.sellService.SellServiceActivity
import com.valneria.mine.activity.setting.JuvenileVerifyActivity
import com.valneria.mine.activity.setting.SettingActivity
import com.valneria.mine.activity.setting.VerifySuccessActivity
import com.valneria.mine.activity.setting.changePersonalInfo.ChangePersonalInfoActivity
import com.valneria.mine.activity.setting.changePhone.PhoneChangeOneActivity
import com.valneria.mine.activity.wallet.WalletActivity
import com.valneria.mine.activity.wallet.checkImg.UploadIdCardActivity
import com.valneria.mine.activity.wallet.checkImg.UploadSuccessActivity
import com.valneria.mine.activity.wallet.frozen.FrozenDetailActivity
import com.valneria.mine.activity.wallet.fragment.FrozenDetailFragment
import com.valneria.mine.activity.wallet.fragment.IncomeDetailFragment
import com.valneria.mine.activity.wallet.income.IncomeDetailActivity
import com.valneria.mine.activity.wallet.violation.ViolationActivity
import com.valneria.mine.activity.wallet.withdrawRecord.WithdrawRecordActivity
import com.valneria.mine.fragment.MineFragment
import com.valneria.mine.fragment.MineGameBuyFragment
import com.valneria.mine.fragment.MineGameCatFragment
import com.valneria.sell.activity.authentication.AuthenticationActivity
import com.valneria.sell.activity.authentication.change.ChangeAuthActivity
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.activity.orderDetail.priceRecordText
import com.valneria.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    @get:Rule
    val server = StubServerRule()
    private lateinit var me: MutableMap<String, Any>

    @Before
    fun login() {
        server.login("13700000001")
        me = StubServer.findRow("user", "mobile", "13700000001")!!
    }

    private fun publish(title: String): String = runBlocking {
        DataRepository().submitGoods(EditGoodsUploadParams(game_id = 1, price = "100", goods_title = title, introduction = "介绍",
            game_account = "acc_$title", game_password = "pw", game_password_confirm = "pw", mobile = "13800000000")).data!!.goods_id!!
    }

    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).tap()

    @Test
    fun mineTabsShowUserAndOpenEntries() {
        me["balance"] = "66.00"
        runBlocking { DataRepository().idCardVerify("张三", "11010519491231002X", 0) }   // the cached user is not yet certified
        val mine = hosted(MineFragment.newInstance())
        awaitUi("balance and 已实名 badge") { mine.mBinding.myWallet.text == "余额66.00" && mine.mBinding.hasVerify.visibility == View.VISIBLE }
        assertEquals("用户0001", mine.mBinding.nameText.text.toString())
        mine.mBinding.myWallet.tap()
        assertEquals(WalletActivity::class.java.name, startedScreen(mine.requireActivity()))
        mine.mBinding.reducePrice.tap()
        assertEquals(ReducePriceCenterActivity::class.java.name, startedScreen(mine.requireActivity()))
        val buy = hosted(MineGameBuyFragment.newInstance())
        awaitUi("bag4 user") { buy.mBinding.tvName.text == "用户0001" }
        buy.mBinding.llMyCollect.tap()
        assertEquals(CollectActivity::class.java.name, startedScreen(buy.requireActivity()))
        val cat = hosted(MineGameCatFragment.newInstance())
        awaitUi("bag6 user") { cat.mBinding.tvId.text == "ID:${me["id"]}" }
        cat.mBinding.clSetting.tap()
        assertEquals(SettingActivity::class.java.name, startedScreen(cat.requireActivity()))
    }

    @Test
    fun settingsOpenPagesAndLogoutEndsTheSession() {
        val setting = start(SettingActivity::class.java)
        setting.mBinding.clPrivacy.tap()
        assertEquals("com.valneria.login.agreement.AgreementActivity", startedScreen())
        setting.mBinding.clPersonal.tap()
        assertEquals(ChangePersonalInfoActivity::class.java.name, startedScreen(setting))
        setting.mBinding.tvLogout.tap()
        confirmDialog()
        awaitUi("logged out") { !UserManager.isLogin() && setting.isFinishing }
        assertFalse("loading dialog left showing", ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsDeleteAccountCallsUserOff() {
        val setting = start(SettingActivity::class.java)
        setting.mBinding.clAccount.tap()
        confirmDialog()
        awaitUi("account deleted") { setting.isFinishing }
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun juvenileVerifySubmitsAndShowsSuccess() {
        val page = start(JuvenileVerifyActivity::class.java)
        page.mBinding.idCardInput.setText("110101201001011234")
        page.mBinding.nameInput.setText("小明")
        page.mBinding.tvCommitFeedback.tap()
        awaitUi("success page") { page.isFinishing }
        assertEquals(VerifySuccessActivity::class.java.name, startedScreen(page))
        assertEquals("小明", (me["juvenile"] as Map<*, *>)["real_name"])
    }

    @Test
    fun personalInfoAndPhoneChange() {
        val info = start(ChangePersonalInfoActivity::class.java)
        info.mBinding.etNickname.setText("新昵称")
        info.mBinding.tvCommit.tap()
        awaitUi("nickname saved") { info.isFinishing }
        assertEquals("新昵称", UserManager.user?.nickname)
        val phone = start(PhoneChangeOneActivity::class.java)
        phone.mBinding.etPhone.setText("13700000009")
        phone.mBinding.tvGetCode.tap()
        awaitUi("code sent") { StubServer.codeFor("13700000009") != null }
        phone.mBinding.etCode.setText(StubServer.codeFor("13700000009"))
        phone.mBinding.tvCommit.tap()
        awaitUi("phone changed") { phone.isFinishing }
        assertEquals("13700000009", me["mobile"])
    }

    @Test
    fun browseRecordsListViewedGoods() {
        val goodsId = publish("浏览测试号")
        runBlocking { DataRepository().getGoodsDetail(goodsId, null) }
        val page = start(BrowseRecordActivity::class.java)
        awaitUi("browse list") { page.mBinding.recyclerView.count() == 1 }
        page.mBinding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(0).tap()
        assertEquals("com.valneria.home.activity.goods.detail.GoodsDetailActivity", startedScreen())
    }

    @Test
    fun walletWithdrawsWhenAuditPassedAndListsRecords() {
        me["balance"] = "100.00"
        me["is_certified"] = "1"
        val wallet = start(WalletActivity::class.java)
        awaitUi("balance and audit") { wallet.mBinding.amountText.text == "100.00" && wallet.mViewModel.idCardStatus.value == 1 }
        wallet.mBinding.withdrawalAmountInput.setText("30")
        wallet.mBinding.alipayAccountInput.setText("a@b.c")
        wallet.mBinding.commitWithdrawalText.tap()
        awaitUi("withdrawn") { wallet.mBinding.amountText.text == "70.00" && wallet.mBinding.frozenAmountText.text == "30.00" }
        wallet.mBinding.commitWithdrawalText.tap()
        awaitUi("withdrawn twice") { wallet.mBinding.amountText.text == "40.00" && wallet.mBinding.frozenAmountText.text == "60.00" }
        val records = start(WithdrawRecordActivity::class.java)
        awaitUi("withdraw records") { records.mBinding.withdrawList.adapter?.itemCount == 2 }
        StubServer.addRow("finance", mutableMapOf("user_id" to me["id"]!!, "order_no" to "S1", "order_type" to "1", "out" to "1", "order_type_desc" to "出售收入", "amount" to "50.00", "is_order" to 1))
        val income = start(IncomeDetailActivity::class.java)
        awaitUi("income row") { income.supportFragmentManager.fragments.filterIsInstance<IncomeDetailFragment>().any { it.mBinding.incomeList.count() == 1 } }
        val expense = start(IncomeDetailActivity::class.java, Intent().putExtra("page", 1))
        awaitUi("expense tab lists the withdrawals") { expense.supportFragmentManager.fragments.filterIsInstance<IncomeDetailFragment>().any { it.mBinding.incomeList.count() == 2 } }
        val frozen = start(FrozenDetailActivity::class.java, Intent().putExtra("page", 1))
        awaitUi("pending withdrawals frozen") { frozen.supportFragmentManager.fragments.filterIsInstance<FrozenDetailFragment>().any { it.mBinding.frozenList.count() == 2 } }
    }

    @Test
    fun withdrawalWaitsForIdCardAudit() {
        val wallet = start(WalletActivity::class.java)
        awaitUi("audit status") { wallet.mViewModel.idCardStatus.value == 3 }
        wallet.mBinding.commitWithdrawalText.tap()
        assertEquals(UploadIdCardActivity::class.java.name, startedScreen(wallet))
        val upload = start(UploadIdCardActivity::class.java)
        upload.idCardFront = "http://localhost/img/front.png"
        upload.idCardBack = "http://localhost/img/back.png"
        upload.mBinding.etPhone.setText("13700000001")
        upload.mBinding.etQq.setText("张三")
        upload.mBinding.etWechat.setText("wx01")
        upload.mBinding.etEmail.setText("13700000002")
        upload.mBinding.tvCommitToCheck.tap()
        awaitUi("submitted") { upload.isFinishing }
        assertEquals(UploadSuccessActivity::class.java.name, startedScreen(upload))
        assertNotNull(me["id_card_img"])
        wallet.mViewModel.getIdCardStatus_2()
        awaitUi("auditing") { wallet.mViewModel.idCardStatus.value == 0 }
    }

    @Test
    fun violationsListAndPayingStaysUnpaid() {
        StubServer.addRow("violation", mutableMapOf("user_id" to me["id"]!!, "order_no" to "V100", "amount" to "20.00", "status" to "0"))
        val page = start(ViolationActivity::class.java)
        awaitUi("violations") { page.mBinding.violationList.adapter?.itemCount == 1 && page.mViewModel.payTypeValue.value != null }
        page.mBinding.violationList.measure(0, 0); page.mBinding.violationList.layout(0, 0, 1080, 1920)
        page.mBinding.violationList.findViewById<TextView>(R.id.tv_to_deal).tap()
        awaitUi("pay pop") { page.window.decorView.findViewById<TextView>(R.id.tv_pay) != null }
        page.window.decorView.findViewById<TextView>(R.id.tv_pay).tap()
        awaitUi("pay order") { page.mViewModel.violationPayValue.value != null }
        assertEquals("0", StubServer.findRow("violation", "order_no", "V100")!!["status"])
    }

    @Test
    fun helpAndServiceCenters() {
        val help = start(HelpCenterActivity::class.java)
        awaitUi("columns") { help.mBinding.radioGroup.childCount > 0 }
        val page = help.supportFragmentManager.fragments.filterIsInstance<HelpCenterFragment>().first()
        awaitUi("problems") { page.mViewModel.problemValue.value?.isNotEmpty() == true }
        val detail = start(HelpDetailActivity::class.java, Intent().putExtra("title", "如何购买账号？").putExtra("content", "<p>下单支付</p>"))
        assertTrue(detail.mBinding.b.text.contains("下单支付"))
        val center = start(ServerCenterActivity::class.java)
        awaitUi("tabs") { center.mBinding.tabLayout.tabCount > 0 }
        center.mBinding.clAccountAppeal.tap()
        assertEquals(SellServiceActivity::class.java.name, startedScreen())
        val service = start(SellServiceActivity::class.java, Intent().putExtra("url", "after_sale_service"))
        awaitUi("after-sale config") { service.mViewModel.configBean.value != null }
        val feedback = start(FeedBackActivity::class.java)
        awaitUi("kinds") { feedback.mBinding.radioGroup.childCount == 3 }
        feedback.mBinding.radioGroup.check(feedback.mBinding.radioGroup.getChildAt(1).id)
        feedback.mBinding.etContent.setText("希望增加更多游戏")
        feedback.mBinding.tvCommit.tap()
        awaitUi("feedback sent") { feedback.isFinishing }
        assertEquals("希望增加更多游戏", StubServer.findRow("feedback", "user_id", me["id"])!!["content"])
    }

    @Test
    fun collectListClearsAndMerchantShowsBanner() {
        val goodsId = publish("收藏测试号")
        runBlocking { DataRepository().userCollectCreate(goodsId) }
        val collect = start(CollectActivity::class.java)
        awaitUi("collect list") { collect.mBinding.recyclerView.count() == 1 }
        collect.mBinding.titleBar.getChildAt(2).tap()
        confirmDialog()
        awaitUi("cleared") { runBlocking { DataRepository().userCollectList(1, 10).data }?.isEmpty() == true }
        val merchant = start(MerchantActivity::class.java)
        awaitUi("banner") { merchant.mViewModel.bannerValue.value?.contains("merchant_banner") == true }
    }

    @Test
    fun reducePriceCenterDealsBidsAndRecords() {
        val goodsId = publish("砍价测试号")
        val other = publish("砍价测试号2")
        server.login("13700000002")
        runBlocking { DataRepository().submitBargain(goodsId, 80f); DataRepository().submitBargain(other, 90f) }
        server.login("13700000001")
        val center = start(ReducePriceCenterActivity::class.java)
        val received = center.supportFragmentManager.fragments.filterIsInstance<ReducePriceFragment>().first()
        awaitUi("received bargains") { received.mViewModel.userBargainListValue.value?.size == 2 }
        received.mBinding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 1920) }.getChildAt(0).findViewById<TextView>(R.id.tv_deal).tap()
        center.window.decorView.findViewById<TextView>(R.id.tv_confirm).tap()
        val status = { id: String -> StubServer.findRow("bargain", "id", id)!!["status"].toString().substringBefore('.') }
        val ids = received.mViewModel.userBargainListValue.value!!.map { it.bargainInfo.id }
        awaitUi("agreed") { ids.any { status(it) == "1" } }
        val refused = ids.first { status(it) == "0" }
        received.mViewModel.dealBargain(refused, 2, "90.00")
        awaitUi("refused") { status(refused) == "2" }
        received.mViewModel.getBargainLogList(goodsId)
        awaitUi("records") { received.mViewModel.bargainLogListValue.value?.size == 1 }
        received.mViewModel.deleteBargain(refused)
        awaitUi("deleted") { StubServer.findRow("bargain", "id", refused) == null }
        server.login("13700000002")
        received.mViewModel.submitBargain(other, 85f)
        awaitUi("bid again") { StubServer.findRow("bargain", "price", "85.00") != null }
    }

    @Test
    fun realNameChangeIsOffForTheRestOfTheMonth() {
        runBlocking { DataRepository().idCardVerify("张三", "11010519491231002X", 0) }
        val before = start(ChangeAuthActivity::class.java)
        awaitUi("change offered") { before.mBinding.tvRealName.text == "张三" && before.mBinding.tvChangeAuth.isEnabled }
        fun change(name: String, id: String) = start(AuthenticationActivity::class.java, Intent().putExtra("isUpdate", true)).apply {
            mBinding.etName.setText(name); mBinding.etIdCard.setText(id); mBinding.tvAuthNow.tap() }
        val change = change("李四", "110105194912310038")
        awaitUi("changed") { change.isFinishing }
        val after = start(ChangeAuthActivity::class.java)
        awaitUi("change off") { after.mBinding.tvRealName.text == "李四" && !after.mBinding.tvChangeAuth.isEnabled }
        val again = change("王五", "11010519491231002X")   // from a screen opened before the change
        awaitUi("second change refused") { again.mViewModel.errorResponse.value?.message == "实名信息每个月只能修改一次" }
        assertFalse("loading dialog left showing", ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun priceRecordStaysAfterTwoPaidSurcharges() {
        val goodsId = publish("补差价测试号")
        server.login("13700000002")
        val orderNo = server.order(goodsId)
        StubServer.markPaid(orderNo)
        repeat(2) { StubServer.markPaid(runBlocking { DataRepository().createSurchargeOrder("1", orderNo, "10", "补差价", "m$it", "alipay", null).data!!.order_no }) }
        val detail = start(OrderRepayActivity::class.java, Intent().putExtra("orderNo", orderNo))
        awaitUi("price record") { detail.mBinding.priceRecordText.visibility == View.VISIBLE }
    }
}

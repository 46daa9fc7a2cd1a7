package com.valneria.message

import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneria.base.bean.ComplainParams
import com.google.gson.Gson
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.valneria.base.bean.ChatMessageContent
import com.valneria.base.bean.GroupChatMessageContent
import com.valneria.base.bean.NewGroupConversation
import com.valneria.base.bean.PeerMessageExtra
import com.valneria.base.bean.UserExtraBean
import com.valneria.base.help.router.RouterManager
import com.valneria.base.push.UMInitUtil
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.holderAt
import com.valneria.base.testing.hosted
import com.valneria.base.testing.start
import com.valneria.base.testing.tap
import com.valneria.base.testing.startedScreen
import com.valneria.base.utils.SchemaUtil
import com.valneria.gamemarker.AppDriver
import com.valneria.gamemarker.activity.main.MainActivity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.robolectric.RuntimeEnvironment
import com.valneria.base.widgets.EvaluateMessage
import com.valneria.base.widgets.GoodsInfoMessage
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.runBlocking
import com.valneria.message.activity.complain.ComplainCustomerActivity
import com.valneria.message.activity.complain.ComplainMultiActivity
import com.valneria.message.activity.consult.ConsultDetailActivity
import com.valneria.message.activity.group.GroupChatActivity
import com.valneria.message.activity.group.MessageActionClickListener
import com.valneria.message.activity.group.ReportRetrieveGroupActivity
import com.valneria.message.activity.group.RetrieveGroupChatActivity
import com.valneria.message.activity.group.RetrieveGroupDetailActivity
import com.valneria.message.activity.peer.PeerChatActivity
import com.valneria.message.widgets.ConsultGoodsBottomPop
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valneria.message.activity.treaty.TreatyFlowActivity
import com.valneria.message.activity.treaty.fragment.TreatyTwoFragment
import com.valneria.message.fragment.BusinessGroupFragment
import com.valneria.message.fragment.MessageFragment
import com.valneria.message.fragment.ServiceMessageFragment
import com.valneria.message.fragment.SystemNoticeFragment
import com.valneria.message.widgets.MessageBottomPop
import com.valneria.stubserver.StubServer
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.ImTokens
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import com.valneria.base.bean.TagSelect
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.view.ImagePreviewActivity

@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    @get:Rule
    val server = StubServerRule()
    private lateinit var me: String

    @Before
    fun login() {
        me = server.login("13600000001").id!!
        UMInitUtil.initIMSDK()
        var up = false
        UMInitUtil.connectIMServer(object : UMInitUtil.ConnectSuccessListener { override fun connectSuccess() { up = true } })
        awaitUi("IM connected") { up }
    }

    @After
    fun logout() = RongIMClient.getInstance().disconnect()

    private fun group(id: String, title: String) {
        StubServer.addRow("group", mutableMapOf<String, Any>("id" to id, "user_id" to me, "seller_id" to "9002", "waiter_id" to "9001", "title" to title, "img" to ""))
        ImTokens.joinGroup(id, me, "9002", "9001")
    }

    /** A text as the app sends it: with the sender's PeerMessageExtra. */
    private fun text(s: String, from: String) = TextMessage.obtain(s).apply {
        extra = Gson().toJson(PeerMessageExtra(UserExtraBean(fromUid = from, fromNick = "客服小安", toUid = me)))
    }

    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data

    private fun Fragment.page(i: Int) = childFragmentManager.findFragmentByTag("f$i")

    @Test
    fun messageTabListsGroupsServiceAndNotices() {
        group("g100", "晨曦服交易群")
        ImTokens.deliverFrom("9001", "g100", ConversationType.GROUP, text("欢迎", "9001"))
        ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, text("客服在", "9001"))
        val notice = StubServer.addRow("message", mutableMapOf<String, Any>("user_id" to me, "title" to "通知", "content" to "有新消息", "is_read" to "0", "skip_type" to "0", "url" to "https://example.com/notice"))
        val tab = hosted(MessageFragment.newInstance())
        tab.selectTab(1, null)
        awaitUi("group page") { tab.page(1) is BusinessGroupFragment }
        val groups = (tab.page(1) as BusinessGroupFragment).mBinding.recyclerView
        awaitUi("group titled by the server") { (groups.items().firstOrNull() as? NewGroupConversation)?.groupTitleBean?.nick_title == "晨曦服交易群" }
        val row = groups.holderAt(0).itemView as SwipeMenuLayout
        row.smoothExpand()
        row.findViewById<android.view.View>(R.id.tv_topping).performClick()
        awaitUi("pinned") { (groups.items().first() as NewGroupConversation).conversation!!.isTop }
        tab.selectTab(2, null)
        awaitUi("service page") { (tab.page(2) as? ServiceMessageFragment)?.mBinding?.recyclerView?.items()?.size == 1 }
        tab.selectTab(0, null)
        awaitUi("notice page") { (tab.page(0) as? SystemNoticeFragment)?.mBinding?.recyclerView?.items()?.size == 1 }
        val notices = (tab.page(0) as SystemNoticeFragment).mBinding.recyclerView
        notices.holderAt(0).itemView.performClick()
        awaitUi("notice marked read") { notice["is_read"] == "1" }
        assertTrue(startedScreen().orEmpty().contains("WebView"))
    }

    @Test
    fun groupChatSendsAndReceivesText() {
        group("g200", "交易群")
        val chat = start(GroupChatActivity::class.java, Intent().putExtra("groupId", "g200"))
        awaitUi("title") { chat.mBinding.F0.text.toString() == "交易群" }
        awaitUi("anti-fraud strip") { chat.mBinding.clGroupAvoid.visibility == android.view.View.VISIBLE }
        for (a in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) chat.mBinding.clGroupAvoid.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, a, 1f, 1f, 0))
        assertTrue(startedScreen().orEmpty().contains("WebView"))
        chat.window.decorView.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        assertNull(ShadowToast.getTextOfLatestToast())
        chat.mBinding.s.setText("账号已收到")
        chat.mBinding.s.onEditorAction(EditorInfo.IME_ACTION_SEND)
        ImTokens.deliverFrom("9002", "g200", ConversationType.GROUP, text("请验号", "9002"))
        awaitUi("both messages listed") { chat.mBinding.rvContent.items().size >= 2 }
        var seen = emptyList<String>()
        ImTokens.actAs("9002") {
            RongIMClient.getInstance().getHistoryMessages(ConversationType.GROUP, "g200", -1, 10, object : RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                override fun onSuccess(t: List<io.rong.imlib.model.Message>?) { seen = t.orEmpty().mapNotNull { (it.content as? TextMessage)?.content } }
                override fun onError(e: RongIMClient.ErrorCode?) {}
            })
        }
        awaitUi("seller got the text") { "账号已收到" in seen }
    }

    @Test
    fun groupChatResentImageIsShown() {
        group("g210", "交易群")
        val chat = start(GroupChatActivity::class.java, Intent().putExtra("groupId", "g210"))
        awaitUi("title") { chat.mBinding.F0.text.toString() == "交易群" }
        val image = io.rong.imlib.model.Message.obtain("g210", ConversationType.GROUP, ImageMessage.obtain(android.net.Uri.parse("file:///sdcard/a.png"), true))
        MessageActionClickListener(image.apply { objectName = "RC:ImgMsg" }, chat).onClick(chat.mBinding.rvContent)
        awaitUi("the resent image listed") { chat.mBinding.rvContent.items().any { (it as GroupChatMessageContent).message?.content is ImageMessage } }
    }

    @Test
    fun peerChatWithServiceSendsTextAndEvaluates() {
        val chat = start(PeerChatActivity::class.java, Intent().putExtra("targetId", "9001").putExtra("source", "chat"))
        awaitUi("waiter title") { chat.mBinding.tvTitle.text.toString() == "客服小安" }
        chat.mBinding.etContent.setText("想咨询商品")
        chat.mBinding.etContent.onEditorAction(EditorInfo.IME_ACTION_SEND)
        ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, text("请讲", "9001"))
        awaitUi("conversation shows both") { chat.mBinding.rvContent.items().size >= 2 }
        chat.mBinding.tvEvaluateCustomer.tap()
        awaitUi("the waiter's evaluation card") { chat.mBinding.rvContent.items().any { (it as ChatMessageContent).message?.content is EvaluateMessage } }
        val at = chat.mBinding.rvContent.items().indexOfFirst { (it as ChatMessageContent).message?.content is EvaluateMessage }
        val card = chat.mBinding.rvContent.holderAt(at).itemView
        val tags = card.findViewById<RecyclerView>(R.id.recyclerView)
        fun rate(stars: Float) = card.findViewById<android.widget.RatingBar>(R.id.rb_score).let { it.rating = stars; tags.items().map { t -> (t as TagSelect).tag } }
        fun shown(id: Int) = card.findViewById<android.view.View>(id).isShown
        assertEquals(listOf("一般"), rate(3f))
        assertEquals(listOf(true, true, false, true), listOf(shown(R.id.rb_score), shown(R.id.tv_commit), shown(R.id.ll_content), card.findViewById<TextView>(R.id.tv_commit).isEnabled))
        assertEquals("一般", card.findViewById<TextView>(R.id.tv_score).text.toString())
        assertEquals(listOf("态度差", "回复慢"), rate(1f))
        assertTrue(shown(R.id.ll_content))
        tags.holderAt(1).itemView.performClick()
        card.findViewById<android.view.View>(R.id.tv_commit).performClick()
        awaitUi("card marked evaluated") { chat.mBinding.rvContent.items().any { (it as ChatMessageContent).message?.expansion?.get("is_evaluate") == "1" } }
        assertEquals("回复慢", StubServer.findRow("evaluate_waiter", "to_waiter_id", "9001")!!["evaluate_tag"])
        assertEquals("1.0", StubServer.findRow("evaluate_waiter", "to_waiter_id", "9001")!!["evaluate_star"])
        awaitUi("the sent card keeps a caption") { chat.mBinding.rvContent.holderAt(at).itemView.findViewById<android.view.View>(R.id.ll_evaluate_result).let { it.isShown && it.height > 0 } }
        // A second card, whose message has no expansion yet, is marked by its own answer, not by the first one's.
        ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, (chat.mBinding.rvContent.items()[at] as ChatMessageContent).message!!.content)
        val cards = { chat.mBinding.rvContent.items().mapIndexedNotNull { i, it -> i.takeIf { _ -> (it as ChatMessageContent).message?.content is EvaluateMessage } } }
        awaitUi("a second card") { cards().size == 2 }
        val second = (chat.mBinding.rvContent.items()[cards()[1]] as ChatMessageContent).message!!.apply { expansion = null }
        chat.mBinding.rvContent.holderAt(cards()[1]).itemView.run { findViewById<android.widget.RatingBar>(R.id.rb_score).rating = 5f; findViewById<android.view.View>(R.id.tv_commit).performClick() }
        assertNull("marked before the server answered", second.expansion?.get("is_evaluate"))
        awaitUi("second card marked") { second.expansion?.get("is_evaluate") == "1" }
    }

    @Test
    fun consultGoodsPopOpenedAgainStillLoadsMoreOfAFullBrowsePage() {
        val goods = (0..10).map { StubServer.addRow("goods", mutableMapOf<String, Any>("seller_id" to "9002", "goods_title" to "号$it"))["id"]!! }
        goods.drop(1).forEach { StubServer.addRow("browse", mutableMapOf<String, Any>("user_id" to me, "goods_id" to it)) }
        StubServer.addRow("collect", mutableMapOf<String, Any>("user_id" to me, "goods_id" to goods[0]))
        val chat = start(PeerChatActivity::class.java, Intent().putExtra("targetId", "9001").putExtra("source", "chat"))
        awaitUi("waiter title") { chat.mBinding.tvTitle.text.toString() == "客服小安" }
        val decor = chat.window.decorView as android.view.ViewGroup
        val pop = { (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<ConsultGoodsBottomPop>().firstOrNull() }
        fun listed() = pop()?.findViewById<RecyclerView>(R.id.recyclerView)?.items()?.size
        chat.mBinding.ivGoods.tap()
        awaitUi("browse page") { listed() == 10 }
        pop()!!.findViewById<android.view.View>(R.id.tv_my_collect).performClick()
        awaitUi("favourites") { listed() == 1 }
        pop()!!.findViewById<android.view.View>(R.id.iv_close).performClick()
        chat.mBinding.ivGoods.tap()
        awaitUi("browse page again") { listed() == 10 }
        assertTrue("load more is off", pop()!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).autoLoadMore())
    }

    @Test
    fun peerChatPullsOlderHistoryPastARecalledMessage() {
        val sent = (0..10).map { ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, text("m$it", "9001")) }
        ImTokens.recall(sent.last().uId)
        val chat = start(PeerChatActivity::class.java, Intent().putExtra("targetId", "9001").putExtra("source", "chat"))
        fun shown(s: String) = chat.mBinding.rvContent.items().any { ((it as ChatMessageContent).message?.content as? TextMessage)?.content == s }
        awaitUi("first page") { shown("m1") }
        chat.mBinding.smartLayout.autoRefresh()
        awaitUi("older page after pull to refresh", 20) { shown("m0") }
    }

    @Test
    fun retrieveGroupChatShowsItsGroup() {
        val x = StubServer.addRow("retrieve", mutableMapOf<String, Any>("game_id" to "1", "game_name" to "王者", "icon" to "", "status" to 1))
        group("7-ret1", "回收群")
        StubServer.findRow("group", "id", "7-ret1")!!["retrieve_id"] = x["id"]!!
        val chat = start(RetrieveGroupChatActivity::class.java, Intent().putExtra("groupId", "7-ret1"))
        awaitUi("retrieve title") { chat.mBinding.p.text.isNotEmpty() }
        val detail = start(RetrieveGroupDetailActivity::class.java, Intent().putExtra("groupId", "7-ret1").putExtra("retrieve_user_id", "9002"))
        detail.mBinding.b.tap()
        var top = false
        RongCoreClient.getInstance().getConversationTopStatus("7-ret1", ConversationType.GROUP, object : IRongCoreCallback.ResultCallback<Boolean>() {
            override fun onSuccess(t: Boolean?) { top = t == true }
            override fun onError(e: IRongCoreEnum.CoreErrorCode?) {}
        })
        awaitUi("group pinned") { top }
        detail.mBinding.a.tap()
        assertEquals(ReportRetrieveGroupActivity::class.java.name, startedScreen(detail))
        val report = start(ReportRetrieveGroupActivity::class.java, Intent().putExtra("groupId", "7-ret1").putExtra("retrieve_user_id", "9002"))
        report.mBinding.etContent.setText("对方不发货")
        report.mBinding.btnSubmit.tap()
        awaitUi("report stored") { StubServer.findRow("complaint", "group_id", "7-ret1")?.get("content") == "对方不发货" }
    }

    @Test
    fun complaintIsSubmitted() {
        val screen = start(ComplainCustomerActivity::class.java, Intent().putExtra("complainParam", ComplainParams(name = "客服小安", type = "3", to_waiter_id = "9001", order_no = "O1")))
        awaitUi("kinds") { screen.mBinding.rvKind.items().isNotEmpty() }
        screen.mBinding.rvKind.holderAt(0).itemView.performClick()
        screen.mBinding.tvSubmit.performClick()
        awaitUi("complaint stored") { StubServer.findRow("complaint", "to_waiter_id", "9001")?.get("complaint_subitem_kind") == "回复慢" }
        assertEquals(listOf("服务态度", "客服小安", "3"), StubServer.findRow("complaint", "to_waiter_id", "9001")!!.let { listOf(it["complaint_kind"], it["name"], it["type"]) })
    }

    @Test
    fun sellerAnswersConsultationFromItsNotice() {
        val g = StubServer.addRow("goods", mutableMapOf<String, Any>("seller_id" to me, "goods_title" to "满级号"))
        val buyer = server.login("13600000002").id!!
        runBlocking { DataRepository().userConsultation(g["id"].toString(), "还在吗") }
        server.login("13600000001")
        val notices = hosted(SystemNoticeFragment.newInstance()).mBinding.recyclerView
        awaitUi("consult notice") { notices.items().isNotEmpty() }
        notices.holderAt(0).itemView.performClick()
        val screen = start(ConsultDetailActivity::class.java, AppDriver.nextStarted()!!)
        awaitUi("question listed") { screen.mBinding.rvContent.items().isNotEmpty() }
        screen.mBinding.etContent.setText("在的")
        screen.mBinding.tvSend.performClick()
        awaitUi("answer stored") { StubServer.findRow("consult", "goods_id", g["id"]!!)?.get("seller_response") == "在的" }
        assertTrue(StubServer.findRow("message", "user_id", buyer)!!["url"].toString().endsWith("&is_buy=1"))
    }

    @Test
    fun treatyFlowSendsTheRebindForm() {
        group("g300", "签约群")
        val flow = start(TreatyFlowActivity::class.java, Intent().putExtra("groupId", "g300").putExtra("gameId", "1").putExtra("type", "agreement"))
        awaitUi("step two shown") { flow.supportFragmentManager.findFragmentById(R.id.fl_container) is TreatyTwoFragment }
        val form = flow.supportFragmentManager.findFragmentById(R.id.fl_container) as TreatyTwoFragment
        form.mBinding.tvExample.tap()
        assertEquals(ImagePreviewActivity::class.java.name, startedScreen(flow))
        assertTrue(ImagePreview.getInstance().imageList.last().endsWith("/img/agreement_example2.png"))
        form.mBinding.etGameAccount.setText("acc001")
        form.mBinding.etNewPhone.setText("13900000000")
        form.insertLocalPic("http://localhost/img/a.png")
        flow.findViewById<android.view.View>(R.id.tv_next).performClick()
        awaitUi("agreement sent") { StubServer.findRow("group", "id", "g300")?.get("last_button") == "agreementEve" }
        val row = StubServer.findRow("group", "id", "g300")!!
        assertEquals(listOf("acc001", "13900000000", "[\"http://localhost/img/a.png\"]"), listOf(row["game_account"], row["new_phone"], row["rebind_img"]))
    }

    @Test
    fun floatChatEntryOpensMessagePop() {
        val host = start(androidx.appcompat.app.AppCompatActivity::class.java)
        RouterManager.getInstance().openMessageFloat().apply { init(host); show() }
        awaitUi("pop shown") { (host.window.decorView as android.view.ViewGroup).let { d -> (0 until d.childCount).any { d.getChildAt(it) is MessageBottomPop } } }
    }

    @Test
    fun peerChatSendsGoodsFromBrowseRecord() {
        val g = StubServer.addRow("goods", mutableMapOf<String, Any>("seller_id" to "2", "goods_title" to "满级号", "status" to "1", "price" to "88"))
        StubServer.addRow("browse", mutableMapOf<String, Any>("user_id" to me, "goods_id" to g["id"]!!))
        val chat = start(PeerChatActivity::class.java, Intent().putExtra("targetId", "9001").putExtra("source", "chat"))
        chat.mBinding.ivGoods.performClick()
        val list = { chat.window.decorView.findViewById<RecyclerView>(R.id.recyclerView) }
        awaitUi("browse record listed") { list()?.items()?.isNotEmpty() == true }
        list().holderAt(0).itemView.findViewById<android.view.View>(R.id.tv_send).performClick()
        awaitUi("goods card sent") { chat.mBinding.rvContent.items().any { (it as ChatMessageContent).message?.content is GoodsInfoMessage } }
    }

    @Test
    fun messagePageRoutesGroupIdsByKind() {
        val tab = hosted(MessageFragment.newInstance())
        tab.selectTab(0, "g9")
        assertEquals(GroupChatActivity::class.java.name, startedScreen())
        tab.selectTab(0, "5-ret9")
        assertEquals(RetrieveGroupChatActivity::class.java.name, startedScreen())
    }

    @Test
    fun messageTabCountsUnreadAndDropsWhenRead() {
        RongIMClient.getInstance().disconnect()
        group("g500", "计数群")
        ImTokens.deliverFrom("9002", "g500", ConversationType.GROUP, text("在吗", "9002"))
        ImTokens.deliverFrom("9001", me, ConversationType.PRIVATE, text("客服在", "9001"))
        repeat(2) { StubServer.addRow("message", mutableMapOf<String, Any>("user_id" to me, "title" to "通知", "content" to "新", "is_read" to "0", "skip_type" to "0", "url" to "")) }
        val main = AppDriver.open(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
        val badge = main.mBinding.tabLayout.getTabAt(3)!!.customView!!.findViewById<TextView>(com.valneria.gamemarker.R.id.tv_num)
        awaitUi("two messages and two notices") { badge.visibility == android.view.View.VISIBLE && badge.text == "4" }
        AppDriver.click("信息")
        AppDriver.click("交易群组")
        AppDriver.click("计数群")
        AppDriver.open(AppDriver.nextStarted()!!).onBackPressed()
        AppDriver.settle()
        awaitUi("group chat read") { badge.text == "3" }
    }

    @Test
    fun groupChatLinkOpensChatAndBackLandsOnTradeGroups() {
        group("g600", "链接群")
        SchemaUtil().startIntent(RuntimeEnvironment.getApplication(), "groupChat?groupId=g600")
        val main = AppDriver.open(AppDriver.nextStarted()!!) as MainActivity
        val chat = AppDriver.open(AppDriver.nextStarted()!!)
        assertEquals("g600", (chat as GroupChatActivity).intent.getStringExtra("groupId"))
        chat.onBackPressed()
        AppDriver.settle()
        val tabs = (main.messageFragment as MessageFragment).requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertEquals("交易群组", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
    }

    @Test
    fun complaintNeedsAKind() {
        val screen = start(ComplainMultiActivity::class.java)
        awaitUi("kinds") { screen.mBinding.rvKind.items().isNotEmpty() }
        screen.mBinding.tvSubmit.performClick()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(null, StubServer.findRow("complaint", "from_user_id", me))
        assertEquals(false, screen.isFinishing)
    }

    @Test
    fun paidOrderOpensTheBuyersCheckStep() {
        StubServer.addRow("order", mutableMapOf<String, Any>("order_no" to "O78", "order_status" to "0", "buyer_id" to me, "seller_id" to "9002"))
        StubServer.markPaid("O78")
        StubServer.addRow("group", mutableMapOf<String, Any>("id" to "g410", "order_no" to "O78", "user_id" to me, "seller_id" to "9002", "waiter_id" to "9001", "title" to "验号群", "img" to ""))
        ImTokens.joinGroup("g410", me, "9002", "9001")
        val chat = start(GroupChatActivity::class.java, Intent().putExtra("groupId", "g410"))
        awaitUi("check step open") { chat.mBinding.z0.text.toString() == "点击发起验号" && chat.mBinding.z0.isEnabled }
        chat.mBinding.z0.tap()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).tap()
        awaitUi("check requested") { !chat.mBinding.z0.isEnabled && StubServer.findRow("order", "order_no", "O78")!!["order_status"] == "2" }
    }

    /** Which tabs of the signed-in side's order list (已支付 1, 已换绑 2, 已完成 3) hold the order, and the status its detail reads. */
    private fun listed(no: String, sells: Boolean) = runBlocking {
        val r = DataRepository()
        listOf("1", "2", "3").filter { t -> (if (sells) r.userSellList(t, 1, 10, null, "0") else r.userBuyList(t, 1, 10, null)).data.orEmpty().any { it.order_no == no } } to
            r.getOrderDetail(no).data?.status_desc
    }

    @Test
    fun tradeWalksFromCheckToItsEnd() {
        val seller = server.login("13600000002").id!!
        StubServer.addRow("order", mutableMapOf<String, Any>("order_no" to "O90", "order_status" to "0", "buyer_id" to me, "seller_id" to seller, "game_id" to "1", "is_retrieve" to "0",
            "goods_price" to "141.00", "is_protection" to 1, "amount" to "155.10"))
        StubServer.markPaid("O90")
        StubServer.addRow("group", mutableMapOf<String, Any>("id" to "g900", "order_no" to "O90", "user_id" to me, "seller_id" to seller, "waiter_id" to "9001", "title" to "交易群", "img" to ""))
        ImTokens.joinGroup("g900", me, seller, "9001")
        val step = { StubServer.findRow("order", "order_no", "O90")!!["group_status"] }
        fun chat(phone: String) = server.login(phone).let { start(GroupChatActivity::class.java, Intent().putExtra("groupId", "g900")) }
        fun confirm() = ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm).tap()
        var c = chat("13600000001")
        awaitUi("buyer starts the check") { c.mBinding.z0.text.toString() == "点击发起验号" && c.mBinding.z0.isEnabled }
        c.mBinding.z0.tap(); confirm()
        awaitUi("step 2") { step() == 2 }
        assertEquals(listOf("1") to "验号中", listed("O90", false))
        c = chat("13600000002")
        awaitUi("seller gives the account") { c.mBinding.z0.text.toString() == "点击输入账号密码" && c.mBinding.z0.isEnabled }
        c.mBinding.z0.tap()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUi("step 3") { step() == 3 }
        c = chat("13600000001")
        awaitUi("buyer starts the rebind") { c.mBinding.z0.text.toString() == "验号无误 开始换绑" }
        c.mBinding.z0.tap(); confirm()
        awaitUi("step 4") { step() == 4 }
        c = chat("13600000002")
        awaitUi("seller helps rebind") { c.mBinding.s0.text.toString() == "点击协助买家换绑" && c.mBinding.s0.isEnabled }
        assertEquals(listOf("1") to "换绑中", listed("O90", true))
        c.mBinding.s0.tap(); confirm()
        awaitUi("step 5") { step() == 5 }
        c = chat("13600000001")
        awaitUi("buyer asks for the check") { c.mBinding.s0.text.toString() == "换绑已完成 申请签订协议" }
        c.mBinding.s0.tap(); confirm()
        awaitUi("waiter checked") { c.mBinding.s0.text.toString() == "客服核对无误 开始签订协议" }
        c.mBinding.s0.tap()
        awaitUi("step 6 opens the treaty form") { step() == 6 && shadowOf(c).peekNextStartedActivity() != null }
        assertEquals(listOf("2") to "协议签订中", listed("O90", false))
        val flow = start(TreatyFlowActivity::class.java, shadowOf(c).nextStartedActivity)
        awaitUi("treaty form") { flow.supportFragmentManager.findFragmentById(R.id.fl_container) is TreatyTwoFragment }
        (flow.supportFragmentManager.findFragmentById(R.id.fl_container) as TreatyTwoFragment).apply {
            mBinding.etGameAccount.setText("acc90"); mBinding.etNewPhone.setText("13900000090"); insertLocalPic("http://localhost/img/b.png")
        }
        flow.findViewById<android.view.View>(R.id.tv_next).performClick()
        awaitUi("step 7") { step() == 7 }
        fun said(chat: GroupChatActivity, text: String) = chat.mBinding.rvContent.items().any { ((it as GroupChatMessageContent).message?.content as? InformationNotificationMessage)?.message == text }
        awaitUi("the group is told the buyer signed") { said(c, "买家已完成签订协议，请卖家签订协议") && !c.mBinding.R0.isEnabled }
        val buyerChat = c
        c = chat("13600000002")
        awaitUi("seller signs") { c.mBinding.O0.text.toString() == "买家已完成签订协议" && c.mBinding.R0.isEnabled }
        c.mBinding.R0.tap()
        awaitUi("step 8") { step() == 8 }
        assertEquals(listOf("3") to "已完成", listed("O90", true))
        for (open in listOf(c, buyerChat)) awaitUi("trade done in the open chat") { said(open, "协议双方签订完成，交易完成") && open.mBinding.i.isShown && open.mBinding.C0.text.toString() == "协议双方签订完成" }
        val income = StubServer.findRow("finance", "order_no", "O90")!!
        assertEquals("出售收入" to "133.95", income["order_type_desc"] to income["amount"])   // 141 less the 5% fee; the buyer's protection stays out
        assertEquals("133.95", StubServer.findRow("user", "id", seller)!!["balance"])
    }

    @Test
    fun sellerSendsAccountForTheCheckStep() {
        StubServer.addRow("order", mutableMapOf<String, Any>("order_no" to "O77", "order_status" to "2", "group_status" to 2, "buyer_id" to "9002", "seller_id" to me))
        StubServer.addRow("group", mutableMapOf<String, Any>("id" to "g400", "order_no" to "O77", "user_id" to "9002", "seller_id" to me, "waiter_id" to "9001", "title" to "验号群", "img" to ""))
        ImTokens.joinGroup("g400", me, "9002", "9001")
        val chat = start(GroupChatActivity::class.java, Intent().putExtra("groupId", "g400"))
        awaitUi("check step open") { chat.mBinding.g.visibility == android.view.View.VISIBLE && chat.mBinding.z0.isEnabled }
        chat.mBinding.z0.tap()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        fun edits(v: android.view.View): List<android.widget.EditText> = if (v is android.widget.EditText) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()
        val (account, password) = edits(dialog.window!!.decorView)
        account.setText("acc9")
        password.setText("pw9")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUi("account sent to the group") { StubServer.findRow("group", "id", "g400")!!["game_password"] == "pw9" }
        assertEquals("acc9", StubServer.findRow("group", "id", "g400")!!["game_account"])
        awaitUi("step moves on") { chat.mBinding.z0.text.toString() == "已提交验号信息" }
    }
}

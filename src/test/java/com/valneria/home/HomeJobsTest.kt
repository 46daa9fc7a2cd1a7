package com.valneria.home

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.adapter.GameOptionsAdapter
import com.valneria.base.adapter.GameOptionsItemAdapter
import com.valneria.base.bean.GameSelectOptionsBean
import com.valneria.base.http.DataRepository
import com.valneria.base.help.CacheManager
import org.robolectric.annotation.Config
import com.valneria.home.activity.customer.CustomerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneria.base.bean.GoodsListBean
import com.valneria.home.activity.discount.DiscountActivity
import com.valneria.home.activity.discount.fragment.DiscountFragment
import com.valneria.home.activity.goods.GoodsKindActivity2
import com.valneria.home.activity.goods.GoodsKindFragment
import com.valneria.home.activity.goods.detail.GoodsDetailActivity
import com.valneria.home.fragment.detail.GameImgListFragment
import com.valneria.home.activity.order.OrderConfirmActivity
import com.valneria.home.activity.paysuccess.PaySuccessActivity
import com.valneria.home.activity.search.SearchActivity
import com.valneria.home.fragment.HomeFragment2
import com.valneria.home.fragment.detail.GameAccountInfoFragment
import com.valneria.sell.activity.estimate.EstimateGameSelectActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valneria.base.testing.hosted
import com.valneria.base.testing.openScreens
import com.valneria.base.testing.tap
import com.valneria.base.testing.tapIn
import com.valneria.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.holderAt
import com.valneria.base.testing.count
import com.valneria.base.testing.start
import com.valneria.base.testing.startedScreen
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    private lateinit var goodsId: String

    @get:Rule
    val server = StubServerRule()

    @Before
    fun seed() {
        server.login("13900000002")
        goodsId = publishGoods("星辰满级号", "188") { average_price = "200" }
        for (area in listOf(11, 12)) publishGoods("峡谷号$area", "50") { game_id = 2; game_region_id = area; average_price = "80" }
        publishGoods("峡谷原价号") { game_id = 2 }
        server.login("13900000003")
    }

    @Test
    fun goodsKindPageListsGoodsOfTheGameAndAChipNarrowsThem() {
        server.login("13900000002")
        publishGoods("星辰坐骑号") { itemList = mutableListOf(EditGoodsUploadParams.ItemList(103, mutableListOf(EditGoodsUploadParams.ValueList(1021, "烈焰马")))) }
        server.login("13900000003")
        val page = start(GoodsKindActivity2::class.java, Intent().putExtra("gameId", "1").putExtra("title", "星辰物语"))
        val kind = { page.supportFragmentManager.fragments.filterIsInstance<GoodsKindFragment>().firstOrNull()?.mBinding }
        awaitUi("goods and chips of game 1", 100) { kind()?.rvGoodsList?.count() == 2 && kind()!!.llGameValue.childCount == 3 }
        kind()!!.llGameValue.getChildAt(1).tap() // 烈焰马
        awaitUi("goods with the mount", 100) { kind()!!.rvGoodsList.count() == 1 }
        assertEquals("星辰坐骑号", (kind()!!.rvGoodsList.adapter as BaseQuickAdapter<*, *>).data.single().let { (it as GoodsListBean).title })
    }

    @Test
    fun goodsKindSearchReachesItsPagesAfterTheScreenIsRecreated() {
        val intent = Intent().putExtra("gameId", "1").putExtra("title", "星辰物语")
        var page = start(GoodsKindActivity2::class.java, intent)
        val kind = { page.supportFragmentManager.fragments.filterIsInstance<GoodsKindFragment>().firstOrNull()?.mBinding }
        awaitUi("goods of game 1", 100) { kind()?.rvGoodsList?.count() == 1 }
        val state = Bundle().also { openScreens.last().pause().saveInstanceState(it).stop() }
        // Back from the background after the process was gone: the pager restores its own pages.
        page = Robolectric.buildActivity(GoodsKindActivity2::class.java, intent).setup(state).also { openScreens += it }.get()
        awaitUi("goods of game 1 again", 100) { kind()?.rvGoodsList?.count() == 1 }
        page.mBinding.etSearch.setText("峡谷")
        page.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitUi("no goods of game 1 match", 100) { kind()!!.rvGoodsList.count() == 0 }
    }

    @Test
    fun searchFindsGoodsByKeyword() {
        val search = start(SearchActivity::class.java, Intent())
        search.mBinding.etSearch.setText("满级")
        search.mBinding.tvSearch.performClick()
        awaitUi("search result", 100) { search.mBinding.rvGoods.count() == 1 }
    }

    @Test
    fun searchListsHotWordsAndHistoryAndSearchesATappedWord() {
        hosted(HomeFragment2.newInstance())
        awaitUi("home saves hot words", 100) { CacheManager.hotSearch?.hotList?.isNotEmpty() == true }
        val search = start(SearchActivity::class.java, Intent())
        assertEquals(3, search.mBinding.rvHot.count())
        search.mBinding.rvHot.holderAt(0).itemView.performClick()
        assertEquals("满级", search.mBinding.etSearch.text.toString())
        awaitUi("search result", 100) { search.mBinding.rvGoods.count() == 1 }
        assertEquals(1, start(SearchActivity::class.java, Intent()).mBinding.rvHistory.count())
    }

    @Test
    @Config(qualifiers = "h800dp") // room below the filter bar for the server grid
    fun areaLabelShowsTheChosenServer() {
        val page = start(GoodsKindActivity2::class.java, Intent().putExtra("gameId", "1").putExtra("title", "星辰物语"))
        val kind = { page.supportFragmentManager.fragments.filterIsInstance<GoodsKindFragment>().first().requireView() }
        val fragment = { page.supportFragmentManager.fragments.filterIsInstance<GoodsKindFragment>().firstOrNull() }
        awaitUi("goods and servers of game 1", 100) { fragment()?.mBinding?.rvGoodsList?.count() == 1 && fragment()!!.mViewModel.gameServerList.value?.isNotEmpty() == true }
        kind().findViewById<View>(R.id.cl_area).tap()
        val first = { id: Int -> page.window.decorView.findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(0)?.itemView }
        awaitUi("areas", 100) { first(R.id.rv_region) != null }
        first(R.id.rv_region)!!.performClick()
        awaitUi("servers", 100) { first(R.id.rv_server) != null }
        first(R.id.rv_server)!!.performClick()
        page.tapIn(R.id.tv_confirm)
        assertEquals("晨曦服", kind().findViewById<TextView>(R.id.tv_area_desc).text.toString())
    }

    @Test
    fun multiSelectTapOnAServerKeepsOtherChosenValues() {
        val values = mutableListOf(GameSelectOptionsBean.ItemList.ItemValueList(name = "战士", type = 1, isSelect = true),
            GameSelectOptionsBean.ItemList.ItemValueList(name = "晨曦服", type = 3))
        val grid = GameOptionsItemAdapter()
        GameOptionsAdapter().setItemAdapter(grid, RecyclerView(RuntimeEnvironment.getApplication()), values, false)
        grid.getOnItemClickListener()!!.onItemClick(grid, View(RuntimeEnvironment.getApplication()), 1)
        assertEquals(listOf(true, true), values.map { it.isSelect })
    }

    @Test
    fun detailShowsGoodsWithItsCutAndCollects() {
        server.login("13900000002")
        runBlocking { DataRepository().modifyGoodsPrice("150", goodsId) }
        server.login("13900000003")
        val detail = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("detail", 100) { detail.mBinding.tvTitle.text.contains("星辰满级号") }
        assertEquals("￥188.00", detail.mBinding.tvOriginalPrice.text.toString())
        assertEquals("下单立享38.00元优惠", detail.mBinding.tvReducePrice.text.toString())
        assertEquals(View.GONE, detail.mBinding.clPolicy.visibility) // no code fills the policy row
        val shots = { detail.supportFragmentManager.fragments.filterIsInstance<GameImgListFragment>().firstOrNull()?.mBinding?.rvImgList?.adapter as? BaseQuickAdapter<*, *> }
        awaitUi("no screenshots: the empty view", 100) { shots()?.hasEmptyView() == true }
        detail.mBinding.tvDiscount.tap() // 降价 and 折扣 (150 under the guide 200): the popup lists both, tag then sentence
        val offers = detail.window.decorView.findViewById<ViewGroup>(R.id.ll_content)
        assertEquals(listOf("【降价】", "【折扣】"), (0 until offers.childCount).map { offers.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() })
        detail.mBinding.tabLayout.getTabAt(1)!!.select()
        awaitUi("account info tab", 100) { detail.supportFragmentManager.fragments.filterIsInstance<GameAccountInfoFragment>().any { it.mBinding.itemContainer.childCount > 0 } }
        detail.mBinding.ivCollect.performClick()
        awaitUi("collected", 100) { runBlocking { DataRepository().getGoodsDetail(goodsId, null).data?.is_collect } == "1" }
    }

    @Test
    fun buyingPlacesAnUnpaidOrderThenPaidShowsSuccess() {
        runBlocking { DataRepository().submitBargain(goodsId, 160f) }
        server.login("13900000002")
        runBlocking { DataRepository().run { dealBargainNew(userBargainList(1, 0).data!!.single().bargainInfo.id, 1, "") } }
        server.login("13900000003")
        val confirm = start(OrderConfirmActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("pay info", 100) { confirm.mViewModel.payInfo.value != null && confirm.mViewModel.payTypeValue.value != null }
        awaitUi("bargain price with its 全额保障", 100) { confirm.mBinding.tvBottomPrice.text.toString() == "￥176.00" }
        confirm.mBinding.ivCheckTransfer.performClick()
        Thread.sleep(350) // clicks closer than 300 ms are dropped
        confirm.mBinding.tvConfirmOrder.performClick()
        awaitUi("pay pop", 100) { confirm.window.decorView.findViewById<View>(R.id.tv_pay) != null }
        confirm.window.decorView.findViewById<TextView>(R.id.tv_pay).performClick()
        awaitUi("order", 100) { confirm.mViewModel.payOrderInfo.value?.order_no != null }
        val orderNo = confirm.mViewModel.payOrderInfo.value!!.order_no!!
        assertEquals("176.00", confirm.mViewModel.payOrderInfo.value!!.amount)
        val mine = runBlocking { DataRepository().userBuyList(null, 1, 10, null).data!! }
        assertEquals("0", mine.single { it.order_no == orderNo }.order_status)
        StubServer.markPaid(orderNo)
        awaitUi("pay success", 100) { startedScreen(confirm) == PaySuccessActivity::class.java.name }
        val success = start(PaySuccessActivity::class.java, Intent().putExtra("orderNo", orderNo))
        assertTrue(success.mBinding.tvTip.text.isNotEmpty() || success.mBinding.htmlTip.text.isNotEmpty())
    }

    @Test
    fun detailSharesTheGoodsLink() {
        val detail = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("share url", 100) { detail.shareBean?.url != null }
        detail.mBinding.ivOvalShare.performClick()
        awaitUi("share pop", 100) { detail.window.decorView.findViewById<View>(R.id.tv_share_link) != null }
        detail.window.decorView.findViewById<View>(R.id.tv_share_link).performClick()
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(detail.shareBean!!.url, clip.getItemAt(0).text)
        detail.mBinding.ivOvalShare.tap()
        detail.tapIn(R.id.tv_share_poster)
        assertNotNull(detail.window.decorView.findViewById<View>(R.id.iv_poster))
    }

    @Test
    fun ownGoodsShowsNoBuyBar() {
        server.login("13900000002")
        val detail = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("detail", 100) { detail.mBinding.tvTitle.text.contains("星辰满级号") }
        assertEquals(View.GONE, detail.mBinding.clBottom.visibility)
    }

    @Test
    fun noOrderWithoutAgreeingToTheTransfer() {
        val confirm = start(OrderConfirmActivity::class.java, Intent().putExtra("goodsId", goodsId))
        awaitUi("pay info", 100) { confirm.mViewModel.payInfo.value != null }
        assertEquals(listOf("赔付时效", "8", "小时"), with(confirm.mBinding) { listOf(tvStart, tvTime, tvEnd) }.map { it.text.toString() })
        confirm.mBinding.tvConfirmOrder.performClick()
        awaitUi("idle", 100) { true }
        assertNull(confirm.window.decorView.findViewById<View>(R.id.tv_pay))
        assertNull(confirm.mViewModel.payOrderInfo.value)
    }

    /** The zone at its game tab [tab] once it lists [rows] goods (the second tab: game 2's two goods under their guide price). */
    private fun zoneAt(zone: DiscountActivity, tab: Int = 1, rows: Int = 2): DiscountFragment {
        awaitUi("game tabs", 100) { zone.mBinding.tabDiscount.tabCount == 3 }
        zone.mBinding.vpDiscount.currentItem = tab
        val page = zone.supportFragmentManager.fragments.filterIsInstance<DiscountFragment>().single { it.arguments?.getString("gameId") == "${tab + 1}" }
        awaitUi("zone goods of game ${tab + 1}", 100) { page.mBinding.recyclerView.count() == rows }
        return page
    }

    @Test
    fun homeMenuOpensHotAccountsAndTheZones() {
        server.login("13900000002")
        publishGoods("星辰低价号", "20")
        runBlocking { DataRepository().modifyGoodsPrice("150", goodsId) }
        server.login("13900000003")
        val home = hosted(HomeFragment2.newInstance())
        val words = { box: ViewGroup -> (0 until box.childCount).mapNotNull { box.getChildAt(it) as? TextView }.filter { it.isShown }.map { it.text.toString() } }
        assertEquals(listOf("我要回收", "我要估价", "搜索"), with(home.mBinding) { listOf(clRecycle, clEstimate, llSearch) }.flatMap(words))
        home.mBinding.clEstimate.tap()
        assertEquals(EstimateGameSelectActivity::class.java.name, startedScreen())
        val menu = home.mBinding.rvGameItem
        awaitUi("menu", 100) { menu.count() == 5 }
        menu.holderAt(0).itemView.performClick()
        assertEquals(GoodsKindActivity2::class.java.name, startedScreen())
        menu.holderAt(1).itemView.performClick()
        zoneAt(start(DiscountActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity))
        // 降价 lists game 1's cut goods (188 -> 150), 性价比 its goods priced under all the others, with that share
        for ((row, line) in listOf(2 to "降价38.00元", 3 to "该账号性价比高于市场100%的同类商品")) {
            menu.holderAt(row).itemView.performClick()
            val page = zoneAt(start(DiscountActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity), 0, 1)
            val shown = (page.mBinding.recyclerView.holderAt(0).itemView.findViewById<ViewGroup>(R.id.ll_discount_content).getChildAt(0) as TextView).text.toString()
            assertTrue(shown, shown.endsWith(line))
        }
    }

    @Test
    fun zoneAreaFilterNarrowsTheList() {
        val zone = start(DiscountActivity::class.java, Intent().putExtra("type", 2))
        val page = zoneAt(zone)
        awaitUi("servers of the second game", 100) { page.mViewModel.gameServerList.value?.isNotEmpty() == true }
        page.requireView().findViewById<View>(R.id.cl_area).tap()
        val areas = { zone.window.decorView.findViewById<RecyclerView>(R.id.rv_region)?.findViewHolderForAdapterPosition(1) }
        awaitUi("area popup", 100) { areas() != null }
        areas()!!.itemView.performClick()
        zone.tapIn(R.id.tv_confirm)
        awaitUi("goods of the chosen area", 100) { page.mBinding.recyclerView.count() == 1 }
    }

    @Test
    fun customerServiceShowsQrCode() {
        val customer = start(CustomerActivity::class.java, Intent())
        awaitUi("qr code", 100) { customer.mViewModel.serviceQrCode.value != null }
        assertNotNull(customer.mBinding.ivQr)
    }
}

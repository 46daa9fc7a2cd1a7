package com.valneria.sell

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.help.CacheManager
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.applyRefund.ApplyRefundActivity
import com.valneria.sell.activity.authentication.AuthIssueActivity
import com.valneria.sell.activity.authentication.change.ChangeAuthActivity
import com.valneria.sell.activity.buy.MyBuyActivity2
import com.valneria.sell.activity.estimate.EstimateEditActivity
import com.valneria.sell.activity.estimate.EstimateGameSelectActivity
import com.valneria.sell.activity.estimate.EstimatingActivity
import com.valneria.sell.activity.estimate.recordList.EstimateRecordListActivity
import com.valneria.sell.activity.exposure.AccountExposureActivity
import com.valneria.sell.activity.issue.MyIssueActivity2
import com.valneria.sell.activity.issue.fragment.IssueRecordFragment
import com.valneria.home.activity.goods.detail.GoodsDetailActivity
import com.valneria.sell.activity.issueAndRecycle.V2RecycleGameSelectActivity
import com.valneria.sell.activity.orderDetail.BuyerRecordActivity
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.activity.release.GameInfoActivity
import com.valneria.sell.activity.release.GameInfoEditActivity
import com.valneria.sell.activity.release.ReleaseSuccessActivity
import com.valneria.sell.activity.release.SelectGameReleaseActivity
import com.valneria.sell.activity.retrieve.ConnectRetrieveActivity
import com.valneria.sell.activity.retrieve.FastRetrieveActivity
import com.valneria.sell.activity.retrieve.RetrieveDetailActivity
import com.valneria.sell.activity.retrieve.RetrieveReleaseActivity
import com.valneria.sell.activity.retrieve.RetryDetailActivity
import com.valneria.sell.activity.sell.MySellActivity
import com.valneria.sell.activity.submitSuccess.SubmitRecycleSuccessActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.fragment.SellFragment
import kotlinx.coroutines.runBlocking
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.holderAt
import com.valneria.base.testing.hosted
import com.valneria.base.testing.start
import com.valneria.base.testing.startedScreen
import com.valneria.base.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Every screen of the part opens on the stand-in server's data and settles without a crash. */
@RunWith(RobolectricTestRunner::class)
class SellScreensTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun login() { server.login("13900000011") }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Activity {
        val intent = Intent()
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        val activity = start(cls, intent)
        var rounds = 0
        awaitUi("${cls.simpleName} settled") { ++rounds > 5 || activity.isFinishing }
        return activity
    }

    /** A finger's tap at the middle of [word], sent through the window as a user's touch. */
    private fun touch(word: View) {
        Thread.sleep(320)
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val (x, y) = at[0] + word.width / 2f to at[1] + word.height / 2f
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) word.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    fun sellTabEntriesShowTheirWordsAtATappableSizeAndOpenTheirScreens() {
        val sell = hosted(SellFragment.newInstance())
        awaitUi("sell/recycle pictures") { sell.mViewModel.sellConfigValue.value != null && sell.mViewModel.recycleConfigValue.value != null }
        val density = sell.resources.displayMetrics.density
        for ((entry, word, screen) in listOf(Triple(sell.mBinding.ivSell, "我要卖号", SelectGameReleaseActivity::class.java),
                Triple(sell.mBinding.ivRecycle, "我要回收", V2RecycleGameSelectActivity::class.java))) {
            assertTrue("${entry.height}px high", entry.isShown && entry.height >= 40 * density)
            val label = (entry.parent as ViewGroup).getChildAt(1) as TextView
            assertEquals(word to true, label.text.toString() to label.isShown)
            touch(label)
            assertEquals(screen.name, startedScreen())
        }
    }

    @Test
    fun publishScreensOpen() {
        open(SelectGameReleaseActivity::class.java)
        CacheManager.saveEditGoodsInfo(EditGoodsInfoBean())
        open(GameInfoEditActivity::class.java)
        open(GameInfoActivity::class.java)
        val released = open(ReleaseSuccessActivity::class.java, "goodsId" to "1", "price" to "120", "guidePrice" to "100") as ReleaseSuccessActivity
        assertEquals(listOf("售价高于指导价，建议降价", "降价"), with(released.mBinding) { listOf(tvTip1, tvTip2, tvTip3, tvDecreasePrice) }.filter { it.isShown }.map { it.text.toString() })
        open(SubmitSuccessActivity::class.java)
        open(AuthIssueActivity::class.java)
        open(ChangeAuthActivity::class.java)
    }

    @Test
    fun estimateAndRecycleScreensOpen() {
        open(EstimateGameSelectActivity::class.java)
        open(EstimateEditActivity::class.java, "gameId" to "1", "gameName" to "星辰物语")
        open(EstimatingActivity::class.java, "estimateId" to "1")
        open(EstimateRecordListActivity::class.java)
        open(V2RecycleGameSelectActivity::class.java)
        open(RetrieveReleaseActivity::class.java, "gameId" to "1", "gameName" to "星辰物语")
        open(SubmitRecycleSuccessActivity::class.java, "gameId" to "1", "goodsId" to "0")
        open(FastRetrieveActivity::class.java, "gameId" to "1", "gameName" to "星辰物语")
        open(RetrieveDetailActivity::class.java, "userData" to "{\"user_id\":\"1\",\"nickname\":\"回收商\"}")
    }

    @Test
    fun recordScreensOpen() {
        val goodsId = runBlocking { DataRepository().submitGoods(goodsParams("acc-screens")).data!!.goods_id!! }
        val retrieveId = runBlocking {
            DataRepository().submitRetrieve(com.valneria.base.bean.RetrieveUploadParams(game_id = 1, game_region_id = 11, game_server_id = 111,
                account = "acc-screens-r", img_list = "[]", itemList = "[]")).data!!.retrieve_id.toString()
        }
        val issues = ((open(MyIssueActivity2::class.java) as MyIssueActivity2).getFragments()[0] as IssueRecordFragment).mBinding.recyclerView
        val row = issues.holderAt(0).itemView
        assertEquals(listOf("降价", "擦亮", "下架"), listOf(R.id.tv_decrease_price, R.id.tv_clear_dust, R.id.tv_down_goods, R.id.tv_up_goods, R.id.tv_edit_goods, R.id.tv_delete)
            .map { row.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        row.findViewById<TextView>(R.id.tv_down_goods).tap()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).tap()
        awaitUi("goods taken off") { ShadowToast.getTextOfLatestToast() == "商品下架成功" }
        awaitUi("row offers 上架") { issues.holderAt(0).itemView.findViewById<TextView>(R.id.tv_up_goods).isShown }
        issues.holderAt(0).itemView.findViewById<TextView>(R.id.tv_up_goods).tap()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_confirm).tap()
        awaitUi("goods back on sale") { ShadowToast.getTextOfLatestToast() == "商品上架成功" }
        val goods = start(GoodsDetailActivity::class.java, Intent().putExtra("goodsId", goodsId).putExtra("orderStatus", "1"))
        awaitUi("seller's bar") { goods.mBinding.clSeller.isShown }
        assertEquals(listOf("下架", "降价"), with(goods.mBinding) { listOf(tvUpGoods, tvDownGoods, tvDecreasePrice, tvEditGoods, tvDelete) }.filter { it.isShown }.map { it.text.toString() })
        open(AccountExposureActivity::class.java)
        val sold = (open(MySellActivity::class.java) as MySellActivity).mBinding.rgSell
        assertEquals(listOf("全部", "已支付", "已换绑", "已完成", "已取消"), (0 until sold.childCount).map { (sold.getChildAt(it) as TextView).text.toString() })
        open(MyBuyActivity2::class.java)
        open(ConnectRetrieveActivity::class.java, "gameId" to "1", "goodsId" to goodsId, "goodsStatus" to "1")
        open(RetryDetailActivity::class.java, "retrieve_id" to retrieveId)
        server.login("13900000012")
        val orderNo = server.order(goodsId)
        val detail = open(OrderRepayActivity::class.java, "orderNo" to orderNo) as OrderRepayActivity
        awaitUi("unpaid order's bar") { detail.mBinding.waitPayLayout.isShown }
        assertEquals(listOf("取消订单", "立即支付"), with(detail.mBinding) { listOf(cancelOrderText, payNowText, applyRefundText, contactCustomerText, applyRefund2Text,
            changeContactCustomerText, cancelRefundText, refundingContactCustomerText, singleContactCustomerText) }.filter { it.isShown }.map { it.text.toString() })
        assertEquals(listOf("订单详情", "商品编号", "订单编号", "创建时间", "发布时间", "卖家ID", "支付时间", "交易方式", "投诉"), with(detail.mBinding) { listOf(titleText, goodsSnTitleText, orderNoTitleText,
            createAtTitleText, shelfAtTitleText, sellerIdTitleText, payAtTitleText, payTypeTitleText, complainText) }.map { it.text.toString() })
        open(BuyerRecordActivity::class.java, "orderNo" to orderNo)
        open(ApplyRefundActivity::class.java, "orderNo" to orderNo)
    }
}

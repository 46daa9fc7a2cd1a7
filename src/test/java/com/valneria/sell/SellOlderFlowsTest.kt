package com.valneria.sell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.EventBean
import com.valneria.base.help.CacheManager
import com.valneria.base.help.UserManager
import com.valneria.base.http.DataRepository
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.count
import com.valneria.base.testing.start
import com.valneria.base.testing.tap
import com.valneria.base.testing.tapIn
import com.valneria.sell.activity.checkImg.UploadIdCardActivity
import com.valneria.sell.activity.issue.MyIssueActivity2
import com.valneria.sell.activity.releaseCommodities.stepOptions.StepOptionsActivity
import com.valneria.sell.activity.releaseCommodities.stepServer.StepServerSelectActivity
import com.valneria.sell.activity.step.stepOne.GoodInfoStepOneActivity
import com.valneria.sell.activity.step.stepTwo.AccountInfoStepTwoActivity
import com.valneria.sell.activity.submitSuccess.SubmitSuccessActivity
import com.valneria.sell.adapter.ServerSelectAdapter
import com.valneria.sell.adapter.StepOptionsAdapter
import com.valneria.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The older publish flows, entered through their routes: server step → options step, and goods step → account step → proof upload. */
@RunWith(RobolectricTestRunner::class)
class SellOlderFlowsTest {
    @get:Rule
    val server = StubServerRule()
    private lateinit var me: MutableMap<String, Any>

    @Before
    fun login() {
        server.login("13900000077")
        me = StubServer.findRow("user", "mobile", "13900000077")!!
        me["is_certified"] = "1"
        UserManager.storeIdVerify("1")
    }

    /** Builds the screen the last startActivity (of [from], or of the app for a route) asked for. */
    private fun <A : Activity> next(cls: Class<A>, from: Activity? = null): A {
        val intent: Intent = (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)!!
        assertEquals(cls.name, intent.component?.className)
        return start(cls, intent)
    }

    private fun <A : Activity> route(path: String, cls: Class<A>, extras: Bundle): A {
        ARouter.getInstance().build(path).with(extras).navigation()
        return next(cls)
    }

    private fun RecyclerView.clickAt(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun stepServerThenStepOptionsPublishes() {
        val step = route("/ModuleSell/StepServerSelectActivity", StepServerSelectActivity::class.java,
            Bundle().apply { putString("gameId", "1"); putString("gameName", "星辰物语") })
        awaitUi("regions and required items") { step.mBinding.e.count() > 0 && step.mBinding.d.count() > 0 }
        step.mBinding.e.clickAt(0)
        step.mBinding.f.clickAt(0)
        (step.mBinding.d.adapter as StepOptionsAdapter).data.filter { it.is_required == 1 }.forEach { item ->
            item.itemValueList!![0].let { if (item.mode == 1) it.value = "60" else it.selected = 1 }
        }
        EventBus.getDefault().post(EventBean("base_info", true))
        step.mBinding.j.tap()
        CacheManager.saveEditGoodsInfo(CacheManager.getEditGoodsInfo().apply { imgList = listOf("${server.url}/img/game1.png") })
        val options = next(StepOptionsActivity::class.java, step)
        awaitUi("contact config") { options.mViewModel.guaranteeValue.value != null }
        options.mBinding.p.setText("old-flow-acc")
        options.mBinding.q.setText("pw123456")
        options.mBinding.l.setText("pw123456")
        options.mBinding.s.setText("88")
        options.mBinding.m.setText("13800000000")
        options.mBinding.n.setText("10001")
        options.mBinding.z.tap()
        options.mBinding.a.tap()
        options.tapIn(R.id.tv_accept)
        options.mBinding.h0.tap()
        options.tapIn(R.id.tv_cancel)
        awaitUi("submitted") { shadowOf(options).peekNextStartedActivity() != null }
        next(SubmitSuccessActivity::class.java, options)
        val mine = runBlocking { DataRepository().getUserPublishList(null, 1, null) }.data!!
        assertEquals(88.0, mine.single().price!!.toDouble(), 0.0)
    }

    @Test
    fun goodsStepThenAccountStepThenProofUpload() {
        val item = { id: Int, value: Int, text: String -> EditGoodsUploadParams.ItemList(id, mutableListOf(EditGoodsUploadParams.ValueList(value, text))) }
        val goodsId = runBlocking {
            DataRepository().submitGoods(goodsParams("oldest-acc").apply {
                img_list = listOf("${server.url}/img/game1.png")
                itemList = mutableListOf(item(101, 1001, "60"), item(102, 1011, "战士"))
            })
        }.data!!.goods_id!!
        me["id_card_status"] = -1
        val one = route("/ModuleSell/GoodInfoStepOneActivity", GoodInfoStepOneActivity::class.java,
            Bundle().apply { putString("gameId", "1"); putString("goodsId", goodsId) })
        awaitUi("goods and servers") { one.mViewModel.editGoodsInfoValue.value != null && one.mViewModel.gameServerList.value != null }
        one.mBinding.stepOneText.tap()
        val two = next(AccountInfoStepTwoActivity::class.java, one)
        two.mBinding.checkIcon.performClick()
        two.mBinding.commitText.tap()
        awaitUi("proof question") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).tap()
        val upload = next(UploadIdCardActivity::class.java, two)
        upload.idCardFront = "${server.url}/img/front.png"
        upload.idCardBack = "${server.url}/img/back.png"
        upload.ivAddress = "${server.url}/img/address.png"
        upload.mBinding.tvCommitToCheck.tap()
        awaitUi("proof and goods submitted") { upload.isFinishing }
        assertNotNull(me["id_card_img"])
        assertEquals(MyIssueActivity2::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun editedGoodsShowsTheServersOfItsRegion() {
        val goodsId = runBlocking { DataRepository().submitGoods(goodsParams("edit-servers-acc")) }.data!!.goods_id!!
        val one = route("/ModuleSell/GoodInfoStepOneActivity", GoodInfoStepOneActivity::class.java,
            Bundle().apply { putString("gameId", "1"); putString("goodsId", goodsId) })
        awaitUi("goods and servers") { one.mViewModel.editGoodsInfoValue.value != null && one.mViewModel.gameServerList.value != null }
        val header = (one.mBinding.stepOneList.adapter as BaseQuickAdapter<*, *>).headerLayout!!
        val servers = header.findViewById<RecyclerView>(R.id.rv_server).adapter as ServerSelectAdapter
        assertEquals(listOf(111, 112), servers.data.map { it.id })
    }
}

package com.valneria.sell

import com.valneria.base.help.router.RouterManager
import com.valneria.sell.activity.authentication.AuthenticationActivity
import com.valneria.sell.activity.authentication.change.ChangeAuthActivity
import com.valneria.sell.activity.estimate.EstimateGameSelectActivity
import com.valneria.sell.activity.estimate.EstimateReportActivity
import com.valneria.sell.activity.estimate.recordList.EstimateRecordListActivity
import com.valneria.sell.activity.buy.MyBuyActivity2
import com.valneria.sell.activity.issue.MyIssueActivity2
import com.valneria.sell.activity.orderDetail.OrderRepayActivity
import com.valneria.sell.activity.issueAndRecycle.V2RecycleGameSelectActivity
import com.valneria.sell.activity.release.SelectGameReleaseActivity
import com.valneria.sell.activity.retrieve.ConnectRetrieveActivity
import com.valneria.sell.activity.retrieve.FastRetrieveActivity
import com.valneria.sell.activity.retrieve.MyRetryActivity
import com.valneria.sell.activity.retrieve.RetryDetailActivity
import com.valneria.sell.activity.sell.MySellActivity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.valneria.sell.dialog.showSellDialog
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The /ModuleSell/ paths RouterManager opens reach their screens. */
@RunWith(RobolectricTestRunner::class)
class SellRoutesTest {
    private fun opens(cls: Class<*>, open: RouterManager.() -> Unit) {
        RouterManager.getInstance().open()
        assertEquals(cls.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun sellChooserOpensPublishOrRecycle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        showSellDialog(activity, null, null)
        activity.window.decorView.findViewById<View>(R.id.iv_sell).performClick()
        assertEquals(SelectGameReleaseActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        showSellDialog(activity, null, null)
        activity.window.decorView.findViewById<View>(R.id.iv_recycle).performClick()
        assertEquals(V2RecycleGameSelectActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun sellRoutesOpenTheirScreens() {
        opens(SelectGameReleaseActivity::class.java) { openSelectGameReleaseActivity() }
        opens(V2RecycleGameSelectActivity::class.java) { openV2RecycleGameSelectActivity() }
        opens(MyIssueActivity2::class.java) { openMyIssueActivity(0, false) }
        opens(MySellActivity::class.java) { openMySellActivity(0) }
        opens(MyBuyActivity2::class.java) { openMyBuyActivity(0, false) }
        opens(OrderRepayActivity::class.java) { openOrderBuyDetailActivity("O1", false, true) }
        opens(MyRetryActivity::class.java) { openMyRetryActivity() }
        opens(RetryDetailActivity::class.java) { openRetryDetailActivity("1") }
        opens(ConnectRetrieveActivity::class.java) { openConnectRetrieveActivity("1", "1", "1") }
        opens(FastRetrieveActivity::class.java) { openFastRetrieveActivity("1", "星辰物语") }
        opens(EstimateGameSelectActivity::class.java) { openEstimateGameSelectActivity() }
        opens(EstimateRecordListActivity::class.java) { openEstimateRecordListActivity() }
        opens(EstimateReportActivity::class.java) { openEstimateReportActivity("1") }
        opens(AuthenticationActivity::class.java) { openAuthenticationActivity(false) }
        opens(ChangeAuthActivity::class.java) { openChangeAuthActivity() }
    }
}

package com.valneria.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.testing.startedScreen
import com.valneria.sell.activity.issueAndRecycle.V2RecycleGameSelectActivity
import com.valneria.home.adapter.HomeTabAdapter
import com.valneria.home.fragment.GameTypeFragment
import com.valneria.home.fragment.GameTypeSubFragment
import com.valneria.home.fragment.HomeFragment2
import com.valneria.home.fragment.HomeGameBuyFragment
import com.valneria.home.fragment.HomeGameCatFragment
import com.valneria.home.fragment.HomeItemFragment
import com.valneria.home.activity.goods.GoodsKindActivity2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.valneria.base.bean.VersionDataBean
import com.valneria.base.dialog.UpdateDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valneria.base.testing.StubServerRule
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.holderAt
import com.valneria.base.testing.count
import com.valneria.base.testing.hosted
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun seed() {
        server.login("13900000001")
        publishGoods("首页号1")
        publishGoods("首页号2", "80") { average_price = "100" }
    }

    @Test
    fun homeShowsGameTabsWithGoods() {
        val home = hosted(HomeFragment2.newInstance())
        awaitUi("game tabs", 100) { home.mBinding.tabLayout.tabCount > 0 }
        val page = { home.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>().firstOrNull() }
        awaitUi("goods of the first game", 100) { page()?.mBinding?.rvHome?.count() ?: 0 == 2 }
        val banner = home.mBinding.homeBanner.viewPager2.getChildAt(0) as RecyclerView
        awaitUi("banner", 20) { banner.childCount > 0 }
        banner.getChildAt(0).performClick() // 轻松回收
        assertEquals(V2RecycleGameSelectActivity::class.java.name, startedScreen())
    }

    @Test
    fun bag4HomeListsGoodsOfFirstGame() {
        val home = hosted(HomeGameBuyFragment.newInstance())
        awaitUi("game tabs", 100) { home.mBinding.gameTabContainer.childCount > 0 }
        awaitUi("goods", 100) { home.mBinding.rvGoods.count() == 2 }
        home.mViewModel.versionDataValue.value = VersionDataBean(version = "2.0", upgrade_content = "新版本") // newer than the installed 1.0.0
        assertTrue(ShadowDialog.getLatestDialog() is UpdateDialog)
    }

    @Test
    fun bag6HomeListsGoods() {
        val home = hosted(HomeGameCatFragment.newInstance())
        awaitUi("goods", 100) { home.mBinding.rvHome.count() == 2 }
        val discounted = (home.mBinding.rvHome.adapter as HomeTabAdapter).data.indexOfFirst { it.is_discount == 1 }
        val discount = home.mBinding.rvHome.holderAt(discounted).itemView.findViewById<TextView>(R.id.tv_discount)
        assertEquals("8折" to true, discount?.let { it.text.toString() to it.isShown })
    }

    @Test
    fun gameTypeTabListsGames() {
        val type = hosted(GameTypeFragment.newInstance())
        assertEquals(2, type.mBinding.tabLayout.tabCount)
        val sub = { type.childFragmentManager.fragments.filterIsInstance<GameTypeSubFragment>().firstOrNull() }
        awaitUi("games", 100) { sub()?.mBinding?.rvGameList?.count() ?: 0 > 0 }
        sub()!!.mBinding.rvGameList.holderAt(0).itemView.performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GoodsKindActivity2::class.java.name, opened.component?.className)
        assertEquals("1", opened.getStringExtra("gameId"))
    }
}

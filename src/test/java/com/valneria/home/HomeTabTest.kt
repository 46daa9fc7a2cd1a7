package com.valneria.home

import com.valneria.home.fragment.GameTypeFragment
import com.valneria.home.fragment.GameTypeSubFragment
import com.valneria.home.fragment.HomeFragment2
import com.valneria.home.fragment.HomeGameBuyFragment
import com.valneria.home.fragment.HomeGameCatFragment
import com.valneria.home.fragment.HomeItemFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun seed() {
        startServer()
        login("13900000001")
        publishGoods("首页号1")
        publishGoods("首页号2")
    }

    @Test
    fun homeShowsGameTabsWithGoods() {
        val home = host(HomeFragment2.newInstance())
        waitFor("game tabs") { home.mBinding.tabLayout.tabCount > 0 }
        val page = { home.childFragmentManager.fragments.filterIsInstance<HomeItemFragment>().firstOrNull() }
        waitFor("goods of the first game") { page()?.mBinding?.rvHome?.count() ?: 0 > 1 }
    }

    @Test
    fun bag4HomeListsGoodsOfFirstGame() {
        val home = host(HomeGameBuyFragment.newInstance())
        waitFor("game tabs") { home.mBinding.gameTabContainer.childCount > 0 }
        waitFor("goods") { home.mBinding.rvGoods.count() > 1 }
    }

    @Test
    fun bag6HomeListsGoods() {
        val home = host(HomeGameCatFragment.newInstance())
        waitFor("goods") { home.mBinding.rvHome.count() > 1 }
    }

    @Test
    fun gameTypeTabListsGames() {
        val type = host(GameTypeFragment.newInstance())
        assertEquals(2, type.mBinding.tabLayout.tabCount)
        val sub = { type.childFragmentManager.fragments.filterIsInstance<GameTypeSubFragment>().firstOrNull() }
        waitFor("games") { sub()?.mBinding?.rvGameList?.count() ?: 0 > 0 }
    }
}

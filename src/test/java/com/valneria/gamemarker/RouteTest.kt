package com.valneria.gamemarker

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RouteTest {
    /** Every @Route activity of the build opens through ARouter, registered at start without a dex scan. */
    @Test
    fun everyRouteOpensItsActivity() {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        (Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app").getDeclaredConstructor().newInstance() as IRouteRoot).loadInto(groups)
        val routes = HashMap<String, RouteMeta>()
        groups.values.forEach { it.getDeclaredConstructor().newInstance().loadInto(routes) }
        val activities = routes.filterValues { it.type == RouteType.ACTIVITY }
        assertTrue(activities.size >= 3)
        for ((path, meta) in activities) {
            ARouter.getInstance().build(path).navigation()
            assertEquals(path, meta.destination.name, AppDriver.nextStarted()?.component?.className)
        }
    }
}

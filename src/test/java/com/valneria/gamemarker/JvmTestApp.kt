package com.valneria.gamemarker

import android.content.Context
import com.valneria.base.BaseApplication
import com.valneria.base.testing.closeScreens
import java.io.File
import java.util.jar.JarFile

/**
 * The Application Robolectric creates (robolectric.properties): the program's own BaseApplication, with
 * ARouter's route cache seeded first. ARouter.init() finds route classes by scanning the APK's dex files,
 * which a JVM has not; when not in debug mode and the version is unchanged it reads the class names
 * cached in SharedPreferences "SP_AROUTER_CACHE" ("ROUTER_MAP") instead. So the generated
 * com.alibaba.android.arouter.routes.* classes on the class path are listed there before init runs.
 */
class JvmTestApp : BaseApplication() {
    override fun onCreate() {
        seedARouterCache(this)
        forgetARouterInit()
        super.onCreate()
    }

    /** Robolectric ends each test here: the screens it opened close, so none of them runs on into the next test. */
    override fun onTerminate() {
        closeScreens()
        super.onTerminate()
    }

    companion object {
        private const val ROUTES = "com/alibaba/android/arouter/routes"

        private fun routeClassNames(): Set<String> {
            val names = sortedSetOf<String>()
            for (url in JvmTestApp::class.java.classLoader!!.getResources(ROUTES)) when (url.protocol) {
                "file" -> File(url.toURI()).listFiles()!!.filter { it.name.endsWith(".class") }
                    .forEach { names += ROUTES.replace('/', '.') + "." + it.name.removeSuffix(".class") }
                "jar" -> JarFile(url.path.substringAfter("file:").substringBefore("!")).use { jar ->
                    jar.entries().asSequence().map { it.name }
                        .filter { it.startsWith("$ROUTES/") && it.endsWith(".class") && it.indexOf('/', ROUTES.length + 1) < 0 }
                        .forEach { names += it.removeSuffix(".class").replace('/', '.') }
                }
            }
            return names
        }

        /**
         * Robolectric keeps static state from test to test; ARouter would stay bound to the first test's
         * Application (its starts then go unseen), so its "initialised" flags and tables are cleared.
         */
        private fun forgetARouterInit() {
            for (name in listOf("launcher.ARouter", "launcher._ARouter"))
                Class.forName("com.alibaba.android.arouter.$name").getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
            Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear").apply { isAccessible = true }.invoke(null)
        }

        @Suppress("DEPRECATION")
        private fun seedARouterCache(context: Context) {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putStringSet("ROUTER_MAP", routeClassNames())
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .commit()
        }
    }
}

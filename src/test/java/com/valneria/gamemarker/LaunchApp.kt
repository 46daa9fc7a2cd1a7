package com.valneria.gamemarker

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the program: the stand-in server, then the manifest's launcher activity under Robolectric with the
 * program's own Application, following the start chain (Splash -> Welcome with the privacy popup, agreed ->
 * Main with its tabs) and printing what each screen shows. Not matched by surefire's default includes, so it
 * runs only when asked:  mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun start() {
        println("stand-in server: " + AppDriver.startServer())
        var intent = AppDriver.launcherIntent()
        repeat(6) {
            AppDriver.show(AppDriver.open(intent))
            if (AppDriver.texts().any { it.second == "同意" }) {
                println("-- tap 同意")
                AppDriver.click("同意")
            }
            intent = AppDriver.nextStarted() ?: return
        }
    }
}

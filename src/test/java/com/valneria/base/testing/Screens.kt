package com.valneria.base.testing

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper while requests answer on other threads, until [done] or about 6 s. */
fun awaitUi(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 6000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    assertTrue("timed out: $what", done())
}

fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent()): A =
    Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

fun <F : Fragment> hosted(fragment: F): F = fragment.also {
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

/** Class name of the screen started last (by an activity or through the router), or null. */
fun startedScreen(from: Activity? = null): String? =
    (from?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)?.component?.className

/** Clicks after the 300 ms debounce of OnMultiClickListener. */
fun View.tap() {
    Thread.sleep(320)
    performClick()
    ShadowLooper.idleMainLooper()
}

/** Clicks a view of the activity's window (dialogs and popups laid over it included). */
fun Activity.tapIn(id: Int) = window.decorView.findViewById<View>(id).tap()

package com.valneria.base.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Idles the main looper while requests answer on other threads, until [done]. It gives up after a count of rounds,
 * not of seconds, so a slow or busy machine gets as many rounds as a fast one: each round lets the looper's clock
 * move [tick] ms (postDelayed polling) and other threads run for at least 50 ms.
 */
fun awaitUi(what: String, tick: Long = 0, done: () -> Boolean) {
    var rounds = 0
    while (!done()) {
        assertTrue("timed out: $what", ++rounds <= 400)
        if (tick > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick)) else ShadowLooper.idleMainLooper()
        Thread.sleep(maxOf(tick, 50))
    }
}

/**
 * Screens the tests opened (start, hosted, AppDriver.open). Robolectric keeps static state from test to test, so a
 * screen left open keeps its EventBus subscriptions, timers and requests, and answers each later test's events with
 * requests of its own; JvmTestApp closes them as each test ends.
 */
val openScreens = mutableListOf<ActivityController<out Activity>>()

fun closeScreens() {
    openScreens.filterNot { it.get().isDestroyed }.forEach { it.close() }
    openScreens.clear()
}

fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent()): A =
    Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().also { openScreens += it }.get()

fun <F : Fragment> hosted(fragment: F): F = fragment.also {
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { host -> openScreens += host }.get()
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

/** The row at [position] once the list holds it and has laid it out. */
fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
    awaitUi("row $position laid out", 20) { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!
}

/** Rows of data (an empty list's placeholder view does not count). */
fun RecyclerView.count() = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: adapter?.itemCount ?: 0

package com.valneria.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.http.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The logged-in user puts an account of game 1 on sale; returns its goods id. */
fun publishGoods(title: String, price: String = "100") = runBlocking {
    DataRepository().submitGoods(EditGoodsUploadParams(game_id = 1, price = price, goods_title = title, goods_sparkle = "满级",
        introduction = "账号介绍", game_account = "acc_$title", game_password = "pw", game_password_confirm = "pw", mobile = "13800000000")).data!!.goods_id!!
}

/** Runs the main looper until [done] holds (requests answer on other threads), at most ~6 s (the looper's clock moves along). */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(100)
    }
    assertTrue("timed out: $what", done())
}

fun <F : Fragment> host(fragment: F): F {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

fun <A : Activity> launch(cls: Class<A>, intent: Intent): A =
    Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get()

/** Rows of data (an empty list's placeholder view does not count). */
fun RecyclerView.count() = (adapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0

/** The activity the given one started last, or null. */
fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

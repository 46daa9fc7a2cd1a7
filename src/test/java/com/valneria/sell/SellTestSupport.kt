package com.valneria.sell

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.valneria.base.bean.EditGoodsUploadParams
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Idles the main looper while requests answer on other threads, until [done] or about 6 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 6000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    assertTrue("timed out: $what", done())
}

fun <F : Fragment> host(fragment: F): F = fragment.also {
    Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
}

fun <A : Activity> launch(cls: Class<A>, intent: Intent = Intent()): A =
    Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get()

fun RecyclerView.count() = adapter?.itemCount ?: 0

/** A goods of game 1 (安卓区/晨曦服) as the publish form sends it. */
fun goodsParams(account: String) = EditGoodsUploadParams(game_id = 1, game_region_id = 11, game_server_id = 111, price = "100",
    goods_title = "满级账号", introduction = "自用号", game_account = account, game_password = "pw123456", game_password_confirm = "pw123456", mobile = "13800000000")

package com.valneria.gamemarker

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.valneria.base.testing.awaitUi
import com.valneria.base.testing.openScreens
import com.valneria.base.utils.BaseUrlUtils
import com.valneria.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Drives the program under Robolectric the way a user does: starts the stand-in server, opens the
 * activities the program starts (one after another), lets the main looper and the network run, reads
 * what the windows show and taps views by their text.
 */
object AppDriver {
    /** Starts the stand-in server and points the program's base URL at it. */
    fun startServer(): String = StubServer.start().also { BaseUrlUtils.setBaseNewUrl(it) }

    /** The manifest's launcher intent (MAIN/LAUNCHER). */
    fun launcherIntent(): Intent = RuntimeEnvironment.getApplication().let {
        it.packageManager.getLaunchIntentForPackage(it.packageName) ?: error("no LAUNCHER activity in the manifest")
    }

    /** Creates, starts, resumes and shows the activity the intent names; finished ones are destroyed. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup().visible()
        openScreens += controller
        settle()
        return controller.get()
    }

    /** Lets [ms] of main-looper time pass in small steps, giving network threads real time to answer. */
    fun settle(ms: Long = 1500) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
        openScreens.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    /** The next activity intent the program started (from an activity, ARouter or a receiver), or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Windows on screen, oldest first: activities, dialogs, popups. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }
    }

    /** Texts on screen (hints of empty fields in brackets) of every window, in tree order; off-screen pages are left out. */
    fun texts(): List<Pair<View, String>> {
        val out = mutableListOf<Pair<View, String>>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.getGlobalVisibleRect(Rect())) {
                val text = if (v is EditText && v.text.isEmpty()) v.hint?.let { "[$it]" } else v.text?.toString()
                if (!text.isNullOrBlank()) out += v to text
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach { walk(it) }
        return out
    }

    /** Prints what the screen shows: the top activity and each visible text with its view id. */
    fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        for ((v, text) in texts()) {
            val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) + " " }.getOrDefault("") else ""
            println("  $id\"${text.replace("\n", "\\n")}\"")
        }
    }

    /** The shown view with the id [id] (resource name), the newest window first, once it is there. */
    fun view(id: String): View {
        val find = { windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(it.resources.getIdentifier(id, "id", it.context.packageName)) } }
        awaitUi("view #$id on screen", 100) { find() != null }
        return find()!!
    }

    fun text(id: String): String = (view(id) as TextView).text.toString()

    /** Types [text] into the field [id]. */
    fun type(id: String, text: String) {
        (view(id) as TextView).text = text
        settle(200)
    }

    /** Taps the view [id]. */
    fun tap(id: String) {
        view(id).performClick()
        settle()
    }

    /** Taps the last shown view whose text is [text] (popups lie over their activity), or its clickable parent, once one shows it. */
    fun click(text: String) {
        awaitUi("a view shows \"$text\"", 100) { texts().any { it.second == text } }
        var view = texts().last { it.second == text }.first
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        settle()
    }
}

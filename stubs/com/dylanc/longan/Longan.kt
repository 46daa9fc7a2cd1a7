// Stand-in for Longan (com.dylanc.longan), which can't be had here: the few helpers the code calls.
// The top activity is read from the running activities the process keeps (ActivityThread), resumed first.
package com.dylanc.longan

import android.app.Activity
import android.app.ActivityThread
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

private fun runningActivities(): List<Activity> {
    val records = ActivityThread::class.java.getDeclaredField("mActivities").apply { isAccessible = true }
        .get(ActivityThread.currentActivityThread()) as Map<*, *>
    return records.values.mapNotNull { r ->
        r!!.javaClass.getDeclaredField("activity").apply { isAccessible = true }.get(r) as Activity?
    }.filter { !it.isFinishing && !it.isDestroyed }.sortedBy { it.isResumed }
}

/** The resumed activity (else any one still running). */
val topActivity: Activity get() = runningActivities().last()

@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Activity.intentExtras(name: String): Lazy<T?> = lazy { intent.extras?.get(name) as T? }

/** Dials the number straight away (needs CALL_PHONE); false when the call can't be placed. */
fun makeCall(phoneNumber: String): Boolean = try {
    val context: Context = runningActivities().lastOrNull() ?: ActivityThread.currentApplication()
    context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNumber")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    true
} catch (e: Exception) {
    false
}

fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

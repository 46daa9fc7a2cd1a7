package com.valneria.message.activity.group

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

/**
 *Describe: 会话列表触碰监听
 */
class TouchMsgListListener(private val gd: GestureDetector) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returns the detector's result; true takes over the gesture, and later events go to the
        // empty onTouchEvent.
        return gd.onTouchEvent(e)
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}

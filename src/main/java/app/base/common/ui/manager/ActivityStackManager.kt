package app.base.common.ui.manager

import android.app.Activity

/** Keeps the live activities (filled by BaseApplication's lifecycle callbacks). */
class ActivityStackManager private constructor() {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    /** True when an activity whose simple class name equals [name] (ignoring case) is alive. */
    fun isActivityExist(name: String): Boolean =
        activities.any { it.javaClass.simpleName.equals(name, true) && !it.isFinishing }

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

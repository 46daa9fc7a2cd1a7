package common.widget.appbar.listener

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBarLayout offset listener that reports the collapse state on change and the scrolled distance
 * (0 = expanded, positive upwards) on every move.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var current = State.IDLE

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)

    open fun onOffsetChanged(verticalOffset: Float) {}

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != current) {
            current = state
            onStateChanged(appBarLayout, state)
        }
        onOffsetChanged(abs(verticalOffset).toFloat())
    }
}

package com.valneria.base.widgets

import android.content.Context
import android.util.AttributeSet
import com.valneria.base.widgets.seekbar.OnRangeChangedListener
import com.valneria.base.widgets.seekbar.RangeSeekBar

/**
 * Whole-number price range slider. Without overlap the two values stay at least 1 apart.
 */
class DoubleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RangeSeekBar(context, attrs) {
    private var rangeMin = 0
    private var rangeMax = 100
    private var overlap = true

    fun setRange(max: Int, min: Int) {
        rangeMin = min
        rangeMax = max
        setRange(min.toFloat(), max.toFloat(), if (overlap) 0f else 1f)
        setSteps(max - min)
        reset()
    }

    fun setOverlNumber(overlap: Boolean) {
        this.overlap = overlap
        setRange(rangeMin.toFloat(), rangeMax.toFloat(), if (overlap) 0f else 1f)
    }

    fun setChangedListener(listener: (min: Int, max: Int) -> Unit) {
        setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean) =
                listener(leftValue.toInt(), rightValue.toInt())

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
    }

    fun reset() = setProgress(rangeMin.toFloat(), rangeMax.toFloat())
}

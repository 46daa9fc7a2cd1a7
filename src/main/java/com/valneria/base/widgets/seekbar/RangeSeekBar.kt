package com.valneria.base.widgets.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.valneria.base.R
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

interface OnRangeChangedListener {
    fun onRangeChanged(view: RangeSeekBar?, leftValue: Float, rightValue: Float, isFromUser: Boolean)

    fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)

    fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean)
}

/**
 * Slider with two thumbs over [min, max]; the thumbs keep at least minInterval apart and, with
 * steps set, snap to (max - min) / steps. Each thumb shows its value above it.
 */
open class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var min = 0f
    private var max = 100f
    private var minInterval = 0f
    private var steps = 0
    private var lo = 0f
    private var hi = 100f
    private var format = DecimalFormat("0")
    private var listener: OnRangeChangedListener? = null
    private var dragLeft: Boolean? = null
    private val density = resources.displayMetrics.density
    private val radius = 10 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 12 * density; textAlign = Paint.Align.CENTER }
    private val mainColor = ContextCompat.getColor(context, R.color.main_color)

    fun setRange(min: Float, max: Float, minInterval: Float) {
        this.min = min
        this.max = max
        this.minInterval = minInterval
        setProgress(lo.coerceIn(min, max), hi.coerceIn(min, max))
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        lo = leftValue.coerceIn(min, max)
        hi = rightValue.coerceIn(lo, max)
        invalidate()
    }

    fun setSteps(steps: Int) {
        this.steps = steps
    }

    fun setIndicatorTextDecimalFormat(pattern: String) {
        format = DecimalFormat(pattern)
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    fun getLeftValue() = lo

    fun getRightValue() = hi

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((radius * 2 + paint.textSize * 2).toInt(), heightMeasureSpec))
    }

    private fun xOf(value: Float) = radius + (width - 2 * radius) * if (max > min) (value - min) / (max - min) else 0f

    private fun valueOf(x: Float): Float {
        var v = min + (x - radius) / (width - 2 * radius).coerceAtLeast(1f) * (max - min)
        if (steps > 0) {
            val step = (max - min) / steps
            v = min + ((v - min) / step).roundToInt() * step
        }
        return v.coerceIn(min, max)
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height - radius - 1
        paint.strokeWidth = 3 * density
        paint.color = 0xFFE5E5E5.toInt()
        canvas.drawLine(radius, cy, width - radius, cy, paint)
        paint.color = mainColor
        canvas.drawLine(xOf(lo), cy, xOf(hi), cy, paint)
        for (v in floatArrayOf(lo, hi)) {
            paint.style = Paint.Style.FILL
            paint.color = 0xFFFFFFFF.toInt()
            canvas.drawCircle(xOf(v), cy, radius, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = 2 * density
            paint.color = mainColor
            canvas.drawCircle(xOf(v), cy, radius, paint)
            paint.style = Paint.Style.FILL
            canvas.drawText(format.format(v), xOf(v), cy - radius - 4 * density, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragLeft = abs(event.x - xOf(lo)) <= abs(event.x - xOf(hi)) && !(lo == hi && event.x > xOf(hi))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, dragLeft == true)
            }
            MotionEvent.ACTION_MOVE -> {
                val v = valueOf(event.x)
                if (dragLeft == true) lo = v.coerceAtMost(hi - minInterval).coerceAtLeast(min)
                else hi = v.coerceAtLeast(lo + minInterval).coerceAtMost(max)
                invalidate()
                listener?.onRangeChanged(this, lo, hi, true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this, dragLeft == true)
                dragLeft = null
            }
        }
        return true
    }
}

package com.valneria.base.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valneria.base.R
import com.valneria.base.utils.OnMultiClickListener
import com.valneria.base.utils.ScreenUtil

/**
 * Title bar: back arrow (finishes the activity unless setLeftOnclick replaces it), centred title
 * (android:text in XML or setTitleText), optional right text button.
 */
class TitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val ivBack = ImageView(context)
    private val tvTitle = TextView(context)
    private val tvRight = TextView(context)

    init {
        val height = ScreenUtil.dp2px(context, 44f)
        minimumHeight = height
        val pad = ScreenUtil.dp2px(context, 12f)
        ivBack.setImageResource(R.mipmap.ic_back)
        ivBack.setPadding(pad, pad, pad, pad)
        ivBack.setOnClickListener { (context as? Activity)?.finish() }
        addView(ivBack, LayoutParams(height, height, Gravity.START or Gravity.CENTER_VERTICAL))
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_444))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).apply {
            tvTitle.text = getText(0)
            recycle()
        }
        addView(tvTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_444))
        tvRight.setPadding(pad, pad, pad, pad)
        tvRight.visibility = View.GONE
        addView(tvRight, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setTitleText(title: String?) {
        tvTitle.text = title
    }

    fun setLeftOnclick(listener: View.OnClickListener) {
        ivBack.setOnClickListener(listener)
    }

    /**
     * An empty text hides the right button.
     */
    fun setRightView(text: String?) {
        tvRight.text = text
        tvRight.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightView(text: String?, listener: OnMultiClickListener) {
        setRightView(text)
        tvRight.setOnClickListener(listener)
    }

    fun setRightView(text: String?, color: Int, listener: OnMultiClickListener) {
        setRightView(text, listener)
        setRightTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightTextColor(color: Int) {
        tvRight.setTextColor(color)
    }
}

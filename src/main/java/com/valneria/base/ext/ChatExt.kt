package com.valneria.base.ext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import com.valneria.base.R
import com.valneria.base.help.router.RouterManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 聊天文字：其中的网址变成可点击的链接，点击用内置网页打开
 */
fun chatTextMessageContent(content: String, context: Context): SpannableStringBuilder {
    val builder = SpannableStringBuilder(content)
    val color = ContextCompat.getColor(context, R.color.main_color)
    val matcher = Patterns.WEB_URL.matcher(content)
    while (matcher.find()) {
        val url = matcher.group()
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterManager.getInstance().openWebViewActivity(if (url.contains("://")) url else "http://$url", null)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

/**
 * 毫秒时间戳按 pattern 格式化
 */
fun format2DateString(time: Long, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

/**
 * 仿微信会话时间：今天 HH:mm，昨天，一周内星期几，更早 yyyy/M/d
 */
fun formatAgoStyleForWeChat(timeStamp: Long): String {
    val day = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val oneDay = 24 * 60 * 60 * 1000L
    return when {
        timeStamp >= day -> format2DateString(timeStamp, "HH:mm")
        timeStamp >= day - oneDay -> "昨天"
        timeStamp >= day - 6 * oneDay ->
            "星期" + "日一二三四五六"[Calendar.getInstance().apply { timeInMillis = timeStamp }.get(Calendar.DAY_OF_WEEK) - 1]
        else -> format2DateString(timeStamp, "yyyy/M/d")
    }
}

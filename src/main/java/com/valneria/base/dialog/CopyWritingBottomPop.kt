/*
 * Bottom popup that shows a CopyWritingBean's title and HTML content. Call with() before the popup
 * is shown, because onCreate reads the bean once to fill both views. The close icon only
 * dismisses. The content string goes through HtmlTagUtil.replaceSpan, then through HtmlCompat with
 * an HtmlTagHandler built for a "newSpan" tag, and the resulting Spanned is put in the content
 * view.
 */
package com.valneria.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.valneria.base.R
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.lxj.xpopup.core.BottomPopupView

class CopyWritingBottomPop(context: Context) : BottomPopupView(context) {
    private var mBean: CopyWritingBean? = null

    override fun getImplLayoutId() = R.layout.copy_writing_bottom_pop_layout;

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_pop_title)
        val tvContent = findViewById<TextView>(R.id.tv_pop_content)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { dismiss() }

        tvTitle.text = mBean?.title
        // With no bean, or with null content, the content view keeps its layout text.
        mBean?.content?.let { it ->
            val content = HtmlTagUtil.replaceSpan(it);
            val imageGetter: Html.ImageGetter? = null
            val htmlTagHandler = HtmlTagHandler("newSpan", context)
            val spanned = HtmlCompat.fromHtml(
                content,
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                imageGetter,
                htmlTagHandler
            )
            tvContent.text = spanned

        }
    }

    fun with(bean: CopyWritingBean) = this.apply {
        mBean = bean;
    }
}

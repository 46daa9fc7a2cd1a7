/*
 * Shows a help article: launch packs a title and HTML content into Intent extras, and initView
 * reads them back to set the title bar and render the HTML, loading images over HTTP.
 */
package com.valneria.mine.activity.helpCenter.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneria.base.base.BaseVMBActivity
import com.valneria.mine.R
import com.valneria.mine.databinding.ActivityHelpDetailBinding
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

class HelpDetailActivity :
    BaseVMBActivity<HelpDetailViewModel, ActivityHelpDetailBinding>(R.layout.activity_help_detail) {

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title falls back to a fixed default heading.
        mBinding.a.setTitleText(intent.getStringExtra("title") ?: "帮助中心")
        val content: String? = intent?.getStringExtra("content")
        // Without content, the HTML view is left empty.
        content?.let {
            mBinding.b.setHtml(it, HtmlHttpImageGetter(mBinding.b))
        }
    }

    companion object {
        fun launch(context: Context, title: String, content: String) {
            // These extra keys must match the ones read in initView.
            val intent = Intent(context, HelpDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }
}

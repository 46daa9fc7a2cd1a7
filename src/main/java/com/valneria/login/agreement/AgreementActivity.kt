/*
 * Shows one agreement chosen by a type string. `launch` puts the type into the "type" intent
 * extra, and `initView` reads it back and asks the view model to load the config for that type.
 * The observer on `configValue` renders the returned content as HTML into `contentText` and puts
 * the returned name in the title bar.
 */
package com.valneria.login.agreement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.valneria.base.base.BaseVMBActivity
import com.valneria.base.help.html.HtmlTagHandler
import com.valneria.base.help.html.HtmlTagUtil
import com.valneria.login.R
import com.valneria.login.databinding.ActivityAgreementBinding

/**
 * 协议详情页, 按类型加载协议内容
 */
@Route(path = "/ModuleLogin/AgreementActivity")
class AgreementActivity : BaseVMBActivity<AgreementViewModel, ActivityAgreementBinding>(R.layout.activity_agreement) {

    /**
     * Starts as a non-null empty string, so when the intent has no "type" extra, `getConfig` is
     * still called with this value.
     */
    private var type: String? = ""
    companion object {
        fun launch(context: Context, type: String) {
            val intent = Intent(context, AgreementActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.getStringExtra("type")?.run {
            type = this
        }
        type?.run {
            mViewModel.getConfig(this)
        }
    }

    override fun createObserve() {
        super.createObserve()
        mViewModel.configValue.observe(this, Observer {
            val content = it.content
            content?.run {
                // The content passes through `HtmlTagUtil.replaceSpan` before parsing, and
                // `fromHtml` hands tags it does not handle itself to the `HtmlTagHandler` built
                // for the tag name "newSpan".
                val htmlText = HtmlTagUtil.replaceSpan(this)
                val sp =
                    HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT, null, HtmlTagHandler("newSpan", this@AgreementActivity))
                mBinding.contentText.text = sp
            }

            val name = it.name
            // Only a non-null name replaces the title; otherwise the title bar keeps its layout
            // default.
            name?.run {
                mBinding.titleLayout.setTitleText(name)
            }
        })
    }
}

package com.valneria.message.common

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lxj.xpopup.core.AttachPopupView
import com.valneria.base.bean.BusinessInfoBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.utils.ImageUtils
import com.valneria.message.R

/** Answer to a related issue (HTML content). */
fun showRelatedIssuesDialog(context: Context, title: String, content: String) {
    CommonIosDialog.Builder(context).setTitle(title)
        .setContent(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT))
        .setMode(CommonIosDialog.Mode.SINGLE_MODE).setConfirm("我知道了", null).create().show()
}

/** The chat's details: who serves, and pin / unpin the conversation; [callback] gets the new pin state. */
fun showInfoDialog(activity: Activity, info: ServiceInfoBean?, business: BusinessInfoBean?, isTopping: Boolean, callback: (Any?, Boolean) -> Unit) {
    CommonIosDialog.Builder(activity).setTitle("聊天详情")
        .setContent("客服：${info?.waiter_nickname ?: ""}\n${info?.content ?: ""}")
        .setMode(CommonIosDialog.Mode.DOUBLE_MODE).setCancel("关闭", null)
        .setConfirm(if (isTopping) "取消置顶" else "置顶聊天") { callback(business, !isTopping) }
        .create().show()
}

/** The waiter's card next to the anchor, with a quick-call button. */
class ServiceCardDialog(context: Context) : AttachPopupView(context) {
    private var info: ServiceInfoBean? = null
    private var onCall: (() -> Unit)? = null

    override fun getImplLayoutId() = R.layout.pop_service_card

    fun with(info: ServiceInfoBean, targetId: String) = apply { this.info = info }

    fun onClickQuickCall(call: () -> Unit) = apply { onCall = call }

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_name).text = info?.waiter_nickname
        findViewById<TextView>(R.id.tv_content).text = info?.mobile
        ImageUtils.loadImageWithCircle(context, info?.avatar, findViewById<ImageView>(R.id.iv_chat_icon))
        findViewById<TextView>(R.id.tv_quick_call).setOnClickListener { onCall?.invoke(); dismiss() }
    }
}

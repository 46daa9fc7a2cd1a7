package com.valneria.message.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.bean.GroupChatWaiterBean
import com.valneria.base.bean.ServiceInfoBean
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.message.R
import org.json.JSONObject

fun interface ChangeConfirmClickListener {
    fun confirmClick()
}

fun interface InputPasswordListener {
    fun input(account: String, password: String, type: String)
}

private fun confirm(context: Context, title: String, content: CharSequence, ok: String?, onOk: (() -> Unit)?) {
    CommonIosDialog.Builder(context).setTitle(title).setContent(content)
        .setMode(if (onOk == null) CommonIosDialog.Mode.SINGLE_MODE else CommonIosDialog.Mode.DOUBLE_MODE)
        .apply { if (onOk != null) setCancel("取消", null) }
        .setConfirm(ok ?: "我知道了") { onOk?.invoke() }.create().show()
}

fun showChangeConfirmDialog(context: Context, title: String, content: String, listener: ChangeConfirmClickListener) =
    confirm(context, title, content, "确定") { listener.confirmClick() }

/** The group's order: title, order number, area and server, from the detail JSON. */
fun showGroupChatInfoDialog(context: Context, detailJson: String) {
    val o = runCatching { JSONObject(detailJson) }.getOrDefault(JSONObject())
    confirm(context, o.optString("nick_title", o.optString("title")),
        "订单编号：${o.optString("order_no")}\n区服：${o.optString("game_area_service")}", null, null)
}

/** The waiter serving this group, with a dial button. */
fun showServiceInfoDialog(context: Context, bean: ServiceInfoBean, groupId: String, orderNo: String, waiterId: String?) =
    confirm(context, bean.waiter_nickname ?: "客服", "联系电话：${bean.mobile}\n${bean.content ?: ""}", "拨打") {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${bean.mobile}")))
    }

/** The buyer enters the game account and password for the account check. */
fun showInputPasswordDialog(context: Context, listener: InputPasswordListener) {
    fun field(hint: String, type: Int) = EditText(context).apply { this.hint = hint; inputType = type }
    val account = field("请输入游戏账号", InputType.TYPE_CLASS_TEXT)
    val password = field("请输入游戏密码", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    val box = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 24, 48, 0); addView(account); addView(password) }
    AlertDialog.Builder(context).setTitle("输入账号密码").setView(box).setNegativeButton("取消", null)
        .setPositiveButton("确定") { _, _ -> listener.input(account.text.toString(), password.text.toString(), "buyVerification") }
        .show()
}

/** Members of the group to mention after "@". */
class RemindMemberBottomPop(context: Context, private val members: List<GroupChatWaiterBean>, private val listener: RemindMemberSelectListener) :
    BottomPopupView(context) {
    fun interface RemindMemberSelectListener {
        fun checked(bean: GroupChatWaiterBean)
    }

    override fun getImplLayoutId() = R.layout.pop_member_list

    override fun onCreate() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : BaseQuickAdapter<GroupChatWaiterBean, BaseViewHolder>(android.R.layout.simple_list_item_1, members.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: GroupChatWaiterBean) {
                    holder.setText(android.R.id.text1, item.waiter_nickname)
                }
            }.apply { setOnItemClickListener { _, _, position -> listener.checked(members[position]); dismiss() } }
        }
    }
}

fun showRemindMemberBottomPop(context: Context, members: List<GroupChatWaiterBean>, onPick: (GroupChatWaiterBean) -> Unit) {
    XPopup.Builder(context).asCustom(RemindMemberBottomPop(context, members) { onPick(it) }).show()
}

/** Tells that the seller is offline; the listener hears when the user goes back to the chat. */
class ReturnOfflinePop(context: Context) : CenterPopupView(context) {
    interface OnReturnListener {
        fun onReturn() {}
    }

    private var listener: OnReturnListener? = null

    fun with(listener: OnReturnListener) = apply { this.listener = listener }

    override fun getImplLayoutId() = R.layout.pop_message_tip

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_content).text = "卖家当前不在线，已为您提醒卖家，请耐心等待卖家上线"
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { listener?.onReturn(); dismiss() }
    }
}

object DialogUtils {
    interface StringCallBack {
        fun onCallBack(s: String?, pos: Int)
    }

    /** Plays the video at [url] in a full-screen dialog. */
    fun showVideoDialog(context: Context, url: String, callBack: StringCallBack) {
        val video = VideoView(context)
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(video, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnDismissListener { video.stopPlayback(); callBack.onCallBack(url, 0) }
            show()
        }
        video.setVideoURI(Uri.parse(url))
        video.start()
    }
}

package com.valneria.message.activity.group

import com.valneria.base.bean.ESignCardBean
import com.valneria.base.bean.RetrieveGroupBean
import com.valneria.base.dialog.IdentifyAuthCallback
import com.valneria.base.esion.ESignWebViewActivity
import com.valneria.base.help.router.RouterManager
import com.valneria.base.widgets.ESignMessage

import com.google.gson.Gson

/**
 *Describe: 身份认证-回调
 */
class RetrieveGroupIdentifyAuthCallback(private val activity: RetrieveGroupChatActivity): IdentifyAuthCallback{
    override fun onCancelClick() {
        RouterManager.getInstance().openAuthenticationActivity(true)
    }

    /**
     * Needs both the group detail and its game_id; if either is null, no request is made.
     */
    override fun onServerClick() {
        activity.mDetail?.let {
            it.game_id?.let { gameId ->
                activity.mViewModel.shareSalesWaiter(gameId, "1", "1")
            }
        }
    }

    /**
     * Assumes currMsg holds an ESignMessage; a null or different message makes the cast throw.
     */
    override fun onSureClick() {
        // 解析签约卡片消息中的JSON内容
        val cardBean = Gson().fromJson((activity.currMsg?.content as ESignMessage).content,
            ESignCardBean::class.java)
        // A card without a URL opens no signing page.
        cardBean.url?.let {
            ESignWebViewActivity.launch(activity.mContext, it, "协议签订")
        }
    }
}

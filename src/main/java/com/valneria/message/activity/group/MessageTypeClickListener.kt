package com.valneria.message.activity.group

import android.view.View

import com.valneria.base.utils.OnMultiClickListener

import io.rong.imlib.model.Message

/**
 *Describe:  消息类型点击监听
 */
class MessageTypeClickListener(private val message: Message,
                               private val activity: RetrieveGroupChatActivity): OnMultiClickListener() {
    override fun onMultiClick(view: View?) {
        // Dispatches on the message's object name; notification messages and unknown types ignore
        // the click.
        when(message.objectName){
            "RC:TxtMsg" -> {//文字消息
                activity.postTextMessage(message)
            }
            "RC:ImgMsg" -> {//图片消息
                activity.postImageMessage(message, 1, 1)
            }
            "RC:SightMsg" -> {//视频消息
                activity.postVideoMessage(message)
            }
            "RC:InfoNtf" -> {//通知消息

            }
        }
    }
}

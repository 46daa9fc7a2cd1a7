/*
 * Click handler tied to one message that re-posts it through the activity, choosing the post
 * method by the message's object name.
 */
package com.valneria.message.activity.group

import android.view.View
import com.valneria.base.utils.OnMultiClickListener
import io.rong.imlib.model.Message

class MessageActionClickListener(private val message: Message, private val activity: GroupChatActivity) : OnMultiClickListener() {

    override fun onMultiClick(v: View?) {
        // Text, image and sight messages each go to their own post method, while info
        // notifications and any unlisted object name do nothing.
        when (message.objectName) {
            "RC:TxtMsg" -> {     //文本消息
                activity.postTextMessage(message)
            }
            "RC:ImgMsg" -> {   //图片消息
                activity.postImageMessage(message,1,1)
            }
            "RC:InfoNtf" -> { //通知消息
            }
            "RC:SightMsg" -> {  //视频消息
                activity.postVideoMessage(message)
            }
        }
    }
}

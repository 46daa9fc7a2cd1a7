/*
 * Turns a picker result into outgoing messages: type 1 sends each picked item as an image with its
 * index and the batch size, any other type sends the first item as a video.
 */
package com.valneria.message.activity.group

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

//获取图片或视频后回调
class PicVideoResultCallback(private val type: Int, private val activity: GroupChatActivity): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (type == 1) {   //图片
            // The loading dialog is shown once for the batch, and tempImages is emptied before any
            // new image is sent.
            activity.mLoading.show()
            activity.tempImages.clear()
            result.forEachIndexed { index, media ->
                val path = media.realPath
                // Passes the batch size, e.g. 3 picks give indices 0..2 and 3.
                activity.sendImageMessage(path, index, result.size)
            }
        } else {     //视频
            // Only the first picked item is used in the video branch.
            val videoPath = result[0].realPath
            // Integer division, so a duration of 4500 becomes 4.
            activity.sendVideoMessage(videoPath, result[0].duration / 1000)
        }
    }

    override fun onCancel() {
    }

}

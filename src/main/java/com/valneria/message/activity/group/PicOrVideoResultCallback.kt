package com.valneria.message.activity.group

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.util.ArrayList

/**
 *Describe: 图片或视频选择回调
 */
class PicOrVideoResultCallback(private val type: Int,
    private val activity: RetrieveGroupChatActivity): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // type 1 means images; any other value sends the first result as a video.
        if(type == 1){//发送图片
            activity.mLoading.show()

            activity.tempImages.clear()
            for ((index, item) in result.withIndex()){
                // Also passes the batch size: for 3 images the indexes are 0..2 and the size is 3.
                activity.sendImageMessage(item.realPath, index, result.size)
            }
        }else{//发送视频
            // Expects at least one item; duration is divided by 1000, so 12500 becomes 12.
            activity.sendVideoMessage(result[0].realPath, result[0].duration / 1000)
        }
    }

    override fun onCancel() {

    }
}

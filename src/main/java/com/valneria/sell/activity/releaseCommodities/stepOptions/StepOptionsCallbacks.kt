package com.valneria.sell.activity.releaseCommodities.stepOptions

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.valneria.base.utils.OssUploadImage
import java.util.TimerTask

/** Uploads each picked image (compressed copy when there is one) and adds its URL to the form. */
internal class ImageSelectCallback(private val activity: StepOptionsActivity) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach { media ->
            val path = media.compressPath ?: media.realPath ?: return@forEach
            OssUploadImage().uploadImage("goods", path, object : OssUploadImage.UploadSuccessListener {
                override fun uploadSuccess(url: String) {
                    activity.runOnUiThread { activity.insertLocalPic(url) }
                }
            })
        }
    }

    override fun onCancel() {}
}

/** Polls the user's face state while the face-verification page is open (userHeadInfoValue stops it). */
internal class FaceCheckTask(private val activity: StepOptionsActivity) : TimerTask() {
    override fun run() {
        activity.userId?.let { id -> activity.runOnUiThread { activity.mViewModel.getUserById(id) } }
    }
}

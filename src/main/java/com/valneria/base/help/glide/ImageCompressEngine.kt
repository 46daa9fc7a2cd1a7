/*
 * Compresses images picked through PictureSelector with Luban and writes the results back onto the
 * same LocalMedia items. Each item's path becomes a Uri, and Luban compresses the Uris in list
 * order. Its per-item callbacks mark the item at that index as compressed or not. The caller's
 * listener gets the list back once the callback for the last position arrives.
 */
package com.valneria.base.help.glide

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ImageCompressEngine : CompressEngine {

    override fun onStartCompress(context: Context?, list: ArrayList<LocalMedia>, listener: OnCallbackListener<ArrayList<LocalMedia>>?) {
        val imageUris: MutableList<Uri> = ArrayList()
        var i = 0
        val size = list.size
        while (i < size) {
            val media = list[i]
            val availablePath = media.availablePath
            val uri = if (PictureMimeType.isContent(availablePath) || PictureMimeType.isHasHttp(availablePath)) {
                Uri.parse(availablePath)
            } else {
                Uri.fromFile(File(availablePath))
            }
            imageUris.add(uri)
            i++
        }
        // One Uri is added per item, so this branch is reached only for an empty list, which goes
        // back to the listener unchanged.
        if (imageUris.size == 0) {
            listener?.onCall(list)
            return
        }

        // Compressor builder: create, load, ignoreBy, filter, rename, listener, launch
        Luban.with(context)
            .load(imageUris)
            .ignoreBy(200)
            .filter { path: String? ->
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
            }
            .setRenameListener { filePath: String? ->
                val indexOf = filePath!!.lastIndexOf(".")
                // Keeps the text from the last dot onward, e.g. .png for a.png, and falls back to
                // .jpg when there is no dot.
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                // index is the item's position in list, which lines up because the Uris were
                // loaded in list order.
                override fun onSuccess(index: Int, compressFile: File) {
                    val fileSize = compressFile.length() / 1024
                    val media = list[index]
                    if (compressFile.exists() && !TextUtils.isEmpty(compressFile.absolutePath)) {
                        media.setCompressed(true)
                        media.compressPath = compressFile.absolutePath
                        // sandboxPath mirrors compressPath only on Android Q and later; on older
                        // versions it is set to null.
                        media.sandboxPath = if (SdkVersionUtils.isQ()) media.compressPath else null
                    }
                    if (index == list.size - 1) {
                        listener?.onCall(list)
                    }
                }

                override fun onError(index: Int, e: Throwable) {
                    // An index of -1 ties the error to no item, so nothing is reset and the
                    // listener is not called from here.
                    if (index != -1) {
                        val media = list[index]
                        media.setCompressed(false)
                        media.compressPath = null
                        media.sandboxPath = null
                        if (index == list.size - 1) {
                            listener?.onCall(list)
                        }
                    }
                }
            }).launch()
    }
}

package com.valneria.base.utils

import com.valneria.base.http.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Picture upload through the app server's /api/uploadFile (multipart "file" + "type" = folder). */
class OssUploadImage {
    /** Nothing to prepare: the upload uses the app's own HTTP client. */
    fun initOss() {}

    /** Uploads [localPath] into folder [dir]; [l] is called on a background thread with the file's URL. */
    fun uploadImage(dir: String, localPath: String, l: UploadSuccessListener) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = File(localPath)
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                val result = DataRepository().uploadFile(part, dir.toRequestBody("text/plain".toMediaTypeOrNull()))
                val url = result.data?.url
                if (result.status_code == "1000" && url != null) l.uploadSuccess(url) else l.uploadFailed()
            } catch (e: Exception) {
                e.printStackTrace()
                l.uploadFailed()
            }
        }
    }

    interface UploadSuccessListener {
        fun uploadSuccess(url: String)

        /** Called on a background thread when the upload does not succeed. */
        fun uploadFailed() {}
    }
}

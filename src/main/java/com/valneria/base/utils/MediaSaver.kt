package com.valneria.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Build

/** Saves a bitmap into the gallery (SaveImageUtils does the writing). */
object MediaSaver {
    /** Before Android 10: a file in the app's Pictures folder, then inserted into the gallery. */
    fun saveToExternalStorage(context: Context, bitmap: Bitmap) = SaveImageUtils.saveBitmap(context, bitmap)

    /** Android 10 and later: straight into MediaStore's Pictures. */
    fun saveToMediaStore(context: Context, bitmap: Bitmap) = SaveImageUtils.fileSaveToPublic(context, bitmap)

    fun save(context: Context, bitmap: Bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) saveToExternalStorage(context, bitmap) else saveToMediaStore(context, bitmap)
    }
}

/*
 * Saves images after asking at runtime for storage read and write permissions through
 * AndPermission. saveBitmap saves a bitmap it is given, while savePic first loads a URL into a
 * bitmap with Glide. Both pick the writer by API level: below Android 10 (Q)
 * MediaSaver.saveToExternalStorage, on Q and above saveToMediaStore. A denied request does
 * nothing.
 */
package com.valneria.base.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.yanzhenjie.permission.AndPermission

object SavePicUtil {

    fun saveBitmap(mContext: Context, resource: Bitmap) {
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    // For example API 28 writes to external storage, and API 29 goes to the
                    // MediaStore.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaSaver.saveToExternalStorage(mContext, resource)
                    }
                    else {
                        MediaSaver.saveToMediaStore(mContext, resource)
                    }
                }
                .onDenied {

                }
                .start()
    }


    /**
     * 下载保存图片
     */
    fun savePic(mContext: Context, url: String?) {
        AndPermission.with(mContext)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted {
                    // With a null url the permission is still requested, but nothing is loaded or
                    // saved.
                    url?.let {
                        Glide.with(mContext)
                                .asBitmap()
                                .load(it)
                                .into(object : SimpleTarget<Bitmap>() {
                                    // Glide calls this on the main thread once the bitmap is
                                    // decoded, and the save runs here.
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                            MediaSaver.saveToExternalStorage(mContext, resource)
                                        }
                                        else {
                                            MediaSaver.saveToMediaStore(mContext, resource)
                                        }
                                    }
                                })
                    }

                }
                .onDenied {

                }
                .start()
    }
}

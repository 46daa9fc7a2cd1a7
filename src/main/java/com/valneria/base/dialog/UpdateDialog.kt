package com.valneria.base.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valneria.base.R
import com.valneria.base.bean.VersionDataBean
import com.valneria.base.help.CacheManager
import com.valneria.base.utils.AppUtil
import com.valneria.base.utils.ToastUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * New-version prompt: shows the version and its notes, downloads the apk from request_url with
 * the progress on the button, remembers the file and hands it to the installer. A forced upgrade
 * (is_force_upgrade 1) has no "later" button and cannot be closed.
 */
class UpdateDialog(private val activity: Activity, private val bean: VersionDataBean?) : Dialog(activity) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var downloading = false

    init {
        setContentView(R.layout.dialog_common_ios)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val force = bean?.is_force_upgrade == 1
        setCancelable(!force)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_title).text = "发现新版本 ${bean?.version ?: ""}"
        findViewById<TextView>(R.id.tv_content).apply {
            text = bean?.upgrade_content
            gravity = android.view.Gravity.START
        }
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = "以后再说"
            setOnClickListener { dismiss() }
            if (force) {
                visibility = View.GONE
                this@UpdateDialog.findViewById<View>(R.id.view_btn_line).visibility = View.GONE
            }
        }
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        tvConfirm.text = "立即更新"
        tvConfirm.setOnClickListener { if (!downloading) startUpdate(tvConfirm) }
    }

    private fun startUpdate(tvConfirm: TextView) {
        val saved = CacheManager.updateApkFilePath?.let { File(it) }
        if (saved != null && saved.isFile && saved.name == apkName()) {
            AppUtil.installApkO(activity, saved)
            return
        }
        val url = bean?.request_url ?: return
        val apkUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        downloading = true
        val file = File(activity.getExternalFilesDir(null) ?: activity.filesDir, apkName())
        Thread {
            try {
                OkHttpClient().newCall(Request.Builder().url(apkUrl).build()).execute().use { response ->
                    val body = response.body ?: throw IllegalStateException("empty body")
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    val total = body.contentLength()
                    var done = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { out ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                if (total > 0) mainHandler.post { tvConfirm.text = "下载中 ${done * 100 / total}%" }
                            }
                        }
                    }
                }
                mainHandler.post {
                    downloading = false
                    tvConfirm.text = "立即安装"
                    CacheManager.setUpdateApkFile(file.absolutePath)
                    AppUtil.installApkO(activity, file)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mainHandler.post {
                    downloading = false
                    tvConfirm.text = "重新下载"
                    ToastUtil.showShortInCenter(activity, "下载失败，请重试")
                }
            }
        }.start()
    }

    private fun apkName() = "update_${bean?.version ?: ""}.apk"
}

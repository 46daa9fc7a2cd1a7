/*
 * Gathers app and device helpers used across the base module. Package name and channel come from
 * the application's PackageManager or WalleChannelReader and fall back to an empty string or
 * "master" when a lookup fails, while the version getters let PackageManager exceptions propagate.
 * Permission checks, keyboard hiding and device identifiers keep no state, except getImei, which
 * caches its result in CacheManager. Installing an update runs through installApkO, which on
 * Android O and later first checks the install-unknown-apps grant and otherwise shows a settings
 * dialog, and then through installApk, which builds the view intent.
 */
package com.valneria.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.valneria.base.BaseApplication
import com.valneria.base.dialog.CommonIosDialog
import com.valneria.base.help.CacheManager
import com.meituan.android.walle.WalleChannelReader
import java.io.File

object AppUtil {

    /**
     * 获得当前程序的包名
     */
    fun getPackageName(): String {
        // Stays empty if the lookup throws, and installApk and getChannel then build on that empty
        // name.
        var pkName = ""
        try {
            val packageInfo: PackageInfo =
                BaseApplication.getApp().packageManager.getPackageInfo(BaseApplication.getApp().packageName, 0)
            pkName = packageInfo.packageName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return pkName
    }

    /**
     * Stops at the first denied permission; an empty array returns false.
     */
    fun lacksPermissions(mContexts: Context, permissions: Array<String>): Boolean {
        for (per: String in permissions) {
            if (lacksPermission(mContexts, per)) {
                return true
            }
        }
        return false
    }

    fun lacksPermission(mContexts: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(mContexts, permission) ==
                PackageManager.PERMISSION_DENIED
    }

    /**
     *  隐藏软键盘
     */
    fun hideKeyboard(context: Activity) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token identifies the activity's window, so no reference to the focused
        // view is needed; flag 0 adds no extra hide conditions.
        imm.hideSoftInputFromWindow(context.window.decorView.windowToken, 0)
    }

    /**
     *  获取 IMEI，结果缓存在 CacheManager；Android 10 以上直接返回 null
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getImei(context: Context): String? {
        // Any non-null cached value is returned straight away, without querying the telephony
        // service.
        var szImei = CacheManager.imei
        if (szImei == null) {
            // Above Q the identifier is not read at all: an empty string is cached and null is
            // returned.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                CacheManager.setImei("")
                return null
            }
            try {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Reading deviceId needs the phone-state permission, so a SecurityException or any
                // other failure lands in the catch, which caches an empty string and returns null.
                szImei = tm.deviceId
                CacheManager.setImei(szImei)
            } catch (e: Exception) {
                CacheManager.setImei("")
                return null
            }
        }
        return szImei
    }

    @SuppressLint("HardwareIds")
    fun getAndroidID(): String? {
        val ANDROID_ID =
            Settings.Secure.getString(BaseApplication.getApp().contentResolver, Settings.Secure.ANDROID_ID)
        // Null and empty both become "", so the nullable return type never actually yields null.
        return if (ANDROID_ID.isNullOrEmpty()) "" else ANDROID_ID
    }

    fun installApkO(activity: Activity, file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O on, each app needs the user's install-unknown-apps grant. Without it,
            // confirming the dialog only opens this package's settings page and nothing is
            // installed, so the caller has to call again after the user returns.
            val bo = activity.packageManager.canRequestPackageInstalls()
            if (bo) {
                installApk(activity, file)
            } else {
                val installDialog: CommonIosDialog =
                    CommonIosDialog.Builder(activity).setTitle("提示").setContent("安装应用需要打开安装未知来源应用权限，请去设置中开启权限")
                        .setCancel("取消", null)
                        .setConfirm("确认", {
                            // 跳转到安装未知来源应用的权限设置页
                            val settingsIntent = Intent(
                                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                Uri.parse("package:" + activity.packageName)
                            )
                            activity.startActivity(settingsIntent)
                        }).create()
                installDialog.show()
            }
        } else {
            installApk(activity, file)
        }
    }

    private fun installApk(context: Context, file: File) {
        // The FileProvider authority is the package name plus ".fileprovider". It has to match a
        // provider declared in the manifest, or getUriForFile throws.
        var intent = Intent(Intent.ACTION_VIEW)
        //安装
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上方式
            val contentUri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", file)
            // Gives the installer temporary read access to the content URI, because plain file
            // URIs cannot be shared with other apps from N on.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // 7.0以下
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        // Clears the cached update file path before the installer starts.
        CacheManager.setUpdateApkFile("")
        context.startActivity(intent)
    }

    /**
     * 获得渠道包
     */
    fun getChannel(): String? {
        var tempChannel: String? = "master"
        try {
            val packageManager =
                BaseApplication.getApp().packageManager.getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA)
            tempChannel = packageManager.metaData.getString("CHANNEL")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A missing or empty CHANNEL value, or a failed lookup, falls back to "master".
        return if (!TextUtils.isEmpty(tempChannel)) tempChannel else "master"
    }

    /**
     * 获得渠道包,walle 多渠道打包
     */
    fun getWalleChannel(): String {
        try {
            val channel: CharSequence? = WalleChannelReader.getChannel(BaseApplication.getApp())
            // Falls back to "master" when the reader finds no channel or when reading throws.
            return if (channel.isNullOrEmpty()) {
                "master"
            } else {
                WalleChannelReader.getChannel(BaseApplication.getApp()).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "master"
    }

    /**
     * 获得手机品牌
     */
    fun getPhoneBrand(): String {
        return Build.BRAND
    }

    /**
     * 获得release正式版本号
     */
    fun getAppVersionName(context: Context): String {
        val packageManager = context.applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }

    /**
     * Compares version names part by part as numbers, so "2.10.0" is newer than "2.9". A part is
     * read from its leading digits, and a missing or non-numeric part counts as 0.
     */
    fun isNewerVersion(newParts: List<String>, oldParts: List<String>): Boolean {
        // Walks up to the length of the longer list. "2.10.0" against "2.9" compares 2 with 2,
        // then 10 with 9, and returns true. "1.0" against "1" compares 0 with the missing part's 0
        // and returns false.
        for (i in 0 until maxOf(newParts.size, oldParts.size)) {
            val n = newParts.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val o = oldParts.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (n != o) return n > o
        }
        return false
    }

    /**
     * 获得build编译后版本号
     */
    fun getAppVersionCode(context: Context): Long {
        val packageManager = context.applicationContext.packageManager
        val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
        // From P on, the long code also carries versionCodeMajor in its upper 32 bits; earlier
        // releases have only the int versionCode, which is widened here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }
}

/*
 * Opens the QQ app when it is installed and otherwise shows a centered toast. The check asks the
 * PackageManager for the package's ApplicationInfo.
 */
package com.valneria.base.utils

import android.content.Context
import android.content.pm.PackageManager

object QQIntent {
    private fun checkApkExist(ctx: Context, packageName: String?): Boolean {
        // A null or empty name returns false without a lookup, and NameNotFoundException also maps
        // to false.
        return if (packageName == null || "" == packageName) {
            false
        }
        else try {
            ctx.packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        }
        catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun jumpToQQ(context: Context) {
        if (checkApkExist(context, "com.tencent.mobileqq")) {                   //有QQ -> 跳转QQ
            val packageManager: PackageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mobileqq")
            context.startActivity(intent)
        }
        else {                                                                  //提示未安装QQ
            ToastUtil.showShortInCenter(context, "您未安装QQ")
        }
    }

}

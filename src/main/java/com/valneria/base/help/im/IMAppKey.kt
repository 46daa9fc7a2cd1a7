package com.valneria.base.help.im

import com.valneria.base.utils.ConfigUtils

/** IM app key, read from the local build config (res/raw/app_config.json, "im_app_key"). */
object IMAppKey {
    fun getIMKey(): String = ConfigUtils().getConfigValue("im_app_key") as String
}

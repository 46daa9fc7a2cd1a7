package com.valneria.base.utils

import com.valneria.base.BaseApplication
import com.valneria.base.R
import org.json.JSONObject

/** Local build configuration, read from res/raw/app_config.json. */
class ConfigUtils {
    fun getConfigValue(key: String): Any? = config.opt(key)

    companion object {
        private val config: JSONObject by lazy {
            BaseApplication.getApp().resources.openRawResource(R.raw.app_config)
                .bufferedReader().use { JSONObject(it.readText()) }
        }
    }
}

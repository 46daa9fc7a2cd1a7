package com.valneria.base.utils

import android.os.Bundle

object MapUtil {
    fun getMapValue(map: Map<String, String>, key: String, default: String = ""): String = map[key] ?: default

    fun getBundle(map: Map<String, String>): Bundle = Bundle().apply { map.forEach { (k, v) -> putString(k, v) } }
}

/*
 * Picks server base URLs from the "productType" config value, which is read once when the object
 * is first used. "bag4" and "bag6" select other hosts, and any other type keeps the default.
 * baseNewUrl is a separate override slot that stays null until setBaseNewUrl is called, and
 * getBaseUrl does not read it.
 */
package com.valneria.base.utils

/**
 * 判断 type
 */
object BaseUrlUtils {

    private val type = ConfigUtils().getConfigValue("productType") as String

    private var baseNewUrl: String? = null

    fun getBaseUrl(): String {
        var baseUrl = "https://account-api.brand-one.example"
        try {
            when (type) {
                "bag4" -> baseUrl = "https://api.brand-three.example"
                "bag6" -> baseUrl = "https://api.brand-two.example"
            }
        } catch (e: Exception) {
        }
        return baseUrl
    }

    fun getBaseH5Url(): String {
        // For "bag4" the H5 host matches the default.
        var baseUrl = "https://protocol.brand-one.example"
        try {
            when (type) {
                "bag4" -> baseUrl = "https://protocol.brand-one.example"
                "bag6" -> baseUrl = "https://protocol.brand-two.example"
            }
        } catch (e: Exception) {
        }
        return baseUrl
    }

    fun getNewBaseUrl(): String? {
        return baseNewUrl
    }

    fun getAIUrl(): String {
        return "https://hapi.brand-one.example/api/aiService/dealClientMsg"
    }

    fun getType(): String {
        return type
    }

    fun setBaseNewUrl(baseUrl: String) {
        baseNewUrl = baseUrl
    }
}

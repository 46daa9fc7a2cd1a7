package com.valneria.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {

    inline fun <reified T> jsonToList(jsonList: String): List<T> {
        // The JSON must be an array. T is reified, so each element is converted to T.
        val listType = object : TypeToken<ArrayList<T>>() {}.type
        return Gson().fromJson(jsonList, listType)
    }
}

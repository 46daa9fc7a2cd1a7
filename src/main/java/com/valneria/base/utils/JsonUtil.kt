package com.valneria.base.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtil {

    fun <T> jsonToList(jsonList: String): List<T> {
        // The JSON must be an array. T is erased at runtime, so elements are not converted to a
        // concrete class.
        val listType = object : TypeToken<ArrayList<T>>() {}.type
        return Gson().fromJson(jsonList, listType)
    }
}

package com.valneria.base.utils

import com.valneria.base.help.CacheManager

object SensitiveWordCheckUtil {
    /** True when [text] holds none of the sensitive words kept in CacheManager (it may be sent). */
    fun checkWord(text: String): Boolean =
        CacheManager.sensitiveWord.orEmpty().none { it.isNotEmpty() && text.contains(it) }
}

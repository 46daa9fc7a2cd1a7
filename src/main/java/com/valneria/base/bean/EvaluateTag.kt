package com.valneria.base.bean

data class EvaluateTag(var star_tags: List<StarTag> = emptyList()) {
    data class StarTag(var score: Int = 0, var tags: List<String> = emptyList())
}

/*
 * Holds an admin id and content; both are nullable and default to empty strings.
 */
package com.valneria.base.bean

data class AIParams(
    var admin_id:String? ="",
    var content:String? = ""
)

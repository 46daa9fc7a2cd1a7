/*
 * Carries a nullable retrieve_id plus num and code integers, which default to zero.
 */
package com.valneria.base.bean

data class SubmitRetrieveBean(var retrieve_id: String? = null,
                              var num: Int = 0, var code: Int = 0)

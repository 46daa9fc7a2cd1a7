/*
 * Immutable value pairing a list of strings with two Int fields.
 */
package com.valneria.base.bean

data class RetrieveGroup(
    val list: List<String>,
    val num: Int,
    val status: Int
)

/*
 * Immutable game record holding a status code with its text, one RetrieveGroup and a list of
 * RetrieveItem entries.
 */
package com.valneria.base.bean

data class MyRetryBean(
    val game_id: Int,
    val game_name: String,
    val icon: String,
    val id: Int,
    val retrieveGroup: RetrieveGroup,
    val retrieveItem: List<RetrieveItem>,
    val status: Int,
    val status_str: String
)

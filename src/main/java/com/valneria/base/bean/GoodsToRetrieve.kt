/*
 * Immutable pairing of an Int num with a required, non-null retrieve_id.
 */
package com.valneria.base.bean

data class GoodsToRetrieve(val num: Int, val retrieve_id: String)

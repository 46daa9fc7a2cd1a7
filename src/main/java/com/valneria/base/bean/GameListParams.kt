/*
 * Bundles page, type and is_estimate values; page and type default to 1, is_estimate to 0.
 */
package com.valneria.base.bean

data class GameListParams(var page:Int = 1,var type:Int = 1,var is_estimate:Int = 0)

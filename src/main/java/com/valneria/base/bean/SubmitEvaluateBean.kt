/*
 * Pairs two nullable strings, evaluate_id and valuation_price, both null by default.
 */
package com.valneria.base.bean

data class SubmitEvaluateBean(
       var evaluate_id: String? = null,
       var valuation_price: String? = null)

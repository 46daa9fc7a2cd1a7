/*
 * foundationList is read-only, while moduleList is a var that can be replaced as a whole.
 */
package com.valneria.base.bean

data class EstimateEditBean(
    val foundationList: List<Foundation>,
    var moduleList: List<ModuleNew>
)

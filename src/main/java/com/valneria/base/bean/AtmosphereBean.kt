package com.valneria.base.bean

/**
 * Carries an image, mobile and price as non-null strings with no defaults.
 */
data class AtmosphereBean(
    val img: String,
    val mobile: String,
    val price: String
)

package com.valneria.base.listener

/**
 * Receives the one-key login token of the number-auth page.
 */
interface OneKeyLoginListener {
    fun getTokenSuccess(token: String)
}

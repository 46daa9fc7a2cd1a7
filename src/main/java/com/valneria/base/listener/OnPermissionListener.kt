/*
 * A fun interface, so a lambda can serve as the permission-granted callback.
 */
package com.valneria.base.listener

fun interface OnPermissionListener {
    fun onPermissionGrand()
}

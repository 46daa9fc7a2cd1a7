package com.valneria.base.utils

import android.content.Context
import android.view.View
import com.mobile.auth.gatewayauth.AbstractPnsViewDelegate

/** The app's own part of the one-key login page (layout one_key_login_layout); it needs no wiring. */
class OneKeyLoginLayout(context: Context) : AbstractPnsViewDelegate() {
    override fun onViewCreated(view: View) {}
}

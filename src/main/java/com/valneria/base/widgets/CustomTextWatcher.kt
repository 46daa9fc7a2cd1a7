package com.valneria.base.widgets

import android.text.Editable
import android.text.TextWatcher

/**
 * TextWatcher for callers that only need the text after a change.
 */
abstract class CustomTextWatcher : TextWatcher {
    abstract fun afterChanged(s: Editable?)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = afterChanged(s)
}

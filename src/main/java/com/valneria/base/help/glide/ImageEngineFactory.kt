package com.valneria.base.help.glide

import com.luck.picture.lib.engine.ImageEngine

/** The image engine the app's picture pickers use. */
object ImageEngineFactory {
    @JvmStatic
    fun create(): ImageEngine = GlideImageEngine.create()
}

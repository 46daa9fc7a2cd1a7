/*
 * Source-retained annotation class that itself carries a suppression of the InlinedApi lint check.
 */
package app.lint.annotation

import android.annotation.SuppressLint

@SuppressLint("InlinedApi")
@Retention(AnnotationRetention.SOURCE)
annotation class InlinedApiSuppress

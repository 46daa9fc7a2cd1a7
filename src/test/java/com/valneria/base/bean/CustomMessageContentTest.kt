package com.valneria.base.bean

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat's custom message content travels between screens as a Parcelable (@Parcelize). */
@RunWith(RobolectricTestRunner::class)
class CustomMessageContentTest {
    @Test
    fun parcelRoundTrip() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(CustomMessageContent("hello", "{\"orderId\":7}"), 0)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        val back = parcel.readParcelable<CustomMessageContent>(javaClass.classLoader)
        assertEquals(CustomMessageContent("hello", "{\"orderId\":7}"), back)
    }
}

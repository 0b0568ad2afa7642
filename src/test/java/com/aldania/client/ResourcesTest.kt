package com.aldania.client

import android.util.TypedValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resources that aapt links from src/main/res and the libraries reach the app under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun appThemeResolvesLibraryAttributes() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Aldania", app.getString(R.string.app_name))
        app.setTheme(R.style.AppTheme)
        val value = TypedValue()
        assertTrue(app.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true))
    }
}

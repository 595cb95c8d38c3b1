/*
 * Opens ShareActivity for one entry and checks what it shows, then checks that Share Entry hands a
 * JPEG to the system chooser. NATIVE graphics mode makes Robolectric really draw, so the file
 * behind the shared content URI holds encoded image bytes that can be inspected.
 */
package com.calsadex.j365

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calsadex.j365.model.Entry
import com.calsadex.j365.share.ShareActivity
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        TestSupport.setUp()
        TestSupport.signIn()
    }

    @Test
    fun showsTheEntryAndSharesItAsAJpeg() {
        val entry = Entry(LocalDate.of(2020, 3, 5), "Sunny walk by the river", "pq")
        val intent = ShareActivity.newIntent(TestSupport.app(), entry)
        val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
        // This header is what the entry's third argument "pq" is expected to show.
        compose.onNodeWithText("Daily Pages - Quote Notes").assertIsDisplayed()
        compose.onNodeWithText("Quote Notes prompt for March 5").assertIsDisplayed()
        compose.onNodeWithText("March 5, 2020").assertIsDisplayed()
        compose.onNodeWithText("Sunny walk by the river").assertIsDisplayed()
        compose.onNodeWithText("Share Entry").performClick()

        // The share goes through ACTION_CHOOSER, whose EXTRA_INTENT carries the real send intent
        // with its type and stream.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The content URI's last segment names the file under filesDir/share, so the test reads
        // the image straight from disk.
        val file = File(activity.filesDir, "share/" + uri.lastPathSegment)
        assertTrue(file.length() > 0)
        val bytes = file.readBytes()
        // FF D8 is the JPEG start-of-image marker, so these two bytes show the file is really a
        // JPEG.
        assertEquals(0xFF.toByte(), bytes[0])
        assertEquals(0xD8.toByte(), bytes[1])
    }
}

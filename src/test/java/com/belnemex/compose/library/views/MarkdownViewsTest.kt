/*
 * Robolectric tests for the markdown composables: text colour and style, heading sizes, link and
 * image clicks that depend on a flag, and the URL a shield's WebView loads. Each test sets content
 * on the Compose rule and finds nodes by text or content description. It then either reads the
 * laid-out text style or performs clicks, and compares the result with expected values. Clicks go
 * into a list shared within one test instance.
 */
package com.belnemex.compose.library.views

import android.content.ComponentName
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.graphics.Color.Companion.Red
import androidx.compose.ui.semantics.SemanticsActions.GetTextLayoutResult
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontStyle.Companion.Italic
import androidx.compose.ui.unit.sp
import androidx.core.view.allViews
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MarkdownViewsTest {
    /**
     * The shadow package manager registers ComponentActivity so that the rule can launch it under
     * Robolectric.
     */
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>().also {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
    /**
     * Each click is recorded as a (link, type) pair. JUnit 4 creates a new instance for every
     * test, so the list starts empty each time.
     */
    val clicks = mutableListOf<Pair<String, Int>>()
    val onClick = { link: String, type: Int -> clicks += link to type }

    /**
     * Runs the GetTextLayoutResult semantics action on the node with this text and returns the
     * style of the first result. Indexing [0] throws if no layout result is produced.
     */
    fun style(text: String) = mutableListOf<TextLayoutResult>().also { results ->
        rule.onNodeWithText(text).performSemanticsAction(GetTextLayoutResult) { it(results) }
    }[0].layoutInput.style

    @Test
    fun textShowsAt13spInItsColour() {
        rule.setContent { MarkdownTextComponentComposable("text", Red) }
        assertEquals(13.sp to Red, style("text").run { fontSize to color })
    }

    @Test
    fun italicTextShowsInItalicInItsColour() {
        rule.setContent { MarkdownItalicTextComponentComposable("text", Red) }
        assertEquals(Italic to Red, style("text").run { fontStyle to color })
    }

    @Test
    fun headingSizeFollowsLevelUnlessTextSizeIsGiven() {
        rule.setContent {
            Column {
                MarkdownStyledTextComponentComposable("level", "##", color = Red)
                MarkdownStyledTextComponentComposable("sized", "##", 20f, Red)
            }
        }
        // "level" takes 15sp from the "##" marker, while "sized" uses the explicit 20f.
        assertEquals(listOf(15.sp, 20.sp), listOf("level", "sized").map { style(it).fontSize })
        val layers = listOf("#", "##", "###", "####", "#####", "######", "?")
        // Each extra '#' lowers the size by 2f from 17f, and the unrecognised "?" falls back to
        // 17f.
        assertEquals(listOf(17f, 15f, 13f, 11f, 9f, 7f, 17f), layers.map(::getFontSize))
    }

    @Test
    fun linkClickReportsTheLinkOnlyWhenClickable() {
        rule.setContent {
            Column {
                MarkdownLinkComponentComposable("on", "link", Red, true, onClick)
                MarkdownLinkComponentComposable("off", "link", Red, false, onClick)
            }
        }
        listOf("on", "off").forEach { rule.onNodeWithText(it).performClick() }
        // Only the clickable link reports, with type 2.
        assertEquals(listOf("link" to 2), clicks)
    }

    @Test
    fun imageLoadsAndReportsClicksOnlyWhenEnabled() {
        // Writes a real 7x5 PNG to a temp file so the image has a local file URI to load.
        val url = File.createTempFile("image", ".png").apply {
            outputStream().use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }
        }.toURI().toString()
        rule.setContent { Column { listOf(true, false).forEach { MarkdownImageComponentComposable(url, it, onClick) } } }
        val images = rule.onAllNodesWithContentDescription("Image Url Here")
        // Waits up to 10 seconds until both nodes measure 7x5, which shows the bitmap has loaded
        // before clicking.
        rule.waitUntil(10_000) { images.fetchSemanticsNodes().all { it.size.run { width == 7 && height == 5 } } }
        (0..1).forEach { images[it].performClick() }
        // Only the enabled image reports, with type 1.
        assertEquals(listOf(url to 1), clicks)
    }

    @Test
    fun shieldLoadsItsContentUrl() {
        rule.setContent { MarkdownShieldComponentComposable("https://shield.test") }
        // The shield must add exactly one WebView to the window, because single() throws
        // otherwise.
        val webView = rule.activity.window.decorView.allViews.filterIsInstance<WebView>().single()
        assertEquals("https://shield.test", shadowOf(webView).lastLoadedUrl)
    }
}

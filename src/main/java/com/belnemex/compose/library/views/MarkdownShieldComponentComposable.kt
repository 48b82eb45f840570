/*
 * Embeds a platform WebView that treats content as a URL and loads it, sized to wrap its content
 * with 5 dp padding.
 */
package com.belnemex.compose.library.views

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView

@Composable
fun MarkdownShieldComponentComposable(
    content: String
) {
    // The context is read here because the factory lambda is not a composable scope and cannot
    // read composition locals.
    val context = LocalContext.current
    // Factory runs only when the view is first created and no update block is given, so a later
    // change to content does not reload the page.
    AndroidView(
        factory = {
            WebView(context).apply { loadUrl(content) }
        },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(5.dp),

        )
}

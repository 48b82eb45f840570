/*
 * Shows an image that Coil loads asynchronously from imageUrl and, when isEnabled is true, hands
 * that same URL to the caller's listener on tap.
 */
package com.belnemex.compose.library.views

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * When isEnabled is false the image still loads and displays, and only the tap handling is turned
 * off.
 */
@Composable
fun MarkdownImageComponentComposable(
    imageUrl: String,
    isEnabled: Boolean,
    onLinkClickListener: (link: String, type: Int) -> Unit
) {
    AsyncImage(
        model = imageUrl,
        contentDescription = "Image Url Here",
        modifier = Modifier
            // type 1 reports a click on an image
            .clickable(enabled = isEnabled) { onLinkClickListener(imageUrl, 1) }
    )
}

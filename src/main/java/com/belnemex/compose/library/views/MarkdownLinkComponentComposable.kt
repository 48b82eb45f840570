/*
 * Displays link text in the caller's color with 5 dp padding and, when isLinksClickable is true,
 * passes the link target rather than the visible text to the listener on tap.
 */
package com.belnemex.compose.library.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MarkdownLinkComponentComposable(
    text: String,
    link: String,
    color: Color,
    isLinksClickable:Boolean,
    onLinkClickListener: (link: String, type: Int) -> Unit
) {
    // Padding comes before clickable in the modifier chain, so the 5 dp margin sits outside the
    // touch area and only the text itself responds.
    Text(
        text = text,
        modifier = Modifier
            .padding(5.dp)
            .clickable(enabled = isLinksClickable) {
            // type 2 reports a click on a text link
            onLinkClickListener(link, 2)
        },
        color = color,
    )
}

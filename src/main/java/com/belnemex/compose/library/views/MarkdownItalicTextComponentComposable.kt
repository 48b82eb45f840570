/*
 * Displays one run of markdown text in italics, in the caller's color, with a fixed 5 dp padding
 * on every side and no click handling.
 */
package com.belnemex.compose.library.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

@Composable
fun MarkdownItalicTextComponentComposable(
    text: String,
    color:Color,
) {
    Text(
        text = text,
        modifier = Modifier.padding(5.dp),
        color = color,
        fontStyle = FontStyle.Italic,
    )
}

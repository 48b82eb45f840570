/*
 * Draws plain body text in the given color with 5 dp padding at a fixed 13 sp, the same size
 * getFontSize gives "###".
 */
package com.belnemex.compose.library.views

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MarkdownTextComponentComposable(text: String, color: Color) {
    Text(text = text, modifier = Modifier.padding(5.dp), color = color, fontSize = 13.sp)
}

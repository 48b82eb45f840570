/*
 * Draws text in a chosen color with 5 dp padding, at a size that is either passed in or looked up
 * from a heading marker.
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
fun MarkdownStyledTextComponentComposable(text: String, layer: String, textSize: Float? = null, color: Color) {
    val fontSize = textSize ?: getFontSize(layer)
    Text(text = text, modifier = Modifier.padding(5.dp), color = color, fontSize = fontSize.sp)
}

/**
 * Each added # takes 2 sp off, from 17 down to 7 for six of them; any other marker falls back to
 * 17.
 */
fun getFontSize(layer: String) = when(layer) {
    "#" -> 17f
    "##" -> 15f
    "###" -> 13f
    "####" -> 11f
    "#####" -> 9f
    "######" -> 7f
    else -> 17f
}

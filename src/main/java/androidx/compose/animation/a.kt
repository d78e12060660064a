package androidx.compose.animation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The modifier with color painted behind it. */
fun a(color: Color, modifier: Modifier): Modifier = modifier.background(color)

/** The same, with the colour as receiver. */
@JvmName("aOnColor")
fun Color.a(modifier: Modifier): Modifier = modifier.background(this)

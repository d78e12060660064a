package app.rugby.matchcolor

import androidx.compose.ui.graphics.Color

/** The colour itself, as the match text colours hand it on (its packed value is kept as is). */
fun colorToLong(color: Color): Color = Color(color.value)

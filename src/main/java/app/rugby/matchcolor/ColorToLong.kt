package app.rugby.matchcolor

import androidx.compose.ui.graphics.Color

/**
 * The colour itself, as the match text and button colours hand it on (its packed value is kept
 * as is); no colour gives Color.Unspecified, so the text's own colour applies.
 */
fun colorToLong(color: Color?): Color = if (color == null) Color.Unspecified else Color(color.value)

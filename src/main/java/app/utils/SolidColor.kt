package app.utils

import androidx.compose.ui.graphics.Color
import app.format.parseHexColor

/** This hex colour ("#RRGGBB") as a colour, null when it is empty or not one. */
fun String.solidColor(): Color? = parseHexColor(this)

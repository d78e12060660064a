package app.comparator

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.common.model.TeamCommon
import app.format.parseHexColor

/** A side's tint on the comparator teasers: the team's accent colour, else [fallback]. */
internal fun TeamCommon?.comparatorColor(fallback: Color): Long =
    (this?.colorAccent?.parseHexColor() ?: fallback).toArgb().toLong()

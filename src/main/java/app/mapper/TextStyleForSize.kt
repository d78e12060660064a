package app.mapper

import androidx.compose.ui.text.TextStyle

/** The title style of this font size code ("S", "M", "L"), as [DtoMapper.textStyleForSize] gives it. */
fun String.textStyleForSize(): TextStyle = DtoMapper.textStyleForSize(this)

/** The title style of this font size code, as [DtoMapper.textStyleForSize] gives it. */
fun String.toTextStyle(): TextStyle = DtoMapper.textStyleForSize(this)

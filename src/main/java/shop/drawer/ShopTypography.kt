package shop.drawer

import androidx.compose.ui.text.TextStyle
import typography.AppTypography

// The store cards' text styles, each one of the theme's styles.
val AppTypography.itemName: TextStyle get() = body20b
val AppTypography.price: TextStyle get() = title20
val AppTypography.originalPrice: TextStyle get() = body20
val AppTypography.oldPrice: TextStyle get() = body20

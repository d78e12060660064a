package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import brand.ObjectStyle

/** The corners, shadows and icons of the brand in force (see AppTheme.shapes). */
val shapes: ObjectStyle
    @Composable @ReadOnlyComposable get() = LocalBrandConfig.current

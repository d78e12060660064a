package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import designsystem.DesignSystem

/** The colours of the current theme (the nearest MakerTheme's design system). */
@Composable
@ReadOnlyComposable
fun appColors(): DesignSystem = LocalDesignSystem.current

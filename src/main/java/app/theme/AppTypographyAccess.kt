package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import typography.AppTypography

/** The text styles of the current theme. */
@Composable
@ReadOnlyComposable
fun appTypography(): AppTypography = LocalTypography.current

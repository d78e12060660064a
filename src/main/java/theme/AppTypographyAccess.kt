package theme

import androidx.compose.runtime.Composable
import typography.AppTypography

/** The text styles of the current theme. */
@Composable
fun appTypography(): AppTypography = app.theme.appTypography()

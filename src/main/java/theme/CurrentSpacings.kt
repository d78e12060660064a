package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The spacings of the theme in force (see app.theme.currentSpacings). */
@Composable
@ReadOnlyComposable
fun currentSpacings() = app.theme.currentSpacings()

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The spacing scale of the current theme. */
@Composable
@ReadOnlyComposable
fun currentSpacings(): Spacings = LocalSpacings.current

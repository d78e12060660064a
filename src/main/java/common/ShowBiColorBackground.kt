package common

import androidx.compose.runtime.Composable
import app.content.ShowBiColorBackground

/** The two-colour card background; the live palette while the match is [live]. */
@Composable
fun showBiColorBackground(live: Boolean) = ShowBiColorBackground(live)

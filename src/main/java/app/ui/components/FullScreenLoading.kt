package app.ui.components

import androidx.compose.runtime.Composable

/** The loading indicator over the whole screen, as the newer screens name it. */
@Composable
fun FullScreenLoading() = ProgressBarFullScreen()

package clicks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.pager.GalleryPagerState

/** The screen's [GalleryPagerState], kept across recompositions. */
@Composable
fun rememberClickHandler(): GalleryPagerState = remember { GalleryPagerState() }

package controller

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import pager.DrawerPagerState

/** One [DrawerPagerState] per screen entry, kept across recompositions. */
@Composable
fun rememberScreenController(): DrawerPagerState = remember { DrawerPagerState() }

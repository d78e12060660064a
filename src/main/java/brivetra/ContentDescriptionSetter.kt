/*
 * Builds a full-screen gallery: a top bar above a horizontal pager with one zoomable image per
 * page. The pager's page count comes from the image list, and the back button's action closes the
 * dialog through the shared open flag.
 */
package brivetra

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.content.model.Image

/**
 * The expanded stadium images: a bar with the stadium's name and a back button that closes the
 * dialog, over a pager of zoomable images.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentDescriptionSetter(images: List<Image>, stadiumName: String, openExpandedImageDialog: MutableState<Boolean>) {
    // The page-count lambda reads images.size, so pages run from 0 up to images.size minus one and
    // images[page] stays in range.
    val pagerState = rememberPagerState { images.size }
    // The Scaffold's content padding goes to the pager, so the images start below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { StadiumNameLabel(stadiumName) },
                navigationIcon = {
                    IconButton(onClick = CloseDialogAction(openExpandedImageDialog), content = BriveTraSingletons.backIconContent)
                }
            )
        }
    ) { padding ->
        HorizontalPager(state = pagerState, modifier = Modifier.padding(padding)) { page ->
            ZoomableImage(images[page])
        }
    }
}

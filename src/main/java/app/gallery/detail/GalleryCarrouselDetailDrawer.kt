/*
 * Shows a gallery's images as a carousel with a large preview, a caption and a thumbnail strip.
 * GalleryCarrouselDetailDrawer branches on the Async gallery state: a failure shows an error view
 * whose retry goes to the view model, and a success with a non-null gallery builds a Scaffold.
 * That Scaffold's top bar and CarrouselContent share one index state, which CarrouselContent
 * writes when BottomLazyList reports a thumbnail pick. Exclusive galleries also get a
 * login/register warning when the session has no account id.
 */
package app.gallery.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.error.ErrorSpacing
import ui.error.ErrorView
import app.content.model.Gallery
import app.content.model.WallpaperSize
import app.repository.AppError
import app.theme.AppTheme
import app.theme.LocalColorOverrides
import app.theme.LocalDesignSystem
import app.async.Async
import app.format.resolveImageUrlForSize
import app.content.ImageLoader
import app.content.displayExclusiveContentWarning
import app.ui.colors.ThemeProvider
import analytics.AnalyticsTracker
import app.ui.components.ProgressBar
import pd.LazyListScrollbar
import pd.ScrollbarColors

/**
 * LazyRow containing a list of thumbnails
 */
@Composable
fun BottomLazyList(
    gallery: Gallery,
    selectedIndex: Int,
    imageSelected: (Int) -> Unit
) {
    // Remembered without a key, so only the first selectedIndex counts. A later selectedIndex
    // passed in by the caller does not move this value.
    val itemIndex = remember { mutableStateOf(selectedIndex) }
    // One list state is shared by the LazyRow and the scrollbar below it, so the scrollbar follows
    // the row's scroll position.
    val listState = rememberLazyListState()

    Column {
        val images = gallery.imageCollection

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = AppTheme.dimens.padding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            modifier = Modifier.height(50.dp),
        ) {
            // The thumbnail items get the same index state and selection callback that this
            // function received or created.
            thumbnailItemContent(images, itemIndex, imageSelected)
        }

        // Drawn as a 2dp strip under the thumbnails, padded to line up with the row's horizontal
        // content padding.
        LazyListScrollbar(
            listState,
            Modifier
                .padding(horizontal = AppTheme.dimens.padding, vertical = 8.dp)
                .fillMaxWidth()
                .height(height = 2.dp),
            colors = ScrollbarColors(
                LocalContentColor.current,
                AppTheme.colors.primary
            )
        )

        Spacer(Modifier.height(16.dp))

        // Keyed on Unit, so this runs once when the list enters composition. For example, opening
        // at index 7 animates the row to thumbnail 7, and later picks do not scroll it again.
        LaunchedEffect(Unit) {
            listState.animateScrollToItem(itemIndex.value)
        }
    }
}


@Composable
fun CarrouselContent(
    modifier: Modifier,
    gallery: Gallery,
    galleryDetailViewModel: GalleryDetailViewModel,
    selectedIndex: Int,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker,
    newImageSelected: (Int) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .background(color = ErrorSpacing.backgroundColor()),
            horizontalAlignment = Alignment.Start,
        ) {
            // Holds the image currently shown. selectedIndex must be a valid position in
            // imageCollection. Like the thumbnail strip's index, it is set once and then changed
            // only by the selection callback below.
            val selectedImage = remember {
                mutableStateOf(gallery.imageCollection[selectedIndex])
            }

            // Weight 1 gives the preview all height left after the caption and the thumbnail
            // strip, and the image is fitted inside it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                ImageLoader.loadGifImage(
                    resolveImageUrlForSize(selectedImage.value, WallpaperSize.SMALL),
                    Modifier.fillMaxSize(),
                    ContentScale.Fit
                )
            }
            Text(
                selectedImage.value.identifierProcessed,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 8.dp),
                style = AppTheme.typography.body,
                color = LocalContentColor.current,
                textAlign = TextAlign.Center
            )
            // The parent is told first, then the local preview is swapped. Picking thumbnail 3
            // sets the drawer's index to 3 and shows imageCollection[3] with its identifier.
            BottomLazyList(gallery, selectedIndex) {
                newImageSelected(it)
                selectedImage.value = gallery.imageCollection[it]
            }
        }

        // This block comes after the Column inside the Box, so the warning is drawn on top of the
        // carousel rather than replacing it.
        if (gallery.exclusiveContent) {
            // Exclusive content should require a login
            val accountDetails = galleryDetailViewModel.session.accountDetails
            // The warning shows both when there are no account details and when the id is null or
            // empty.
            if (accountDetails?.id.isNullOrEmpty()) {
                val appConfig = galleryDetailViewModel.session.appConfig

                displayExclusiveContentWarning(
                    appConfig,
                    onLoginClick,
                    onRegisterClick,
                    telemetry
                )
            }
        }
    }
}

@Composable
fun GalleryCarrouselDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    showProgress: Boolean,
    gallery: Async<AppError, Gallery?>,
    selectedIndex: Int,
    onBack: (Int) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
) {
    val context = LocalContext.current

    // This is not part of the when below. While showProgress is true, the full-screen bar is drawn
    // in addition to whatever the gallery state renders.
    if (showProgress) {
        ProgressBar.ProgressBarFullScreen()
    }

    // Only Success and Failure render anything here. A Success holding a null gallery draws
    // nothing.
    when (gallery) {
        is Async.Success -> {
            val galleryContent = gallery.value
            if (galleryContent != null) {
                // Index shared between the top bar and the carousel. The top bar reads it, and
                // CarrouselContent writes it through newImageSelected. It starts from
                // selectedIndex on the first successful composition.
                val itemIndex = remember { mutableStateOf(selectedIndex) }
                ThemeProvider(overrideColors = LocalColorOverrides.current) {
                    // Zero content insets stop the Scaffold from adding system-bar padding around
                    // the body.
                    Scaffold(
                        topBar = {
                            CarouselDetailContent(
                                galleryContent,
                                onBack,
                                itemIndex,
                                context,
                                galleryContent
                            )
                        },
                        containerColor = LocalDesignSystem.current.background,
                        contentWindowInsets = WindowInsets(0, 0, 0, 0)
                    ) {
                        Surface(
                            modifier = Modifier
                                .fillMaxSize(),
                            shape = MaterialTheme.shapes.small
                        ) {
                            // The original selectedIndex is passed here, not itemIndex. Its
                            // remembered states start from the initial index and then follow their
                            // own selection updates.
                            CarrouselContent(
                                Modifier.fillMaxSize(),
                                galleryContent,
                                galleryDetailViewModel,
                                selectedIndex,
                                onLoginClick,
                                onRegisterClick,
                                telemetry,
                                newImageSelected = {
                                    itemIndex.value = it
                                }
                            )
                        }
                    }
                }
            }
        }

        is Async.Failure -> ErrorView(
            gallery.value,
            onRetry = galleryDetailViewModel::retry
        )
    }
}

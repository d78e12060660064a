package app.gallery.detail

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.Image
import analytics.AnalyticsTracker

/**
 * Composable which acts as a screen to renders the detailed view of a gallery for a single context.
 *
 * @param telemetry The analytics tracker.
 * @param snackbarHostState The snackbar state reference.
 * @param viewModel The viewModel to handle screen state.
 * @property onBackPress The back press click event.
 * @property onLoginClick The login click event.
 * @property onRegisterClick The register click event.
 * */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GalleryDetailScreen(
    telemetry:  AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: GalleryDetailViewModel = hiltViewModel(),
    onBackPress: () -> Unit,
    onLoginClick:() -> Unit,
    onRegisterClick:() -> Unit,
){
    // This uses remember, not rememberSaveable. The mode starts again as Default each time this
    // screen enters composition anew.
    var displayMode by remember {
        // The when below matches by type, so a new instance of the same mode behaves like the
        // previous one.
        mutableStateOf<GalleryDetailMode>(GalleryDetailMode.Default() )
    }
    // Holds the position last clicked in default mode and is handed to the carousel as its start
    // index. It starts at 0.
    var indexNavigation by remember {
        mutableStateOf(0)
    }
    // Any mode other than Default or Carousel renders nothing.
    when(displayMode){
        is GalleryDetailMode.Default -> ShowDefaultDetail(telemetry,
        viewModel,  snackbarHostState, onBackPress, onLoginClick, onRegisterClick){  _, pos ->
            indexNavigation =pos
            // The clicked position is stored alongside the mode switch, so the carousel opens at
            // it as currentIndex.
            displayMode = GalleryDetailMode.Carousel()
        }
        is GalleryDetailMode.Carousel -> ShowCarrouselDetail(telemetry, viewModel, indexNavigation, onLoginClick, onRegisterClick){
            // The index the carousel passes back is ignored. indexNavigation keeps the last
            // position clicked in default mode.
            displayMode = GalleryDetailMode.Default()
        }
        else->{}
    }

}

/**
 *Composable which renders, configures and updates the detailed view of the gallery for the
 * carrousel mode when the detail view is triggered.
 *
 * @property telemetry The analytics tracker.
 * @property galleryDetailViewModel The viewModel to handle screen state.
 * @property currentIndex The index of the image currently selected at the UI.
 * @property onLoginClick The login click event.
 * @property onRegisterClick The register click event.
 * @property onBackPress The back press event, receiving the current index.
 * */

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShowCarrouselDetail(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    currentIndex: Int,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onBackPress: (Int) -> Unit,
){
    val state = galleryDetailViewModel.galleryDetailState
    val processing = state.value.isLoading
    val data = state.value.data
    // The carousel's current index is forwarded to onBackPress.
    GalleryCarrouselDetailDrawer(telemetry,galleryDetailViewModel, processing, data, currentIndex, { onBackPress(it) }, onLoginClick, onRegisterClick)
}

/**
 * Composable which renders, configures and updates the detailed view of the gallery at the default
 * view mode when the detail view is triggered.
 *
 * @property telemetry The analytics tracker.
 * @property galleryDetailViewModel The viewModel to handle screen state.
 * @property snackbarHostState The snackbar state reference.
 * @property onBackPress The back press click event.
 * @property onLoginClick The login click event.
 * @property onRegisterClick The register click event.
 * @property onImageClick The generic callback used to handle click events on gallery items.
 * */
@Composable
fun ShowDefaultDetail(
    telemetry:  AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    snackbarHostState: SnackbarHostState,
    onBackPress: () -> Unit,
    onLoginClick:() -> Unit,
    onRegisterClick:() -> Unit,
    onImageClick: (Image, Int) -> Unit,
){
    val state = galleryDetailViewModel.galleryDetailState
    val processing = state.value.isLoading
    val data = state.value.data
    // The page state comes from newsStateState, not from galleryDetailState, so it is read apart
    // from the gallery data.
    val pageState = galleryDetailViewModel.newsStateState.value.campaign
    GalleryDefaultDetailDrawer(telemetry,galleryDetailViewModel, processing, data, snackbarHostState,
        pageState, onBack = onBackPress, onLoginClick = onLoginClick, onRegisterClick = onRegisterClick) { image, index ->
        onImageClick(image, index)
    }
}

/*
 * Renders a gallery detail screen in Compose: GalleryDefaultDetailDrawer picks a full-screen
 * spinner, an error view with retry, or the loaded gallery, and logs one analytics view event for
 * it. For a loaded gallery it builds a themed Scaffold and passes its padding to
 * GalleryDefaultDetailDrawerContent, a callable class that wraps DefaultDetailScaffoldContent in
 * the gallery's reactions bottom sheet. One bottom-sheet state and one coroutine scope are created
 * at the top and handed down through every layer, so the reactions bar and the sheet share them.
 * ShowGallery lays out sponsors, header, reactions bar and images, then draws overlays above them.
 */
package app.gallery.detail

import analytics.AnalyticsEventBuilder
import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.painterResource
import app.content.IconResourceUtils
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import campaigns.Campaign
import app.content.model.Gallery
import app.content.model.Image
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import app.repository.AppError
import app.repository.VideoCategory.ContentTargetKind
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.colors.ThemeProvider
import app.theme.LocalColorOverrides
import app.theme.LocalSpacings
import app.theme.Spacings
import app.ui.components.ProgressBarFullScreen
import components.sponsors.BigSponsorDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ui.error.ErrorView
import app.content.displayExclusiveContentWarning
import reactions.ReactionsBar
import reactions.ReactionsViewModel
import reactions.ReactionsIndicator
import app.content.model.UserSession
import app.ui.components.CategoryBadge
import tracking.Destination as AnalyticsDestination
import app.async.Async as AsyncResult
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import app.async.Async
import reactions.ReactionsModalBottomSheet

/**
 * Chooses what to show from isLoading first, then from the Async result; isLoading wins even when
 * a result is already present.
 */
@Composable
fun GalleryDefaultDetailDrawer(
    telemetry: AnalyticsTracker,
    galleryDetailViewModel: GalleryDetailViewModel,
    isLoading: Boolean,
    gallery: AsyncResult<AppError, Gallery>,
    snackbarHostState: SnackbarHostState,
    campaign: AsyncResult<AppError, Campaign>,
    reactionsViewModel: ReactionsViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onImageClick: (Image, Int) -> Unit

) {
    val context = LocalContext.current
    // The scope and the hidden sheet state are remembered here so they survive recomposition and
    // are shared by everything below.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    if (isLoading) {
        ProgressBarFullScreen()
    } else {
        when (gallery) {
            is AsyncResult.Success -> {
                // If the success value is null, this branch draws nothing at all.
                if (gallery.value != null) {
                    // The Unit key makes the event fire once while this branch stays composed; a
                    // later change of gallery does not log it again.
                    LaunchedEffect(Unit) {
                        // The event is built from the gallery title and an empty second argument,
                        // and passed to track with a null second parameter.
                        telemetry.track(
                            AnalyticsEventBuilder(
                                AnalyticsDestination.GALLERIES_GALLERYNAME
                            ).build(gallery.value.title, ""),
                            null
                        )
                    }
                    val colorsOverrides = LocalColorOverrides.current
                    // Reads the current color overrides and reapplies them through ThemeProvider
                    // so the Scaffold and its content use them.
                    ThemeProvider(colorsOverrides) {
                        // System insets are zeroed, so the Scaffold's paddingValues come only from
                        // its own bars.
                        Scaffold(
                            topBar = {
                                DefaultDetailContent(
                                    item = gallery.value,
                                    onShare = onBack,
                                    context = context
                                )
                            },
                            contentWindowInsets = WindowInsets(0, 0, 0, 0),
                            containerColor = AppTheme.colors.background
                        ) { paddingValues ->
                            // The detail in the gallery's reactions sheet, which the bar's button opens.
                            GalleryDefaultDetailDrawerContent(reactionsViewModel, bottomSheetState, gallery.value, campaign,
                                galleryDetailViewModel, coroutineScope, snackbarHostState, onImageClick, onLoginClick,
                                onRegisterClick, telemetry)(paddingValues)
                        }
                    }
                }

            }

            is AsyncResult.Failure -> {
                // The Failure's value is the AppError to display; the trailing lambda asks the
                // view model to load again.
                ErrorView(
                    error = gallery.value
                ) {
                    galleryDetailViewModel.retry()
                }
            }
        }
    }
}
/**
 * Lists the gallery's images in a lazy column, building each row from its index.
 */
@Composable
fun ImageList(
    imageCollection: List<Image>,
    onImageClick: (Image, Int) -> Unit
) {
    val spacings: Spacings = LocalSpacings.current
    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(spacings.size40) // ✅ espacio uniforme
    ) {
        // Each row gets the whole list, used for both images and thumbnails, plus its position;
        // the created object is called with the item scope and index to draw that row.
        items(imageCollection.size) { index ->
            GalleryItemContent(
                images = imageCollection,
                onItemClick = onImageClick,
                thumbnails = imageCollection
            )(this, index)
        }
    }
}
/**
 * Lays the gallery out inside a Box, so the later children (login notice and exclusive warning)
 * are drawn on top of the content column.
 */
@Composable
fun ShowGallery(
    modifier: Modifier,
    gallery: Gallery,
    campaign: Campaign?,
    galleryDetailViewModel: GalleryDetailViewModel,
    reactionsViewModel: ReactionsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onImageClick: (Image, Int) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    telemetry: AnalyticsTracker
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart

    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(
                    horizontal = AppTheme.spacings.size40,
                    vertical = AppTheme.spacings.size40
                )
            ) {
                // The sponsor drawer appears only when a campaign is present and it has a non-null
                // sponsors value.
                campaign?.sponsors?.let { sponsors ->
                    BigSponsorDrawer(
                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
                        sponsors = sponsors
                    )

                }
                // The !! on each theme color throws if the current palette leaves that color null.
                Text(
                    text = gallery.title,
                    color = AppColors.current.primary!!,
                    style = AppTheme.typography.titleLarge
                )
                Row(
                    modifier = Modifier.padding(top = AppTheme.spacings.size30),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge shows the gallery icon from the active icon set next to
                    // totalImages, not the length of imageCollection.
                    CategoryBadge(
                        icon = painterResource(IconResourceUtils.getIconResourceId("gallery", AppTheme.iconSet)),
                        backgroundColor = AppColors.current.secondary!!,
                        textColor = AppColors.current.tertiary!!,
                        count = gallery.totalImages
                    )
                    Spacer(modifier = Modifier.padding(start = AppTheme.spacings.size20))
                    Text(
                        text = gallery.category,
                        color = AppColors.current.quaternary!!,
                        style = AppTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.padding(start = AppTheme.spacings.size20))
                    // publishedAt is formatted for the device locale in the full day-month-year
                    // style.
                    Text(
                        text = DateUtils.formatLocalizedDate(
                            gallery.publishedAt,
                            LocalContext.current,
                            DateFormatStyle.FULL_DAY_MONTH_YEAR
                        ),
                        color = AppColors.current.senary!!,
                        style = AppTheme.typography.bodySmall
                    )

                }
            }
            val session: UserSession = reactionsViewModel.session
            val reactionsSession = session.settings.reactions
            // The bar appears only when reactions are switched on and the allowed content list
            // names either all content or galleries; with status false it stays hidden whatever
            // the list holds.
            if (reactionsSession.status && (reactionsSession.content.contains(ContentTargetKind.ALL.key()) ||
                    reactionsSession.content.contains(ContentTargetKind.GALLERIES.key()))
            ) {
                // contentType and contentId tie reactions to this gallery, and the shared sheet
                // state lets the bar open the reactions sheet.
                ReactionsBar(
                    reactionsViewModel = reactionsViewModel,
                    coroutineScope = coroutineScope,
                    bottomSheetState = bottomSheetState,
                    snackbarHostState = snackbarHostState,
                    onLoginClick = onLoginClick,
                    onRegisterClick = onRegisterClick,
                    contentType = ContentTargetKind.GALLERIES,
                    contentId = gallery.id,
                    telemetry = telemetry
                )
            }
            // No bottom padding is set, so the last image reaches the bottom edge.
            Column(
                modifier = Modifier.padding(
                    start = AppTheme.spacings.size40,
                    top = AppTheme.spacings.size40,
                    end = AppTheme.spacings.size40
                ),
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {
                ImageList(gallery.imageCollection, onImageClick)

            }
        }
        // The login-required notice hides itself after two seconds
        val loginRequired by reactionsViewModel.loginRequired.collectAsState()
        // Keyed on the flag, so a change cancels a pending wait and starts a new one.
        LaunchedEffect(loginRequired) {
            if (loginRequired) {
                delay(2000)
                // The reset writes loginRequiredFlow, not the loginRequired value collected above.
                reactionsViewModel.loginRequiredFlow.value = false
            }
        }
        if (loginRequired) {
            // A transparent full-size Surface puts the indicator over the whole gallery without
            // hiding it.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Transparent
            ) {
                ReactionsIndicator(
                    modifier = Modifier,
                    sizeIcon = 10,
                    type = reactionsViewModel.getSelectedType(),
                    showLabel = true
                )
            }
        }
        // The check is true when the user is null, has no id, or has an empty id, so an exclusive
        // gallery shows the warning to everyone without a non-empty user id.
        if (gallery.exclusiveContent && galleryDetailViewModel.session.user?.id?.isNotEmpty() != true) {
            displayExclusiveContentWarning(
                config = galleryDetailViewModel.session.config,
                onLoginClick = onLoginClick,
                onRegisterClick = onRegisterClick,
                telemetry = telemetry
            )
        }

    }
}

/**
 * Scaffold content of the default gallery detail drawer. It shows the gallery detail
 * inside the reactions bottom sheet of the gallery.
 *
 * @property navigator Passed to the reactions bottom sheet and to the detail content.
 * @property sheetState The state of the bottom sheet.
 * @property detail The gallery data to show at the screen.
 * @property pageState The state of the page (single content).
 * @property viewModel The viewModel to handle screen state.
 * @property scope The scope handed on to the detail content.
 * @property snackbarState The snackbar state reference.
 * @property contentSlot The image click event.
 * @property onBackPress The back press click event.
 * @property onLoginClick The login click event.
 * @property telemetry The analytics tracker.
 **/
@OptIn(ExperimentalMaterialApi::class)
class GalleryDefaultDetailDrawerContent(
    private val navigator: ReactionsViewModel,
    private val sheetState: ModalBottomSheetState,
    private val detail: Gallery,
    private val pageState: Async<AppError, Campaign>,
    private val viewModel: GalleryDetailViewModel,
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val contentSlot: (Image, Int) -> Unit,
    private val onBackPress: () -> Unit,
    private val onLoginClick:() -> Unit,
    private val telemetry: AnalyticsTracker
): @Composable (PaddingValues) -> Unit {
    /**
     * Lets an instance be called like a composable lambda, as the Scaffold call site does with its
     * padding.
     */
    @Composable
    override operator fun invoke(paddingValues: PaddingValues){
        // The reactions sheet is keyed to galleries and this gallery's id; the detail content is
        // composed as the sheet's body.
        ReactionsModalBottomSheet(navigator, sheetState, ContentTargetKind.GALLERIES, detail.id) {
            // Every constructor value is forwarded in order together with the Scaffold padding, so
            // the order here must match DefaultDetailScaffoldContent's parameters.
            DefaultDetailScaffoldContent(paddingValues, detail, pageState, viewModel,  navigator, scope,
                    sheetState, snackbarState, contentSlot, onBackPress, onLoginClick, telemetry)
        }
    }
}

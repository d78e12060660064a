/*
 * Renders a slider module. It picks a layout variant from the module config, starts a data load
 * once through the view model, and reads the result from the view model's cacheByKey map under a
 * key derived from the module preset. A non-empty successful list goes to the CTA drawer when the
 * preset type maps to CUSTOM, and to the general slider drawer otherwise. Empty lists and failures
 * are reported through isErrorOrEmptyModule instead of being drawn, and a progress bar shows while
 * the cached entry is loading.
 */
package app.slider.cta

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.async.Async
import app.content.model.Gallery
import app.content.model.Video
import app.content2.CustomCollectionCTA
import app.domain.grid.GridConfig
import app.domain.grid.Module
import app.domain.grid.PageRef
import media.MediaCategory
import app.errors.EmptyListMessage
import app.slider.variants.SliderAppVariant
import app.state.Placeholder
import app.theme.MakerTheme
import app.ui.colors.ThemeProvider as ColorOverridesProvider
import app.ui.colors.ThemeProvider as ThemeColorsProvider
import app.ui.components.ProgressBar
import com.google.android.gms.common.api.l_2
import kotlinx.coroutines.launch
import news.News

@Composable
fun WidgetSlider(
    telemetry: AnalyticsTracker,
    screenName: String,
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: SliderViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onGalleryClick: (gallery: Gallery) -> Unit,
    onNewsClick: (news: News) -> Unit,
    onVideoClick: (video: Video) -> Unit,
    onCTAClick: (ctaCollection: CustomCollectionCTA) -> Unit,
    onHeaderActionClick: (config: PageRef) -> Unit,
) {
    // remember has no keys, so the variant is resolved on first composition only; a later module
    // with a different layoutVariant keeps the first choice.
    val variant = remember {
        val key = module.moduleConfig.layoutVariant
        // Unknown or missing variant keys fall back to the default variant
        mutableStateOf(
            if (key != null) {
                SliderAppVariant.values().firstOrNull { it.key == key } ?: SliderAppVariant.A
            } else {
                SliderAppVariant.A
            }
        )
    }

    // Keyed on Unit, the effect runs once when this composable enters composition; the load is
    // launched in viewModelScope, so it follows the view model's lifetime rather than this
    // composition's.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            getSliderData(viewModel, preset = module.modulePreset)
        }
    }

    // Null until an entry exists for this preset's key, and then nothing at all is drawn, not even
    // the progress bar.
    val okCache =
        viewModel.cacheByKey[l_2.m(module.modulePreset)]

    okCache?.let { payload ->
        when (val state = payload.result) {
            is Async.Success -> {
                val items = state.data
                // A Success carrying null data draws nothing and does not notify the caller.
                if (items != null) {
                    if (items.isNotEmpty()) {
                        ThemeColorsProvider(MakerTheme.LocalColorOverrides.current) {
                            if (toMediaCategory(module.modulePreset.type) == MediaCategory.CUSTOM) {
                                // The list is cast unchecked to CustomCollectionCTA on the
                                // strength of the preset type alone, so a CUSTOM preset must yield
                                // that element type.
                                widgetSliderCtaDrawer(
                                    telemetry = telemetry,
                                    screenName = screenName,
                                    items = items as List<CustomCollectionCTA>,
                                    gridConfig = gridConfig,
                                    moduleHeaderModel = module.moduleHeaderModel,
                                    onHeaderActionClick = onHeaderActionClick,
                                    onCTAClick = onCTAClick
                                )
                            } else {
                                ColorOverridesProvider(MakerTheme.LocalColorOverrides.current) {
                                    // Interaction is enabled only when the session has account
                                    // details whose id is non-null and non-empty.
                                    WidgetSliderDrawer(
                                        items = state.data,
                                        sliderVariant = variant.value,
                                        gridConfig = gridConfig,
                                        moduleHeaderModel = module.moduleHeaderModel,
                                        enabled = viewModel.session.accountDetails.let { it != null && !it.id.isNullOrEmpty() },
                                        onHeaderActionClick = onHeaderActionClick,
                                        onGalleryClick = onGalleryClick,
                                        onVideoClick = onVideoClick,
                                        onNewsClick = onNewsClick,
                                    )
                                }
                            }
                        }
                    } else {
                        // An empty successful list is reported as Placeholder.Empty instead of
                        // rendering a drawer.
                        isErrorOrEmptyModule(Placeholder.Empty)
                    }
                }
            }

            is Async.Failure -> {
                val errorMessage = state.error.message
                // Only a failure whose message equals one of the EmptyListMessage entries counts
                // as empty; any other failure, including one with a null message, is reported as
                // Placeholder.Loading.
                isErrorOrEmptyModule(
                    when (EmptyListMessage.entries.any { it.message == errorMessage }) {
                        true -> Placeholder.Empty
                        else -> Placeholder.Loading
                    }
                )
            }
        }

        // Checked apart from the result, so the progress bar can appear alongside a drawer or
        // after a placeholder callback.
        if (payload.isLoading) {
            ProgressBar.ProgressBarModule()
        }
    }
}

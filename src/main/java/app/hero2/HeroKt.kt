/*
 * Renders a configurable hero module. Hero picks a layout variant from the module config, asks
 * HeroViewModel to load content for the module's preset, and reads that preset's state back. From
 * that state it draws the chosen variant, reports empty or failed content through
 * isErrorOrEmptyModule, shows a progress bar while loading, and hosts the ticket dialog.
 * ShowHeroItem draws one item of a list by its subtype, passing the variant and the direction,
 * alignment and font-size strings on to a drawer for that type. The view model is the shared
 * state: composing a football item writes its game filter into selectedHero, and Hero reads
 * selectedHero and isVisible to decide on the ticket dialog.
 */
package app.hero2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.content.model.Gallery
import app.content.model.HeroCtaItem
import app.content.model.HeroVariant
import app.content.model.LinkTarget
import app.content.model.Video
import app.errors.EmptyListMessage
import app.hero.HeroGalleryItem
import app.hero.HeroItem
import app.hero.HeroNewsItem
import app.hero.HeroVideoItem
import app.domain.grid.Module
import app.config.Config as AppConfig
import app.state.Placeholder
import app.theme.MakerTheme
import app.ui.components.ProgressBarModule
import app.async.Async as Result
import games.GameSlot
import com.google.android.gms.common.api.m
import hero.items2.HeroCTAItemDrawer
import hero.items2.HeroFootballGameItemDrawer
import hero.items2.HeroGalleryItem as HeroGalleryContent
import hero.items2.HeroNewsItemDrawer
import hero.items2.HeroRugbyGameItemDrawer
import hero.items2.HeroVideoContent
import hero.items.HeroCTAItem
import hero.items.HeroFootballGameItem
import hero.items.HeroRugbyGameItem
import hero.variants.HeroVariantA
import hero.variants.HeroVariantC
import app.domain.match.MatchDetail
import app.theme.colors.DetailMatchColorsKey
import news.News
import rugby.RugbyMatch
import ticketdialog.TicketOverlay.showDialog
import unnamed.HeroVariantB

/**
 * Every callback is forwarded unchanged to the variant composables. The ticket callbacks are the
 * exception: they go only to the ticket dialog.
 */
@Composable
fun Hero(
    module: Module,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    viewModel: HeroViewModel = hiltViewModel(),
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onVideoClick: (Video) -> Unit,
    onCTAClick: (HeroCtaItem) -> Unit,
    onMatchClick: (MatchDetail) -> Unit,
    onRugbyMatchClick: (RugbyMatch) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<((GameSlot), LinkTarget) -> Unit>,
    onBroadcasterClick: (String) -> Unit
) {

    val heroConfig = module.moduleConfig
    // A null distribution, or a key that matches no HeroVariant entry, falls back to variant A.
    // This remember has no keys, so the variant chosen at first composition stays fixed for this
    // call site even if module later changes.
    val heroModuleVariant = remember {
        mutableStateOf(
            heroConfig.distribution?.let { key ->
                HeroVariant.values().find { it.key == key }
            } ?: HeroVariant.A
        )
    }

    // These three settings are captured once on first composition, like the variant. They are
    // handed down as plain values, not as state holders.
    val heroConfigContentDirection = remember { mutableStateOf(heroConfig.contentDirection) }
    val heroConfigContentAlignment = remember { mutableStateOf(heroConfig.titleAlignment) }
    val heroConfigContentFontSize = remember { mutableStateOf(heroConfig.fontSize) }

    // Loads the hero content for this module's preset
    LaunchedEffect(Unit) {
        // The key is Unit, so this runs once each time Hero enters composition. A later change to
        // module does not trigger a new load.
        viewModel.getHero(module.modulePreset)
    }

    // heroState stays null until the view model has stored a state under this preset's key. Until
    // then nothing is drawn at all: no placeholder, no progress bar and no dialog.
    val heroState = viewModel.heroStates[module.modulePreset.m()]
    heroState?.let { state ->
        when (val hero = state.hero) {
            is Result.Success -> {
                // A successful result with a null list draws nothing and does not call
                // isErrorOrEmptyModule. Only a non-null empty list is reported as
                // Placeholder.Empty.
                hero.value?.let { items ->
                    if (items.isNotEmpty()) {
                        // The variants differ in layout only. Each one gets the same items,
                        // callbacks, view model and text settings, and is told its own HeroVariant
                        // value.
                        when (heroModuleVariant.value) {
                            HeroVariant.A -> HeroVariantA(
                                items = items,
                                onVideoClick = onVideoClick,
                                onGalleryClick = onGalleryClick,
                                onNewsClick = onNewsClick,
                                onCTAClick = onCTAClick,
                                onMatchClick = onMatchClick,
                                onClickRugby = onRugbyMatchClick,
                                onStadiumClick = onStadiumClick,
                                heroVariant = HeroVariant.A,
                                config = viewModel.session.appConfig,
                                heroViewModel = viewModel,
                                heroConfigContentDirection = heroConfigContentDirection.value,
                                heroConfigContentAlignment = heroConfigContentAlignment.value,
                                heroConfigFontSize = heroConfigContentFontSize.value,
                                onBroadcasterClick = onBroadcasterClick
                            )

                            HeroVariant.B -> HeroVariantB(
                                items = items,
                                onVideoClick = onVideoClick,
                                onGalleryClick = onGalleryClick,
                                onNewsClick = onNewsClick,
                                onCTAClick = onCTAClick,
                                onMatchClick = onMatchClick,
                                onMatchRugbyClick = onRugbyMatchClick,
                                onStadiumClick = onStadiumClick,
                                heroVariant = HeroVariant.B,
                                config = viewModel.session.appConfig,
                                heroViewModel = viewModel,
                                heroConfigContentDirection = heroConfigContentDirection.value,
                                heroConfigContentAlignment = heroConfigContentAlignment.value,
                                heroConfigFontSize = heroConfigContentFontSize.value,
                                onBroadcasterClick = onBroadcasterClick
                            )

                            HeroVariant.C -> HeroVariantC(
                                items = items,
                                onVideoClick = onVideoClick,
                                onGalleryClick = onGalleryClick,
                                onNewsClick = onNewsClick,
                                onCTAClick = onCTAClick,
                                onMatchClick = onMatchClick,
                                onMatchRugbyClick = onRugbyMatchClick,
                                onStadiumClick = onStadiumClick,
                                heroVariant = HeroVariant.C,
                                config = viewModel.session.appConfig,
                                heroViewModel = viewModel,
                                heroConfigContentDirection = heroConfigContentDirection.value,
                                heroConfigContentAlignment = heroConfigContentAlignment.value,
                                heroConfigFontSize = heroConfigContentFontSize.value,
                                onBroadcasterClick = onBroadcasterClick
                            )
                        }
                    } else {
                        // This callback runs during composition. It fires again on every
                        // recomposition while the state stays empty.
                        isErrorOrEmptyModule(Placeholder.Empty)
                    }
                }
            }

            is Result.Failure -> {
                // Only a failure whose message equals the hero empty-list message counts as empty.
                // Any other failure is reported as Placeholder.Loading, not as an error.
                isErrorOrEmptyModule(
                    if (hero.value.message == EmptyListMessage.HERO.message) {
                        Placeholder.Empty
                    } else {
                        Placeholder.Loading
                    }
                )
            }
        }

        // This check runs independently of the branch above. The progress bar can therefore appear
        // together with drawn items or with a reported placeholder.
        if (state.loading) {
            ProgressBarModule()
        }

        // Ticket dialog for the game selected in a football hero item
        viewModel.selectedHero.value?.let { gameFilter ->
            showDialog(
                gameFilter = gameFilter,
                visible = viewModel.isVisible.value,
                onTicketClick = onTicketButtonClicks,
                onDismiss = { viewModel.isVisible.value = false }
            )
        }
    }
}

/**
 * The caller must pass an index within heroItems. An out-of-range index throws when the list is
 * read. An item of any HeroItem subtype not matched below draws nothing.
 */
@Composable
fun ShowHeroItem(
    heroItems: List<HeroItem>,
    index: Int,
    onVideoClick: (Video) -> Unit,
    onGalleryClick: (Gallery) -> Unit,
    onNewsClick: (News) -> Unit,
    onCTAClick: (HeroCtaItem) -> Unit,
    onMatchClick: (MatchDetail) -> Unit,
    onMatchRugbyClick: (RugbyMatch) -> Unit,
    onStadiumClick: (String) -> Unit,
    heroVariant: HeroVariant,
    config: AppConfig,
    heroViewModel: HeroViewModel,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onBroadcasterClick: (String) -> Unit,
) {
    val heroItem = heroItems[index]
    when (heroItem) {
        is HeroVideoItem -> {
            // The video, gallery, news and CTA branches all follow one pattern. The drawer gets
            // the item's payload plus the variant and text settings, and its click result is sent
            // to the matching callback.
            HeroVideoContent(
                video = heroItem.video,
                heroVariant = heroVariant,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) { onVideoClick(it) }
        }

        is HeroGalleryItem -> {
            HeroGalleryContent(
                gallery = heroItem.gallery,
                heroVariant = heroVariant,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) { onGalleryClick(it) }
        }

        is HeroNewsItem -> {
            HeroNewsItemDrawer(
                news = heroItem.news,
                heroVariant = heroVariant,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) { onNewsClick(it) }
        }

        is HeroCTAItem -> {
            HeroCTAItemDrawer(
                cta = heroItem.cta,
                heroVariant = heroVariant,
                heroConfigContentDirection = heroConfigContentDirection,
                heroConfigContentAlignment = heroConfigContentAlignment,
                heroConfigFontSize = heroConfigFontSize
            ) { onCTAClick(it) }
        }

        is HeroFootballGameItem -> {
            // This writes to view-model state while composing. Each football item composed
            // overwrites the previous value, so the ticket dialog in Hero uses the filter of the
            // most recently composed football item. The write happens before the drawer is shown.
            heroViewModel.selectedHero.value = heroItem.football_game.gamesFilter
            // The football drawer is composed inside DetailMatchColorsKey. It receives the theme's
            // colour overrides together with the football accessibility and overlay values from
            // config.
            DetailMatchColorsKey(
                MakerTheme.colorsOverrides,
                config.accessibilityHeroFootball,
                config.overlayHeroFootball
            ) {
                // Besides the match click, this drawer gets stadium and broadcaster callbacks. It
                // also gets a VisibilityUpdater built on the same view model whose isVisible flag
                // controls the ticket dialog.
                HeroFootballGameItemDrawer(
                    match = heroItem.football_game,
                    heroVariant = heroVariant,
                    config = config,
                    onStadiumClick = onStadiumClick,
                    isDialogTicketingVisible = VisibilityUpdater(heroViewModel),
                    onClick = onMatchClick,
                    accessibility = config.accessibilityHeroFootball,
                    onBroadcasterClick = onBroadcasterClick
                )
            }
        }

        is HeroRugbyGameItem -> {
            // The rugby branch is wrapped with the same accessibility and overlay config values as
            // the football branch. It does not set selectedHero, so rugby items never supply a
            // ticket-dialog filter.
            DetailMatchColorsKey(
                MakerTheme.colorsOverrides,
                config.accessibilityHeroFootball,
                config.overlayHeroFootball
            ) {
                // The rugby drawer is called through the draw member of HeroRugbyGameItemDrawer
                // rather than as a top-level composable. It receives an ExpandedUpdater built on
                // the shared view model and no broadcaster callback.
                HeroRugbyGameItemDrawer.draw(
                    rugbyMatch = heroItem.rugby_game,
                    heroVariant = heroVariant,
                    config = config,
                    onStadiumClick = onStadiumClick,
                    visibilityUpdater = ExpandedUpdater(heroViewModel),
                    onMatchClick = onMatchRugbyClick,
                    accessibilityConfig = config.accessibilityHeroFootball,
                )
            }
        }
    }
}

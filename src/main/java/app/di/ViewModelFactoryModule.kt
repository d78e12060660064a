/*
 * Builds the class-to-provider map that hands out this app's view models, along with the providers
 * that construct them. Each provider field is a ScopedProvider that holds the AppComponent, this
 * module and an integer index. getHiltViewModelMap pairs every field with a fully qualified
 * class-name string and wraps the result in LazyClassKeyMap. When a provider's get() is called,
 * the index picks a branch: indices below 100 go through create(), and 100 to 141 are handled
 * inside get() itself. Each branch fetches its dependencies from AppComponent and calls one
 * constructor. Models that need saved state all receive the single SavedStateHandle this module
 * was built with, and a few also receive objects that the companion helpers assemble on each call.
 */
package app.di

import account.ui.AccountViewModel
import ads.ui.AdViewModel
import allplayers.AllPlayersViewModel
import app.banner.BannerViewModel
import app.blaze.maker.LanguageViewModel
import app.calendar.CalendarViewModel
import app.comment.ui.CommentsViewModel
import app.comparator.ui.ComparatorPageViewModel
import app.gallery.GalleryViewModel
import app.gallery.allgalleries.AllGalleriesViewModel
import app.gallery.detail.GalleryDetailViewModel
import app.ui.generic.GenericScreenViewModel
import app.rugby.playerlist.RugbyListPlayersViewModel
import app.rugby.playerdetail.RugbyPlayerDetailViewModel
import squad2.RugbySquadTabViewModel
import sponsors2.SponsorsViewModel
import app.venue.layout.VenueLayoutViewModel
import webview.FormWebViewModel
import app.gallery.latest.LatestGalleriesViewModel
import app.latestvideos.LatestVideosViewModel
import app.maker.ui.MakerAppScaffoldViewModel
import app.maker.ui.MakerAppViewModel
import allvideos.AllVideosViewModel
import app.forms.FormViewModel
import app.hero2.HeroViewModel
import app.onboarding.notifications.NotificationsViewModel
import search.ui.SearchViewModel
import app.slider.cta.SliderViewModel
import squad.SquadViewModel
import stats.ui.StatsViewModel
import app.summary.SummaryViewModel
import ralrivel.ui.TicketDetailViewModel
import ticketdialog.TicketSaleViewModel
import app.video.detail.VideoDetailViewModel
import app.shop.ui.GetShopInfoViewModel
import calendar.carousel.CalendarCompetitionMatchesCarouselViewModel
import app.competition.clubsheet.BaseViewModelModule
import app.login.ueno.LoginUenoViewModel
import app.login.ueno.WebViewUenoViewModel
import ott.ui.OttViewModel
import rugby.matches.ui.RugbyListCompetitionMatchesViewModel
import rugby.preview2.PreviewTabViewModel
import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel
import ui.videohighlights.VideoHighLightsViewModel
import app.ads.AudioViewModel
import components.sponsors.EditionViewModel
import app.teamdetail.TeamDetailSingleViewModel
import login.dsp.LoginScreenDspViewModel
import app.consent.LegalConditionsViewModel
import classification.drawer.PeltaRelTabClassificationViewModel
import app.profile.consents.ConsentsDspViewModel
import peltarel.clubs.PeltaRelTabClubsViewModel
import comparator.ui.players.ComparatorController
import app.comparator.teams.ComparatorTeamsViewModel
import rugby.peltavio.ui.RugbyPeltaVioLayoutViewModel
import rugby.matchescompetition.ui.RugbyMatchesCompetitionViewModel
import rugby.players.ui.RugbyPlayersViewModel
import app.repository.PlayerRepository
import app.usecases.ueno.GetUenoFanMeUserUseCase
import auth.TokenListener
import app.navigationbar.NavigationBarViewModel
import app.news.ui.LatestNewsViewModel
import app.peltavio.comments.RugbyCommentsTabViewModel
import app.peltavio.layout.PeltaVioLayoutViewModel
import app.preview.PreviewAppViewModel
import app.ralrivel.validation.PersonalDataValidationViewModel
import app.ralrivel.validation.RalriVelValidationViewModel
import app.relatedvideos.RelatedVideosHorizontalViewModel
import app.teams.edition.ClubsViewModel
import app.teams.ui.RugbyClubsViewModel
import app.torbero.FoodAndBeverageViewModel
import app.ui.recentlyplayed.RecentlyPlayedGamesViewModel
import app.weldalix.ui.WeldaLixHorizontalViewModel
import belvotix.BelvoTixViewModel
import fenlavel.ui.FanDirectoriesViewModel
import football.ui.games.GamesViewModel
import football.ui.games.VenuesViewModel
import inputvalidation.InputValidationViewModel
import news.allnews.AllNewsViewModel
import news.detail.NewsDetailViewModel
import peltarel.PeltaRelViewModel
import playerdetail2.PlayerDetailLayoutViewModel
import preview2.PreviewNewsDetailViewModel
import ralnevex.ui.RalneVexViewModel
import reactions.ReactionsViewModel
import relatedcontent.ui.RelatedContentViewModel
import relatednews.RelatedNewsHorizontalViewModel
import rugby.belvotix.ui.GarlaTraViewModel
import rugby.peltavio.header.PeltaVioViewModel
import ui.classification.ClassificationViewModel
import ui.classification.competition.ClassificationCompetitionViewModel
import ui.error.LogoutViewModel
import ui.more.MoreViewModel
import zenrotix.ZenroTixViewModel
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di2.SessionModule
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider
import football.teams.CompetitionSource as GetCompetitionSkeletonUseCase
import app.peltarel.frontpage.PeltaRelTabFrontPageViewModel
import usecases.GetGameWeekListByEditionUseCase
import kotlinx.coroutines.Dispatchers
import app.authentication.dsp.DeleteFanMeDspUserUseCase
import app.form.send.SendFileUseCase as FileUploadUseCase
import app.auth.druid.PutProspectUseCase
import app.login.LoginAlliance
import app.login.LoginManager
import app.login.LoginUnidy
import app.login.NoOpLoginFlow
import app.login.LoginDruid
import app.login.LoginEdition
import app.login.LoginUeno
import app.usecases.ueno.GetFavouritesUenoUseCase
import app.usecases.ueno.PostFavouritesUenoUseCase
import app.usecases.ueno.PostInterestsUenoUseCase
import app.usecases.ueno.LoginUrlUenoUseCase
import app.shop.info.GetShopInfoUseCase
import pj.TopScorerUseCase
import app.usecases.UserSettingsUseCase
import app.calendar.matches.CalendarCompetitionMatchesViewModel
import peltarel.stats.PeltaRelTabStatsViewModel
import peltarel.content.PeltaRelContentViewModel
import ralrivel.ui.RalriVelViewModel
import profile.AccountProfileViewModel
import football.ui.top10.Top10ViewModel
import app.forms.validation.FormDataEntryHandler

/**
 * Owns the 142 providers and the map that exposes them. appComponent and savedStateHandle are
 * properties because the providers and the companion helpers read them through the owner
 * reference. retainedComponent is only a constructor parameter and is not kept. Every provider is
 * created in a field initializer with this module as owner, so every model built from one module
 * instance that asks for saved state gets the same savedStateHandle object.
 */
class ViewModelFactoryModule(
  val appComponent: AppComponent,
  retainedComponent: RetainedComponentFactory,
  val savedStateHandle: SavedStateHandle
) : BaseFragmentInjector() {

  /**
   * The third argument is the provider's index, which picks the branch in create() or get() that
   * builds the view model. Three places must agree: the index here, the branch that constructs a
   * class for that index, and the string key paired with this field in getHiltViewModelMap. For
   * example, index 0 builds AdViewModel, and this field is registered under "ads.ui.AdViewModel".
   * Indices run from 0 to 141 with no gaps, so a new provider takes 142. It needs a new branch in
   * get() and a larger size in getHiltViewModelMap.
   */
  val adViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 0)
  /**
   * Index 1 builds AllGalleriesViewModel, and its map key is that class's full name. A field's
   * name does not always match the class its branch builds. The branch and the map key decide what
   * a provider returns, so check both before relying on a field name.
   */
  val allGalleriesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 1)
  val allNewsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 2)
  val allPlayersViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 3)
  val allVideosViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 4)
  /**
   * Index 5 builds app.ads.AudioViewModel with no arguments and is registered under
   * "app.ads.AudioViewModel". Indices 136 and 137 are separate audio-related entries with their
   * own keys and classes.
   */
  val audioControlsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 5)
  val bannerViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 6)
  /**
   * Index 7 builds app.blaze.maker.LanguageViewModel from the language provider alone.
   */
  val languageViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 7)
  val calendarMatchesCarouselViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 8)
  val calendarMatchesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 9)
  val calendarViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 10)
  val competitionClassificationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 11)
  val classificationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 12)
  val zenroTixViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 13)
  val clubsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 14)
  /**
   * Index 15 builds ComparatorController, which takes the saved state handle as its first
   * argument. Its key is "comparator.ui.players.ComparatorController", the controller's own class
   * name.
   */
  val playerComparatorViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 15)
  val teamComparatorViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 16)
  val comparatorPageViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 17)
  /**
   * Index 18 builds PeltaRelContentViewModel, keyed "peltarel.content.PeltaRelContentViewModel",
   * from the session and language.
   */
  val peltaRelHeaderViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 18)
  val peltaRelViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 19)
  /**
   * Index 20 builds PeltaRelTabClassificationViewModel and is keyed under the
   * classification.drawer package.
   */
  val peltaRelCalendarViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 20)
  /**
   * Index 21 builds PeltaRelTabClubsViewModel from the component's editionClubsProvider.
   */
  val peltaRelMatchesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 21)
  val peltaRelFrontPageViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 22)
  /**
   * Index 23 builds the class BaseViewModelModule from app.competition.clubsheet, and its key uses
   * that class name.
   */
  val peltaRelGameWeekViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 23)
  val peltaRelStatsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 24)
  val belvoTixViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 25)
  /**
   * Indices 26 to 29 are four consent models spread over three packages: 26 and 27 in app.consent,
   * 28 in app.consents and 29 in app.profile.consents. Index 26 builds
   * app.consent.EditionViewModel, a different class from components.sponsors.EditionViewModel,
   * which index 120 builds.
   */
  val guestConsentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 26)
  val fanConsentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 27)
  /**
   * Index 28 builds app.consents.ConsentsDruidViewModel. No import names that class, so create()
   * writes it with its package.
   */
  val guestConsentsEditViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 28)
  val fanConsentsEditViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 29)
  val ralneVexViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 30)
  val ralriVelValidationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 31)
  val ralriVelViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 32)
  val logoutViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 33)
  /**
   * Index 34 is keyed "ea.c", the name of the class its branch constructs. Short keys like this
   * must be kept in step with the constructed class exactly as long ones are.
   */
  val countriesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 34)
  val fanDirectoriesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 35)
  val favouritesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 36)
  val favouritesPickerViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 37)
  /**
   * Index 38 builds app.favourites.FavouritePlayerViewModel, and index 39 builds
   * app.favourites.FavouriteTeamViewModel. The two share their first three constructor arguments.
   */
  val favouriteTeamsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 38)
  val favouriteTeamViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 39)
  val commentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 40)
  val foodAndBeverageViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 41)
  val formViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 42)
  val galleryDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 43)
  val galleryViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 44)
  /**
   * Index 45 builds el.p and index 57 builds el.v. Both keys are in the same el package and differ
   * only in the last segment.
   */
  val predictionsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 45)
  val gamesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 46)
  val genericPageViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 47)
  val shopViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 48)
  val venuesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 49)
  val heroViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 50)
  /**
   * Index 51 builds FormDataEntryHandler with no arguments, keyed
   * "app.forms.validation.FormDataEntryHandler".
   */
  val formDataEntryViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 51)
  val inputValidationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 52)
  val latestGalleriesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 53)
  val latestNewsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 54)
  val latestVideosViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 55)
  val linksViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 56)
  val predictionHistoryViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 57)
  /**
   * Index 58 builds LegalConditionsViewModel, keyed "app.consent.LegalConditionsViewModel".
   */
  val fanLoginConsentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 58)
  /**
   * Index 59 builds football.ui.lineups.PlayerStatsViewModel with no arguments.
   */
  val emptyStateViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 59)
  val guestLoginViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 60)
  val fanLoginViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 61)
  val webLoginEntryViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 62)
  val tokenLoginViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 63)
  /**
   * Indices 64 and 65 build the two maker app models. Index 65 has the longest argument list in
   * create(), with twenty arguments, six of which come from companion helpers.
   */
  val appScaffoldViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 64)
  val appViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 65)
  val matchClockViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 66)
  val peltaVioLayoutViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 67)
  val top10ViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 68)
  val moreViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 69)
  val navigationBarViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 70)
  val newsDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 71)
  val recentGamesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 72)
  val notificationsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 73)
  val onboardingViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 74)
  val ottViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 75)
  /**
   * Index 76 builds `if`.a. Its key string is "if.a", without the backticks that Kotlin source
   * needs because if is a keyword.
   */
  val pageArgumentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 76)
  val personalDataValidationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 77)
  val playerDetailLayoutViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 78)
  /**
   * Index 79 builds predictions.ui.DrawerState and is registered under that name.
   */
  val predictionReactionsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 79)
  val previewAppViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 80)
  val previewNewsDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 81)
  val guestPrivacyViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 82)
  val fanPrivacyViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 83)
  val registrationViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 84)
  /**
   * Index 85 builds AccountViewModel and index 86 builds AccountProfileViewModel. The second takes
   * ten arguments, ending with the profile repository's current value.
   */
  val accountViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 85)
  val accountProfileViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 86)
  val reactionsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 87)
  val recentlyPlayedGamesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 88)
  val relatedContentViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 89)
  val weldaLixViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 90)
  val relatedNewsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 91)
  val relatedVideosViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 92)
  val squadListViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 93)
  val rugbyClubsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 94)
  val rugbyCommentsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 95)
  /**
   * Index 96 builds app.rugby.viewmodel.RugbyPlayerStatStability with no arguments.
   */
  val rugbyPlayerStatsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 96)
  val garlaTraViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 97)
  val rugbyPlaceholderViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 98)
  val rugbyPeltaVioViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 99)
  /**
   * Index 100 is the first one built inside get() rather than create(). Its branch constructs
   * ui.lineups.LineupsViewModel with no arguments.
   */
  val rugbyLineupsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 100)
  val rugbyCompetitionMatchesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 101)
  val rugbyListPlayersViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 102)
  val rugbyPeltaVioLayoutViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 103)
  val rugbyMatchesCompetitionViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 104)
  val rugbyMatchesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 105)
  val rugbyPlayerDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 106)
  /**
   * Index 107 builds rugby.playerdetail.ui.StatsDrawerStability with no arguments.
   */
  val rugbyStatsDrawerViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 107)
  val rugbyPlayersViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 108)
  val rugbyPreviewTabViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 109)
  val rugbySquadTabViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 110)
  val rugbyTeamDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 111)
  val rugbyTeamsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 112)
  val searchViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 113)
  val searchResultsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 114)
  val interestsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 115)
  val signInViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 116)
  /**
   * Index 117 builds app.signin.SignInViewModel. Index 138 builds a separate
   * dranolin.signin.SignInViewModel, and the two keys differ only in the package.
   */
  val signInOptionsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 117)
  val sliderViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 118)
  /**
   * Index 119 is keyed "as.g". In get() the class is written `as`.g because as is a Kotlin
   * keyword.
   */
  val versionControlViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 119)
  /**
   * Index 120 builds components.sponsors.EditionViewModel, the class imported under the simple
   * name EditionViewModel.
   */
  val campaignViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 120)
  val sponsorsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 121)
  /**
   * Index 122 builds dranolin.webview.DranoLinWebViewViewModel. It takes the saved state handle
   * first, then five session and account sources.
   */
  val accountWebViewViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 122)
  val squadViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 123)
  val garroZaViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 124)
  val statsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 125)
  val summaryViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 126)
  val teamDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 127)
  val ticketDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 128)
  val ticketSaleViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 129)
  val topScorersViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 130)
  val venueLayoutViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 131)
  val videoDetailViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 132)
  val videoHighlightsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 133)
  val formWebViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 134)
  val webLoginViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 135)
  /**
   * Index 136 builds q9.l from the saved state handle alone and is keyed "q9.l".
   */
  val audioViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 136)
  /**
   * getHiltViewModelMap adds one entry per index, 142 in all.
   */
  val audioStatesViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 137)
  /**
   * Index 138 builds dranolin.signin.SignInViewModel from the dranoLin repository provider.
   */
  val dranoLinSignInViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 138)
  val faqsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 139)
  /**
   * Index 140 builds app.layout.StabilityMarker with no arguments and is registered under that
   * name.
   */
  val fixturesResultViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 140)
  /**
   * Index 141 is the highest; get() throws AssertionError for any index above it.
   */
  val nextEventsViewModelProvider = ScopedProvider<ViewModel>(appComponent, this, 141)

  /**
   * Builds the lookup that view model creation reads, mapping class-name strings to providers.
   * Calling it again builds a new map but reuses the same provider fields, so models from either
   * map are wired to this module's SavedStateHandle.
   */
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
    // 142 is the number of entries added below, one for each provider index from 0 to 141; the
    // builder is sized with it, so it changes when a provider is added or removed.
    val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(142)
    // Entries are added in index order, starting at 0. Each key must equal the fully qualified
    // name of the class its provider's branch constructs, because a lookup by Class goes through
    // that name.
    builder.put("ads.ui.AdViewModel", adViewModelProvider)
    builder.put("app.gallery.allgalleries.AllGalleriesViewModel", allGalleriesViewModelProvider)
    builder.put("news.allnews.AllNewsViewModel", allNewsViewModelProvider)
    builder.put("allplayers.AllPlayersViewModel", allPlayersViewModelProvider)
    builder.put("allvideos.AllVideosViewModel", allVideosViewModelProvider)
    // Key for index 5, matching the imported app.ads.AudioViewModel that branch 5 constructs.
    builder.put("app.ads.AudioViewModel", audioControlsViewModelProvider)
    builder.put("app.banner.BannerViewModel", bannerViewModelProvider)
    builder.put("app.blaze.maker.LanguageViewModel", languageViewModelProvider)
    builder.put("calendar.carousel.CalendarCompetitionMatchesCarouselViewModel", calendarMatchesCarouselViewModelProvider)
    builder.put("app.calendar.matches.CalendarCompetitionMatchesViewModel", calendarMatchesViewModelProvider)
    builder.put("app.calendar.CalendarViewModel", calendarViewModelProvider)
    builder.put("ui.classification.competition.ClassificationCompetitionViewModel", competitionClassificationViewModelProvider)
    builder.put("ui.classification.ClassificationViewModel", classificationViewModelProvider)
    builder.put("zenrotix.ZenroTixViewModel", zenroTixViewModelProvider)
    builder.put("app.teams.edition.ClubsViewModel", clubsViewModelProvider)
    builder.put("comparator.ui.players.ComparatorController", playerComparatorViewModelProvider)
    builder.put("app.comparator.teams.ComparatorTeamsViewModel", teamComparatorViewModelProvider)
    builder.put("app.comparator.ui.ComparatorPageViewModel", comparatorPageViewModelProvider)
    // The PeltaRel block, indices 18 to 24, comes next. Its keys come from five different
    // packages, so each one must be copied from the class that is built, not inferred from the
    // field name.
    builder.put("peltarel.content.PeltaRelContentViewModel", peltaRelHeaderViewModelProvider)
    builder.put("peltarel.PeltaRelViewModel", peltaRelViewModelProvider)
    builder.put("classification.drawer.PeltaRelTabClassificationViewModel", peltaRelCalendarViewModelProvider)
    builder.put("peltarel.clubs.PeltaRelTabClubsViewModel", peltaRelMatchesViewModelProvider)
    builder.put("app.peltarel.frontpage.PeltaRelTabFrontPageViewModel", peltaRelFrontPageViewModelProvider)
    // Key for index 23, whose branch constructs BaseViewModelModule.
    builder.put("app.competition.clubsheet.BaseViewModelModule", peltaRelGameWeekViewModelProvider)
    builder.put("peltarel.stats.PeltaRelTabStatsViewModel", peltaRelStatsViewModelProvider)
    builder.put("belvotix.BelvoTixViewModel", belvoTixViewModelProvider)
    // The consent keys for 26 to 29 name classes that create() builds with fully qualified calls.
    // Moving one of those classes to another package means changing its key here and its branch
    // together.
    builder.put("app.consent.EditionViewModel", guestConsentsViewModelProvider)
    builder.put("app.consent.ConsentsAllDspViewModel", fanConsentsViewModelProvider)
    builder.put("app.consents.ConsentsDruidViewModel", guestConsentsEditViewModelProvider)
    builder.put("app.profile.consents.ConsentsDspViewModel", fanConsentsEditViewModelProvider)
    builder.put("ralnevex.ui.RalneVexViewModel", ralneVexViewModelProvider)
    builder.put("app.ralrivel.validation.RalriVelValidationViewModel", ralriVelValidationViewModelProvider)
    builder.put("ralrivel.ui.RalriVelViewModel", ralriVelViewModelProvider)
    builder.put("ui.error.LogoutViewModel", logoutViewModelProvider)
    // Short keys are class names too; branch 34 constructs ea.c.
    builder.put("ea.c", countriesViewModelProvider)
    builder.put("fenlavel.ui.FanDirectoriesViewModel", fanDirectoriesViewModelProvider)
    builder.put("ug.i", favouritesViewModelProvider)
    builder.put("vg.h", favouritesPickerViewModelProvider)
    builder.put("app.favourites.FavouritePlayerViewModel", favouriteTeamsViewModelProvider)
    builder.put("app.favourites.FavouriteTeamViewModel", favouriteTeamViewModelProvider)
    builder.put("app.comment.ui.CommentsViewModel", commentsViewModelProvider)
    builder.put("app.torbero.FoodAndBeverageViewModel", foodAndBeverageViewModelProvider)
    builder.put("app.forms.FormViewModel", formViewModelProvider)
    builder.put("app.gallery.detail.GalleryDetailViewModel", galleryDetailViewModelProvider)
    builder.put("app.gallery.GalleryViewModel", galleryViewModelProvider)
    builder.put("el.p", predictionsViewModelProvider)
    builder.put("football.ui.games.GamesViewModel", gamesViewModelProvider)
    builder.put("app.ui.generic.GenericScreenViewModel", genericPageViewModelProvider)
    builder.put("app.shop.ui.GetShopInfoViewModel", shopViewModelProvider)
    builder.put("football.ui.games.VenuesViewModel", venuesViewModelProvider)
    builder.put("app.hero2.HeroViewModel", heroViewModelProvider)
    builder.put("app.forms.validation.FormDataEntryHandler", formDataEntryViewModelProvider)
    builder.put("inputvalidation.InputValidationViewModel", inputValidationViewModelProvider)
    builder.put("app.gallery.latest.LatestGalleriesViewModel", latestGalleriesViewModelProvider)
    builder.put("app.news.ui.LatestNewsViewModel", latestNewsViewModelProvider)
    builder.put("app.latestvideos.LatestVideosViewModel", latestVideosViewModelProvider)
    builder.put("na.a", linksViewModelProvider)
    builder.put("el.v", predictionHistoryViewModelProvider)
    builder.put("app.consent.LegalConditionsViewModel", fanLoginConsentsViewModelProvider)
    builder.put("football.ui.lineups.PlayerStatsViewModel", emptyStateViewModelProvider)
    builder.put("app.login.druid.LoginScreenDruidViewModel", guestLoginViewModelProvider)
    builder.put("login.dsp.LoginScreenDspViewModel", fanLoginViewModelProvider)
    builder.put("app.login.ueno.LoginUenoViewModel", webLoginEntryViewModelProvider)
    builder.put("mg.r", tokenLoginViewModelProvider)
    builder.put("app.maker.ui.MakerAppScaffoldViewModel", appScaffoldViewModelProvider)
    builder.put("app.maker.ui.MakerAppViewModel", appViewModelProvider)
    builder.put("nk.d", matchClockViewModelProvider)
    builder.put("app.peltavio.layout.PeltaVioLayoutViewModel", peltaVioLayoutViewModelProvider)
    builder.put("football.ui.top10.Top10ViewModel", top10ViewModelProvider)
    builder.put("ui.more.MoreViewModel", moreViewModelProvider)
    builder.put("app.navigationbar.NavigationBarViewModel", navigationBarViewModelProvider)
    builder.put("news.detail.NewsDetailViewModel", newsDetailViewModelProvider)
    builder.put("al.i", recentGamesViewModelProvider)
    builder.put("app.onboarding.notifications.NotificationsViewModel", notificationsViewModelProvider)
    builder.put("tg.v", onboardingViewModelProvider)
    builder.put("ott.ui.OttViewModel", ottViewModelProvider)
    // The key has no backticks. Kotlin source must write the package as `if`, but the runtime
    // class name is plain.
    builder.put("if.a", pageArgumentsViewModelProvider)
    builder.put("app.ralrivel.validation.PersonalDataValidationViewModel", personalDataValidationViewModelProvider)
    builder.put("playerdetail2.PlayerDetailLayoutViewModel", playerDetailLayoutViewModelProvider)
    builder.put("predictions.ui.DrawerState", predictionReactionsViewModelProvider)
    builder.put("app.preview.PreviewAppViewModel", previewAppViewModelProvider)
    builder.put("preview2.PreviewNewsDetailViewModel", previewNewsDetailViewModelProvider)
    builder.put("app.consent.PrivacyPolicyViewModel", guestPrivacyViewModelProvider)
    builder.put("ah.m1", fanPrivacyViewModelProvider)
    builder.put("mg.f0", registrationViewModelProvider)
    builder.put("account.ui.AccountViewModel", accountViewModelProvider)
    builder.put("profile.AccountProfileViewModel", accountProfileViewModelProvider)
    builder.put("reactions.ReactionsViewModel", reactionsViewModelProvider)
    builder.put("app.ui.recentlyplayed.RecentlyPlayedGamesViewModel", recentlyPlayedGamesViewModelProvider)
    builder.put("relatedcontent.ui.RelatedContentViewModel", relatedContentViewModelProvider)
    builder.put("app.weldalix.ui.WeldaLixHorizontalViewModel", weldaLixViewModelProvider)
    builder.put("relatednews.RelatedNewsHorizontalViewModel", relatedNewsViewModelProvider)
    builder.put("app.relatedvideos.RelatedVideosHorizontalViewModel", relatedVideosViewModelProvider)
    builder.put("fl.c", squadListViewModelProvider)
    builder.put("app.teams.ui.RugbyClubsViewModel", rugbyClubsViewModelProvider)
    builder.put("app.peltavio.comments.RugbyCommentsTabViewModel", rugbyCommentsViewModelProvider)
    builder.put("app.rugby.viewmodel.RugbyPlayerStatStability", rugbyPlayerStatsViewModelProvider)
    builder.put("rugby.belvotix.ui.GarlaTraViewModel", garlaTraViewModelProvider)
    builder.put("wp.c", rugbyPlaceholderViewModelProvider)
    builder.put("rugby.peltavio.header.PeltaVioViewModel", rugbyPeltaVioViewModelProvider)
    builder.put("ui.lineups.LineupsViewModel", rugbyLineupsViewModelProvider)
    builder.put("rugby.matches.ui.RugbyListCompetitionMatchesViewModel", rugbyCompetitionMatchesViewModelProvider)
    builder.put("app.rugby.playerlist.RugbyListPlayersViewModel", rugbyListPlayersViewModelProvider)
    builder.put("rugby.peltavio.ui.RugbyPeltaVioLayoutViewModel", rugbyPeltaVioLayoutViewModelProvider)
    builder.put("rugby.matchescompetition.ui.RugbyMatchesCompetitionViewModel", rugbyMatchesCompetitionViewModelProvider)
    builder.put("eq.a", rugbyMatchesViewModelProvider)
    builder.put("app.rugby.playerdetail.RugbyPlayerDetailViewModel", rugbyPlayerDetailViewModelProvider)
    builder.put("rugby.playerdetail.ui.StatsDrawerStability", rugbyStatsDrawerViewModelProvider)
    builder.put("rugby.players.ui.RugbyPlayersViewModel", rugbyPlayersViewModelProvider)
    builder.put("rugby.preview2.PreviewTabViewModel", rugbyPreviewTabViewModelProvider)
    builder.put("squad2.RugbySquadTabViewModel", rugbySquadTabViewModelProvider)
    builder.put("app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel", rugbyTeamDetailViewModelProvider)
    builder.put("lq.a", rugbyTeamsViewModelProvider)
    builder.put("search.ui.SearchViewModel", searchViewModelProvider)
    builder.put("hh.o", searchResultsViewModelProvider)
    builder.put("app.favourites.SettingInterestsViewModel", interestsViewModelProvider)
    builder.put("vh.f", signInViewModelProvider)
    // app.signin.SignInViewModel here and dranolin.signin.SignInViewModel at index 138 are
    // separate entries, each with its own provider.
    builder.put("app.signin.SignInViewModel", signInOptionsViewModelProvider)
    builder.put("app.slider.cta.SliderViewModel", sliderViewModelProvider)
    // Same rule as for if: the class is written `as`.g in its get() branch, but the key string is
    // plain.
    builder.put("as.g", versionControlViewModelProvider)
    // Key for index 120. It is distinct from "app.consent.EditionViewModel" at index 26, although
    // both classes share a simple name.
    builder.put("components.sponsors.EditionViewModel", campaignViewModelProvider)
    builder.put("sponsors2.SponsorsViewModel", sponsorsViewModelProvider)
    builder.put("dranolin.webview.DranoLinWebViewViewModel", accountWebViewViewModelProvider)
    builder.put("squad.SquadViewModel", squadViewModelProvider)
    builder.put("jl.e", garroZaViewModelProvider)
    builder.put("stats.ui.StatsViewModel", statsViewModelProvider)
    builder.put("app.summary.SummaryViewModel", summaryViewModelProvider)
    builder.put("app.teamdetail.TeamDetailSingleViewModel", teamDetailViewModelProvider)
    builder.put("ralrivel.ui.TicketDetailViewModel", ticketDetailViewModelProvider)
    builder.put("ticketdialog.TicketSaleViewModel", ticketSaleViewModelProvider)
    builder.put("vl.e", topScorersViewModelProvider)
    builder.put("app.venue.layout.VenueLayoutViewModel", venueLayoutViewModelProvider)
    builder.put("app.video.detail.VideoDetailViewModel", videoDetailViewModelProvider)
    builder.put("ui.videohighlights.VideoHighLightsViewModel", videoHighlightsViewModelProvider)
    builder.put("webview.FormWebViewModel", formWebViewModelProvider)
    builder.put("app.login.ueno.WebViewUenoViewModel", webLoginViewModelProvider)
    // Key for index 136, whose branch passes only the saved state handle.
    builder.put("q9.l", audioViewModelProvider)
    // Index 137 is keyed by the class its block branch builds, audio.WidgetAudioViewModel.
    builder.put("audio.WidgetAudioViewModel", audioStatesViewModelProvider)
    builder.put("dranolin.signin.SignInViewModel", dranoLinSignInViewModelProvider)
    builder.put("app.venue.layout.FaqsViewModel", faqsViewModelProvider)
    builder.put("app.layout.StabilityMarker", fixturesResultViewModelProvider)
    // Last entry, index 141; after it the builder holds 142 keys.
    builder.put("app.events.next.NextEventsViewModel", nextEventsViewModelProvider)
    // The map is produced only after all 142 entries have been added.
    val map = builder.build()
    // LazyClassKeyMap.of turns the string-keyed map into one that callers query with Class
    // objects, looking a class up by its name. Because of this, building the map does not require
    // any of the registered classes to be loaded.
    return LazyClassKeyMap.of(map)
  }

  /**
   * No model here takes assisted arguments, so this map is always empty and every model comes from
   * getHiltViewModelMap.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  /**
   * Provider for one view model index. It keeps no instance between calls: each get() runs the
   * chosen constructor again and calls every dependency provider's get() again. Returning the same
   * model twice is left to whoever holds the result. Every field in this module sets T to
   * ViewModel.
   */
  class ScopedProvider<T : Any>(
    appComponent: AppComponent, owner: ViewModelFactoryModule,
    index: Int
  ) : Provider<T> {
    // Source of every dependency a branch fetches. create() reaches it through static AppComponent
    // accessors, and get() reads its provider properties directly.
    val component: AppComponent
    // The module whose savedStateHandle and companion helpers the branches use.
    val owner: ViewModelFactoryModule
    // Picks the branch; set once at construction and never changed.
    val index: Int

    // Only copies the constructor arguments into the fields. Creating a provider builds no view
    // model and touches no dependency; all of that waits for get().
    init {
      this.component = appComponent
      this.owner = owner
      this.index = index
    }

    // Builds the model for indices 0 to 99. It is public, but an index of 100 or more reaches the
    // else branch and throws AssertionError, so providers for those indices must go through get().
    fun create(): ViewModel {
      // One branch per index. Each branch returns at once, so none falls through to another.
      when (index) {
        // Each dependency is fetched from its AppComponent provider, typed as the constructor's
        // parameter. Arguments are positional, so their order must follow the constructor's
        // parameters. Two arguments of the same type swapped would still compile.
        0 -> return AdViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.adDataProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get()
        )
        // Galleries take the tab categories provider, which indices 2 (all news) and 4 (all
        // videos) also take.
        1 -> return AllGalleriesViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.tabsCategoriesProviderOf(component).get(),
          AppComponent.galleryDataSourceProviderOf(component).get()
        )
        // Four arguments; the dependency holder sits second, between the session and the tab
        // categories.
        2 -> return AllNewsViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.dependencyHolderProviderOf(component).get(),
          AppComponent.tabsCategoriesProviderOf(component).get(),
          AppComponent.newsRepositoryProviderOf(component).get()
        )
        // A single dependency: squad info by category.
        3 -> return AllPlayersViewModel(AppComponent.squadInfoByCategoryProviderOf(component).get())
        // Tab categories and a remote video source; unlike most list models in this block, no user
        // session is passed.
        4 -> return AllVideosViewModel(
          AppComponent.tabsCategoriesProviderOf(component).get(),
          AppComponent.remoteVideoSourceProviderOf(component).get()
        )
        // No arguments, so this index makes no AppComponent lookup.
        5 -> return AudioViewModel()
        // Two arguments: session, then the banner provider.
        6 -> return BannerViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.bannerProviderOf(component).get()
        )
        // Language only.
        7 -> return LanguageViewModel(AppComponent.languageProviderOf(component).get())
        // Edition repository first, games by edition second. Branch 23 passes these two, then
        // broadcasters and session, and branch 20 puts the classification repository in front of
        // that same list.
        8 -> return CalendarCompetitionMatchesCarouselViewModel(
          AppComponent.editionRepositoryProviderOf(component).get(),
          AppComponent.gamesByEditionProviderOf(component).get()
        )
        // Six arguments ending with the session. It takes the match clock, which index 66 also
        // takes.
        9 -> return CalendarCompetitionMatchesViewModel(
          AppComponent.competitionSourceProviderOf(component).get(),
          AppComponent.editionRepositoryProviderOf(component).get(),
          AppComponent.gamesByEditionProviderOf(component).get(),
          AppComponent.matchClockProviderOf(component).get(),
          AppComponent.broadcastersListProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // The calendar provider sits between the session and the broadcasters list.
        10 -> return CalendarViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.calendarProviderOf(component).get(),
          AppComponent.broadcastersListProviderOf(component).get()
        )
        // The competition classification comes first and the session last.
        11 -> return ClassificationCompetitionViewModel(
          AppComponent.competitionClassificationProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Classification, current editions, then session, which is last here as in index 11.
        12 -> return ClassificationViewModel(
          AppComponent.classificationProviderOf(component).get(),
          AppComponent.currentEditionsProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Clubs, the ZenroTix provider, then session.
        13 -> return ZenroTixViewModel(
          AppComponent.clubsProviderOf(component).get(),
          AppComponent.zenroTixProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Current competition editions, teams by edition, then session.
        14 -> return ClubsViewModel(
          AppComponent.competitionEditionsCurrentProviderOf(component).get(),
          AppComponent.teamsByEditionProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Saved state first. The comparator players and detail player follow the comparison
        // provider, and the position provider is also used by index 25.
        15 -> return ComparatorController(
          savedStateHandleOf(owner),
          AppComponent.playerComparisonProviderOf(component).get(),
          AppComponent.comparatorPlayersProviderOf(component).get(),
          AppComponent.positionProviderOf(component).get(),
          AppComponent.detailPlayerProviderOf(component).get()
        )
        // Saved state first, then four game and team sources. Games by edition uses the same
        // accessor as branches 8, 9, 20 and 23.
        16 -> return ComparatorTeamsViewModel(
          savedStateHandleOf(owner),
          AppComponent.teamComparisonProviderOf(component).get(),
          AppComponent.classificationFilterProviderOf(component).get(),
          AppComponent.gamesByEditionProviderOf(component).get(),
          AppComponent.teamInfoProviderOf(component).get()
        )
        // The first six arguments match branch 47 (GenericScreenViewModel) in type and order. This branch adds
        // competition info and a competition source after them.
        17 -> return ComparatorPageViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.pageProviderOf(component).get(),
          AppComponent.hiddenPageProviderOf(component).get(),
          AppComponent.brandingsByIdProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          AppComponent.competitionInfoProviderOf(component).get(),
          AppComponent.competitionSourceProviderOf(component).get()
        )
        // Session, then language.
        18 -> return PeltaRelContentViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get()
        )
        // Seven arguments with saved state first. Its first four arguments match the first four of
        // index 131.
        19 -> return PeltaRelViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.layoutsProviderOf(component).get(),
          AppComponent.layoutByIdProviderOf(component).get(),
          AppComponent.competitionTabsProviderOf(component).get(),
          AppComponent.competitionInfoProviderOf(component).get(),
          AppComponent.editionsByCompetitionProviderOf(component).get()
        )
        // Reads classificationRepositoryProvider as a property on component rather than through a
        // static accessor. The other four arguments use accessors.
        20 -> return PeltaRelTabClassificationViewModel(
          component.classificationRepositoryProvider.get(),
          AppComponent.editionRepositoryProviderOf(component).get(),
          AppComponent.gamesByEditionProviderOf(component).get(),
          AppComponent.broadcastersListProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Also reads a component property directly: editionClubsProvider.
        21 -> return PeltaRelTabClubsViewModel(component.editionClubsProvider.get())
        // Eight arguments. metadatas, in the plural, is a different accessor from the singular
        // metadata used by indices 67, 78 and 89.
        22 -> return PeltaRelTabFrontPageViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.metadatasProviderOf(component).get(),
          AppComponent.competitionLatestNewsProviderOf(component).get(),
          AppComponent.competitionSourceProviderOf(component).get(),
          AppComponent.competitionStandingsProviderOf(component).get(),
          AppComponent.competitionMatchesProviderOf(component).get(),
          AppComponent.competitionLatestVideosProviderOf(component).get(),
          AppComponent.competitionSponsorsProviderOf(component).get()
        )
        // The same four arguments, in the same order, as the tail of branch 20.
        23 -> return BaseViewModelModule(
          AppComponent.editionRepositoryProviderOf(component).get(),
          AppComponent.gamesByEditionProviderOf(component).get(),
          AppComponent.broadcastersListProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Top 10 players and teams only; index 68 also uses the top 10 players provider.
        24 -> return PeltaRelTabStatsViewModel(
          AppComponent.top10PlayersProviderOf(component).get(),
          AppComponent.top10TeamsProviderOf(component).get()
        )
        // Saved state is the last argument here, not the first.
        25 -> return BelvoTixViewModel(
          AppComponent.playerMapperProviderOf(component).get(),
          AppComponent.positionProviderOf(component).get(),
          AppComponent.nationalitiesProviderOf(component).get(),
          AppComponent.teamsUseCaseProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // Written with its package because the simple name EditionViewModel refers to the imported
        // components.sponsors.EditionViewModel, which index 120 uses.
        26 -> return app.consent.EditionViewModel(
          AppComponent.languageProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.consentsDspProviderOf(component).get(),
          AppComponent.fanMeConsentsDspProviderOf(component).get(),
          AppComponent.privacyPolicyRepositoryProviderOf(component).get(),
          AppComponent.putGuestUserDspProviderOf(component).get()
        )
        // The same arguments as index 26, in the same order, with the session store added as the
        // fifth.
        27 -> return app.consent.ConsentsAllDspViewModel(
          AppComponent.languageProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.consentsDspProviderOf(component).get(),
          AppComponent.fanMeConsentsDspProviderOf(component).get(),
          AppComponent.sessionStoreProviderOf(component).get(),
          AppComponent.privacyPolicyRepositoryProviderOf(component).get(),
          AppComponent.putGuestUserDspProviderOf(component).get()
        )
        // component.consentsRepository is passed as it is, with no get() call, as in index 29.
        // Local guest is the last argument here.
        28 -> return app.consents.ConsentsDruidViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.prospectConsentsProviderOf(component).get(),
          AppComponent.guestConsentsDruidProviderOf(component).get(),
          AppComponent.putGuestUserDruidProviderOf(component).get(),
          component.consentsRepository,
          AppComponent.localGuestProviderOf(component).get()
        )
        // Reads accountDetailsProvider from the component. Local guest comes second here, whereas
        // index 28 passes it last.
        29 -> return ConsentsDspViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.localGuestProviderOf(component).get(),
          component.accountDetailsProvider.get(),
          component.consentsRepository,
          AppComponent.putGuestUserDspProviderOf(component).get(),
          AppComponent.fanMeConsentsDspProviderOf(component).get(),
          AppComponent.guestConsentsDspProviderOf(component).get()
        )
        // Three magazine sources: repository, single magazine, and row magazines.
        30 -> return RalneVexViewModel(
          AppComponent.magazineRepositoryProviderOf(component).get(),
          AppComponent.magazineProviderOf(component).get(),
          AppComponent.rowMagazinesProviderOf(component).get()
        )
        // Saved state first, then session.
        31 -> return RalriVelValidationViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Storage and context are obtained by calling SessionModule on the component's storage and
        // context modules rather than through a provider's get(). The same pair appears in
        // branches 65, 73 and 86.
        32 -> return RalriVelViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.loginRalriVelProviderOf(component).get(),
          AppComponent.passTypesProviderOf(component).get(),
          AppComponent.guestSessionProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.passCardProviderOf(component).get(),
          AppComponent.passBenefitsProviderOf(component).get(),
          AppComponent.passStatusProviderOf(component).get(),
          AppComponent.streetTypesProviderOf(component).get(),
          savedStateHandleOf(owner),
          SessionModule.provideStorage(AppComponent.storageModuleOf(component)),
          SessionModule.provideContext(AppComponent.contextModuleOf(component))
        )
        // The logout use case only.
        33 -> return LogoutViewModel(AppComponent.logoutProviderOf(component).get())
        // Session, then countries. The key for this index is "ea.c".
        34 -> return ea.c(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.countriesProviderOf(component).get()
        )
        // The fan directories provider only.
        35 -> return FanDirectoriesViewModel(AppComponent.fanDirectoriesProviderOf(component).get())
        // Session, then favourites.
        36 -> return ug.i(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.favouritesProviderOf(component).get()
        )
        // The save favourites provider only.
        37 -> return vg.h(AppComponent.saveFavouritesProviderOf(component).get())
        // Shares its first three arguments with index 39. This one adds squad and logout, and
        // index 39 adds team comparison instead.
        38 -> return app.favourites.FavouritePlayerViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          component.favouritesDspProvider.get(),
          component.postFavouritesDruidProvider.get(),
          component.squadProvider.get(),
          AppComponent.logoutProviderOf(component).get()
        )
        // Three of these four arguments read component properties directly; only the session goes
        // through a static accessor.
        39 -> return app.favourites.FavouriteTeamViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          component.favouritesDspProvider.get(),
          component.postFavouritesDruidProvider.get(),
          component.teamComparisonProvider.get()
        )
        // Match comments, then saved state last.
        40 -> return CommentsViewModel(
          AppComponent.commentsMatchProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // Session, then the TorbeRo provider.
        41 -> return FoodAndBeverageViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.torbeRoProviderOf(component).get()
        )
        // syncHelper builds a new FileUploadUseCase for each model, around the component's form
        // repository.
        42 -> return FormViewModel(
          AppComponent.formSendProviderOf(component).get(),
          syncHelper(owner)
        )
        // Saved state first, campaign last.
        43 -> return GalleryDetailViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.galleryDetailProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // The session only.
        44 -> return GalleryViewModel(AppComponent.userSessionProviderOf(component).get())
        // Seven prediction-related sources. Predictions and post prediction are also the first two
        // arguments of index 79.
        45 -> return el.p(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.predictionsProviderOf(component).get(),
          AppComponent.postPredictionProviderOf(component).get(),
          AppComponent.predictionRankingProviderOf(component).get(),
          AppComponent.predictionPrizesProviderOf(component).get(),
          AppComponent.predictionRulesProviderOf(component).get(),
          AppComponent.externalLinksProviderOf(component).get()
        )
        // Session, games, then the broadcasters list.
        46 -> return GamesViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.gamesProviderOf(component).get(),
          AppComponent.broadcastersListProviderOf(component).get()
        )
        // Six arguments that index 17 repeats as its first six.
        47 -> return GenericScreenViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.pageProviderOf(component).get(),
          AppComponent.hiddenPageProviderOf(component).get(),
          AppComponent.brandingsByIdProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // sessionHelper builds a new GetShopInfoUseCase on each call from the shop config
        // provider's current value.
        48 -> return GetShopInfoViewModel(
          sessionHelper(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get()
        )
        // Saved state is the middle of three arguments.
        49 -> return VenuesViewModel(
          AppComponent.venuesListProviderOf(component).get(),
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Hero config, campaign, then session.
        50 -> return HeroViewModel(
          AppComponent.heroConfigProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // No arguments.
        51 -> return FormDataEntryHandler()
        // Saved state only; index 77 is built the same way.
        52 -> return InputValidationViewModel(savedStateHandleOf(owner))
        // Session first here, whereas index 54 passes the session second.
        53 -> return LatestGalleriesViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.latestGalleriesProviderOf(component).get()
        )
        54 -> return LatestNewsViewModel(
          AppComponent.latestNewsProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Latest videos only.
        55 -> return LatestVideosViewModel(AppComponent.latestVideosProviderOf(component).get())
        // Session plus external links; index 45 also takes the external links provider.
        56 -> return na.a(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.externalLinksProviderOf(component).get()
        )
        // Session, then prediction history.
        57 -> return el.v(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.predictionHistoryProviderOf(component).get()
        )
        // Fan and guest consents, plus the local guest last.
        58 -> return LegalConditionsViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.fanMeConsentsDspProviderOf(component).get(),
          AppComponent.guestConsentsDspProviderOf(component).get(),
          AppComponent.localGuestProviderOf(component).get()
        )
        // No arguments. No import names this class, so it is written with its package.
        59 -> return football.ui.lineups.PlayerStatsViewModel()
        // Context comes from SessionModule with no storage argument, as in index 61. The profile
        // repository is read through component.profileRepository.get().
        60 -> return app.login.druid.LoginScreenDruidViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          component.profileRepository.get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          SessionModule.provideContext(AppComponent.contextModuleOf(component))
        )
        // Nine arguments; the first three match index 60, and context is again last.
        61 -> return LoginScreenDspViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          component.profileRepository.get(),
          AppComponent.privacyPolicyDruidProviderOf(component).get(),
          AppComponent.privacyPolicyRepositoryProviderOf(component).get(),
          AppComponent.localGuestProviderOf(component).get(),
          AppComponent.sessionStoreProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          SessionModule.provideContext(AppComponent.contextModuleOf(component))
        )
        // Session only.
        62 -> return LoginUenoViewModel(AppComponent.userSessionProviderOf(component).get())
        // Eight arguments with the login manager last.
        63 -> return mg.r(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.fanMeUnidyProviderOf(component).get(),
          AppComponent.sessionStoreProviderOf(component).get(),
          AppComponent.tokenUserUnidyProviderOf(component).get(),
          AppComponent.pushTokenProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get()
        )
        // Four arguments with the login manager last.
        64 -> return MakerAppScaffoldViewModel(
          AppComponent.deeplinkGeneratorProviderOf(component).get(),
          AppComponent.limitAddTrackProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get()
        )
        // The largest branch. Besides its AppComponent dependencies, it builds six objects through
        // the companion helpers: the six login flows (LoginDruid, NoOpLoginFlow, LoginEdition,
        // LoginAlliance, LoginUeno, LoginUnidy). Each helper calls a constructor, so
        // every MakerAppViewModel receives its own new instance of each.
        65 -> return MakerAppViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          AppComponent.startupConfigProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          AppComponent.localGuestProviderOf(component).get(),
          AppComponent.pushNotificationsEnabledProviderOf(component).get(),
          AppComponent.uenoFanMeProviderOf(component).get(),
          component.authLocalDataSource,
          playbackController(owner),
          configProvider(owner),
          playbackSession(owner),
          analyticsTracker(owner),
          createUserSettings(owner),
          AppComponent.logoutProviderOf(component).get(),
          downloadTracker(owner),
          SessionModule.provideStorage(AppComponent.storageModuleOf(component)),
          SessionModule.provideContext(AppComponent.contextModuleOf(component)),
          AppComponent.mainScreenConfigOf(component),
          AppComponent.userIdProviderOf(component).get()
        )
        // Session, preferences, then the match clock.
        66 -> return nk.d(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          AppComponent.matchClockProviderOf(component).get()
        )
        // Eighteen arguments with saved state first, the longest list in create() after index 65.
        // The match-specific sources (comments, events, lineup, stats, head-to-head, accumulated
        // stats) run in one block before language.
        67 -> return PeltaVioLayoutViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.layoutsProviderOf(component).get(),
          AppComponent.matchProviderOf(component).get(),
          AppComponent.brandingsByIdProviderOf(component).get(),
          AppComponent.matchTicketsProviderOf(component).get(),
          AppComponent.teamsFilterByIdProviderOf(component).get(),
          AppComponent.garroZaProviderOf(component).get(),
          AppComponent.metadataProviderOf(component).get(),
          AppComponent.relatedContentProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          AppComponent.commentsMatchProviderOf(component).get(),
          AppComponent.eventsMatchProviderOf(component).get(),
          AppComponent.teamLineupProviderOf(component).get(),
          AppComponent.statsMatchProviderOf(component).get(),
          AppComponent.h2hMatchProviderOf(component).get(),
          AppComponent.accumulatedStatsProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get()
        )
        // Top 10 players and competition source, with saved state last.
        68 -> return Top10ViewModel(
          AppComponent.top10PlayersProviderOf(component).get(),
          AppComponent.competitionSourceProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // The menu items are the one list the navigation bar fills (branch 70) and the more menu
        // reads.
        69 -> return MoreViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          AppComponent.menuItemsProviderOf(component).get(),
          AppComponent.localFanProviderOf(component).get(),
          AppComponent.socialNetworksProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.appLanguagesProviderOf(component).get(),
          AppComponent.saveUserLanguageProviderOf(component).get(),
          AppComponent.sponsorsByFormatProviderOf(component).get()
        )
        // Menu items, then navigation items.
        70 -> return NavigationBarViewModel(
          AppComponent.menuItemsProviderOf(component).get(),
          AppComponent.navigationItemsProviderOf(component).get()
        )
        // Dispatchers.IO is passed straight in rather than fetched from AppComponent, so every
        // news detail model receives that dispatcher.
        71 -> return NewsDetailViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.newsDetailProviderOf(component).get(),
          AppComponent.relatedNewsProviderOf(component).get(),
          AppComponent.nextNewsProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          Dispatchers.IO
        )
        // Recently played games only; index 88 takes the same provider plus saved state.
        72 -> return al.i(AppComponent.recentlyPlayedGamesProviderOf(component).get())
        // Twelve arguments. Saved state comes tenth, followed by the storage and context pair.
        73 -> return NotificationsViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.notificationsUserProviderOf(component).get(),
          AppComponent.notificationsForUserProviderOf(component).get(),
          AppComponent.notificationTopicsProviderOf(component).get(),
          AppComponent.pushNotificationsEnabledProviderOf(component).get(),
          AppComponent.localGuestProviderOf(component).get(),
          AppComponent.preferencesProviderOf(component).get(),
          AppComponent.userIdProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          savedStateHandleOf(owner),
          SessionModule.provideStorage(AppComponent.storageModuleOf(component)),
          SessionModule.provideContext(AppComponent.contextModuleOf(component))
        )
        // Nine arguments, none of them saved state.
        74 -> return tg.v(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.fanProfileProviderOf(component).get(),
          AppComponent.ottProfileProviderOf(component).get(),
          AppComponent.updateFanProviderOf(component).get(),
          AppComponent.interestsProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          AppComponent.menuStoreProviderOf(component).get(),
          AppComponent.consentTrackerProviderOf(component).get(),
          AppComponent.trackingPreferencesProviderOf(component).get()
        )
        // No arguments.
        75 -> return OttViewModel()
        // Saved state only. The package is quoted because if is a keyword.
        76 -> return `if`.a(savedStateHandleOf(owner))
        // Saved state only, like index 52.
        77 -> return PersonalDataValidationViewModel(savedStateHandleOf(owner))
        // Twelve arguments, saved state first and language last.
        78 -> return PlayerDetailLayoutViewModel(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.detailPlayerProviderOf(component).get(),
          AppComponent.layoutsProviderOf(component).get(),
          AppComponent.brandingsByIdProviderOf(component).get(),
          AppComponent.metadataProviderOf(component).get(),
          AppComponent.relatedContentProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          AppComponent.playerRankingsProviderOf(component).get(),
          AppComponent.playerStatsProviderOf(component).get(),
          AppComponent.editionsByCompetitionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get()
        )
        // Written with its package. Predictions and post prediction come first, as in index 45,
        // then sponsors by format.
        79 -> return predictions.ui.DrawerState(
          AppComponent.predictionsProviderOf(component).get(),
          AppComponent.postPredictionProviderOf(component).get(),
          AppComponent.sponsorsByFormatProviderOf(component).get()
        )
        // Brandings by id comes before the hidden page here, the reverse of their order in index
        // 47.
        80 -> return PreviewAppViewModel(
          savedStateHandleOf(owner),
          AppComponent.previewPageProviderOf(component).get(),
          AppComponent.brandingsByIdProviderOf(component).get(),
          AppComponent.hiddenPageProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Session, news detail preview, then campaign.
        81 -> return PreviewNewsDetailViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.newsDetailPreviewProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // Written with its app.consent package. Session, language, then the druid privacy policy
        // source.
        82 -> return app.consent.PrivacyPolicyViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get(),
          AppComponent.privacyPolicyDruidProviderOf(component).get()
        )
        // Four arguments ending with language.
        83 -> return ah.m1(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.privacyPolicyRepositoryProviderOf(component).get(),
          AppComponent.putGuestUserDspProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get()
        )
        // Saved state first, then session, language and logout.
        84 -> return mg.f0(
          savedStateHandleOf(owner),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.languageProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get()
        )
        // Four account sources: session, logout, single sign-out, and account deletion.
        85 -> return AccountViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.singleSignOutProviderOf(component).get(),
          AppComponent.deleteAccountDranoLinProviderOf(component).get()
        )
        // Ten arguments. The profile repository's value comes last, after the storage and context
        // pair.
        86 -> return AccountProfileViewModel(
          AppComponent.languageProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.accountProviderOf(component).get(),
          AppComponent.updateAccountProviderOf(component).get(),
          AppComponent.logoutProviderOf(component).get(),
          AppComponent.loginManagerProviderOf(component).get(),
          AppComponent.appLanguagesProviderOf(component).get(),
          SessionModule.provideStorage(AppComponent.storageModuleOf(component)),
          SessionModule.provideContext(AppComponent.contextModuleOf(component)),
          component.profileRepository.get()
        )
        // Five reaction sources, the session first.
        87 -> return ReactionsViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.reactionsProviderOf(component).get(),
          AppComponent.userReactionProviderOf(component).get(),
          AppComponent.postUserReactionProviderOf(component).get(),
          AppComponent.userTypeProviderOf(component).get()
        )
        // Recently played games, then saved state last.
        88 -> return RecentlyPlayedGamesViewModel(
          AppComponent.recentlyPlayedGamesProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // Uses the singular metadata and puts the session last, unlike indices 90 to 92, which
        // start with the session and use metadatas.
        89 -> return RelatedContentViewModel(
          AppComponent.metadataProviderOf(component).get(),
          AppComponent.relatedContentProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get(),
          AppComponent.userSessionProviderOf(component).get()
        )
        // Same shape as indices 91 and 92: session, metadatas, one content source, campaign.
        90 -> return WeldaLixHorizontalViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.metadatasProviderOf(component).get(),
          AppComponent.weldaLixProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // Related news in the content slot, same shape as index 90.
        91 -> return RelatedNewsHorizontalViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.metadatasProviderOf(component).get(),
          AppComponent.relatedNewsProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // Related videos in the content slot, same shape as index 90.
        92 -> return RelatedVideosHorizontalViewModel(
          AppComponent.userSessionProviderOf(component).get(),
          AppComponent.metadatasProviderOf(component).get(),
          AppComponent.relatedVideosProviderOf(component).get(),
          AppComponent.campaignProviderOf(component).get()
        )
        // Squad info only; index 123 takes a squad info provider plus saved state.
        93 -> return fl.c(AppComponent.squadInfoProviderOf(component).get())
        // Rugby clubs, then rugby club filters.
        94 -> return RugbyClubsViewModel(
          AppComponent.rugbyClubsProviderOf(component).get(),
          AppComponent.rugbyClubFiltersProviderOf(component).get()
        )
        // Rugby comments, then saved state last.
        95 -> return RugbyCommentsTabViewModel(
          AppComponent.rugbyCommentsProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // No arguments.
        96 -> return app.rugby.viewmodel.RugbyPlayerStatStability()
        // Five arguments ending with saved state. The rugby sources play the same roles in the
        // same order as in index 25.
        97 -> return GarlaTraViewModel(
          AppComponent.rugbyPlayersProviderOf(component).get(),
          AppComponent.rugbyPositionsProviderOf(component).get(),
          AppComponent.rugbyNationalitiesProviderOf(component).get(),
          AppComponent.rugbyTeamsByCompetitionProviderOf(component).get(),
          savedStateHandleOf(owner)
        )
        // No arguments.
        98 -> return wp.c()
        // Saved state, broadcasters, venues list. This is the last branch in create(); index 100
        // is handled in get().
        99 -> return PeltaVioViewModel(
          savedStateHandleOf(owner),
          AppComponent.broadcastersProviderOf(component).get(),
          AppComponent.venuesListProviderOf(component).get()
        )
        else -> throw AssertionError(index)
      }
    }

    // Hands out a new model on each call. Integer division splits the index: 137 / 100 = 1, so
    // index 137 takes the branch that builds the audio widget model, while 42 / 100 = 0 sends
    // index 42 to create(). A negative index such as -5 also gives group 0, because Kotlin
    // division truncates toward zero, and then fails in create()'s else branch; -150 gives group
    // -1 and throws here.
    override fun get(): T {
      // indices 0-99 are built by create(), 100 and above here
      val group = index / 100
      // The group check lets 100 to 199 through, but only 100 to 141 have branches here; 142 to
      // 199 reach the else branch below and throw AssertionError with the index.
      if (group != 0) {
        // Any group other than 0 or 1 ends here; for example, index 250 gives 2.
        if (group != 1) {
          // The exception carries the index that was rejected.
          throw AssertionError(index)
        }
        // Unlike create(), these branches read typed provider properties on component directly.
        // Only the LoginManager lookup in 135 still carry a cast. Each finished model is
        // cast to T before it is returned.
        when (index) {
          // No arguments.
          100 -> return ui.lineups.LineupsViewModel() as T
          // Rugby editions, competition and games sources, then broadcasters and session, all read
          // as component properties.
          101 -> return RugbyListCompetitionMatchesViewModel(
            component.rugbyEditionsSkeletonProvider.get(),
            component.rugbyCompetitionSkeletonProvider.get(),
            component.rugbyGamesByEditionProvider.get(),
            component.broadcastersListProvider.get(),
            component.userSessionProvider.get()
          ) as T
          // Rugby squad info only, the same provider index 110 uses.
          102 -> return RugbyListPlayersViewModel(component.rugbySquadInfoProvider.get()) as T
          // Fourteen arguments, saved state first. Session and language share one line near the
          // end, followed by events, comments and lineup.
          103 -> return RugbyPeltaVioLayoutViewModel(
            owner.savedStateHandle,
            component.rugbyLayoutsProvider.get(),
            component.brandingsByIdProvider.get(),
            component.rugbyMatchProvider.get(),
            component.rugbyStatsMatchProvider.get(),
            component.rugbyStatsPlayerByTeamProvider.get(),
            component.rugbyH2HMatchProvider.get(),
            component.rugbyTeamGamesProvider.get(),
            component.rugbyRenmeViaProvider.get(),
            component.userSessionProvider.get(), component.languageProvider.get(),
            component.rugbyEventsProvider.get(),
            component.rugbyCommentsProvider.get(),
            component.rugbyMatchLineupProvider.get()
          ) as T
          // No arguments.
          104 -> return RugbyMatchesCompetitionViewModel() as T
          // No arguments.
          105 -> return eq.a() as T
          // Eight arguments, saved state first; campaign and session share the last line.
          106 -> return RugbyPlayerDetailViewModel(
            owner.savedStateHandle,
            component.rugbyPlayerInfoProvider.get(),
            component.rugbyLayoutsProvider.get(),
            component.brandingsByIdProvider.get(),
            component.metadataProvider.get(),
            component.relatedContentProvider.get(),
            component.campaignProvider.get(), component.userSessionProvider.get()
          ) as T
          // No arguments; written with its package.
          107 -> return rugby.playerdetail.ui.StatsDrawerStability() as T
          // No arguments.
          108 -> return RugbyPlayersViewModel() as T
          // No arguments.
          109 -> return PreviewTabViewModel() as T
          // Rugby squad info only.
          110 -> return RugbySquadTabViewModel(component.rugbySquadInfoProvider.get()) as T
          // Fourteen arguments, saved state first and rugby squad info last.
          111 -> return RugbyTeamDetailLayoutViewModel(
            owner.savedStateHandle,
            component.userSessionProvider.get(),
            component.rugbyTeamInfoProvider.get(),
            component.rugbyLayoutsProvider.get(),
            component.brandingsByIdProvider.get(),
            component.rugbyEditionsByCompetitionProvider.get(),
            component.rugbyGarroZaProvider.get(),
            component.rugbyRenmeViaProvider.get(),
            component.metadataProvider.get(),
            component.relatedContentProvider.get(),
            component.campaignProvider.get(),
            component.rugbyGamesNextPreviousProvider.get(),
            component.rugbyGamesByEditionProvider.get(),
            component.rugbySquadInfoProvider.get()
          ) as T
          // No arguments.
          112 -> return lq.a() as T
          // Saved state only.
          113 -> return SearchViewModel(owner.savedStateHandle) as T
          // The search repository only.
          114 -> return hh.o(component.searchRepositoryProvider.get()) as T
          // Written with its package. Interests and the druid post-interests source follow the
          // session.
          115 -> return app.favourites.SettingInterestsViewModel(
            component.userSessionProvider.get(),
            component.interestsProvider.get(),
            component.postInterestsDruidProvider.get()
          ) as T
          // Six arguments ending with the session.
          116 -> return vh.f(
            component.pagePreviewProvider.get(),
            component.profileLinksProvider.get(),
            component.socialNetworksProvider.get(),
            component.logoutProvider.get(),
            component.pushTokenProvider.get(),
            component.userSessionProvider.get()
          ) as T
          // Session only. This class is distinct from dranolin.signin.SignInViewModel at index
          // 138.
          117 -> return app.signin.SignInViewModel(component.userSessionProvider.get()) as T
          // Latest news, videos and galleries, read as component properties, then slider items and
          // campaign, with the session last.
          118 -> return SliderViewModel(
            component.latestNewsProvider.get(),
            component.latestVideosProvider.get(),
            component.latestGalleriesProvider.get(),
            component.sliderItemsProvider.get(),
            component.campaignProvider.get(),
            component.userSessionProvider.get()
          ) as T
          // Session, then version control; the package is written `as` because as is a keyword.
          119 -> return `as`.g(
            component.userSessionProvider.get(),
            component.versionControlProvider.get()
          ) as T
          // Session, then campaign.
          120 -> return EditionViewModel(
            component.userSessionProvider.get(),
            component.campaignProvider.get()
          ) as T
          // Session, then sponsors.
          121 -> return SponsorsViewModel(
            component.userSessionProvider.get(),
            component.sponsorsProvider.get()
          ) as T
          // Saved state first, with the session on the same line, then logout, dranoLin user,
          // single sign-out and language.
          122 -> return dranolin.webview.DranoLinWebViewViewModel(
            owner.savedStateHandle, component.userSessionProvider.get(),
            component.logoutProvider.get(),
            component.userDranoLinProvider.get(),
            component.singleSignOutProvider.get(),
            component.languageProvider.get()
          ) as T
          // Saved state last.
          123 -> return SquadViewModel(component.squadInfoProvider.get(), owner.savedStateHandle) as T
          // The GarroZa provider plus saved state.
          124 -> return jl.e(component.garroZaProvider.get(), owner.savedStateHandle) as T
          // Seven arguments with the session last.
          125 -> return StatsViewModel(
            component.garroZaProvider.get(),
            component.recentlyPlayedProvider.get(),
            component.competitionSkeletonProvider.get(),
            component.classificationProvider.get(),
            component.detailPlayerProvider.get(),
            component.teamInfoProvider.get(),
            component.userSessionProvider.get()
          ) as T
          // Saved state is fourth, between broadcasters and session.
          126 -> return SummaryViewModel(
            component.venuesListProvider.get(),
            component.matchProvider.get(),
            component.broadcastersProvider.get(),
            owner.savedStateHandle, component.userSessionProvider.get(),
            component.languageProvider.get()
          ) as T
          // Saved state is sixth, just before language.
          127 -> return TeamDetailSingleViewModel(
            component.teamInfoProvider.get(),
            component.brandingsByIdProvider.get(),
            component.userSessionProvider.get(),
            component.editionsByCompetitionProvider.get(),
            component.accumulatedStatsProvider.get(),
            owner.savedStateHandle,
            component.languageProvider.get()
          ) as T
          // Ten ticket and product sources after the session.
          128 -> return TicketDetailViewModel(
            component.userSessionProvider.get(),
            component.passTicketsProvider.get(),
            component.passTicketProvider.get(),
            component.bookTicketProvider.get(),
            component.giveTicketProvider.get(),
            component.recoverTicketProvider.get(),
            component.resendEmailBookTicketProvider.get(),
            component.ticketProvider.get(),
            component.localTicketProvider.get(),
            component.createLocalTicketProvider.get(),
            component.productsProvider.get()
          ) as T
          // Session, then games with tickets.
          129 -> return TicketSaleViewModel(
            component.userSessionProvider.get(),
            component.gamesWithTicketsProvider.get()
          ) as T
          // Top scorer and competition skeleton, with saved state last.
          130 -> return vl.e(
            component.topScorerProvider.get(),
            component.competitionSkeletonProvider.get(), owner.savedStateHandle
          ) as T
          // Its first four arguments match index 19's first four, followed by the venue provider.
          131 -> return VenueLayoutViewModel(
            owner.savedStateHandle, component.userSessionProvider.get(),
            component.layoutsProvider.get(),
            component.layoutByIdProvider.get(),
            component.venueProvider.get()
          ) as T
          // Seven arguments with language last.
          132 -> return VideoDetailViewModel(
            owner.savedStateHandle, component.userSessionProvider.get(),
            component.videoDetailProvider.get(),
            component.relatedVideosProvider.get(),
            component.nextVideoProvider.get(), component.campaignProvider.get(),
            component.languageProvider.get()
          ) as T
          // Saved state last.
          133 -> return VideoHighLightsViewModel(
            component.metadatasProvider.get(),
            component.videosHighlightsProvider.get(), owner.savedStateHandle
          ) as T
          // Saved state first, then preferences, session store and language.
          134 -> return FormWebViewModel(
            owner.savedStateHandle, component.preferencesProvider.get(),
            component.sessionStoreProvider.get(), component.languageProvider.get()
          ) as T
          // Saved state is fourth, just before the login manager.
          135 -> return WebViewUenoViewModel(
            component.userSessionProvider.get(),
            component.logoutProvider.get(), component.languageProvider.get(),
            owner.savedStateHandle, component.loginManagerProvider.get()
          ) as T
          // Saved state only.
          136 -> return q9.l(owner.savedStateHandle) as T
          // The only branch with a block body: it builds the model, then sets a property on it
          // before returning.
          137 -> {
            // the session is resolved even though the model does not keep it
            component.userSessionProvider.get()
            // Built with no arguments.
            val model = audio.WidgetAudioViewModel()
            // Each model gets its own empty Compose state map, so composition can observe writes
            // to it and no other instance shares it.
            model.audioStates = mutableStateMapOf()
            // Returned only after audioStates has been set.
            return model as T
          }
          // The dranoLin repository only.
          138 -> return dranolin.signin.SignInViewModel(component.dranoLinRepositoryProvider.get()) as T
          // The venue FAQs provider only.
          139 -> return app.venue.layout.FaqsViewModel(component.venueFaqsProvider.get()) as T
          // No arguments.
          140 -> return app.layout.StabilityMarker() as T
          // The next events provider only.
          141 -> return app.events.next.NextEventsViewModel(component.nextEventsProvider.get()) as T
          else -> throw AssertionError(index)
        }
      }
      // Reached only for group 0. The ViewModel from create() is cast to T, which is ViewModel for
      // every field here.
      return create() as T
    }
  }

  class KeyHolder {
    companion object {
      const val DEFAULT: Int = 0
    }
  }

  /**
   * Static helpers used by the branches. Each takes the owning module and reads its properties, so
   * they work for any module instance.
   */
  companion object {
    /**
     * Returns the module's handle itself. create() goes through this function while get() reads
     * owner.savedStateHandle directly, and both reach the same object.
     */
    @JvmStatic
    fun savedStateHandleOf(module: ViewModelFactoryModule): SavedStateHandle {
      return module.savedStateHandle
    }

    /**
     * Internal, so only code in the same module can call it. It builds a new GetShopInfoUseCase
     * from the shop config provider's value on each call, for index 48.
     */
    @JvmStatic
    internal fun sessionHelper(module: ViewModelFactoryModule): GetShopInfoUseCase {
      return GetShopInfoUseCase(module.appComponent.shopConfigProvider.get())
    }

    /**
     * Builds a new LoginAlliance flow on every call. Only branch 65 uses it here.
     */
    @JvmStatic
    fun analyticsTracker(module: ViewModelFactoryModule): LoginAlliance {
      val appComponent = module.appComponent
      // Takes login manager, guest creation, session and logout, the same four in the same order
      // as the LoginDruid built by playbackController.
      return LoginAlliance(
        appComponent.loginManagerProvider.get(), appComponent.createGuestUserProvider.get(),
        appComponent.userSessionProvider.get(), appComponent.logoutProvider.get()
      )
    }

    /**
     * Builds a new LoginDruid flow on every call. Only branch 65 uses it here.
     */
    @JvmStatic
    fun playbackController(module: ViewModelFactoryModule): LoginDruid {
      val appComponent = module.appComponent
      // Login manager, guest creation, session and logout, each fetched with its own get() call.
      return LoginDruid(
        appComponent.loginManagerProvider.get(), appComponent.createGuestUserProvider.get(),
        appComponent.userSessionProvider.get(), appComponent.logoutProvider.get()
      )
    }

    /**
     * Builds a new LoginEdition (DSP) flow on every call. Only branch 65 uses it here.
     */
    @JvmStatic
    fun playbackSession(module: ViewModelFactoryModule): LoginEdition {
      val appComponent = module.appComponent
      // Passes profileRepository and guestUserRepository as they are, without get(), between
      // values fetched from providers.
      return LoginEdition(
        appComponent.loginManagerProvider.get(), appComponent.createGuestUserProvider.get(),
        appComponent.profileRepository, appComponent.userSessionProvider.get(), appComponent.logoutProvider.get(),
        appComponent.guestUserRepository
      )
    }

    /**
     * Builds a new LoginUeno flow on every call. Only branch 65 uses it here.
     */
    @JvmStatic
    fun createUserSettings(module: ViewModelFactoryModule): LoginUeno {
      val appComponent = module.appComponent
      // Read once and used four times: passed itself as LoginUeno's first argument, and get() is
      // called on it for each of the three favourites and interests use cases.
      val profileRepository = appComponent.profileRepository
      // userSessionProvider.get() is called twice here, once for LoginUeno's own argument and once
      // inside LoginUrlUenoUseCase.
      return LoginUeno(
        profileRepository, GetFavouritesUenoUseCase(profileRepository.get()),
        appComponent.createGuestUserProvider.get(), PostFavouritesUenoUseCase(profileRepository.get()),
        PostInterestsUenoUseCase(profileRepository.get()), appComponent.userSessionProvider.get(),
        LoginUrlUenoUseCase(appComponent.userSessionProvider.get(), appComponent.preferencesProvider.get()),
        appComponent.uenoFanMeProvider.get(), appComponent.loginManagerProvider.get(),
        appComponent.logoutProvider.get()
      )
    }

    /**
     * Builds a new LoginUnidy flow on every call. Only branch 65 uses it here.
     */
    @JvmStatic
    fun downloadTracker(module: ViewModelFactoryModule): LoginUnidy {
      val appComponent = module.appComponent
      // Eight arguments. profileRepository is passed without get(), as in LoginEdition.
      return LoginUnidy(
        appComponent.loginManagerProvider.get(),
        appComponent.createGuestUserProvider.get(),
        appComponent.deleteFanMeUnidyProvider.get(), appComponent.profileRepository,
        appComponent.userSessionProvider.get(), appComponent.fanMeUnidyProvider.get(),
        appComponent.languageProvider.get(), appComponent.patchFanMeUserProvider.get()
      )
    }

    /**
     * Builds a new NoOpLoginFlow from the guest creation and the user session on every call.
     */
    @JvmStatic
    fun configProvider(module: ViewModelFactoryModule): NoOpLoginFlow {
      val appComponent = module.appComponent
      // Only two arguments: guest creation and session.
      return NoOpLoginFlow(appComponent.createGuestUserProvider.get(), appComponent.userSessionProvider.get())
    }

    /**
     * Builds a new FileUploadUseCase, the name SendFileUseCase is imported under, around the
     * component's formRepository. Index 42 calls it for each FormViewModel it creates.
     */
    @JvmStatic
    fun syncHelper(module: ViewModelFactoryModule): FileUploadUseCase {
      return FileUploadUseCase(module.appComponent.formRepository)
    }
  }
}

/*
 * Activity-level component that supplies the view-model key map and view-model component builders
 * Hilt needs, and injects MainActivity. BaseActivity reaches getViewModelKeys() and
 * getViewModelComponentBuilder() through the creator entry point to build its default factory.
 * getHiltInternalFactoryFactory() bundles the same two for Hilt's default factories. Every method
 * builds fresh objects from the AppComponent and RetainedComponentFactory that
 * ScopedComponentHolder passes in. Those two final fields are the only state the methods share.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

import app.di2.SessionModule;
import app.links.HandlerLinks;
import app.login.LoginManager;
import marketing.MarketingCloud;

import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

public final class ViewModelKeyModule extends BaseMainActivityInjector {
    /**
     * Called by ScopedComponentHolder.build(); both arguments are stored as given and never
     * replaced.
     */
    public ViewModelKeyModule(AppComponent appComponent, RetainedComponentFactory retainedComponentFactory) {
        super();

        component = appComponent;
        factory = retainedComponentFactory;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map is rebuilt here rather than cached, so each call repeats all 142 insertions.
        Map<Class<?>, Boolean> mapFactory = getViewModelKeys();

        RetainedComponentFactory retainedComponentFactory = factory;
        AppComponent appComponent = component;

        // Uses a new ViewModelComponentBuilder of its own, separate from any returned by
        // getViewModelComponentBuilder().
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory, new ViewModelComponentBuilder(appComponent, retainedComponentFactory));
    }

    /**
     * Maps the fully qualified name of each view model class Hilt may create to true.
     * LazyClassKeyMap lets callers look entries up by Class, matched against these names, so
     * moving or renaming a class means editing its string here.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 142 equals the number of entries added below; change it together with the list.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(142);
        // Every value is true, so entries differ only in their key strings.
        builder.put("ads.ui.AdViewModel", true);
        builder.put("app.gallery.allgalleries.AllGalleriesViewModel", true);
        builder.put("news.allnews.AllNewsViewModel", true);
        builder.put("allplayers.AllPlayersViewModel", true);
        builder.put("allvideos.AllVideosViewModel", true);
        builder.put("app.ads.AudioViewModel", true);
        builder.put("app.banner.BannerViewModel", true);
        builder.put("app.blaze.maker.LanguageViewModel", true);
        builder.put("calendar.carousel.CalendarCompetitionMatchesCarouselViewModel", true);
        builder.put("app.calendar.matches.CalendarCompetitionMatchesViewModel", true);
        builder.put("app.calendar.CalendarViewModel", true);
        builder.put("ui.classification.competition.ClassificationCompetitionViewModel", true);
        builder.put("ui.classification.ClassificationViewModel", true);
        builder.put("zenrotix.ZenroTixViewModel", true);
        builder.put("app.teams.edition.ClubsViewModel", true);
        // Keys need not end in ViewModel; ComparatorController, DrawerState and StabilityMarker
        // are listed the same way.
        builder.put("comparator.ui.players.ComparatorController", true);
        builder.put("app.comparator.teams.ComparatorTeamsViewModel", true);
        builder.put("app.comparator.ui.ComparatorPageViewModel", true);
        builder.put("peltarel.content.PeltaRelContentViewModel", true);
        builder.put("peltarel.PeltaRelViewModel", true);
        builder.put("classification.drawer.PeltaRelTabClassificationViewModel", true);
        builder.put("peltarel.clubs.PeltaRelTabClubsViewModel", true);
        builder.put("app.peltarel.frontpage.PeltaRelTabFrontPageViewModel", true);
        builder.put("app.competition.clubsheet.BaseViewModelModule", true);
        builder.put("peltarel.stats.PeltaRelTabStatsViewModel", true);
        builder.put("belvotix.BelvoTixViewModel", true);
        // A second EditionViewModel appears under components.sponsors; the full names keep the two
        // keys distinct.
        builder.put("app.consent.EditionViewModel", true);
        builder.put("app.consent.ConsentsAllDspViewModel", true);
        builder.put("app.consents.ConsentsDruidViewModel", true);
        builder.put("app.profile.consents.ConsentsDspViewModel", true);
        builder.put("ralnevex.ui.RalneVexViewModel", true);
        builder.put("app.ralrivel.validation.RalriVelValidationViewModel", true);
        builder.put("ralrivel.ui.RalriVelViewModel", true);
        builder.put("ui.error.LogoutViewModel", true);
        // Short keys like this one are matched exactly as written, the same way as longer names.
        builder.put("ea.c", true);
        builder.put("fenlavel.ui.FanDirectoriesViewModel", true);
        builder.put("ug.i", true);
        builder.put("vg.h", true);
        builder.put("app.favourites.FavouritePlayerViewModel", true);
        builder.put("app.favourites.FavouriteTeamViewModel", true);
        builder.put("app.comment.ui.CommentsViewModel", true);
        builder.put("app.torbero.FoodAndBeverageViewModel", true);
        builder.put("app.forms.FormViewModel", true);
        builder.put("app.gallery.detail.GalleryDetailViewModel", true);
        builder.put("app.gallery.GalleryViewModel", true);
        builder.put("el.p", true);
        builder.put("football.ui.games.GamesViewModel", true);
        builder.put("app.ui.generic.GenericScreenViewModel", true);
        builder.put("app.shop.ui.GetShopInfoViewModel", true);
        builder.put("football.ui.games.VenuesViewModel", true);
        builder.put("app.hero2.HeroViewModel", true);
        builder.put("app.forms.validation.FormDataEntryHandler", true);
        builder.put("inputvalidation.InputValidationViewModel", true);
        builder.put("app.gallery.latest.LatestGalleriesViewModel", true);
        builder.put("app.news.ui.LatestNewsViewModel", true);
        builder.put("app.latestvideos.LatestVideosViewModel", true);
        builder.put("na.a", true);
        builder.put("el.v", true);
        builder.put("app.consent.LegalConditionsViewModel", true);
        builder.put("football.ui.lineups.PlayerStatsViewModel", true);
        builder.put("app.login.druid.LoginScreenDruidViewModel", true);
        builder.put("login.dsp.LoginScreenDspViewModel", true);
        builder.put("app.login.ueno.LoginUenoViewModel", true);
        builder.put("mg.r", true);
        builder.put("app.maker.ui.MakerAppScaffoldViewModel", true);
        builder.put("app.maker.ui.MakerAppViewModel", true);
        builder.put("nk.d", true);
        builder.put("app.peltavio.layout.PeltaVioLayoutViewModel", true);
        builder.put("football.ui.top10.Top10ViewModel", true);
        builder.put("ui.more.MoreViewModel", true);
        builder.put("app.navigationbar.NavigationBarViewModel", true);
        builder.put("news.detail.NewsDetailViewModel", true);
        builder.put("al.i", true);
        builder.put("app.onboarding.notifications.NotificationsViewModel", true);
        builder.put("tg.v", true);
        builder.put("ott.ui.OttViewModel", true);
        builder.put("if.a", true);
        builder.put("app.ralrivel.validation.PersonalDataValidationViewModel", true);
        builder.put("playerdetail2.PlayerDetailLayoutViewModel", true);
        builder.put("predictions.ui.DrawerState", true);
        builder.put("app.preview.PreviewAppViewModel", true);
        builder.put("preview2.PreviewNewsDetailViewModel", true);
        builder.put("app.consent.PrivacyPolicyViewModel", true);
        builder.put("ah.m1", true);
        builder.put("mg.f0", true);
        builder.put("account.ui.AccountViewModel", true);
        builder.put("profile.AccountProfileViewModel", true);
        builder.put("reactions.ReactionsViewModel", true);
        builder.put("app.ui.recentlyplayed.RecentlyPlayedGamesViewModel", true);
        builder.put("relatedcontent.ui.RelatedContentViewModel", true);
        builder.put("app.weldalix.ui.WeldaLixHorizontalViewModel", true);
        builder.put("relatednews.RelatedNewsHorizontalViewModel", true);
        builder.put("app.relatedvideos.RelatedVideosHorizontalViewModel", true);
        builder.put("fl.c", true);
        builder.put("app.teams.ui.RugbyClubsViewModel", true);
        builder.put("app.peltavio.comments.RugbyCommentsTabViewModel", true);
        builder.put("app.rugby.viewmodel.RugbyPlayerStatStability", true);
        builder.put("rugby.belvotix.ui.GarlaTraViewModel", true);
        builder.put("wp.c", true);
        builder.put("rugby.peltavio.header.PeltaVioViewModel", true);
        builder.put("ui.lineups.LineupsViewModel", true);
        builder.put("rugby.matches.ui.RugbyListCompetitionMatchesViewModel", true);
        builder.put("app.rugby.playerlist.RugbyListPlayersViewModel", true);
        builder.put("rugby.peltavio.ui.RugbyPeltaVioLayoutViewModel", true);
        builder.put("rugby.matchescompetition.ui.RugbyMatchesCompetitionViewModel", true);
        builder.put("eq.a", true);
        builder.put("app.rugby.playerdetail.RugbyPlayerDetailViewModel", true);
        builder.put("rugby.playerdetail.ui.StatsDrawerStability", true);
        builder.put("rugby.players.ui.RugbyPlayersViewModel", true);
        builder.put("rugby.preview2.PreviewTabViewModel", true);
        builder.put("squad2.RugbySquadTabViewModel", true);
        builder.put("app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel", true);
        builder.put("lq.a", true);
        builder.put("search.ui.SearchViewModel", true);
        builder.put("hh.o", true);
        builder.put("app.favourites.SettingInterestsViewModel", true);
        builder.put("vh.f", true);
        // Shares its simple name with dranolin.signin.SignInViewModel further down; both entries
        // stay because the keys differ by package.
        builder.put("app.signin.SignInViewModel", true);
        builder.put("app.slider.cta.SliderViewModel", true);
        builder.put("as.g", true);
        builder.put("components.sponsors.EditionViewModel", true);
        builder.put("sponsors2.SponsorsViewModel", true);
        builder.put("dranolin.webview.DranoLinWebViewViewModel", true);
        builder.put("squad.SquadViewModel", true);
        builder.put("jl.e", true);
        builder.put("stats.ui.StatsViewModel", true);
        builder.put("app.summary.SummaryViewModel", true);
        builder.put("app.teamdetail.TeamDetailSingleViewModel", true);
        builder.put("ralrivel.ui.TicketDetailViewModel", true);
        builder.put("ticketdialog.TicketSaleViewModel", true);
        builder.put("vl.e", true);
        builder.put("app.venue.layout.VenueLayoutViewModel", true);
        builder.put("app.video.detail.VideoDetailViewModel", true);
        builder.put("ui.videohighlights.VideoHighLightsViewModel", true);
        builder.put("webview.FormWebViewModel", true);
        builder.put("app.login.ueno.WebViewUenoViewModel", true);
        builder.put("q9.l", true);
        builder.put("audio.WidgetAudioViewModel", true);
        builder.put("dranolin.signin.SignInViewModel", true);
        builder.put("app.venue.layout.FaqsViewModel", true);
        builder.put("app.layout.StabilityMarker", true);
        builder.put("app.events.next.NextEventsViewModel", true);

        Map<String, Boolean> map = builder.build();
        // Callers receive a map keyed by Class even though entries are stored under strings. A
        // Class whose name is absent finds no entry.
        return LazyClassKeyMap.of(map);
    }

    /**
     * Fills six MainActivity fields in turn. Telemetry comes from the static SessionModule
     * provider on coreModule; session, remote config and the login manager come from the
     * component's providers.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        // Each call overwrites all six fields, though ActivityContextListener calls this only once
        // per activity.
        AppComponent appComponent = component;
        mainActivity.telemetry = SessionModule.provideStorage(appComponent.coreModule);
        mainActivity.session = appComponent.session.get();
        mainActivity.firebaseRemoteConfig = appComponent.firebaseRemoteConfigProvider.get();
        // MarketingCloud and HandlerLinks are constructed directly, so each activity gets its own
        // instances rather than ones held by the component.
        mainActivity.marketingCloud = new MarketingCloud();
        mainActivity.handlerLinks = new HandlerLinks();
        // The provider's result is cast to LoginManager, so any other type fails here with
        // ClassCastException.
        mainActivity.loginManager = (LoginManager) appComponent.loginManager.get();
    }

    /**
     * Returns a fresh builder each time, so a SavedStateHandle set on one builder never leaks into
     * another view-model component.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        RetainedComponentFactory retainedComponentFactory = factory;
        AppComponent appComponent = component;

        return new ViewModelComponentBuilder(appComponent, retainedComponentFactory);
    }

    /**
     * Shared application component that every injection and builder here reads from.
     */
    public final AppComponent component;

    /**
     * Retained-activity factory passed on to every ViewModelComponentBuilder made here.
     */
    public final RetainedComponentFactory factory;

    public static final class ComponentConstants {
        public static final int NONE = 0;
    }
}

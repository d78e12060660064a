/*
 * Builds route strings for the app's screens and passes them to NavController.navigate, mostly by
 * splicing arguments into NavRoute base routes as path segments and query-like pieces. Several
 * entry points dispatch on a config type first: navigateFromNavBar and navigateToContentItem
 * switch on PageType and forward to navigateToWebView, navigateToLayout or navigateToComparison,
 * while openLink chooses between an in-app page, the web view and an external browser. No state is
 * kept between calls; each function reads only its arguments and the controller. The NavRoutes
 * object forwards to the extension functions for callers that pass the controller as an argument.
 */
package app.format

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.content.AuthDestination
import app.content.model.HeroVariant
import app.content.model.PlayerCardVariant
import app.domain.grid.HubType
import app.domain.grid.MetadataCollection
import app.domain.grid.Module
import app.domain.grid.PageConfig
import app.domain.grid.PageRef
import app.domain.grid.PageRef.PageRefId
import app.domain.grid.PageRef.PageRefText
import app.domain.grid.PageType
import app.nav.args.NavRoute
import navbar.NavBarScreenItem
import app.news.NewsCardStyle
import config.ConfigMode
import app.logging.AppLogger
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun NavController.navigateToUserPredictions() {
    navigate("userPredictions")
}


/**
 * useLeague is appended after a bare question mark with no key, so for pageId "abc" and the
 * default the route ends in "/abc?true".
 */
fun NavController.navigateToPage(pageId: String, useLeague: Boolean = true) {
    navigate(
        "${NavRoute.GenericRoute.route}/$pageId?${useLeague}"
    )
}

// ✅ One-liner: navigate to Video screen
fun NavController.navigateToVideo(videoId: String) {
    navigate(
        "${NavRoute.VideoRoute.route}/?videoId=$videoId"
    )
}


/**
 * When profile is on the back stack, it and everything above it are popped before the filter
 * screen is shown, so Back from the filter leads to whatever lay below profile.
 */
fun NavController.navigateToFilter(
    filter: String
) {
    navigate(
        "${NavRoute.RalriVelRoute.route}/?$filter"
    ){
        popUpTo("profile") {
            inclusive = true
        }
    }
}


/**
 * launchSingleTop keeps a second copy of main from being pushed when main is already on top;
 * navigateFromNavBar uses these same options for its default branch.
 */
fun NavController.navigateToMain() {
    navigate("main") {
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

fun NavController.navigateToOnBoarding() {
    navigate("onBoarding")
}

/**
 * Only the two hero variant keys are translated, each to the first key of the matching news card
 * style; any other value, including the empty string NavRoutes.navigateToNews passes for a null
 * variant, goes into the route unchanged.
 */
fun NavController.navigateToNews(newsId: String,variant:String) {
    val variantType = when (variant) {
        HeroVariant.A.key -> NewsCardStyle.A.keyList[0]
        HeroVariant.B.key -> NewsCardStyle.B.keyList[0]
        else -> variant
    }
    navigate( "${NavRoute.NewsRoute.route}/?newsId=$newsId/?variant=$variantType")
}

fun NavController.navigateToGallery(galleryId: String) {
    navigate( "${NavRoute.GalleryDetailRoute.route}/?galleryId=${galleryId}")
}

fun NavController.navigateToPrivacyPolicy() {
    navigate( "privacyPolicy")
}

fun NavController.navigateToProfile() {
    navigate( "profile")
}

fun NavController.navigateToNotifications() {
    navigate( "notifications")
}

/**
 * Chooses the source segment in three tiers: the first metadata entry's source when it is non-null
 * and non-empty, else one derived from the module preset mode, else the client type. The route is
 * base/playerId/fromFeatured/source/design, so with metadata source "x", id "7" and fromFeatured
 * false it continues "/7/false/x/" followed by the module's listCardDesign.
 */
fun NavController.navigateToPlayer(
    playerId: String,
    moduleConfig: Module?,
    playerIdPlayerName: List<MetadataCollection>? = null,
    fromFeatured:Boolean= false,
) {
    // takeIf turns an empty source into null, so an empty string falls through to the
    // module-config branch the same way a missing list or entry does.
    val metaSource = playerIdPlayerName?.firstOrNull()?.source.takeIf { !it.isNullOrEmpty() }

    if (metaSource != null) {
        // ✅ Preferred: trust metadata source
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$fromFeatured/$metaSource/${moduleConfig?.moduleConfig?.listCardDesign}"
        )
    } else if (moduleConfig != null) {
        // Fallback: use module config if metadata missing
        val source = when (moduleConfig.modulePreset.mode) {
            // Only MASTER keeps its own type; every other mode maps to the client type.
            ConfigMode.MASTER -> ConfigMode.MASTER.type
            else -> ConfigMode.CLIENT.type
        }

        // When moduleConfig.moduleConfig is null, the default card design is used.
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$fromFeatured/$source/${moduleConfig.moduleConfig?.listCardDesign ?: PlayerCardVariant.A}"
        )
    } else {
        // No module config: client source with the default card design
        navigate(
            "${NavRoute.PlayerDetailRoute.route}/$playerId/$fromFeatured/${ConfigMode.CLIENT.type}/${PlayerCardVariant.A}"
        )
    }
}

/**
 * Passes null metadata, so the source segment comes from the module preset or the client default.
 */
fun NavController.navigateToPlayerDefault(playerId: String, moduleConfig: Module?=null,) {
   navigateToPlayer(playerId,moduleConfig,null)
}


/**
 * Does nothing when the nav bar item has no page. LINK pages open the web view with the item name
 * as title; a null url becomes an empty string, which navigateToWebView ignores. CONTENT and
 * LOCKED pages mark the navigation as coming from the nav bar.
 */
fun NavHostController.navigateFromNavBar(navBarScreenItem: NavBarScreenItem) {
    navBarScreenItem.navBarItem.page?.let {page->
        when (page.type) {
            PageType.LINK -> navigateToWebView(
                url = page.url ?: "",
                title = navBarScreenItem.navBarItem.name,
                isLinkFromNavbar = true
            )
            PageType.CONTENT -> navigateToLayout(page.entity,page.id,true)

            PageType.LOCKED ->  navigateToComparison(page.subType,page.id,isFromNavBar = true)

            else -> navigate(navBarScreenItem.route) {
                popUpTo(0) { inclusive = true; }
                launchSingleTop = true
            }
        }
    }
}

fun NavController.navigateToAccountStatus(showSheet: Boolean?, layerId: Boolean?) {
    // showSheet fills the isDeleteAccount segment and layerId the isRegisterClick segment; a null
    // value is written as the text null.
    navigate( "${NavRoute.LoginDruidRoute.route}/isDeleteAccount=$showSheet/isRegisterClick=$layerId")
}

fun NavController.navigateToWebView(url: String, title: String, isLinkFromNavbar: Boolean) {
    val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
    val encodedTitle = URLEncoder.encode(title, StandardCharsets.UTF_8.toString())

    // Encoding leaves an empty string empty, so an empty url causes no navigation at all; an empty
    // title is still allowed.
    if (encodedUrl.isNotEmpty()) {
        navigate(
           "${NavRoute.WebViewModuleRoute.route}/?url=$encodedUrl/?title=$encodedTitle/?isLinkFromNavbar=$isLinkFromNavbar"
        )
    }
}


fun NavController.navigateToLayoutWithSource(layoutName: String, itemId: String,teamId: String?=null,competitionId: String?=null,source: String?=null,initialTab: String?=null) {
    // Null optional arguments are interpolated as the literal text null, so all six pieces are
    // present in the route.
    navigate("${NavRoute.LayoutRoute.route}/?layoutType=$layoutName/?itemId=$itemId/?teamId=$teamId/?competitionId=$competitionId/?source=$source/?initialTab=$initialTab")
}


/**
 * Only venue and competition hub names navigate; any name outside the three checked, including
 * null, also leaves the back stack unchanged.
 */
fun NavController.navigateToLayout(layoutName: String?, itemId: String,isFromNavBar:Boolean) {
   if(layoutName == HubType.VENUE.type)
    navigate( "${NavRoute.VenueLayoutRoute.route}/?layoutType=$layoutName/?itemId=$itemId")
    else if (layoutName == HubType.COMPETITION_HUB.type)
    // Only this branch carries isFromNavBar; the venue route ignores it.
    navigate("${NavRoute.PeltaRelRoute.route}/?layoutType=$layoutName/?itemId=$itemId/isFromNavBar=$isFromNavBar")
    else if (layoutName == HubType.RUGBY_COMPETITION.type) {
       // rugby competition layouts are not navigated to
    }
}


fun NavController.navigateToItem(itemId: String) {
    navigate( "${NavRoute.ProfileUnidyRoute.route}/$itemId")
}

fun NavController.openLink(
    source: String,
    target: String,
    page: String,
    webViewTitle: String,
    url: String,
    uriHandler: UriHandler
    ) {
    // Branches are checked in order: a source of "page" wins regardless of target and url and
    // opens the generic page with useLeague true; otherwise a target of "_self" opens url in the
    // in-app web view; anything else hands url to the system URI handler. For source "feed" and
    // target "_blank" the external branch runs.
    when {
        source == "page" -> navigateToPage(page)
        target == "_self" -> navigateToWebView(url, webViewTitle,false)
        else -> openExternalUrl(uriHandler, url)
    }
}

fun NavController.openExternalUrl(uriHandler: UriHandler, url: String) {
    // URL rejects strings without a known protocol with MalformedURLException, and toURI rejects
    // characters such as unescaped spaces with URISyntaxException, which the general catch logs;
    // in both cases openUri is never reached. Exceptions thrown by openUri itself are also logged
    // and not rethrown.
    try {
        val parsedUrl = URL(url)
        // validates the URL syntax before opening it
        parsedUrl.toURI()
        uriHandler.openUri(parsedUrl.toExternalForm())
    } catch (e: MalformedURLException) {
        AppLogger.logException(e)
    }catch (e: Exception) {
        AppLogger.logException(e)
    }

}


fun NavController.navigateToFlag(flag:Boolean = false) {
    // The first segment is fixed to false and the second carries flag; launchSingleTop avoids
    // stacking a second consents screen when one is already on top.
    navigate("${NavRoute.ConsentsProfileRoute.route}/false/$flag"){
        launchSingleTop = true
    }
}
fun NavController.navigateToComparison(comparatorType: String?,pageId: String,team1Id: String? = null, team2Id: String? = null,player1Id:String? =null, player2Id:String? = null,competitionId:String? = null,isFromNavBar:Boolean = false,) {
    // Null ids are written as the text null, so the comparator route keeps all eight pieces in
    // this fixed order.
    navigate("${NavRoute.ComparatorPageRoute.route}/?comparatorType=$comparatorType/?pageId=$pageId/isFromNavBar=$isFromNavBar/?team1Id=$team1Id/?team2Id=$team2Id/?player1Id=$player1Id/?player2Id=$player2Id/?competitionId=$competitionId")
}

fun NavController.navigateToButtonAction(buttonAction: PageRef) {

    val pageId = buttonAction.pageId
    // A text ref treats its pageId as a url for the web view with an empty title; an id ref opens
    // the generic page; any other PageRef subtype does nothing.
    if (buttonAction is PageRefText) {
        navigateToWebView(
            url = pageId,
            title = "",
            isLinkFromNavbar = false
        )
    } else if (buttonAction is PageRefId) {
        navigateToPage(pageId = pageId,true)
    }
}

fun NavController.navigateToAccountAction(accountActionType: String) {

    navigate("${NavRoute.AccountActionsRoute.route}/$accountActionType")
}

fun NavController.navigateToContentItem(
    pageConfig: PageConfig?,
    title: String
) {
    // A null config does nothing. This mirrors navigateFromNavBar except that isFromNavBar stays
    // false and unknown page types open the generic page by id instead of a nav bar route.
    pageConfig?.let { page ->
        when (page.type) {
            PageType.LINK -> navigateToWebView(page.url ?: "", title, false)
            PageType.CONTENT -> navigateToLayout(page.entity,page.id,false)
            PageType.LOCKED ->navigateToComparison(comparatorType = page.subType, pageId = page.id)
            else ->navigateToPage(pageId = page.id,useLeague = true)

        }
    }
}

fun NavController.navigateToSourceTeam(source: String?, teamId: String, competitionId: String) {
    navigate("${NavRoute.TeamDetailSingleRoute.route}/?source=$source/?teamId=$teamId/?competitionId=$competitionId")
}


fun NavController.navigateToDestination(destination: AuthDestination) {
    // The destination supplies its own route name through route(), appended as the last path
    // segment.
    val routeName = destination.route()
    navigate("${NavRoute.DranoLinWebViewRoute.route}/$routeName")
}

fun NavController.navigateToPlayerDetail(playerId: String) {
    navigate("${NavRoute.RugbyPlayerDetailRoute.route}/$playerId")
}

fun NavController.navigateToTeamCompetition(layoutType:String,teamId: String) {
    // The three trailing pieces are written as the literal null, the same text a null argument
    // produces in navigateToCompetitionLayout.
    navigate("${NavRoute.RugbyTeamDetailLayoutRoute.route}/?layoutType=${layoutType}/?teamId=${teamId}/?competitionId=null/?source=null/?initialTab=null")
}

fun NavController.navigateToCompetitionLayout(layoutType:String,itemId: String,teamId: String?=null,competitionId: String?=null,source: String?=null,initialTab: String?=null) {
    navigate("${NavRoute.RugbyPeltaVioLayoutRoute.route}/?layoutType=$layoutType/?itemId=$itemId/?teamId=$teamId/?competitionId=$competitionId/?source=$source/?initialTab=$initialTab")
}

/**
 * The navigation calls above for callers that name the controller as the first argument.
 */
object NavRoutes {
    fun navigateToMain(navController: NavController) = navController.navigateToMain()
    fun navigateToOnBoarding(navController: NavController) = navController.navigateToOnBoarding()
    fun navigateToNotifications(navController: NavController) = navController.navigateToNotifications()
    fun navigateToPrivacyPolicy(navController: NavController) = navController.navigateToPrivacyPolicy()
    fun navigateToProfile(navController: NavController) = navController.navigateToProfile()
    fun navigateToUserPredictions(navController: NavController) = navController.navigateToUserPredictions()
    /**
     * Same route as navigateToUserPredictions; both names lead to the userPredictions screen.
     */
    fun navigateToMyPredictions(navController: NavController) = navController.navigateToUserPredictions()

    /** The consents screen as opened from the menu: not the first launch, ad id unchanged. */
    fun navigateToConsents(navController: NavController) =
        navController.navigate("${NavRoute.ConsentsProfileRoute.route}/false/false")

    /** Back from the profile: to the previous screen, or to main when there is none. */
    fun handleProfileBack(navController: NavController) {
        if (!navController.popBackStack()) navController.navigateToMain()
    }

    fun navigateToVideo(navController: NavController, videoId: String) = navController.navigateToVideo(videoId)
    fun navigateToGallery(navController: NavController, galleryId: String) = navController.navigateToGallery(galleryId)
    /**
     * A null variant becomes an empty string, which the variant mapping passes through unchanged.
     */
    fun navigateToNews(navController: NavController, newsId: String, variant: String? = null) =
        navController.navigateToNews(newsId, variant ?: "")

    /**
     * The navigateToPage overloads are picked by argument types: a page id goes to the generic
     * page, a PageConfig dispatches on its page type, and a layout name goes to navigateToLayout.
     */
    fun navigateToPage(navController: NavController, pageId: String, useLeague: Boolean = true) =
        navController.navigateToPage(pageId, useLeague)
    fun navigateToPage(navController: NavController, pageConfig: PageConfig?, title: String) =
        navController.navigateToContentItem(pageConfig, title)
    fun navigateToPage(navController: NavController, layoutName: String?, itemId: String, isFromNavBar: Boolean) =
        navController.navigateToLayout(layoutName, itemId, isFromNavBar)

    fun navigateToContentItem(navController: NavController, page: PageConfig?, title: String) =
        navController.navigateToContentItem(page, title)
    fun navigateToLayout(navController: NavController, layoutName: String?, itemId: String, isFromNavBar: Boolean) =
        navController.navigateToLayout(layoutName, itemId, isFromNavBar)
    fun navigateToLayoutWithSource(
        navController: NavController, type: String, id: String, teamId: String? = null,
        competitionId: String? = null, source: String? = null, initialTab: String? = null
    ) = navController.navigateToLayoutWithSource(type, id, teamId, competitionId, source, initialTab)
    fun navigateToCompetitionLayout(
        navController: NavController, layoutType: String, itemId: String, teamId: String? = null,
        competitionId: String? = null, source: String? = null, initialTab: String? = null
    ) = navController.navigateToCompetitionLayout(layoutType, itemId, teamId, competitionId, source, initialTab)
    fun navigateToTeamCompetition(navController: NavController, entityType: String, entityId: String) =
        navController.navigateToTeamCompetition(entityType, entityId)
    fun navigateToSourceTeam(navController: NavController, source: String?, teamId: String, competitionId: String) =
        navController.navigateToSourceTeam(source, teamId, competitionId)

    /**
     * Defaults isLinkFromNavbar to false, which the extension function requires explicitly.
     */
    fun navigateToWebView(navController: NavController, url: String, title: String, isLinkFromNavbar: Boolean = false) =
        navController.navigateToWebView(url, title, isLinkFromNavbar)
    fun openExternalUrl(navController: NavController, uriHandler: UriHandler, url: String) =
        navController.openExternalUrl(uriHandler, url)
    /**
     * openUrl and openExternalUrl make the same call; neither looks at source or target the way
     * openLink does.
     */
    fun openUrl(navController: NavController, uriHandler: UriHandler, url: String) =
        navController.openExternalUrl(uriHandler, url)

    fun navigateToFilter(navController: NavController, filter: String) = navController.navigateToFilter(filter)
    fun navigateToPlayerDetail(navController: NavController, playerId: String) = navController.navigateToPlayerDetail(playerId)
    fun navigateToPlayerDefault(navController: NavController, playerId: String, moduleConfig: Module? = null) =
        navController.navigateToPlayerDefault(playerId, moduleConfig)
    fun navigateToPlayer(
        navController: NavController, playerId: String, moduleConfig: Module?,
        playerIdPlayerName: List<MetadataCollection>? = null, fromFeatured: Boolean = false
    ) = navController.navigateToPlayer(playerId, moduleConfig, playerIdPlayerName, fromFeatured)

    fun navigateToButtonAction(navController: NavController, buttonAction: PageRef) = navController.navigateToButtonAction(buttonAction)
    fun navigateToItem(navController: NavController, itemId: String) = navController.navigateToItem(itemId)
    fun navigateToDestination(navController: NavController, destination: AuthDestination) =
        navController.navigateToDestination(destination)
    fun navigateToAccountAction(navController: NavController, accountActionType: String) =
        navController.navigateToAccountAction(accountActionType)
    /**
     * Takes a NavHostController because the nav bar extension is declared only on that type.
     */
    fun navigateFromNavBar(navController: NavHostController, navBarItem: NavBarScreenItem) =
        navController.navigateFromNavBar(navBarItem)
}

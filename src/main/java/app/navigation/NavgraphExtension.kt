/*
 * Registers app destinations on a NavGraphBuilder, one extension per screen. Each one builds a
 * route pattern from a NavRoute base route plus brace placeholders and "/?name={name}" query
 * segments, and attaches that route's declared arguments. Content is supplied in one of two ways:
 * as a lambda created once when the graph is built, or as a lambda that calls a content factory on
 * each composition and invokes the result with the animated scope and the back stack entry.
 */
package app.navigation

import app.config.Config as AppConfig
import androidx.navigation.compose.composable
import analytics.AnalyticsTracker
import app.nav.args.NavRoute

internal fun androidx.navigation.NavGraphBuilder.addUserPredictionsRoute(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: app.login.LoginManager
) {
    // The pattern needs isDeleteAccount and isRegisterClick as path segments. When the route
    // declares no arguments, orEmpty passes an empty list, so those placeholders get no declared
    // types or defaults.
    val route = NavRoute.LoginDruidRoute
    composable(
        route = "${route.route}/isDeleteAccount={isDeleteAccount}/isRegisterClick={isRegisterClick}",
        arguments = route.arguments.orEmpty(),
        content = MainLoginScreenDruid(snackbarHostState, navController, telemetry, loginManager)
    )
}

internal fun androidx.navigation.NavGraphBuilder.addLoadingRoute(
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker
) {
    // A fixed route with no arguments that shows the shared full-screen loading content.
    composable(
        route = "loading",
        content = NavgraphComposableSingletons.loadingScreenContent
    )
}

internal fun androidx.navigation.NavGraphBuilder.addWebViewRoute(
    navController: androidx.navigation.NavHostController
) {
    val route = NavRoute.OttWebViewRoute
    composable(
        route = "${route.route}/?url={url}",
        arguments = route.arguments.orEmpty(),
        content = OttWebViewRoute(navController)
    )
}

internal fun androidx.navigation.NavGraphBuilder.addProfileRoute(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: app.login.LoginManager,
    tryGetLoginUrl: () -> Unit
) {
    composable(
        route = "profile",
        content = { entry -> ProfileScreen(snackbarHostState, navController, telemetry, loginManager, tryGetLoginUrl)(this, entry) }
    )
}

internal fun androidx.navigation.NavGraphBuilder.addItemDetailRoute(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: app.login.LoginManager,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    enabled: Boolean,
    startService: () -> Unit
) {
    val route = NavRoute.RugbyPeltaVioLayoutRoute
    composable(
        route = "${route.route}/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}",
        arguments = route.arguments.orEmpty(),
        content = { entry -> ItemDetailContent(snackbarHostState, navController, telemetry, loginManager, startService, tryGetLoginUrl, tryGetSignUpUrl, enabled)(this, entry) }
    )
}

internal fun androidx.navigation.NavGraphBuilder.addPlayerRoute(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: app.login.LoginManager,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    enabled: Boolean,
    startService: () -> Unit
) {
    val route = NavRoute.RugbyPlayerDetailRoute
    composable(
        route = "${route.route}/{playerId}",
        arguments = route.arguments.orEmpty(),
        content = { entry -> RugbyPlayerDetailScreenContent(snackbarHostState, navController, telemetry, loginManager, startService, tryGetLoginUrl, tryGetSignUpUrl, enabled)(this, entry) }
    )
}

internal fun androidx.navigation.NavGraphBuilder.addCompetitionRoute(
    snackbarHostState: androidx.compose.material3.SnackbarHostState,
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    loginManager: app.login.LoginManager,
    tryGetLoginUrl: () -> Unit,
    startService: () -> Unit,
    enabled: Boolean
) {
    val route = NavRoute.RugbyTeamDetailLayoutRoute
    composable(
        route = "${route.route}/?layoutType={layoutType}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}",
        arguments = route.arguments.orEmpty(),
        content = { entry -> RugbyTeamDetailContent(snackbarHostState, navController, telemetry, loginManager, startService, tryGetLoginUrl, enabled)(this, entry) }
    )
}

internal fun androidx.navigation.NavGraphBuilder.addTeamRoute(
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker
) {
    val route = NavRoute.GarroZaRoute
    composable(
        route = "${route.route}/{teamId}/{teamName}/?colorAccentTeam={colorAccentTeam}/?source={source}",
        arguments = route.arguments.orEmpty(),
        content = GarroZaScreenContent(navController)
    )
}

internal fun androidx.navigation.NavGraphBuilder.addBrowserRoute(
    navController: androidx.navigation.NavHostController,
    telemetry: AnalyticsTracker,
    config: AppConfig
) {
    // No arguments list is given here, so url, title and isLinkFromNavbar are matched from the
    // pattern without declared types.
    composable(
        route = "${NavRoute.WebViewModuleRoute.route}/?url={url}/?title={title}/?isLinkFromNavbar={isLinkFromNavbar}",
        content = { entry -> WebViewModuleScreenContent(navController)(this, entry) }
    )
}

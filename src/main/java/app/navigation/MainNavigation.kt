/*
 * Builds the app's navigation graph as one NavHost that opens at "loading" and maps each route
 * template to a screen. It passes the same shared objects (telemetry, snackbar host state, nav
 * controller, login manager) and the login, sign-up, service-start and sticky-ad callbacks down to
 * each screen. Routes inside the with(config.moreScreenConfig) block can read its showLogin flag.
 * Login, consent, legal and profile routes are added only for the flow types the login manager
 * reports. Callers elsewhere build destination strings for navController, and each one has to
 * match one of these templates to reach a screen.
 */
package app.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import analytics.AnalyticsTracker
import app.config.Config as AppConfig
import app.login.LoginFlowType
import app.login.LoginManager
import marketing.MarketingCloud
import app.nav.args.NavRoute
import app.ui.generic.GenericScreen

/**
 * Holds no state of its own, so each screen's behaviour depends only on the objects and callbacks
 * passed in here. The callbacks are forwarded under different names per screen: tryGetLoginUrl
 * becomes onLoginClick for the generic screen, onSecondaryAction for the gallery and tryLogin for
 * the video screen. Renaming or reordering a parameter therefore means checking every screen call
 * below.
 */
@Composable
fun CreateMainNavigation(
    telemetry: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    config: AppConfig,
    marketingCloud: MarketingCloud,
    loginManager: LoginManager,
    startService: () -> Unit,
    tryGetLoginUrl: () -> Unit,
    tryGetSignUpUrl: () -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit
) {
    // The start destination has to match a route registered in this builder, or the host cannot
    // open its first screen. None of the literal composable routes below is "loading".
    NavHost(navController = navController, startDestination = "loading") {
        // No arguments list is given, so pageId and tabBar are not declared with types and arrive
        // as strings. A caller must build its destination in this exact shape.
        composable(route = "${NavRoute.GenericRoute.route}/{pageId}?{tabBar}") {
            // Called directly as a composable. Most screens below are instead factories whose
            // result is invoked with (this, it).
            GenericScreen(
                telemetry = telemetry,
                navController = navController,
                snackbarHostState = snackbarHostState,
                loginManager = loginManager,
                startService = startService,
                gamStickyAdContent = gamStickyAdContent,
                onLoginClick = tryGetLoginUrl,
                onRegisterClick = tryGetSignUpUrl
            )
        }
        addLoadingRoute(navController, telemetry)
        // MoreTabScreen(...) builds the screen content, and the trailing (this, it) call runs it
        // with the AnimatedContentScope receiver and the NavBackStackEntry, which is where a
        // screen can read its route arguments. The arguments are positional, so their order must
        // follow the factory's parameter list.
        composable(route = "more") {
            MoreTabScreen(
                snackbarHostState,
                navController,
                telemetry,
                loginManager,
                tryGetLoginUrl
            )(this, it)
        }

        // Each placeholder name must match a NavArgument in NavRoute.NewsRoute.arguments for its
        // type and default to apply. orEmpty() turns a null list into no declared arguments, in
        // which case the values arrive as strings. A caller fills the template literally, for
        // example "<NewsRoute.route>/?newsId=10/?variant=b".
        composable(
            route = "${NavRoute.NewsRoute.route}/?newsId={newsId}/?variant={variant}",
            arguments = NavRoute.NewsRoute.arguments.orEmpty()
        ) {
            NewsDetailComposable(
                snackbarHostState,
                navController,
                telemetry,
                loginManager,
                tryGetLoginUrl,
                tryGetSignUpUrl
            )(this, it)
        }

        // onAction receives tryGetSignUpUrl and onSecondaryAction receives tryGetLoginUrl, the
        // reverse of the login-then-sign-up order used by most other screens here.
        composable(
            route = "${NavRoute.GalleryDetailRoute.route}/?galleryId={galleryId}",
            arguments = NavRoute.GalleryDetailRoute.arguments.orEmpty()
        ) {
            GalleryDetailRoute(
                telemetry = telemetry,
                snackbarHostState = snackbarHostState,
                navController = navController,
                loginManager = loginManager,
                onAction = tryGetSignUpUrl,
                onSecondaryAction = tryGetLoginUrl
            )(this, it)
        }

        composable(
            route = "${NavRoute.VideoRoute.route}/?videoId={videoId}",
            arguments = NavRoute.VideoRoute.arguments.orEmpty()
        ) {
            // Called directly, without the (this, it) invocation, and takes its callbacks under
            // the names tryLogin and tryRegister.
            VideoDetailContent(
                snackbarHostState = snackbarHostState,
                navController = navController,
                telemetry = telemetry,
                loginManager = loginManager,
                tryLogin = tryGetLoginUrl,
                tryRegister = tryGetSignUpUrl
            )
        }

        // All four placeholders are path segments, so a destination needs every one of them, for
        // example "<PlayerDetailRoute.route>/7/false/search/a". A destination that leaves out a
        // segment does not match this route.
        composable(
            route = "${NavRoute.PlayerDetailRoute.route}/{playerId}/{isListPlayers}/{source}/{variant}",
            arguments = NavRoute.PlayerDetailRoute.arguments.orEmpty()
        ) {
            // Parameter order here differs from the neighbouring screens, with telemetry first.
            // startService and tryGetLoginUrl share the type () -> Unit, so swapping them in this
            // positional call would still compile.
            PlayerDetailScreenContent(
                telemetry,
                loginManager,
                navController,
                snackbarHostState,
                gamStickyAdContent,
                startService,
                tryGetLoginUrl
            )(this, it)
        }

        // This is the only helper here that receives the whole config object. The others get at
        // most the showLogin flag.
        addBrowserRoute(navController, telemetry, config)

        // The single action value is this route's only argument. Callers append it after "/?" as
        // the template shows.
        composable(
            route = "${NavRoute.RalriVelRoute.route}/?{action}",
            arguments = NavRoute.RalriVelRoute.arguments.orEmpty()
        ) {
            RalriVelRoute(navController, snackbarHostState, telemetry)(this, it)
        }

        // A plain route with no arguments, so the screen gets everything it uses from the
        // parameters passed in this call.
        composable(
            route = "foodAndBeverage"
        ) {
            FoodAndBeverageContent(
                telemetry = telemetry,
                navController = navController,
                loginManager = loginManager,
                tryGetLoginUrl = tryGetLoginUrl,
                tryGetSignUpUrl = tryGetSignUpUrl
            )
        }
        // Inside with, the implicit this is moreScreenConfig, so showLogin below is read from it.
        // composable still resolves to the NavHost's NavGraphBuilder through the outer receiver.
        // Helper calls are written this@NavHost.… so they bind explicitly to the builder. Outside
        // this block, the same flag is written out in full as config.moreScreenConfig.showLogin.
        with(config.moreScreenConfig) {

            // Six placeholders in one template. Callers must reproduce the same literal "/?name="
            // separators for the route to match. showLogin is the last positional argument to the
            // screen.
            composable(
                route = "${NavRoute.LayoutRoute.route}/?layoutType={layoutType}/?itemId={itemId}/?teamId={teamId}/?competitionId={competitionId}/?source={source}/?initialTab={initialTab}",
                arguments = NavRoute.LayoutRoute.arguments.orEmpty()
            ) {
                GenericLayoutScreenContent(
                    snackbarHostState,
                    navController,
                    telemetry,
                    loginManager,
                    startService,
                    tryGetLoginUrl,
                    tryGetSignUpUrl,
                    showLogin
                )(this, it)
            }

            composable(
                route = "${NavRoute.VenueLayoutRoute.route}/?layoutType={layoutType}/?itemId={itemId}",
                arguments = NavRoute.VenueLayoutRoute.arguments.orEmpty()
            ) {
                VenueLayoutScreenContent(
                    snackbarHostState,
                    navController,
                    telemetry,
                    loginManager,
                    startService,
                    tryGetLoginUrl,
                    showLogin
                )(this, it)
            }

            // Unlike the segments before it, isFromNavBar has no "?" in front. Callers must write
            // ".../isFromNavBar=true" exactly as in the template.
            composable(
                route = "${NavRoute.PeltaRelRoute.route}/?layoutType={layoutType}/?itemId={itemId}/isFromNavBar={isFromNavBar}",
                arguments = NavRoute.PeltaRelRoute.arguments.orEmpty()
            ) {
                PeltaRelContent(
                    snackbarHostState,
                    navController,
                    telemetry,
                    loginManager,
                    startService,
                    tryGetLoginUrl,
                    showLogin
                )(this, it)
            }

            // Eight placeholders cover a comparator type, a page, the nav-bar flag, a team pair, a
            // player pair and a competition. The declared arguments list decides which of them may
            // be left out and what defaults apply.
            composable(
                route = "${NavRoute.ComparatorPageRoute.route}/?comparatorType={comparatorType}/?pageId={pageId}/isFromNavBar={isFromNavBar}/?team1Id={team1Id}/?team2Id={team2Id}/?player1Id={player1Id}/?player2Id={player2Id}/?competitionId={competitionId}",
                arguments = NavRoute.ComparatorPageRoute.arguments.orEmpty()
            ) {
                // Three () -> Unit callbacks are passed positionally (startService,
                // tryGetLoginUrl, tryGetSignUpUrl), with gamStickyAdContent and showLogin in
                // between. Their order must match the factory, since the compiler cannot tell
                // same-typed callbacks apart.
                ComparatorPageContent(
                    telemetry,
                    navController,
                    snackbarHostState,
                    loginManager,
                    startService,
                    gamStickyAdContent,
                    showLogin,
                    tryGetLoginUrl,
                    tryGetSignUpUrl
                )(this, it)
            }

            composable(route = "search") {
                // Receives only the controller and telemetry.
                SearchContent(navController, telemetry)
            }
            // marketingCloud is used by this route alone in the whole graph.
            composable(route = "notifications") {
                NotificationsMoreContent(
                    marketingCloud,
                    telemetry,
                    snackbarHostState,
                    navController
                )(this, it)
            }
            // The labelled receiver is needed because inside with, the implicit this refers to
            // moreScreenConfig, not to the graph builder.
            this@NavHost.addTeamRoute(
                navController = navController,
                telemetry = telemetry
            )
            composable(route = "favourites") {
                FavouriteScreenContent(navController, telemetry)(this, it)
            }
            composable(route = "onBoarding") {
                OnBoardingMoreScreen(navController)(this, it)
            }
            // favouriteTeam, favouritePlayer and interests each get only the snackbar host and the
            // controller, with no telemetry or login callbacks.
            composable(route = "favouriteTeam") {
                FavouriteTeamScreen(snackbarHostState, navController)(this, it)
            }
            composable(route = "favouritePlayer") {
                FavouritePlayerComposable(snackbarHostState, navController)(this, it)
            }
            composable(route = "interests") {
                InterestScreenContent(
                    snackbarHostState,
                    navController
                )(this, it)
            }
            this@NavHost.addTeamRoute(
                navController = navController,
                telemetry = telemetry
            )
            // This template is built from TeamDetailSingleRoute and is separate from whatever
            // addTeamRoute registers. source, teamId and competitionId are all "/?name=" segments.
            composable(
                route = "${NavRoute.TeamDetailSingleRoute.route}/?source={source}/?teamId={teamId}/?competitionId={competitionId}",
                arguments = NavRoute.TeamDetailSingleRoute.arguments.orEmpty()
            ) {
                TeamDetailScreenContent(
                    snackbarHostState,
                    navController,
                    telemetry,
                    loginManager,
                    startService,
                    tryGetLoginUrl,
                    showLogin
                )(this, it)
            }
            // predictionId is a required path segment, so "<LegalBasesRoute.route>/" on its own
            // does not match this route.
            composable(
                route = "${NavRoute.LegalBasesRoute.route}/{predictionId}",
                arguments = NavRoute.LegalBasesRoute.arguments.orEmpty()
            ) {
                LegalBasesContent(navController)(this, it)
            }
            // Both idRalriVel and documentNumber are path segments. A value containing "/" would
            // split into extra segments and fail to match unless the caller encodes it.
            composable(
                route = "${NavRoute.EditPersonalDataRoute.route}/{idRalriVel}/{documentNumber}",
                arguments = NavRoute.EditPersonalDataRoute.arguments.orEmpty()
            ) {
                EditPersonalDataContent(snackbarHostState, navController, telemetry)(this, it)
            }
            composable(
                route = "${NavRoute.MyTicketsRoute.route}/{idRalriVel}",
                arguments = NavRoute.MyTicketsRoute.arguments.orEmpty()
            ) {
                RalriVelTicketsRoute(
                    snackbarHostState,
                    navController,
                    telemetry
                )(this, it)
            }
            composable(route = "userPredictions") {
                UserPredictionsScreenContent(
                    snackbarHostState,
                    navController,
                    telemetry,
                    loginManager,
                    tryGetLoginUrl,
                    tryGetSignUpUrl,
                    showLogin
                )(this, it)
            }
            composable(route = "account") {
                // The route is named "account" but renders DeleteProfileScreen, so callers reach
                // this screen by navigating to "account".
                DeleteProfileScreen(
                    snackbarHostState,
                    navController,
                    loginManager
                )(this, it)
            }
            // The placeholder here is spelled ralriVelId, while the routes above use idRalriVel.
            // Each template must be filled with its own names.
            composable(
                route = "${NavRoute.TicketDetailRoute.route}/{ralriVelId}/{ticketId}",
                arguments = NavRoute.TicketDetailRoute.arguments.orEmpty()
            ) {
                TicketDetailContent(snackbarHostState, navController, telemetry)(this, it)
            }

            // Register the routes of every login flow the login manager supports
            for (loginType in loginManager.loginFlowTypes().value) {
                // Routes in this loop exist only for the flow types present in the list's value
                // when the graph is built. Navigating to "editProfile" when neither PROFILEDSP nor
                // PROFILEUNIDY is listed finds no destination. Types not named below reach else
                // and add nothing. Some routes come from more than one branch: "privacyPolicy"
                // shows LegalConditionsMoreMenuContent for LEGALCONDITIONSDRUID but
                // LegalConditionsMoreMenuScreen for LEGALCONDITIONSDSP.
                when (loginType) {
                    LoginFlowType.LOGINDRUID -> {
                        // This branch registers only what addUserPredictionsRoute adds. No login
                        // screen route is declared here.
                        this@NavHost.addUserPredictionsRoute(snackbarHostState, navController, telemetry, loginManager)
                    }
                    LoginFlowType.LOGINDSP -> {
                        composable(
                            route = "${NavRoute.LoginDspRoute.route}/isDeleteAccount={isDeleteAccount}/isRegisterClick={isRegisterClick}",
                            arguments = NavRoute.LoginDspRoute.arguments.orEmpty()
                        ) {
                            // isRegisterClick is read as a string and converted with Kotlin's
                            // String?.toBoolean(), which is true only for "true" in any letter
                            // case. For example, "TRUE" gives true, "yes" or "1" give false, and
                            // null arguments or a missing key give false. onboardingActive comes
                            // straight from config.
                            MainLoginContent(
                                snackbarHostState = snackbarHostState,
                                telemetry = telemetry,
                                navController = navController,
                                onboardingActive = config.onboardingActive,
                                isRegisterClick = it.arguments?.getString("isRegisterClick").toBoolean()
                            )
                        }
                    }
                    LoginFlowType.LEGALCONDITIONSDRUID -> {
                        composable(route = "privacyPolicy") {
                            LegalConditionsMoreMenuContent(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it)
                        }
                    }
                    LoginFlowType.LEGALCONDITIONSDSP -> {
                        composable(route = "privacyPolicy") {
                            LegalConditionsMoreMenuScreen(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it)
                        }
                    }
                    LoginFlowType.CONSENTSDSP -> {
                        composable(
                            route = "${NavRoute.ConsentsProfileRoute.route}/{isFirstApp}/{adIdChangedEnabled}",
                            arguments = NavRoute.ConsentsProfileRoute.arguments.orEmpty()
                        ) {
                            ConsentsProfileScreenContent(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager,
                                tryGetLoginUrl
                            )(this, it)
                        }
                    }
                    // Same template as the CONSENTSDSP branch but a different screen, so which
                    // consents screen opens depends on which of the two types is listed.
                    LoginFlowType.CONSENTSDRUID -> {
                        composable(
                            route = "${NavRoute.ConsentsProfileRoute.route}/{isFirstApp}/{adIdChangedEnabled}",
                            arguments = NavRoute.ConsentsProfileRoute.arguments.orEmpty()
                        ) {
                            ConsentsDruidScreenContent(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager,
                                tryGetLoginUrl
                            )(this, it)
                        }
                    }
                    // Both types add the profile route and also an "editProfile" route.
                    // PROFILEDRUID and PROFILEUENO below add only the profile route.
                    LoginFlowType.PROFILEDSP, LoginFlowType.PROFILEUNIDY -> {
                        this@NavHost.addProfileRoute(
                            snackbarHostState,
                            navController,
                            telemetry,
                            loginManager,
                            tryGetLoginUrl
                        )
                        composable(route = "editProfile") {
                            EditProfileScreenContent(
                                snackbarHostState,
                                navController,
                                telemetry
                            )(this, it)
                        }
                    }
                    LoginFlowType.PROFILEDRUID, LoginFlowType.PROFILEUENO -> {
                        this@NavHost.addProfileRoute(
                            snackbarHostState,
                            navController,
                            telemetry,
                            loginManager,
                            tryGetLoginUrl
                        )
                    }
                    LoginFlowType.LOGINALLIANCE -> {
                        composable(route = "signInDranoLin") {
                            // Note the argument order: telemetry first, then the snackbar host,
                            // then the controller.
                            SignInDranoLinRoute(telemetry, snackbarHostState, navController)(this, it)
                        }
                    }
                    LoginFlowType.PROFILEALLIANCE -> {
                        // destinationUrl is a single path segment. A URL containing "/" or "?" has
                        // to be encoded by the caller before it goes into the route, or the
                        // template will not match.
                        composable(
                            route = "${NavRoute.DranoLinWebViewRoute.route}/{destinationUrl}",
                            arguments = NavRoute.DranoLinWebViewRoute.arguments.orEmpty()
                        ) {
                            DranoLinWebViewContent(
                                snackbarHostState,
                                navController,
                                telemetry
                            )(this, it)
                        }
                        this@NavHost.addProfileRoute(
                            snackbarHostState,
                            navController,
                            telemetry,
                            loginManager,
                            tryGetLoginUrl
                        )
                    }
                    LoginFlowType.LOGINUENO -> {
                        composable(
                            route = "${NavRoute.LoginUenoRoute.route}/isRegisterClick={isRegisterClick}",
                            arguments = NavRoute.LoginUenoRoute.arguments.orEmpty()
                        ) {
                            LoginScreenComposable(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it)
                        }
                    }
                    // LOGINUNIDY registers both a login screen and a profile screen keyed by
                    // actionType. LOGINUENO adds only its login screen.
                    LoginFlowType.LOGINUNIDY -> {
                        composable(
                            route = "${NavRoute.LoginUnidyRoute.route}/isRegisterClick={isRegisterClick}",
                            arguments = NavRoute.LoginUnidyRoute.arguments.orEmpty()
                        ) {
                            LoginScreenContent(
                                snackbarHostState,
                                navController,
                                telemetry
                            )(this, it)
                        }
                        composable(
                            route = "${NavRoute.ProfileUnidyRoute.route}/{actionType}",
                            arguments = NavRoute.ProfileUnidyRoute.arguments.orEmpty()
                        ) {
                            ProfileScreenRoute(
                                snackbarHostState,
                                telemetry,
                                navController
                            )(this, it)
                        }
                    }
                    LoginFlowType.PROFILEACTIONSUENO -> {
                        composable(
                            route = "${NavRoute.AccountActionsRoute.route}/{accountActionType}",
                            arguments = NavRoute.AccountActionsRoute.arguments.orEmpty()
                        ) {
                            AccountActionUenoScreenContent(
                                snackbarHostState,
                                navController,
                                telemetry,
                                loginManager
                            )(this, it)
                        }
                    }
                    else -> {}
                }
            }

            // Registered after the loop, so this route exists whatever flow types are listed. It
            // is the only route in this block that receives startService without any login
            // callback.
            composable(route = "mellaBex") {
                MellaBexScreenContent(snackbarHostState, startService, navController)(this, it)
            }

        }
        // Outside the with block, so showLogin is written out in full. It is passed positionally,
        // just before startService.
        addItemDetailRoute(
            snackbarHostState,
            navController,
            telemetry,
            loginManager,
            tryGetLoginUrl,
            tryGetSignUpUrl,
            config.moreScreenConfig.showLogin,
            startService
        )
        // The same showLogin flag is passed here under the name enabled. Named arguments make the
        // parameter order irrelevant for this call.
        addPlayerRoute(
            telemetry = telemetry,
            snackbarHostState = snackbarHostState,
            navController = navController,
            enabled = config.moreScreenConfig.showLogin,
            loginManager = loginManager,
            tryGetLoginUrl = tryGetLoginUrl,
            tryGetSignUpUrl = tryGetSignUpUrl,
            startService = startService
        )
        addWebViewRoute(navController)
        // Like addPlayerRoute, this call takes showLogin as enabled and uses named arguments.
        // Unlike addPlayerRoute, it gets no sign-up callback.
        addCompetitionRoute(
            snackbarHostState = snackbarHostState,
            navController = navController,
            telemetry = telemetry,
            loginManager = loginManager,
            tryGetLoginUrl = tryGetLoginUrl,
            startService = startService,
            enabled = config.moreScreenConfig.showLogin
        )
    }
}

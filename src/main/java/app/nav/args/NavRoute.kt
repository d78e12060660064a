/*
 * Declares the app's navigation destinations as a sealed hierarchy, pairing each route string with
 * the typed arguments that destination expects. Each data object builds its NamedNavArgument list
 * once, when the object is initialized. The list is built either from inline builder blocks or
 * from the shared builder lambdas in this package, such as StringArgNonNullA and BoolArgNonNullC.
 * The EmptyRoute subclasses carry no argument declarations and all share an empty route string.
 * Because NavRoute is sealed, a when over it can be exhaustive, and such a when must cover each
 * EmptyRoute class as well.
 */
package app.nav.args

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * arguments is nullable: null here means no argument list at all, which is distinct from an empty
 * list, so any caller reading it needs a null check.
 */
sealed class NavRoute(open val route: String, open val arguments: List<NamedNavArgument>?) {

    /**
     * Six string arguments with nullable true, so each one accepts null in place of a value. This
     * lets the screen be opened with only the identifiers it has.
     */
    data object RugbyPeltaVioLayoutRoute : NavRoute(
        route = "rugbyPeltaVioLayoutScreen", arguments = listOf(
            navArgument("layoutType") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("itemId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("teamId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("competitionId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("source") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("initialTab") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * Both flags are BoolType with nullable false. Navigation rejects a nullable BoolType when the
     * argument is built, so nullable must stay false if these are edited.
     */
    data object LoginDruidRoute : NavRoute(
        route = "loginDruid", arguments = listOf(
            navArgument("isDeleteAccount") {
                type = NavType.BoolType
                nullable = false
            },
            navArgument("isRegisterClick") {
                type = NavType.BoolType
                nullable = false
            },
        )
    )

    /**
     * The builder blocks are empty, so no type is set. Navigation then infers the type from the
     * default value, and with none given it falls back to StringType, non-nullable. These flags
     * are therefore strings here, whereas the same names are Booleans in LoginDruidRoute.
     */
    data object LoginDspRoute : NavRoute(
        route = "loginDsp", arguments = listOf(
            navArgument("isDeleteAccount") {
            },
            navArgument("isRegisterClick") {
            },
        )
    )

    /**
     * The empty builder gives actionType the inferred StringType, non-nullable, with no default.
     */
    data object ProfileUnidyRoute : NavRoute(
        route = "profileUnidy", arguments = listOf(
            navArgument("actionType") {
            },
        )
    )

    /**
     * Only the type is set. nullable keeps its default of false, which BoolType requires anyway.
     */
    data object LoginUenoRoute : NavRoute(
        route = "loginUeno", arguments = listOf(
            navArgument("isRegisterClick") {
                type = NavType.BoolType
            },
        )
    )

    /**
     * isRegisterClick is inferred as StringType here, because no type or default is given.
     */
    data object LoginUnidyRoute : NavRoute(
        route = "loginUnidy", arguments = listOf(
            navArgument("isRegisterClick") {
            },
        )
    )

    /**
     * The route string differs from the object name, so anything matching on the route must use
     * accountActionsUeno. The argument takes its configuration from the shared non-null string
     * builder.
     */
    data object AccountActionsRoute : NavRoute(
        route = "accountActionsUeno", arguments = listOf(
            navArgument("accountActionType", StringArgNonNullA),
        )
    )

    /**
     * Only a default is given. The type is inferred from the Boolean false as BoolType, and having
     * a default lets the caller omit the argument.
     */
    data object RalriVelRoute : NavRoute(
        route = "ralriVel", arguments = listOf(
            navArgument("showedBottomSheet") {
                defaultValue = false
            },
        )
    )

    /**
     * idRalriVel gets the inferred StringType, non-nullable, with no default.
     */
    data object MyTicketsRoute : NavRoute(
        route = "myTickets", arguments = listOf(
            navArgument("idRalriVel") {
            },
        )
    )

    /**
     * Both identifiers use empty builders, so both are non-nullable strings with no defaults.
     */
    data object TicketDetailRoute : NavRoute(
        route = "ticketDetail", arguments = listOf(
            navArgument("ralriVelId") {

            },
            navArgument("ticketId") {},
        )
    )

    /**
     * The route string differs from the object name. Both arguments are inferred non-nullable
     * strings.
     */
    data object EditPersonalDataRoute : NavRoute(
        route = "editPersonalDataRalriVel", arguments = listOf(
            navArgument("idRalriVel") {

            },
            navArgument("documentNumber") {

            },
        )
    )

    /**
     * Both flags set BoolType and leave nullable at false.
     */
    data object ConsentsProfileRoute : NavRoute(
        route = "consentsProfile", arguments = listOf(
            navArgument("isFirstApp") {
                type = NavType.BoolType

            },
            navArgument("adIdChangedEnabled") {
                type = NavType.BoolType

            },
        )
    )

    /**
     * galleryId is an inferred non-nullable string.
     */
    data object GalleryDetailRoute : NavRoute(
        route = "galleryDetail", arguments = listOf(
            navArgument("galleryId") {
            },
        )
    )

    /**
     * Mixes two nullable strings with a non-nullable Boolean, so isFromNavBar always needs a real
     * true or false value.
     */
    data object PeltaRelRoute : NavRoute(
        route = "peltaRelLayoutScreen", arguments = listOf(
            navArgument("layoutType") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("itemId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("isFromNavBar") {
                type = NavType.BoolType
                nullable = false
            }
        )
    )

    /**
     * Only the first two of the layout arguments used by LayoutRoute appear here, both nullable
     * strings.
     */
    data object VenueLayoutRoute : NavRoute(
        route = "venueLayoutScreen", arguments = listOf(
            navArgument("layoutType") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("itemId") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * Same argument names as the layout routes, but in a different order. initialTab also declares
     * defaultValue null, which Navigation accepts only because nullable is true: a null default on
     * a non-nullable type fails when the argument is built.
     */
    data object RugbyTeamDetailLayoutRoute : NavRoute(
        route = "rugbyTeamDetailLayoutScreen", arguments = listOf(
            navArgument("layoutType") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("competitionId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("teamId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("source") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("initialTab") {
                type = NavType.StringType
                nullable = true
                defaultValue = null
            }
        )
    )

    /**
     * destinationUrl uses the shared non-nullable string builder.
     */
    data object DranoLinWebViewRoute : NavRoute(
        route = "dranoLinWebViewScreen", arguments = listOf(
            navArgument("destinationUrl", StringArgNonNullB),
        )
    )

    /**
     * predictionId uses the shared non-nullable string builder StringArgNonNullE.
     */
    data object LegalBasesRoute : NavRoute(
        route = "legalBases", arguments = listOf(
            navArgument("predictionId", StringArgNonNullE),
        )
    )

    /**
     * url and title both have defaults, so they can be omitted. isLinkFromNavbar has no default
     * and is a non-nullable Boolean.
     */
    data object WebViewModuleRoute : NavRoute(
        route = "webviewmodule", arguments = listOf(
            navArgument("url") {
                type = NavType.StringType
                nullable = false
                defaultValue = ""
            },
            navArgument("title") {
                type = NavType.StringType
                nullable = false
                defaultValue = ""
            },
            navArgument("isLinkFromNavbar") {
                type = NavType.BoolType
                nullable = false
            }
        )
    )

    /**
     * The type is explicit and nullable stays false, so videoId cannot be null.
     */
    data object VideoRoute : NavRoute(
        route = "video", arguments = listOf(
            navArgument("videoId") {
                type = NavType.StringType
            },
        )
    )

    /**
     * url has a default, so this route's single argument may be omitted.
     */
    data object OttWebViewRoute : NavRoute(
        route = "ottwebview", arguments = listOf(
            navArgument("url") {
                type = NavType.StringType
                nullable = false
                defaultValue = ""
            },
        )
    )

    /**
     * newsId is a non-nullable string, while variant accepts null.
     */
    data object NewsRoute : NavRoute(
        route = "news", arguments = listOf(
            navArgument("newsId") {
                type = NavType.StringType
            },
            navArgument("variant") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * Three nullable strings, the same names used by the team and layout routes.
     */
    data object TeamDetailSingleRoute : NavRoute(
        route = "teamDetailSingle", arguments = listOf(
            navArgument("source") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("teamId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("competitionId") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * teamId and teamName take their configuration from separate shared builders that are
     * configured identically: non-nullable strings. The colour and source arguments accept null.
     */
    data object GarroZaRoute : NavRoute(
        route = "garroZa", arguments = listOf(
            navArgument("teamId", StringArgNonNullC),
            navArgument("teamName", StringArgNonNullD),
            navArgument("colorAccentTeam") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("source") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * The first three arguments use shared builders. comparatorType and pageId become nullable
     * strings, and isFromNavBar becomes a non-nullable Boolean. The team, player and competition
     * identifiers are inline nullable strings.
     */
    data object ComparatorPageRoute : NavRoute(
        route = "comparatorPageScreen", arguments = listOf(
            navArgument("comparatorType", StringArgNullableA),
            navArgument("pageId", StringArgNullableB),
            navArgument("isFromNavBar", BoolArgNonNullC),
            navArgument("team1Id") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("team2Id") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("player1Id") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("player2Id") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("competitionId") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * playerId is a non-nullable string and isListPlayers a non-nullable Boolean, neither with a
     * default.
     */
    data object PlayerDetailRoute : NavRoute(
        route = "playerDetail", arguments = listOf(
            navArgument("playerId") {
                type = NavType.StringType
            },
            navArgument("isListPlayers") {
                type = NavType.BoolType
            }
        )
    )

    /**
     * The single playerId argument is a non-nullable string.
     */
    data object RugbyPlayerDetailRoute : NavRoute(
        route = "rugbyPlayerDetailScreen", arguments = listOf(
            navArgument("playerId") {
                type = NavType.StringType
            }
        )
    )

    /**
     * Declares the same six nullable string arguments, in the same order, as
     * RugbyPeltaVioLayoutRoute.
     */
    data object LayoutRoute : NavRoute(
        route = "layoutScreen", arguments = listOf(
            navArgument("layoutType") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("itemId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("teamId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("competitionId") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("source") {
                type = NavType.StringType
                nullable = true
            },
            navArgument("initialTab") {
                type = NavType.StringType
                nullable = true
            }
        )
    )

    /**
     * pageId is inferred as a non-nullable string. tabBar uses BoolArgNonNullA, so it must be a
     * real Boolean.
     */
    data object GenericRoute : NavRoute(
        route = "generic", arguments = listOf(
            navArgument("pageId") {
            },
            navArgument("tabBar", BoolArgNonNullA),
        )
    )


    /**
     * The EmptyRoute types are plain classes rather than objects. Each construction therefore
     * makes a new instance whose equality is by identity, unlike the data objects above. Every one
     * of them passes an empty route and null arguments.
     */
    class EmptyRouteA : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteB : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteC : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteD : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteE : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteF : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteG : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteH : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteI : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteJ : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteK : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteL : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteM : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteN : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteO : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteP : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteQ : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteR : NavRoute(
        route = "", arguments = null
    )

    class EmptyRouteS : NavRoute(
        route = "", arguments = null
    )

    /**
     * Every EmptyRoute has the same empty route string, so only the Kotlin type distinguishes one
     * from another.
     */
    class EmptyRouteT : NavRoute(
        route = "", arguments = null
    )

}

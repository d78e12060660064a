/*
 * Picks the two hex colours shown for the sides of a team header or comparison. Each overload only
 * reorders its arguments and turns null names into empty strings before reaching the core
 * resolveTeamColors. The core chooses two source colours by header type, then pickDistinctColors
 * swaps white or repeated colours for a fallback. Colours are compared as exact strings against a
 * lowercased white, so inputs must share that case and format to count as white.
 */
package teams.colors

import androidx.compose.ui.graphics.Color
import app.domain.grid.Colors
import app.domain.grid.HeaderType
import app.format.colorToHexString
import java.util.Locale
import app.logging.AppLogger

/**
 * Every overload funnels into the core resolveTeamColors, so the colour rules change in that one
 * function.
 */
object TeamColorResolver {
    /** [resolveTeamColors] under the name the teams' sticky cards call it. */
    fun resolve(
        headerColors: Colors,
        defaultPrimaryHex: String,
        defaultSecondaryHex: String,
        defaultFallbackWhite: String,
        defaultBackgroundWhite: String,
        nameAbreviation: String,
        secondary: String
    ): Pair<String, String> = resolveTeamColors(
        headerColors, defaultPrimaryHex, defaultSecondaryHex, defaultFallbackWhite, defaultBackgroundWhite,
        nameAbreviation, secondary
    )

    /**
     * [resolveTeamColors] in the form the teams' selection screen calls it: the saved
     * [currentColors], the theme's [homeHex], [awayHex], [neutralHex] and [baseHex], then the two
     * teams' accents.
     */
    @JvmName("resolveTeamColorsOfTeams")
    fun resolveTeamColors(
        homeHex: String,
        currentColors: Colors,
        awayHex: String,
        neutralHex: String,
        baseHex: String,
        team1Accent: String?,
        team2Accent: String?
    ): Pair<String, String> = resolveTeamColors(
        currentColors, homeHex, awayHex, neutralHex, baseHex, team1Accent.orEmpty(), team2Accent.orEmpty()
    )

    /**
     * [resolveTeamColors] in the form the players' selection screen calls it: the theme's primary,
     * secondary, tertiary and light surface colours as hex, then the two players' team names.
     */
    @JvmName("resolveTeamColorsOfDefaults")
    fun resolveTeamColors(
        colors: Colors,
        defaultPrimaryColor: String,
        defaultSecondaryColor: String,
        defaultTertiaryColor: String,
        defaultLightSurfaceColor: String,
        homeName: String?,
        awayName: String?
    ): Pair<String, String> = resolveTeamColors(
        colors, defaultPrimaryColor, defaultSecondaryColor, defaultTertiaryColor, defaultLightSurfaceColor,
        homeName.orEmpty(), awayName.orEmpty()
    )

    /**
     * [resolveTeamColors] in the form the players' comparison header calls it (named arguments):
     * the header's [teamColor], the theme's [primary], [secondary], [surface] and [onSurface] as
     * hex, and the two players' [homeShirtColor] and [awayShirtColor].
     */
    fun resolveTeamColors(
        primary: String,
        teamColor: Colors,
        secondary: String,
        surface: String,
        onSurface: String,
        homeShirtColor: String,
        awayShirtColor: String
    ): Pair<String, String> =
        resolveTeamColors(teamColor, primary, secondary, surface, onSurface, homeShirtColor, awayShirtColor)

    /**
     * BRAND and unknown types use the two defaults alone. ENTITY reads nameAbreviation and
     * secondary as colours, and CUSTOM reads the header's color1 and color2; each falls back to
     * the matching default when empty.
     */
    fun resolveTeamColors(
        headerColors: Colors,
        defaultPrimaryHex: String,
        defaultSecondaryHex: String,
        defaultFallbackWhite: String,
        defaultBackgroundWhite: String,
        nameAbreviation: String,
        secondary: String
    ): Pair<String, String> {
        return try {
            // Locale.ROOT keeps the lowercasing independent of the device language.
            val whiteHex =
                Color.White.colorToHexString().lowercase(Locale.ROOT)
            when (headerColors.type) {
                HeaderType.BRAND.type -> {
                    val colorA = defaultPrimaryHex
                    val colorB = defaultSecondaryHex

                    // When both colours are white, BRAND returns the background and fallback
                    // whites directly, without passing them through pickDistinctColors as ENTITY
                    // and CUSTOM do.
                    if (colorA == whiteHex && colorB == whiteHex) {
                        defaultBackgroundWhite to defaultFallbackWhite
                    } else {
                        pickDistinctColors(
                            colorA,
                            colorB,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    }
                }

                HeaderType.ENTITY.type -> {
                    // An empty nameAbreviation falls back to the default primary, so ("",
                    // "#00ff00") resolves from defaultPrimaryHex and "#00ff00".
                    val colorA =
                        nameAbreviation.takeIf { it.isNotEmpty() } ?: defaultPrimaryHex
                    val colorB =
                        secondary.takeIf { it.isNotEmpty() } ?: defaultSecondaryHex

                    if (colorA == whiteHex && colorB == whiteHex) {
                        pickDistinctColors(
                            defaultBackgroundWhite,
                            defaultFallbackWhite,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    } else {
                        pickDistinctColors(
                            colorA,
                            colorB,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    }
                }

                HeaderType.CUSTOM.type -> {
                    // Only empty strings fall back; any other value, whether a valid colour or
                    // not, is passed on unchanged.
                    val colorA = headerColors.color1.takeIf { it.isNotEmpty() }
                        ?: defaultPrimaryHex
                    val colorB = headerColors.color2.takeIf { it.isNotEmpty() }
                        ?: defaultSecondaryHex

                    if (colorA == whiteHex && colorB == whiteHex) {
                        pickDistinctColors(
                            defaultBackgroundWhite,
                            defaultFallbackWhite,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    } else {
                        pickDistinctColors(
                            colorA,
                            colorB,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    }
                }

                else -> {
                    // Unknown header types behave exactly like BRAND.
                    val colorA = defaultPrimaryHex
                    val colorB = defaultSecondaryHex

                    if (colorA == whiteHex && colorB == whiteHex) {
                        defaultBackgroundWhite to defaultFallbackWhite
                    } else {
                        pickDistinctColors(
                            colorA,
                            colorB,
                            whiteHex,
                            defaultFallbackWhite
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while resolving is logged and yields a pair of empty strings, which
            // callers must handle.
            AppLogger.log("COMPARATOR ERROR TO GET COLOR")
            "" to ""
        }
    }

    /**
     * Keeps the two colours apart and off plain white. A white first colour becomes bgWhite, and a
     * second colour that is white or equals the resulting first colour also becomes bgWhite. For
     * example, ("#c8102e", "#c8102e") gives ("#c8102e", bgWhite), and (white, "#1d428a") gives
     * (bgWhite, "#1d428a").
     */
    fun pickDistinctColors(
        colorA: String,
        colorB: String,
        whiteHex: String,
        bgWhite: String
    ): Pair<String, String> {
        val primary = if (colorA == whiteHex) bgWhite else colorA
        val secondary = when {
            colorB == whiteHex -> bgWhite
            // This compares with primary after its substitution, so the order of the two
            // assignments matters.
            primary == colorB -> bgWhite
            else -> colorB
        }
        return primary to secondary
    }
}

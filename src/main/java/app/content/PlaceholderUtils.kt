/*
 * Picks theme-dependent placeholder drawables for matches, players, rugby players and shields.
 * Each getter passes a light and a dark resource to getPlaceholderByTheme, which reads the current
 * theme from the composition, so all of them must run inside a composable. Top-level wrappers
 * expose three of the getters without the object prefix.
 */
package app.content

import androidx.compose.runtime.Composable
import app.theme.LocalThemeType
import app.theme.ThemeMode
import com.weldaria.maker.common.R

object PlaceholderUtils {
    @Composable
    fun getPlaceholderByTheme(
        light: Int,
        dark: Int
    ): Int {
        val themeType = LocalThemeType.current
        return when {
            // Only ThemeMode.LIGHT gets the light image; every other mode, dark or any further
            // value, gets the dark one.
            themeType != ThemeMode.LIGHT -> dark
            else -> light
        }
    }

    @Composable
    fun getPlaceholderMatchBiColor(): Int {
        return getPlaceholderByTheme(
            R.drawable.placeholder_match_light,
            R.drawable.placeholder_match_dark
        )
    }

    @Composable
    fun getPlaceholderPlayerByTheme(): Int {
        return getPlaceholderByTheme(
            R.drawable.placeholder_player_ligth, R.drawable.placeholder_player_dark
        )
    }

    @Composable
    fun getPlaceholderRugbyPlayerByTheme(): Int {
        // Non-light themes get the semidark rugby image here, unlike the Exception variant below,
        // which uses the full dark one.
        return getPlaceholderByTheme(
            R.drawable.placeholder_rugby_player_ligth,
            R.drawable.placeholder_rugby_player_semidark
        )
    }

    @Composable
    fun getPlaceholderRugbyPlayerByThemeException(): Int {
        return getPlaceholderByTheme(
            R.drawable.placeholder_rugby_player_ligth,
            R.drawable.placeholder_rugby_player_dark
        )
    }

    /** The alternative rugby player placeholder: the full dark one in non-light themes. */
    @Composable
    fun getPlaceholderRugbyPlayerAltByTheme(): Int = getPlaceholderRugbyPlayerByThemeException()

    @Composable
    fun getPlaceholderShieldByTheme(): Int =
        getPlaceholderByTheme(R.drawable.placeholder_shield_light, R.drawable.placeholder_shield_dark)
}

@Composable
fun getPlaceholderPlayerByTheme(): Int = PlaceholderUtils.getPlaceholderPlayerByTheme()

@Composable
fun getPlaceholderShieldByTheme(): Int = PlaceholderUtils.getPlaceholderShieldByTheme()

@Composable
fun getPlaceholderRugbyPlayerByTheme(): Int = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()

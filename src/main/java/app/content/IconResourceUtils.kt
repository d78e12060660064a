package app.content

import brand.ObjectStyle

import androidx.compose.runtime.Composable
import app.brand.BrandIconSet
import app.logging.AppLogger
import app.theme.LocalThemeType
import app.theme.ThemeMode
import com.weldaria.maker.common.R

object IconResourceUtils {

    /**
     * Returns the drawable resource ID named [iconName] followed by the [defaultValue] icon set's suffix,
     * looked up by reflection on `R.drawable`.
     *
     * Fallback: returns `R.drawable.empty` if not found or the lookup fails.
     */
    fun getIconResourceId(iconName: String, defaultValue: BrandIconSet): Int = try {
        val suffix = iconTypeSuffix(defaultValue)
        // The drawable is found by exact member name, e.g. base "home" plus the type suffix;
        // call() yields the resource ID.
        val members = R.drawable::class.members
        (members.firstOrNull { it.name == iconName + suffix }?.call() as Int?)
            ?: R.drawable.empty
    } catch (e: Exception) {
        AppLogger.error("An error occurred while trying to load the resource")
        R.drawable.empty
    }

    /** [getIconResourceId] in the icon set of the brand style [style]. */
    fun getIconResourceId(iconName: String, style: ObjectStyle): Int = getIconResourceId(iconName, style.iconSet)

    /** [getIconResourceId] as the callers that name the icon set [theme] call it. */
    fun getIconResourceId(theme: BrandIconSet, iconName: String): Int = getIconResourceId(iconName, theme)

    @Composable
    fun getIconResourceIdOrEmpty(key: String, iconType: BrandIconSet): Int {
        return getIconResourceIdOrNull(key, iconType) ?: R.drawable.empty
    }

    // Converts the camel case key to snake case and looks up the matching drawable
    @Composable
    fun getIconResourceIdOrNull(key: String, iconType: BrandIconSet): Int? {
        // An empty key returns the empty drawable, not null, so the OrNull caller cannot tell it
        // from a found icon.
        if (key.isEmpty()) return R.drawable.empty
        // Puts an underscore before each run of capitals after a lowercase letter: "soccerBall"
        // becomes "soccer_ball", "myURLIcon" becomes "my_urlicon".
        val snakeCaseKey = key.replace(Regex("([a-z])([A-Z]+)"), "$1_$2").lowercase()
        val baseName = when {
            // Only the ball icon depends on the theme; DARK uses its own base name.
            snakeCaseKey == "soccer_ball" -> themeIconBaseName(LocalThemeType.current)
            else -> snakeCaseKey
        }
        val typeSuffix = iconTypeSuffix(iconType)
        val members = R.drawable::class.members
        val member = members.firstOrNull { it.name == baseName + typeSuffix }
        // Null when no drawable matches; reflection errors are not caught here, unlike
        // getIconResourceId.
        return member?.call() as Int?
    }

    /**
     * Types not listed get no suffix, so the bare base name is looked up.
     */
    fun iconTypeSuffix(iconType: BrandIconSet): String = when (iconType) {
        BrandIconSet.DEFAULT_LINE -> BrandIconSet.DEFAULT_LINE.suffix()
        BrandIconSet.ORGANIC_LINE -> BrandIconSet.ORGANIC_LINE.suffix()
        BrandIconSet.ORGANIC_SOLID -> BrandIconSet.ORGANIC_SOLID.suffix()
        BrandIconSet.GEOMETRIC_LINE -> BrandIconSet.GEOMETRIC_LINE.suffix()
        BrandIconSet.GEOMETRIC_SOLID -> BrandIconSet.GEOMETRIC_SOLID.suffix()
        else -> ""
    }

    fun themeIconBaseName(themeType: ThemeMode): String = when (themeType) {
        ThemeMode.DARK -> "soccer_ball_dark"
        else -> "soccer_ball"
    }
}

fun getIconResourceId(baseDrawableName: String, iconType: BrandIconSet): Int =
    IconResourceUtils.getIconResourceId(baseDrawableName, iconType)

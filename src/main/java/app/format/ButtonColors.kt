/*
 * Resolves a button color from a button type and a color role, and converts Compose colors to and
 * from hex strings. getButtonColorStyle reads the module header colors, while
 * getButtonColorStyleEmptyState reads the design system for backgrounds. For text,
 * getButtonColorStyleEmptyState passes the theme background as a colorToHexString result to
 * ColorContrast.chooseContrastTextColor. Both composables read composition locals through
 * .current, so they must be called during composition. parseHexColor accepts #RGB, #RRGGBB and
 * #AARRGGBB and returns null for any other input.
 */
package app.format

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.content.ColorContrast
import app.styles.moduleheader.LocalModuleHeaderColors
import app.rugby.matchcolor.colorToLong
import app.theme.AppTheme
import app.theme.MakerTheme
import java.util.regex.Pattern

/**
 * Picks the set from the button type (primary, secondary or neutral) and the role from
 * customColor: "BUTTON_TEXT" gives the text color, while "BUTTON_BG", null or any other value
 * gives the background. A type that matches no key uses the primary set, so "tertiary" with
 * "BUTTON_TEXT" yields the primary text color.
 */
@Composable
fun getButtonColorStyle(buttonType: String, customColor: String?): Color {
    var colors: Color
    // The comparison is against the enum's lowercase keys and is case sensitive, so "PRIMARY" does
    // not match and reaches the final fallback branch.
    if (buttonType == ButtonType.PRIMARY.getKey()) {
        when (customColor) {
            "BUTTON_BG" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonBackgroundColor)
            }
            "BUTTON_TEXT" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonTextColor)
            }
            else -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonBackgroundColor)
            }
        }

    }else if(buttonType == ButtonType.SECONDARY.getKey()){
        when (customColor) {
            "BUTTON_BG" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderSecondaryButtonBackgroundColor)
            }
            "BUTTON_TEXT" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderSecondaryButtonTextColor)
            }
            else -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderSecondaryButtonBackgroundColor)
            }
        }

    }else if (buttonType == ButtonType.NEUTRAL.getKey()){
        when (customColor) {
            "BUTTON_BG" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderNeutralButtonBackgroundColor)
            }
            "BUTTON_TEXT" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderNeutralButtonTextColor)
            }
            else -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderNeutralButtonBackgroundColor)
            }
        }

    }else{
        when (customColor) {
            "BUTTON_BG" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonBackgroundColor)
            }
            "BUTTON_TEXT" -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonTextColor)
            }
            else -> {
                colors = colorToLong(LocalModuleHeaderColors.current.moduleHeaderPrimaryButtonBackgroundColor)
            }
        }
    }

    return colors
}


/**
 * Uses the same type and role selection as getButtonColorStyle, but backgrounds come from the
 * design system composition local. Text is whatever ColorContrast.chooseContrastTextColor returns
 * for the theme's text color, the "TEXT_STRONG" key and the theme background as hex.
 */
@Composable
fun getButtonColorStyleEmptyState(buttonType: String, customColor: String?): Color {
    var colors: Color
    if (buttonType == ButtonType.PRIMARY.getKey()) {
        when (customColor) {
            "BUTTON_BG" -> {
                colors = MakerTheme.LocalDesignSystem.current.primaryButton().background()
            }
            "BUTTON_TEXT" -> {
                // The background for the contrast check is read from AppTheme rather than from the
                // design system, and is passed as an #AARRGGBB string.
                val backgroundHex = colorToHexString(AppTheme.colors().primaryButton().background())
                colors = ColorContrast.chooseContrastTextColor(
                    AppTheme.colors().primaryButton().primaryText(),
                    "TEXT_STRONG",
                    backgroundHex
                )
            }
            else -> {
                colors = MakerTheme.LocalDesignSystem.current.primaryButton().background()
            }
        }

    }else if(buttonType == ButtonType.SECONDARY.getKey()){
        when (customColor) {
            "BUTTON_BG" -> {
                colors = MakerTheme.LocalDesignSystem.current.secondaryButton().background()
            }
            "BUTTON_TEXT" -> {
                val backgroundHex = colorToHexString(AppTheme.colors().secondaryButton().background())
                colors = ColorContrast.chooseContrastTextColor(
                    AppTheme.colors().secondaryButton().secondaryText(),
                    "TEXT_STRONG",
                    backgroundHex
                )
            }
            else -> {
                colors = MakerTheme.LocalDesignSystem.current.secondaryButton().background()
            }
        }

    }else if (buttonType == ButtonType.NEUTRAL.getKey()){
        when (customColor) {
            "BUTTON_BG" -> {
                colors = MakerTheme.LocalDesignSystem.current.neutralButton().background()
            }
            "BUTTON_TEXT" -> {
                val backgroundHex = colorToHexString(AppTheme.colors().neutralButton().background())
                colors = ColorContrast.chooseContrastTextColor(
                    AppTheme.colors().neutralButton().neutralText(),
                    "TEXT_STRONG",
                    backgroundHex
                )
            }
            else -> {
                colors = MakerTheme.LocalDesignSystem.current.neutralButton().background()
            }
        }

    }else{
        // Unknown types fall back to the primary set here as well.
        when (customColor) {
            "BUTTON_BG" -> {
                colors = MakerTheme.LocalDesignSystem.current.primaryButton().background()
            }
            "BUTTON_TEXT" -> {
                val backgroundHex = colorToHexString(AppTheme.colors().primaryButton().background())
                colors = ColorContrast.chooseContrastTextColor(
                    AppTheme.colors().primaryButton().primaryText(),
                    "TEXT_STRONG",
                    backgroundHex
                )
            }
            else -> {
                colors = MakerTheme.LocalDesignSystem.current.primaryButton().background()
            }
        }
    }

    return colors
}




/**
 * Alpha is written first, in upper case, giving #AARRGGBB. Each channel from 0 to 1 is scaled to 0
 * to 255 and truncated, so red 0.5 becomes 127, written 7F, and opaque white becomes #FFFFFFFF.
 */
fun colorToHexString(color: Color): String {
    val alpha = (color.alpha * 255).toInt()
    val red = (color.red * 255).toInt()
    val green = (color.green * 255).toInt()
    val blue = (color.blue * 255).toInt()
    // Format the color components into a hexadecimal string
    return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
}

fun colorToHexRgb(color: Color): String {

    // Formats the hash code as eight zero-padded lowercase hex digits before the first two are cut
    // off.
    val hex: String = String.format("%08x", color.hashCode())
    // Drops the two leading alpha digits
    return "#"  + hex.subSequence(2, hex.lastIndex + 1)
}



/**
 * Returns null for anything the pattern rejects, such as a missing '#', five digits or surrounding
 * spaces. A short form like "#1af" is expanded to "#11aaff" before parsing.
 */
fun parseHexColor(hexColor: String): Color? {
    // Regular expression to validate the hex color format
    val hexColorPattern = Pattern.compile("^#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$")

    // Check if the string matches the pattern
    if (hexColorPattern.matcher(hexColor).matches()) {
        // Handle 3-digit shorthand by converting it to 6 digits
        val fullHexColor = if (hexColor.length == 4) { // #RGB
            "#" + hexColor[1] + hexColor[1] + hexColor[2] + hexColor[2] + hexColor[3] + hexColor[3]
        } else {
            // Six- and eight-digit forms go to parseColor unchanged. With eight digits, parseColor
            // reads the first pair as alpha, the same order that colorToHexString writes.
            hexColor
        }

        // Parse the color string using Android's Color.parseColor
        val color = AndroidColor.parseColor(fullHexColor)

        // Return as Compose Color
        return Color(color)
    }

    // Return null if validation fails
    return null
}

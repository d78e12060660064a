/*
 * Resolves colours by role from the LocalDesignSystem in scope at the moment each one is read.
 * Every property and function is ReadOnlyComposable, so it can only be called during composition.
 * Many names lead to the same value: seven card names all give the card's primary tone, and four
 * names give the surface's primary tone. The function forms return the properties, so changing a
 * property also changes all of its aliases.
 */
package ads.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.content.ColorContrast
import app.theme.LocalDesignSystem
import designsystem.ColorSet

/**
 * Named surface, card and text colours of the current theme (LocalDesignSystem), for screens
 * that read them by role.
 */
object ThemeColors {
    /**
     * The surface's primary tone, which surface(), drawerContainerSurface(), sheetBackground() and
     * dialogBackground() also return.
     */
    val surface: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surface().primary
    /**
     * The card's primary tone, returned by card() and by each of the other card and container
     * functions.
     */
    val card: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.card().primary
    /**
     * Reads the same card primary tone as card, not a separate container tone.
     */
    val cardContainer: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.card().primary
    val background: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.background
    /**
     * Without this JvmName, this getter and the getter of background would both become
     * getBackground on the JVM and clash.
     */
    @get:JvmName("getBackgroundToken")
    val Background: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.background
    /**
     * The design system's primary colour, which progressColor() also returns.
     */
    val buttonBackground: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.primary
    val onSurface: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.onSurface
    val textPrimary: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.textPrimary
    val textSecondary: Color @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.textSecondary

    /** The text on the theme's surfaces (names, labels and values on cards), with the surface tones. */
    val current: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surfaceText()
    /**
     * The same surfaceText set as current. The functions current() and colors() read it too.
     */
    val colors: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.surfaceText()
    /**
     * The brand set, used for the top bar.
     */
    val topBar: ColorSet @Composable @ReadOnlyComposable get() = LocalDesignSystem.current.brand()

    /**
     * These function forms read the composition local directly and do not go through the
     * properties above.
     */
    @Composable @ReadOnlyComposable fun current(): ColorSet = LocalDesignSystem.current.surfaceText()
    @Composable @ReadOnlyComposable fun colors(): ColorSet = LocalDesignSystem.current.surfaceText()
    @Composable @ReadOnlyComposable fun palette(): ColorSet = LocalDesignSystem.current.palette()

    @Composable @ReadOnlyComposable fun surface(): Color = surface
    @Composable @ReadOnlyComposable fun card(): Color = card
    @Composable @ReadOnlyComposable fun cardColor(): Color = card
    @Composable @ReadOnlyComposable fun cardColors(): Color = card
    @Composable @ReadOnlyComposable fun cardContainer(): Color = card
    @Composable @ReadOnlyComposable fun cardBackground(): Color = card
    @Composable @ReadOnlyComposable fun containerColor(): Color = card
    /**
     * The drawer pairs the surface tone with onSurface, which is used for content drawn on it.
     */
    @Composable @ReadOnlyComposable fun drawerContainerSurface(): Color = surface
    @Composable @ReadOnlyComposable fun drawerContainerOnSurface(): Color = onSurface
    @Composable @ReadOnlyComposable fun sheetBackground(): Color = surface
    @Composable @ReadOnlyComposable fun dialogBackground(): Color = surface
    @Composable @ReadOnlyComposable fun background(): Color = background
    @Composable @ReadOnlyComposable fun backgroundColor(): Color = background
    /**
     * The surface's secondary tone, which differs from the background() values above.
     */
    @Composable @ReadOnlyComposable fun backgroundSecondary(): Color = LocalDesignSystem.current.surface().secondary
    @Composable @ReadOnlyComposable fun accent(): Color = LocalDesignSystem.current.accent().primary
    /**
     * Returns the same accent primary as accent().
     */
    @Composable @ReadOnlyComposable fun peltaVioAccentColor(): Color = LocalDesignSystem.current.accent().primary
    @Composable @ReadOnlyComposable fun progressColor(): Color = LocalDesignSystem.current.primary

    /** The text colour of token [key] (TEXT_STRONG, TEXT_MEDIUM, TEXT_WEAK) for the current theme. */
    @Composable @ReadOnlyComposable
    fun byKey(key: String): Color = ColorContrast.textColorForStyle(key, !LocalDesignSystem.current.isDark)
}

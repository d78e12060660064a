/*
 * Hands screens the theme values that the enclosing providers supply, each under several names.
 * Design system colours, typography, colour overrides, spacings, the brand object style and its
 * icon set, and the theme mode are read from their composition locals at the call site. The dp
 * sizes come from one fixed Dimens instead. Names within a group return the same object, so
 * picking one over another changes nothing. invoke wraps content in a resolved theme mode and the
 * server's colour overrides.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.brand.BrandIconSet
import brand.ObjectStyle
import designsystem.DesignSystem
import typography.AppTypography

/**
 * Entry point screens use to read the theme that the nearest MakerTheme provides: colours
 * (the design system of the light or dark theme with the brand's colours), typography, spacing,
 * the brand's object style (corners, shadows, icon set) and the theme mode.
 */
object AppTheme {
    /**
     * One Dimens serves the whole app, and every spacing, dimens, margin and padding name below
     * returns this instance. Since it holds plain constants, those getters need no composition and
     * work in non-composable code.
     */
    private val dimensTokens = Dimens()

    /**
     * colors, colorScheme and palette, like the five functions after them, all return
     * LocalDesignSystem.current, so a nested provider changes what each of them gives inside it.
     */
    val colors: DesignSystem
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current
    val colorScheme: DesignSystem
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current
    val palette: DesignSystem
        @Composable @ReadOnlyComposable get() = LocalDesignSystem.current

    @Composable @ReadOnlyComposable fun colors(): DesignSystem = LocalDesignSystem.current
    @Composable @ReadOnlyComposable fun colorScheme(): DesignSystem = LocalDesignSystem.current
    /**
     * The property colors compiles to a JVM getter named getColors, which would clash with this
     * function; the JvmName lets both exist. dimensFunction and shapesFunction below do the same
     * for getDimens and getShapes.
     */
    @JvmName("colorsFunction")
    @Composable @ReadOnlyComposable fun getColors(): DesignSystem = LocalDesignSystem.current
    @Composable @ReadOnlyComposable fun getMakerTheme(): DesignSystem = LocalDesignSystem.current
    @Composable @ReadOnlyComposable fun tokens(): DesignSystem = LocalDesignSystem.current

    /**
     * typography, textStyles and textStyle, along with typography() and fontStyle(), all read
     * LocalTypography; callToAction picks button10 from the same set.
     */
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val textStyles: AppTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val textStyle: AppTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current

    @Composable @ReadOnlyComposable fun typography(): AppTypography = LocalTypography.current
    @Composable @ReadOnlyComposable fun fontStyle(): AppTypography = LocalTypography.current

    /** Text style of call-to-action buttons. */
    @Composable @ReadOnlyComposable fun callToAction(): TextStyle = LocalTypography.current.button10

    val spacing: Dimens get() = dimensTokens
    val dimens: Dimens get() = dimensTokens
    val dimensions: Dimens get() = dimensTokens
    val margin: Dimens get() = dimensTokens
    val padding: Dimens get() = dimensTokens
    val e: Dimens get() = dimensTokens

    fun spacing(): Dimens = dimensTokens
    fun dimens(): Dimens = dimensTokens
    fun dimensions(): Dimens = dimensTokens
    fun paddings(): Dimens = dimensTokens
    @JvmName("dimensFunction")
    fun getDimens(): Dimens = dimensTokens

    /** The content server's colour overrides for parts of the app (LocalColorOverrides). */
    val colorsOverrides: app.ui.colors.ThemeColors
        @Composable @ReadOnlyComposable get() = LocalColorOverrides.current

    /** The colour overrides match cards are drawn with (MatchColorsLocal provides the match colours under them). */
    val matchColors: app.ui.colors.ThemeColors
        /**
         * Reads the same local as colorsOverrides, so both names give one object.
         */
        @Composable @ReadOnlyComposable get() = LocalColorOverrides.current

    /**
     * Unlike the fixed Dimens, spacings comes from LocalSpacings, so a provider can change it for
     * a subtree; it must be read from composable code.
     */
    val spacings: Spacings
        @Composable @ReadOnlyComposable get() = LocalSpacings.current

    @Composable @ReadOnlyComposable fun spacings(): Spacings = LocalSpacings.current

    /** The brand's style of avatars (corners and icon set). */
    val avatarStyle: ObjectStyle
        /**
         * Every ObjectStyle name here, and every function from shapes() to current(), returns
         * LocalBrandConfig.current.
         */
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val shapes: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val style: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val objectStyle: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val icons: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val resources: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val iconTheme: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val theme: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val config: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val brand: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val design: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val assets: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val drawables: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val styles: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val current: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val tokens: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val radius: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current
    val surface: ObjectStyle
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current

    @Composable @ReadOnlyComposable fun shapes(): ObjectStyle = LocalBrandConfig.current
    @JvmName("shapesFunction")
    @Composable @ReadOnlyComposable fun getShapes(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun style(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun icons(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun resources(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun iconTheme(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun theme(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun config(): ObjectStyle = LocalBrandConfig.current
    @Composable @ReadOnlyComposable fun current(): ObjectStyle = LocalBrandConfig.current

    /**
     * The four icon names read iconSet from that same brand config.
     */
    val iconSet: BrandIconSet
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current.iconSet
    val newsVariant: BrandIconSet
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current.iconSet
    val iconType: BrandIconSet
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current.iconSet
    val variant: BrandIconSet
        @Composable @ReadOnlyComposable get() = LocalBrandConfig.current.iconSet

    /**
     * themeMode, themeType, mode, currentTheme and themeMode() all read LocalThemeType.
     */
    val themeMode: ThemeMode
        @Composable @ReadOnlyComposable get() = LocalThemeType.current
    val themeType: ThemeMode
        @Composable @ReadOnlyComposable get() = LocalThemeType.current
    val mode: ThemeMode
        @Composable @ReadOnlyComposable get() = LocalThemeType.current

    @Composable @ReadOnlyComposable fun themeMode(): ThemeMode = LocalThemeType.current
    val currentTheme: ThemeMode
        @Composable @ReadOnlyComposable get() = LocalThemeType.current

    /**
     * Draws [content] with the content server's colour overrides [overrides] and, where given, the
     * theme mode [themeMode] (dark when [isDarkTheme]).
     */
    @Composable
    operator fun invoke(
        overrides: app.ui.colors.ThemeColors,
        themeMode: ThemeMode? = null,
        isDarkTheme: Boolean? = null,
        content: @Composable () -> Unit,
    ) {
        // When isDarkTheme is true it wins, giving DARK even if themeMode says LIGHT. When it is
        // false, a given themeMode is kept and LIGHT fills in only when themeMode is null. When it
        // is null, themeMode is used if given, else the mode already provided above, so a nested
        // call with no arguments keeps the outer mode.
        val mode = when (isDarkTheme) {
            null -> themeMode ?: LocalThemeType.current
            true -> ThemeMode.DARK
            false -> themeMode ?: ThemeMode.LIGHT
        }
        // The mode is provided outside ThemeProvider, so ThemeProvider and content both see the
        // resolved mode through LocalThemeType.
        androidx.compose.runtime.CompositionLocalProvider(LocalThemeType provides mode) {
            app.ui.colors.ThemeProvider(overrides, content = content)
        }
    }
}

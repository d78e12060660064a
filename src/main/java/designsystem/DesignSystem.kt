package designsystem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import themeconfig.ThemeConfig

/**
 * The colours of a theme, built from the brand scales of [config]: the neutral scale gives
 * backgrounds, lines and text (lightest shades as background in light mode, darkest in dark
 * mode), the brand, secondary and accent scales give their middle shade (color50). A shade the
 * branding leaves null takes the default below. Screens read the colours through AppTheme.colors
 * or LocalDesignSystem under the token names they use.
 */
abstract class DesignSystem(val config: ThemeConfig, val isDark: Boolean) {
    private val neutralScale = config.neutral

    protected val backgroundTone: Color =
        if (isDark) neutralScale.color100 ?: Color(0xFF121212) else neutralScale.color10 ?: Color.White
    protected val surfaceTone: Color =
        if (isDark) neutralScale.color90 ?: Color(0xFF1E1E1E) else neutralScale.color20 ?: Color(0xFFF2F2F2)
    protected val surfaceVariantTone: Color =
        if (isDark) neutralScale.color80 ?: Color(0xFF2C2C2C) else neutralScale.color30 ?: Color(0xFFE0E0E0)
    protected val dividerTone: Color =
        if (isDark) neutralScale.color70 ?: Color(0xFF3A3A3A) else neutralScale.color40 ?: Color(0xFFD0D0D0)
    protected val textWeakTone: Color =
        if (isDark) neutralScale.color50 ?: Color(0xFF8A8A8A) else neutralScale.color60 ?: Color(0xFF8A8A8A)
    protected val textMediumTone: Color =
        if (isDark) neutralScale.color30 ?: Color(0xFFBDBDBD) else neutralScale.color80 ?: Color(0xFF555555)
    protected val textStrongTone: Color =
        if (isDark) neutralScale.color10 ?: Color.White else neutralScale.color100 ?: Color(0xFF111111)

    protected val brandTone: Color = config.palette.color50 ?: Color(0xFF0B3D91)
    protected val brandSecondaryTone: Color = config.secondary.color50 ?: Color(0xFFC8102E)
    protected val accentTone: Color = config.accent.color50 ?: Color(0xFFFFC20E)
    protected val positiveTone: Color = Color(0xFF2E7D32)
    protected val negativeTone: Color = Color(0xFFC62828)
    protected val scrimTone: Color = Color.Black.copy(alpha = 0.5f)

    /** Black or white, whichever reads on [background]. */
    fun onColor(background: Color): Color =
        if (background.luminance() > 0.5f) Color(0xFF111111) else Color.White

    private val textSet = ColorSet(textStrongTone, textMediumTone, backgroundTone, textStrongTone, brandTone, valueColor = backgroundTone)
    private val surfaceSet = ColorSet(surfaceTone, surfaceVariantTone, backgroundTone, textStrongTone, accentTone)
    /** Text on the surfaces: strong and medium text; a and c the surface tones, tertiary the text on the secondary; l the accent band across the top of a rugby player card (B). */
    private val surfaceTextSet = ColorSet(
        textStrongTone, textMediumTone, backgroundTone, textStrongTone, accentTone, surfaceTone, surfaceVariantTone, backgroundTone,
        l = accentTone,
    )
    /** l(): the stat drawers' figures (n) and captions (m) on their cards, in the strong text tone; b the page background, which the empty stats message and the OTT items pick their text against. */
    private val statTextSet = ColorSet(textStrongTone, backgroundTone, backgroundTone, textStrongTone, accentTone)
    private val brandSet = ColorSet(brandTone, brandSecondaryTone, brandTone, onColor(brandTone), accentTone)
    private val accentSet = ColorSet(accentTone, brandSecondaryTone, surfaceTone, onColor(accentTone), accentTone)
    /** Match cards: strong and medium text on the surface tone; the live badge in the accent, its text the tone that reads on it. */
    private val matchSet = ColorSet(textStrongTone, textMediumTone, surfaceTone, onColor(accentTone), accentTone)
    /** A ticket's secondary button: its fill (a) the strong text tone, its label (c) the page background. */
    private val ticketButtonSet = ColorSet(textStrongTone, textMediumTone, backgroundTone, textStrongTone, brandTone, c = backgroundTone)
    /** What is drawn in the page's strong text tone: its background is that tone (a module title with no grid, the profile circle, whose text is picked against it). */
    private val baseSet = ColorSet(backgroundTone, surfaceTone, textStrongTone, backgroundTone, accentTone)
    private val lineSet = ColorSet(dividerTone, dividerTone, backgroundTone, textMediumTone, brandTone)
    /** main, the neutral button's fill, is the set's background, as the secondary button's, which its text is picked against. */
    private val neutralSet =
        ColorSet(textMediumTone, textWeakTone, surfaceVariantTone, textStrongTone, accentTone, main = surfaceVariantTone)
    /** Results: background the tone (a last game's badge fill, a live status on the page), content white (the badge's letter), color the tone (the standings' arrows on the rows). */
    private val positiveSet =
        ColorSet(positiveTone, positiveTone.copy(alpha = 0.6f), positiveTone, Color.White, positiveTone, color = positiveTone)
    private val negativeSet =
        ColorSet(negativeTone, negativeTone.copy(alpha = 0.6f), negativeTone, Color.White, negativeTone, color = negativeTone)
    private val statusSet = ColorSet(positiveTone, negativeTone, surfaceTone, Color.White, accentTone)
    /** A draw badge: its letter (secondary) the medium text tone on the surface variant fill. */
    private val drawSet = ColorSet(textWeakTone, textMediumTone, surfaceVariantTone, textStrongTone, textWeakTone)

    val ColorBackgroundDefault: Color get() = backgroundTone
    val ColorBrandPrimary: Color get() = brandTone
    val accent: ColorSet get() = accentSet
    fun accent(): ColorSet = accentSet
    fun accentColors(): ColorSet = accentSet
    val acceptButton: ColorSet get() = brandSet
    val background: Color get() = backgroundTone
    /** The page background, as the match page reads it. */
    val mainBackground: Color get() = background
    fun background(): ColorSet = surfaceSet
    val background2: Color get() = backgroundTone
    fun backgroundColor(): Color = backgroundTone
    val backgroundPrimary: Color get() = backgroundTone
    fun backgrounds(): ColorSet = surfaceSet
    val badge: ColorSet get() = accentSet
    val bar: ColorSet get() = accentSet
    val base: ColorSet get() = surfaceSet
    fun base(): ColorSet = baseSet
    val bgColor: Color get() = backgroundTone
    val border: ColorSet get() = lineSet
    fun border(): ColorSet = lineSet
    val borders: ColorSet get() = lineSet
    fun borders(): ColorSet = lineSet
    val bottomBar: Color get() = surfaceTone
    val brand: ColorSet get() = brandSet
    fun brand(): ColorSet = brandSet
    fun brandColors(): ColorSet = brandSet
    val button: ColorSet get() = brandSet
    fun button(): ColorSet = brandSet
    fun buttonColors(): ColorSet = brandSet
    val buttons: ColorSet get() = brandSet
    fun c(): ColorSet = brandSet
    val card: ColorSet get() = surfaceSet
    fun card(): ColorSet = surfaceSet
    val chart: ColorSet get() = accentSet
    fun chart(): ColorSet = accentSet
    fun chartPalette(): ColorSet = accentSet
    val chip: ColorSet get() = brandSet
    fun chip(): ColorSet = brandSet
    val colorScheme: ColorSet get() = brandSet
    val colors: ColorSet get() = textSet
    fun colors(): ColorSet = textSet
    fun comment(): ColorSet = textSet
    val comparator: ColorSet get() = accentSet
    val comparison: ColorSet get() = accentSet
    fun comparison(): ColorSet = accentSet
    val containerColor: Color get() = surfaceTone
    fun containerColor(): Color = surfaceTone
    val content: ColorSet get() = textSet
    fun content(): ColorSet = textSet
    val contentColor: Color get() = textStrongTone
    val current: ColorSet get() = textSet
    fun d(): ColorSet = surfaceSet
    val disabled: Color get() = textWeakTone
    fun disabled(): ColorSet = neutralSet
    val divider: Color get() = dividerTone
    fun divider(): ColorSet = lineSet
    val dividers: ColorSet get() = lineSet
    fun dividers(): ColorSet = lineSet
    val draw: ColorSet get() = drawSet
    val error: Color get() = negativeTone
    fun error(): ColorSet = negativeSet
    val foreground: Color get() = textStrongTone
    fun filterIndicator(): ColorSet = accentSet
    fun getPageBackground(): Color = backgroundTone
    fun gradient(): ColorSet = surfaceSet
    fun header(): ColorSet = textSet
    val highlight: Color get() = accentTone
    val highlights: ColorSet get() = accentSet
    val icon: ColorSet get() = neutralSet
    fun icon(): ColorSet = neutralSet
    val iconColors: ColorSet get() = neutralSet
    fun iconColors(): ColorSet = neutralSet
    val icons: ColorSet get() = neutralSet
    fun icons(): ColorSet = neutralSet
    val indicator: ColorSet get() = accentSet
    fun info(): ColorSet = textSet
    val input: ColorSet get() = textSet
    fun inputBorder(): ColorSet = lineSet
    fun interactive(): ColorSet = brandSet
    val inverseNormalTextColor: ColorSet get() = textSet
    fun l(): ColorSet = statTextSet
    val legal: Color get() = textWeakTone
    fun lineColors(): ColorSet = lineSet
    val lines: ColorSet get() = lineSet
    fun lines(): ColorSet = lineSet
    val lineup: ColorSet get() = accentSet
    val live: ColorSet get() = accentSet
    fun live(): ColorSet = accentSet
    val loss: ColorSet get() = negativeSet
    val match: ColorSet get() = matchSet
    val matchCard: ColorSet get() = matchSet
    fun matchResult(): ColorSet = brandSet
    fun navigation(): ColorSet = brandSet
    val negative: ColorSet get() = negativeSet
    val neutral: ColorSet get() = neutralSet
    fun neutral(): ColorSet = neutralSet
    fun neutralButton(): ColorSet = neutralSet
    val normalTextColor: ColorSet get() = textSet
    fun o(): ColorSet = brandSet
    val onBackground: Color get() = textStrongTone
    val onSurface: Color get() = textStrongTone
    val outline: ColorSet get() = lineSet
    val overlay: ColorSet get() = surfaceSet
    fun overlay(): ColorSet = surfaceSet
    fun p(): ColorSet = brandSet
    val palette: ColorSet get() = brandSet
    fun palette(): ColorSet = brandSet
    val panel: Color get() = surfaceTone
    val positive: ColorSet get() = positiveSet
    val primary: Color get() = brandTone
    fun primary(): ColorSet = brandSet
    val primaryButton: ColorSet get() = brandSet
    fun primaryButton(): ColorSet = brandSet
    val primaryText: Color get() = textStrongTone
    fun primaryText(): Color = textStrongTone
    val progress: ColorSet get() = accentSet
    fun q(): ColorSet = ticketButtonSet
    fun r(): ColorSet = textSet
    val rankDown: Color get() = negativeTone
    val rankUp: Color get() = positiveTone
    val results: ColorSet get() = negativeSet
    val scheme: ColorSet get() = brandSet
    fun scheme(): ColorSet = brandSet
    fun scoreColors(): ColorSet = accentSet
    val scrim: Color get() = scrimTone
    fun searchBarBackground(): ColorSet = surfaceSet
    val secondary: Color get() = brandSecondaryTone
    fun secondary(): Color = brandSecondaryTone
    val secondaryButton: ColorSet get() = neutralSet
    fun secondaryButton(): ColorSet = neutralSet
    val secondaryText: Color get() = textMediumTone
    fun shieldBackground(): Color = surfaceTone
    val sheet: ColorSet get() = surfaceSet
    val socialNetworks: ColorSet get() = brandSet
    val statText: ColorSet get() = textSet
    val stats: ColorSet get() = textSet
    /** A stat's status: penalty, the penalties a team conceded, in the negative tone. */
    val status: ColorSet get() = negativeSet
    /** Result colours: success() the positive tone, error() the negative one. */
    fun status(): ColorSet = statusSet
    val strokes: ColorSet get() = lineSet
    val substitution: ColorSet get() = accentSet
    val surface: ColorSet get() = surfaceSet
    fun surface(): ColorSet = surfaceSet
    val surfaceColors: ColorSet get() = surfaceSet
    val surfaceDisabled: Color get() = surfaceVariantTone
    fun surfaces(): ColorSet = surfaceSet
    fun surfaceText(): ColorSet = surfaceTextSet
    fun t(): ColorSet = textSet
    fun tabColors(): ColorSet = brandSet
    fun team(): ColorSet = accentSet
    fun teamColors(): ColorSet = accentSet
    val teams: ColorSet get() = accentSet
    val tertiary: ColorSet get() = neutralSet
    fun tertiary(): Color = accentTone
    val text: ColorSet get() = textSet
    fun text(): ColorSet = textSet
    val textColor: ColorSet get() = textSet
    val textColors: ColorSet get() = textSet
    fun textColors(): ColorSet = textSet
    fun textPalette(): ColorSet = textSet
    val textPrimary: Color get() = textStrongTone
    val textSecondary: Color get() = textMediumTone
    val onBackgroundLight: Color get() = textSecondary
    val textStrong: Color get() = textStrongTone
    val endGroupForTextUnit: Color get() = textStrongTone
    val textA: Color get() = textStrongTone
    val backgroundHighlight: Color get() = brandTone
    val themeBackground: Color get() = backgroundTone
    val tile: ColorSet get() = surfaceSet
    fun titleColors(): ColorSet = textSet
    val tokens: ColorSet get() = textSet
    val victory: ColorSet get() = positiveSet
    val win: ColorSet get() = positiveSet
    fun highlight(): ColorSet = accentSet
    fun stroke(): ColorSet = lineSet
    fun outline(): ColorSet = lineSet
    fun matchColors(): ColorSet = accentSet
}

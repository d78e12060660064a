/*
 * Builds the app's fixed set of Compose text styles and a layer of screen-facing names over them.
 * Each constructor parameter defaults to a style from the companion's style helper, carrying size,
 * line height, weight and sometimes italic. Each stored property passes that parameter through
 * withFontFamily with the one defaultFormFamily, and init blocks between the properties run in
 * declaration order. The getter properties at the end add no state: each returns one of the stored
 * styles, so many names share the same instance.
 */
package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import styles.withFontFamily

/**
 * Callers can replace any single style by naming its parameter and keep the defaults for the rest.
 * defaultFormFamily defaults to ScorerRow.fontFamily and is the only family given to the stored
 * styles.
 */
class AppTypography(
    defaultFormFamily: FontFamily = ScorerRow.fontFamily,
    title9: TextStyle = style(40.sp, 48.sp, FontWeight.Bold),
    title10: TextStyle = style(32.sp, 38.4.sp, FontWeight.Bold),
    title20: TextStyle = style(28.sp, 33.6.sp, FontWeight.Bold),
    title30: TextStyle = style(24.sp, 31.2.sp, FontWeight.Bold),
    title40: TextStyle = style(20.sp, 30.sp, FontWeight.Bold),
    title50: TextStyle = style(16.sp, 22.4.sp, FontWeight.Bold),
    title50m: TextStyle = style(16.sp, 22.4.sp, FontWeight.Medium),
    title60: TextStyle = style(12.sp, 16.8.sp, FontWeight.Bold),
    body10: TextStyle = style(14.sp, 21.sp, FontWeight.Normal),
    body10Italic: TextStyle = style(14.sp, 21.sp, FontWeight.Normal, FontStyle.Italic),
    body10b: TextStyle = style(14.sp, 21.sp, FontWeight.Bold),
    body10bItalic: TextStyle = style(14.sp, 21.sp, FontWeight.Bold, FontStyle.Italic),
    body20: TextStyle = style(12.sp, 19.2.sp, FontWeight.Normal),
    body20b: TextStyle = style(12.sp, 19.2.sp, FontWeight.Bold),
    body30: TextStyle = style(10.sp, 17.sp, FontWeight.Normal),
    button10: TextStyle = style(14.sp, 14.sp, FontWeight.Bold),
    text10bUppercase: TextStyle = style(12.sp, 12.sp, FontWeight.Bold),
    text10m: TextStyle = style(12.sp, 12.sp, FontWeight.Medium),
    text20bUppercase: TextStyle = style(10.sp, 10.sp, FontWeight.Bold),
    text20m: TextStyle = style(10.sp, 10.sp, FontWeight.Medium),
    text30m: TextStyle = style(10.sp, 10.sp, FontWeight.Medium),
    text30b: TextStyle = style(10.sp, 10.sp, FontWeight.Bold),
    text40m: TextStyle = style(8.sp, 10.sp, FontWeight.Medium),
    text40b: TextStyle = style(8.sp, 10.sp, FontWeight.Bold),
    number10: TextStyle = style(112.sp, 112.sp, FontWeight.Bold),
    number20: TextStyle = style(56.sp, 56.sp, FontWeight.Bold),
    number30: TextStyle = style(40.sp, 40.sp, FontWeight.Bold),
    number40: TextStyle = style(32.sp, 32.sp, FontWeight.Bold),
    number112: TextStyle = style(94.sp, 94.sp, FontWeight.Bold),
    number137: TextStyle = style(137.sp, 137.sp, FontWeight.Bold),
    numberHugeRegular: TextStyle = style(32.sp, 40.sp, FontWeight.Normal),
    formLabel: TextStyle = style(14.sp, 14.sp, FontWeight.Normal),
    formPlaceholder: TextStyle = style(12.sp, 18.sp, FontWeight.Normal),
    formInput: TextStyle = style(14.sp, 21.sp, FontWeight.Normal),
    formHelperText: TextStyle = style(12.sp, 12.sp, FontWeight.Normal),
    navLabelDefault: TextStyle = style(14.sp, 14.sp, FontWeight.Normal),
    navLabelActive: TextStyle = style(14.sp, 14.sp, FontWeight.Bold),
    tag10: TextStyle = style(8.sp, 8.sp, FontWeight.Bold),
    tag20: TextStyle = style(10.sp, 14.sp, FontWeight.Bold),
    tag20Normal: TextStyle = style(10.sp, 14.sp, FontWeight.Normal),
    streakLetter: TextStyle = style(8.sp, 8.sp, FontWeight.Normal),
) {

    // In a property initializer, the bare name refers to the constructor parameter, which shadows
    // the property being declared. Each line therefore reads the caller's or default style and
    // stores what withFontFamily returns, and never reads the property itself.
    val title9: TextStyle = title9.withFontFamily(defaultFormFamily)
    val title10: TextStyle = title10.withFontFamily(defaultFormFamily)
    val title20: TextStyle = title20.withFontFamily(defaultFormFamily)
    val title30: TextStyle = title30.withFontFamily(defaultFormFamily)
    val title40: TextStyle = title40.withFontFamily(defaultFormFamily)
    val title50: TextStyle = title50.withFontFamily(defaultFormFamily)
    val title50m: TextStyle = title50m.withFontFamily(defaultFormFamily)
    val title60: TextStyle = title60.withFontFamily(defaultFormFamily)

    val body10: TextStyle = body10.withFontFamily(defaultFormFamily)

    init {
        // Resolved like the other styles but not exposed.
        body10Italic.withFontFamily(defaultFormFamily)
    }

    val body10b: TextStyle = body10b.withFontFamily(defaultFormFamily)

    init {
        // Resolved like the other styles but not exposed.
        body10bItalic.withFontFamily(defaultFormFamily)
    }

    val body20: TextStyle = body20.withFontFamily(defaultFormFamily)
    val body20b: TextStyle = body20b.withFontFamily(defaultFormFamily)
    val body30: TextStyle = body30.withFontFamily(defaultFormFamily)

    val button10: TextStyle = button10.withFontFamily(defaultFormFamily)

    val text10bUppercase: TextStyle = text10bUppercase.withFontFamily(defaultFormFamily)
    val text10m: TextStyle = text10m.withFontFamily(defaultFormFamily)
    val text20bUppercase: TextStyle = text20bUppercase.withFontFamily(defaultFormFamily)
    val text20m: TextStyle = text20m.withFontFamily(defaultFormFamily)
    val text30m: TextStyle = text30m.withFontFamily(defaultFormFamily)

    init {
        // Resolved like the other styles but not exposed.
        text30b.withFontFamily(defaultFormFamily)
    }

    val text40m: TextStyle = text40m.withFontFamily(defaultFormFamily)
    val text40b: TextStyle = text40b.withFontFamily(defaultFormFamily)

    val number10: TextStyle = number10.withFontFamily(defaultFormFamily)
    val number20: TextStyle = number20.withFontFamily(defaultFormFamily)
    val number30: TextStyle = number30.withFontFamily(defaultFormFamily)
    val number40: TextStyle = number40.withFontFamily(defaultFormFamily)
    val number112: TextStyle = number112.withFontFamily(defaultFormFamily)
    val number137: TextStyle = number137.withFontFamily(defaultFormFamily)
    val numberHugeRegular: TextStyle = numberHugeRegular.withFontFamily(defaultFormFamily)

    val formLabel: TextStyle = formLabel.withFontFamily(defaultFormFamily)
    val formPlaceholder: TextStyle = formPlaceholder.withFontFamily(defaultFormFamily)
    val formInput: TextStyle = formInput.withFontFamily(defaultFormFamily)
    val formHelperText: TextStyle = formHelperText.withFontFamily(defaultFormFamily)

    val navLabelDefault: TextStyle = navLabelDefault.withFontFamily(defaultFormFamily)
    val navLabelActive: TextStyle = navLabelActive.withFontFamily(defaultFormFamily)

    val tag10: TextStyle = tag10.withFontFamily(defaultFormFamily)
    val tag20: TextStyle = tag20.withFontFamily(defaultFormFamily)
    val tag20Normal: TextStyle = tag20Normal.withFontFamily(defaultFormFamily)

    val streakLetter: TextStyle = streakLetter.withFontFamily(defaultFormFamily)

    // The names screens read through AppTheme.typography, each one of the styles above.
    val action: TextStyle get() = button10
    // Each alias is a getter with no backing field that returns a stored property on every access.
    // Retargeting one alias changes only that name, while changing a base style's parameter
    // changes every alias that points at it.
    val actionLabel: TextStyle get() = button10
    val badge: TextStyle get() = tag20
    val body: TextStyle get() = body10
    val body2: TextStyle get() = body20
    val bodyLarge: TextStyle get() = body10b
    val bodyMedium: TextStyle get() = body10
    val bodySmall: TextStyle get() = body20
    val bodyStyle: TextStyle get() = body10
    val bodyText: TextStyle get() = body10
    val button: TextStyle get() = button10
    val buttonStyle: TextStyle get() = button10
    val buttonText: TextStyle get() = button10
    // caption maps to body30 (10 sp) while captionStyle maps to body20 (12 sp), so the two names
    // give different sizes.
    val caption: TextStyle get() = body30
    val captionStyle: TextStyle get() = body20
    val cardDate: TextStyle get() = body20
    val cardSubtitle: TextStyle get() = title50
    val cardTitle: TextStyle get() = title50
    val category: TextStyle get() = text10m
    val claim: TextStyle get() = title30
    val commentText: TextStyle get() = body10
    val date: TextStyle get() = body20
    val dateLabel: TextStyle get() = body20
    val dateStyle: TextStyle get() = body20
    val decreaseStyle: TextStyle get() = text10m
    val default_medium: TextStyle get() = body10
    val default_small: TextStyle get() = body20
    val displaySmall: TextStyle get() = number40
    val emptyMessage: TextStyle get() = body10
    val emptyTitle: TextStyle get() = title50
    val fieldText: TextStyle get() = formInput
    val fileName: TextStyle get() = body20
    val headerAction: TextStyle get() = button10
    val headerName: TextStyle get() = title50
    val headerNumber: TextStyle get() = title40
    val headerPosition: TextStyle get() = title50
    val headerStyle: TextStyle get() = title50
    val headerTitle: TextStyle get() = title50
    val heading: TextStyle get() = title50
    val headline: TextStyle get() = title50
    val headlineBold: TextStyle get() = title20
    val headlineLarge: TextStyle get() = title20
    // Maps to numberHugeRegular, the only normal-weight style above 16 sp.
    val headlineRegular: TextStyle get() = numberHugeRegular
    val hint: TextStyle get() = formPlaceholder
    val increaseStyle: TextStyle get() = text10m
    val input: TextStyle get() = formInput
    val inputText: TextStyle get() = formInput
    val label: TextStyle get() = text10m
    val labelLarge: TextStyle get() = text10m
    val labelMedium: TextStyle get() = text10m
    val labelSmall: TextStyle get() = text10m
    val labelStyle: TextStyle get() = text10m
    val link: TextStyle get() = body10b
    val linkStyle: TextStyle get() = body10b
    val liveText: TextStyle get() = text10bUppercase
    val liveTime: TextStyle get() = text10bUppercase
    val matchEventsStyle: TextStyle get() = body10
    val matchScore: TextStyle get() = number40
    val menu: TextStyle get() = navLabelDefault
    val name: TextStyle get() = title50
    val nameStyle: TextStyle get() = title50
    val navBarLabel: TextStyle get() = navLabelDefault
    val navigation: TextStyle get() = navLabelDefault
    val numberStyle: TextStyle get() = number40
    val orderStyle: TextStyle get() = body10
    val overline: TextStyle get() = text20bUppercase
    val playerName: TextStyle get() = title50
    // Of the number styles, only number20 and number40 have aliases. number10, number30, number112
    // and number137 are reached only through their own names.
    val shirtNumber: TextStyle get() = number20
    val rating: TextStyle get() = tag20
    val points: TextStyle get() = title40
    val pointsStyle: TextStyle get() = title40
    val position: TextStyle get() = body20
    val positionStyle: TextStyle get() = body20
    val primaryStyle: TextStyle get() = body30
    val prompt: TextStyle get() = formPlaceholder
    val rankStyle: TextStyle get() = title40
    val reward: TextStyle get() = title40
    val score: TextStyle get() = title40
    val scoreText: TextStyle get() = title40
    val secondaryStyle: TextStyle get() = body20
    val sectionTitle: TextStyle get() = title50
    val shortNameStyle: TextStyle get() = title50
    val statLabel: TextStyle get() = text10m
    val statTitle: TextStyle get() = title50
    val statValue: TextStyle get() = title40
    val statValueHighlighted: TextStyle get() = title40
    val highlightValue: TextStyle get() = title40
    val statKey: TextStyle get() = text10m
    val keyText: TextStyle get() = text10m
    val valueText: TextStyle get() = title40
    val unitText: TextStyle get() = text10m
    val strong: TextStyle get() = body10b
    val strongText: TextStyle get() = body10b
    val style: TextStyle get() = body10
    val subtitle: TextStyle get() = title50
    val subtitleStyle: TextStyle get() = title50
    val subtitleText: TextStyle get() = title50
    val surname: TextStyle get() = title50
    val surnameStyle: TextStyle get() = title50
    val tagRegular: TextStyle get() = tag20Normal
    val tagStrong: TextStyle get() = tag20
    val teamName: TextStyle get() = title50
    val teamNameStyle: TextStyle get() = title50
    val title: TextStyle get() = title50
    val titleLarge: TextStyle get() = title30
    val titleMedium: TextStyle get() = title50
    // Maps to title60, the smallest title at 12 sp.
    val titleSmall: TextStyle get() = title60
    val titleStyle: TextStyle get() = title50
    val titleText: TextStyle get() = title50
    val topBarTitle: TextStyle get() = title50
    val value: TextStyle get() = title40
    val valueEmphasis: TextStyle get() = title40
    val valueLarge: TextStyle get() = title40
    // valueStyle maps to title50 (16 sp), while value, valueEmphasis and valueLarge map to title40
    // (20 sp).
    val valueStyle: TextStyle get() = title50
    val venueText: TextStyle get() = body20
    val videoTitle: TextStyle get() = title50

    companion object {
        /**
         * The helper sits in the companion so the constructor's default arguments can call it
         * before any instance exists. Being private keeps it out of reach of other classes.
         */
        private fun style(
            size: TextUnit,
            lineHeight: TextUnit,
            weight: FontWeight,
            fontStyle: FontStyle? = null,
        ): TextStyle =
            TextStyle(
                fontSize = size,
                lineHeight = lineHeight,
                fontWeight = weight,
                fontStyle = fontStyle,
            )
    }
}

package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import styles.withFontFamily

/**
 * Every exposed style goes through withFontFamily(defaultFormFamily), so changing that one
 * argument changes the family of all of them. Callers overriding a style still get that family
 * applied on top of it.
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

    // The right-hand name is the constructor parameter, not this property. Properties are
    // initialised top to bottom, with the init blocks running in between at their place in the
    // file.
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

    companion object {
        // Private to the companion, yet still reachable from the constructor's default arguments.
        // A null fontStyle leaves the style unspecified instead of forcing Normal, so only the
        // italic variants set it.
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

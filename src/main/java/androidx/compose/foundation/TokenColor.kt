package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.mappers3.ModelMappers
import app.theme.AppTheme
import app.theme.TextColorsDark
import app.theme.TextColorsLight
import app.theme.ThemeMode
import app.tokens.ColorTokens

/** The colour that the named token (e.g. "TEXT_STRONG") has in palette. */
fun tokenColor(token: String, palette: ColorTokens): Color = Color(ModelMappers.getColorByTokenName(palette, token))

/** The text colour tokens of the current theme mode. */
@Composable
fun currentColorPalette(): ColorTokens =
    if (AppTheme.themeMode == ThemeMode.DARK) TextColorsDark() else TextColorsLight()

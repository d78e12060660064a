/*
 * Draws a row of two toggle chips and reports which one was tapped. The caller owns the selection:
 * it passes selectedChip in and must supply a new value from onChipSelected before the highlight
 * moves. The first overload does the layout, with chips either centred at their labels' width or
 * sharing the row equally. The second maps a fullWidth flag onto centered and always uses the
 * default colours.
 */
package ui.chipselector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.content.chooseContrastTextColor
import app.format.colorToHexString
import app.format.parseHexColor
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import app.ui.components.ChipButton

/**
 * Colours arrive as hex strings: leftColor backs whichever chip is selected and rightColor the
 * unselected one, and when parseHexColor yields null the theme's chip background is used instead.
 * The defaults are the design system's chip backgrounds converted to hex.
 */
@Composable
fun ChipSelector(
	leftChipLabel: String,
	rightChipLabel: String,
	selectedChip: ChipOption,
	centered: Boolean = true,
	leftColor: String = LocalDesignSystem.current.chip().selectedBackground().colorToHexString(),
	rightColor: String = LocalDesignSystem.current.chip().unselectedBackground().colorToHexString(),
	onChipSelected: (ChipOption) -> Unit,
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(AppTheme.spacing.medium),
		horizontalArrangement = when {
			centered -> Arrangement.Center
			else -> Arrangement.SpaceBetween
		},
		verticalAlignment = Alignment.Top
	) {
		// both chips use the same palette; only the selection state differs
		ChipButton(
			modifier = when {
				// With weight(1f) on both chips they split the width left after the spacer
				// equally, e.g. a 340dp row with a 16dp gap gives each chip 162dp.
				centered -> Modifier.wrapContentWidth()
				else -> Modifier.weight(1f)
			},
			onClick = { onChipSelected(ChipOption.CHIP_LEFT) },
			text = leftChipLabel,
			selected = selectedChip == ChipOption.CHIP_LEFT,
			selectedBackgroundColor = leftColor.parseHexColor() ?: AppTheme.colors.chip().selectedBackground(),
			unselectedBackgroundColor = rightColor.parseHexColor() ?: AppTheme.colors.chip().unselectedBackground(),
			selectedForegroundColor = chooseContrastTextColor(
				bgColor = AppTheme.colors.chip().selectedText(),
				contrastColor = "TEXT_STRONG",
				defaultFgColor = leftColor
			),
			unselectedForegroundColor = chooseContrastTextColor(
				bgColor = AppTheme.colors.chip().unselectedText(),
				contrastColor = "TEXT_STRONG",
				defaultFgColor = rightColor
			),
			selectedFont = AppTheme.typography.label,
			unselectedFont = AppTheme.typography.label,
			textAlign = TextAlign.Center,
			labelModifier = when {
				// A full-width label lets TextAlign.Center centre the text across the whole
				// weighted chip; a centred chip only needs its label's own width.
				centered -> Modifier
				else -> Modifier.fillMaxWidth()
			}
		)
		// The gap is kept in both layouts, so chips never touch even when centred.
		Spacer(modifier = Modifier.width(AppTheme.spacing.medium))
		// Apart from onClick, text and selected, every argument matches the left chip, so the two
		// differ only in label and selection state.
		ChipButton(
			modifier = when {
				centered -> Modifier.wrapContentWidth()
				else -> Modifier.weight(1f)
			},
			onClick = { onChipSelected(ChipOption.CHIP_RIGHT) },
			text = rightChipLabel,
			selected = selectedChip == ChipOption.CHIP_RIGHT,
			selectedBackgroundColor = leftColor.parseHexColor() ?: AppTheme.colors.chip().selectedBackground(),
			unselectedBackgroundColor = rightColor.parseHexColor() ?: AppTheme.colors.chip().unselectedBackground(),
			selectedForegroundColor = chooseContrastTextColor(
				bgColor = AppTheme.colors.chip().selectedText(),
				contrastColor = "TEXT_STRONG",
				defaultFgColor = leftColor
			),
			unselectedForegroundColor = chooseContrastTextColor(
				bgColor = AppTheme.colors.chip().unselectedText(),
				contrastColor = "TEXT_STRONG",
				defaultFgColor = rightColor
			),
			selectedFont = AppTheme.typography.label,
			unselectedFont = AppTheme.typography.label,
			textAlign = TextAlign.Center,
			labelModifier = when {
				centered -> Modifier
				else -> Modifier.fillMaxWidth()
			}
		)
	}
}

/**
 * The selector in the form the line-up tab calls it: [fullWidth] chips share the row's width,
 * otherwise they are centred at their labels' width.
 */
@Composable
fun ChipSelector(
	leftChip: String,
	rightChip: String,
	chipSelected: ChipOption,
	fullWidth: Boolean = false,
	onClickChip: (ChipOption) -> Unit,
) {
	// fullWidth is inverted into centered, so both overloads default to centred chips.
	ChipSelector(
		leftChipLabel = leftChip,
		rightChipLabel = rightChip,
		selectedChip = chipSelected,
		centered = !fullWidth,
		onChipSelected = onClickChip,
	)
}

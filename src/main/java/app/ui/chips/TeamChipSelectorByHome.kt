package app.ui.chips

import androidx.compose.runtime.Composable

/**
 * The team selector in the form the line-up tab calls it: [chooseByHome] is the chosen team and
 * [onChoseAction] gets the tapped one (the home team when none is given). With [isSelectable] false the two chips only name the teams:
 * none is highlighted and a tap does nothing.
 */
@Composable
fun TeamChipSelector(
    homeData: LabeledText,
    awayData: LabeledText,
    chooseByHome: LabeledText? = null,
    onChoseAction: (LabeledText) -> Unit = {},
    isSelectable: Boolean = true,
) {
    TeamChipSelector(
        homeTeam = homeData,
        awayTeam = awayData,
        selectedTeam = if (isSelectable) chooseByHome ?: homeData else LabeledText(null, "", ""),
        onSelectTeam = { if (isSelectable) onChoseAction(it) },
    )
}

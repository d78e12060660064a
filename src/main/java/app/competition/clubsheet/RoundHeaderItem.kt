/*
 * Draws the header above a round of matches: a small spacer, one ellipsized line joining the
 * gameweek name, round name and first game's group name, then a larger spacer. The text colour
 * comes from the theme's TEXT_STRONG entry and falls back to the current content colour when that
 * lookup returns null.
 */
package app.competition.clubsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.content.ColorContrast
import app.domain.grid.GridConfig
import app.theme.AppTheme

internal class RoundHeaderItem(
    private val row: BaseViewModelModule.MatchweekRow,
    private val drawer: BaseViewModelModule,
    private val theme: GridConfig
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(Modifier.height(AppTheme.spacings.size10))
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.spacings.size40,
                top = AppTheme.spacings.size10,
                end = AppTheme.spacings.size40
            )
        val magicValue = row.gameweekName
        // The competition part is the first game's group name; a round with no games gets an empty
        // value here, which drops it from the header.
        val competitionName = row.games.firstOrNull()?.group?.name ?: ""
        val roundName = row.roundName
        // Cup rounds lead with the round name, league rounds with the gameweek
        val header = if (row.roundType == "cup") {
            // All three parts are joined only when each is non-empty, so round "Final", gameweek
            // "GW 5" and group "Cup A" give "Final | GW 5 | Cup A". Without the group this gives
            // "Final | GW 5". An empty gameweek falls back to the round name alone, even when a
            // group name exists.
            if (magicValue.isNotEmpty() && roundName.isNotEmpty() && competitionName.isNotEmpty()) "${roundName} | ${magicValue} | ${competitionName}"
            else if (magicValue.isNotEmpty() && roundName.isNotEmpty()) "${roundName} | ${magicValue}"
            else roundName.ifEmpty { "" }
        } else {
            // League rounds swap the first two parts, giving "GW 5 | Final | Cup A". When the
            // gameweek name is empty, the header is empty even if the round and group names are
            // set.
            if (magicValue.isNotEmpty() && roundName.isNotEmpty() && competitionName.isNotEmpty()) "${magicValue} | ${roundName} | ${competitionName}"
            else if (magicValue.isNotEmpty() && roundName.isNotEmpty()) "${magicValue} | ${roundName}"
            else magicValue.ifEmpty { "" }
        }

        Text(
            text = header,
            modifier = modifier,
            color = ColorContrast.resolveTextColor(theme, "TEXT_STRONG")
                ?: LocalContentColor.current,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.titleSmall
        )
        Spacer(Modifier.height(AppTheme.spacings.size40))
    }
}

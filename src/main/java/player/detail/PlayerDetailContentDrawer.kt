/*
 * Builds a vertical list of labelled player facts from a nullable PlayerDetail, with one row for
 * each value that is present and non-empty. Text facts go through PlayerDetailContentItem, which
 * puts the label at the start and the value at the end, then draws a 1dp divider under the row.
 * Nationality codes go through PlayerDetailContentItemWithIcons, which draws one
 * ViewFlagNationality per code and no divider. Rows appear in the fixed order of the checks in the
 * drawer.
 */
package player.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ViewFlagNationality
import app.ui.components.DividerColors.dividerColor
import com.weldaria.maker.common.R
import player.model.PlayerDetail
import unnamed.contentColor
import util.HexUtils

@Composable
fun PlayerDetailContentDrawer(detail: PlayerDetail?) {
    Column(
        modifier = Modifier
            .background(androidx.appcompat.view.menu.a())
            .padding(horizontal = AppTheme.dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because of the safe-call chain, a null detail gives a null value here, so every row is
        // skipped and the Column stays empty. A whitespace-only value such as " " still passes the
        // check and renders. The later `?: ""` only satisfies the non-null String parameter, since
        // the check does not smart-cast the chained property.
        if (!detail?.height.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.height),
                detail?.height ?: ""
            )
        }
        if (!detail?.weight.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.weight),
                detail?.weight ?: ""
            )
        }
        if (!detail?.bestFoot.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.best_foot),
                detail?.bestFoot ?: ""
            )
        }
        if (!detail?.debut.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.debut_year),
                detail?.debut ?: ""
            )
        }
        if (!detail?.nickname.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.rugby_nickname),
                detail?.nickname ?: ""
            )
        }
        if (!detail?.birthDate.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.born),
                detail?.birthDate ?: ""
            )
        }
        if (!detail?.age.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.age),
                detail?.age ?: ""
            )
        }
        if (!detail?.country.isNullOrEmpty()) {
            PlayerDetailContentItem(
                stringResource(id = R.string.country),
                detail?.country ?: ""
            )
        }

        // Only shown when at least one usable nationality entry remains after filtering
        if (!detail?.nationality?.filterNot { HexUtils.isInvalid(it) }.isNullOrEmpty()) {
            // The same filter runs again to build the list passed to the row, and filterNotNull
            // then drops null entries so the composable receives plain strings.
            PlayerDetailContentItemWithIcons(
                stringResource(id = R.string.nationality),
                list = detail?.nationality?.filterNot { HexUtils.isInvalid(it) }?.filterNotNull()
            )
        }
    }
}

@Composable
fun PlayerDetailContentItem(statText: String, statValue: String) {
    // Row children without weights are measured in order, so the label keeps its own width. The
    // value's fillMaxWidth then takes the rest, and TextAlign.End pins the value to the right
    // edge. A long value wraps inside that remaining space.
    Row(
        modifier = Modifier.padding(AppTheme.dimens.itemPadding), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = statText,
            color = contentColor(),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.labelStyle
        )

        Text(
            text = statValue,
            modifier = Modifier.fillMaxWidth(),
            color = androidx.compose.runtime.snapshots.a(),
            textAlign = TextAlign.End,
            style = AppTheme.typography.valueStyle
        )
    }
    // The divider sits outside the Row, so in the drawer's Column it falls directly below each
    // text item.
    HorizontalDivider(
        color = dividerColor(), thickness = 1.dp
    )
}

@Composable
fun PlayerDetailContentItemWithIcons(statText: String, list: List<String>?) {
    // This uses the same label layout as PlayerDetailContentItem but adds no divider. Because the
    // drawer places this row last, the list ends without a trailing line.
    Row(
        modifier = Modifier.padding(AppTheme.dimens.itemPadding), horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = statText,
            color = contentColor(),
            textAlign = TextAlign.Start,
            style = AppTheme.typography.labelStyle
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // A null list leaves just the label. The flags sit in one non-wrapping Row pushed to
            // the end, so many codes can run past the available width.
            list?.forEach {
                ViewFlagNationality(
                    nationCode = it
                )
            }
        }
    }
}

/*
 * Draws a card titled with the classification string that shows a short window of league rows
 * centred on the given team, or the whole table, depending on the size variant and on how many
 * rows there are. Nothing is drawn when the state reports a failure. When the data arrives, the
 * team's row is found, a fixed-size slice around it is cut according to statsVariant, and that
 * slice is shown in a box of fixed height with a link beneath it. Tapping the link sets a
 * remembered flag so later recompositions show the full list instead. A progress bar is appended
 * whenever the state is loading.
 */
package stats.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.CustomCard
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import app.async.Async
import classification.ClassificationInfo
import ads.ui.ThemeColors
import stats.ui.StatsViewModel.UiStateClassification as StatsState
import app.ui.stats.StatsStyle
import ui.classification.ShowClassificationList

@Composable
fun StatsClassificationDrawer(
    state: StatsState?,
    teamId: String,
    statsVariant: StatsStyle,
    onClickTeamStatSingle: (s: String, t: String, q: String) -> Unit,
    modifier: Modifier? = Modifier,
){
    // A failed result leaves no card at all, while a null state still draws the card with only its
    // title.
    if(state?.classificationInfo is Async.Failure) return

    // Held across recompositions, so once it turns true (by a tap or by a short table) the compact
    // window and its link stay hidden for as long as this composable stays in the composition.
    val showFullTable = remember {
        mutableStateOf(false)
    }

    val shape = RoundedCornerShape(AppTheme.shapes.medium.size)
    val colors = CardDefaults.cardColors(containerColor = ThemeColors.card)

    // A null modifier falls back to a full-width modifier without fillMaxHeight.
    CustomCard(
        modifier = modifier?.fillMaxWidth()?.fillMaxHeight()?.padding(horizontal = 0.dp, vertical = 8.dp)
            ?: Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 8.dp),
        colors = colors,
        shape = shape,
        true,
    ) {
        Column(
            Modifier.fillMaxWidth(),
            Arrangement.Top,
            Alignment.Start,
        ) {

                // Title
                Text(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(id = R.string.classification),
                    color = LocalContentColor.current,
                    style = AppTheme.typography.sectionTitle,
                )

                state?.classificationInfo?.let { classification ->
                    when (classification) {
                        is Async.Success -> {
                            classification.value?.let { c ->

                                var newListHeight = 282.dp

                                val newList = c.data
                                // Defaults to the top row when no row matches teamId; an empty
                                // list leaves team null and the full (empty) table is shown.
                                var team = c.data.firstOrNull()
                                // The loop does not stop at the first match, so if several rows
                                // share teamId the last of them is picked.
                                for (x in c.data) {
                                    if (x.team.id == teamId) {
                                        team = x
                                    }
                                }
                                var teamIndex = c.data.indexOf(team)
                                // Rows around the team's position; the full table is shown when there are too few rows
                                val teamLastList = when (statsVariant) {
                                    // Five rows centred on the team: the centre is clamped to [2,
                                    // size-3] so the slice never runs off either end, e.g. size 10
                                    // with teamIndex 0 gives safe 2 and subList(0, 5), and
                                    // teamIndex 9 gives safe 7 and subList(5, 10).
                                    StatsStyle.MEDIUM -> if (c.data.size >= 5) {
                                        val safe = teamIndex.coerceIn(2, c.data.size - 3)
                                        newListHeight = 282.dp
                                        ClassificationInfo(5, newList.subList(safe - (5 / 2), safe + (5 / 2) + 1))
                                    } else {
                                        showFullTable.value = true
                                        ClassificationInfo(5, newList.subList(0, newList.size))
                                    }
                                    // Three rows centred on the team with the centre clamped to
                                    // [1, size-2], e.g. size 4 with teamIndex 3 gives safe 2 and
                                    // subList(1, 4).
                                    StatsStyle.SMALL -> if (c.data.size >= 3) {
                                        val safe = teamIndex.coerceIn(1, c.data.size - 2)
                                        newListHeight = 188.dp
                                        ClassificationInfo(3, newList.subList(safe - (3 / 2), safe + (3 / 2) + 1))
                                    } else {
                                        showFullTable.value = true
                                        ClassificationInfo(3, newList.subList(0, newList.size))
                                    }
                                    else -> if (c.data.size >= 6) {
                                        val safe = teamIndex.coerceIn(3, c.data.size - 3)
                                        newListHeight = 340.dp
                                        ClassificationInfo(6, newList.subList(safe - 3, safe + 3))
                                    } else {
                                        showFullTable.value = true
                                        ClassificationInfo(5, newList.subList(0, newList.size))
                                    }
                                }
                                if (!showFullTable.value) {
                                    Column(Modifier, Arrangement.Top, Alignment.Start) {
                                        // The height is fixed per variant (282 dp for five rows,
                                        // 188 dp for three, 340 dp for six), so the card keeps the
                                        // same size wherever the team sits in the table.
                                        Column(modifier = Modifier.height(newListHeight)) {
                                            ShowClassificationList(teamLastList, teamId = teamId, false, onClickTeamStatSingle = onClickTeamStatSingle, isCompact = true )
                                        }
                                        Column(
                                            modifier = Modifier.fillMaxWidth().height(50.dp),
                                            verticalArrangement = Arrangement.spacedBy(
                                                0.dp,
                                                Alignment.Top
                                            ),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {

                                            val dynamicString = stringResource(
                                                id = R.string.show_full_table,
                                            )

                                            // Setting the remembered flag triggers a recomposition
                                            // that takes the else branch and passes the whole
                                            // ClassificationInfo rather than the slice.
                                            Text(modifier = Modifier.padding(vertical = 16.dp).clickable(onClick = {
                                                showFullTable.value = true
                                            }),
                                                text = dynamicString,
                                                color = AppTheme.colors.accent().main(),
                                                style = AppTheme.typography.link,
                                                textAlign = TextAlign.Center,)

                                        }
                                    }

                                }else{
                                    // Shows every row of the loaded data, which is the path taken
                                    // after the link is tapped or when the table is shorter than
                                    // the chosen window.
                                    ShowClassificationList(c, teamId = teamId, false, onClickTeamStatSingle = onClickTeamStatSingle, isCompact = true )


                                }

                            }
                        }
                        is Async.Failure -> {
                            val error = classification.error
                        }
                    }
                    // This check sits inside the let on classificationInfo, so the progress bar
                    // appears below the content only when that value is non-null and loading is
                    // set.
                    if (state.loading) {
                        ProgressBarModule()
                    }

            }
        }
    }
}

/*
 * Builds a rugby match preview tab that stacks related news, player stats and referees, and tells
 * its caller whether the tab has anything to show. Three remembered flags start true. Each section
 * clears its own flag once it finds nothing to display: related content on an empty or failed
 * load, player stats through the showModule callback, and referees on an empty list. Because the
 * flags are Compose state, clearing one recomposes the screen, and once all three are false the
 * else branch reports false through showContentTab. Related content is requested once, when the
 * composable enters composition.
 */
package rugby.preview2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.ButtonPosition
import app.domain.grid.ModuleHeaderModel
import io.drawPlayerStats
import app.rugby.stats.RugbyBarDataStatPlayerModel
import app.theme.AppTheme
import app.ui.components.ProgressBarModule
import app.ui.referees.displayReferee
import app.async.Async
import components.header.moduleHeaderFooter
import relatedcontent.ui.RelatedContentModule
import relatedcontent.ui.RelatedContentViewModel
import rugby.RugbyMatch

@Composable
fun RugbyPreviewTabScreen(
    viewModel: RelatedContentViewModel = hiltViewModel(),
    match: RugbyMatch,
    map: Map<String, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>?,
    colorsTeams: Pair<String, String>,
    onClickRelatedContent: (String, String?) -> Unit,
    showContentTab: (Boolean) -> Unit,
) {

    // The flags start true so the tab is offered until each section proves empty. They are
    // remembered per composition, so leaving and re-entering composition resets them.
    val boolRelatedContent = remember { mutableStateOf(true) }
    val boolPlayerStats = remember { mutableStateOf(true) }
    val boolReferees = remember { mutableStateOf(true) }


    //get news related content
    LaunchedEffect(Unit) {
        // A match with a blank id sends no request for related content.
        if (match.id.isNotEmpty()) {
            viewModel.getRelatedContent(match.id)
        }
    }

    // The progress bar is drawn above the column, not in place of it, while loading is set.
    if (viewModel.getUiState().loading)
        ProgressBarModule()


    // For example, a failed related-content load, an empty referee list and a showModule(false)
    // from drawPlayerStats clear all three flags, and the next recomposition takes the else
    // branch. Until then, showContentTab(true) is called again on every recomposition of this
    // branch.
    if (boolRelatedContent.value || boolPlayerStats.value || boolReferees.value){

        showContentTab(true)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimensions.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            //mostraremos las noticias relacionadas
            when(val r = viewModel.getUiState().relatedContent){
                is Async.Success -> {
                    // A Success whose value is null draws nothing and leaves the flag set. Any
                    // relatedContent state other than Success or Failure also draws nothing.
                    r.value?.let { rc ->
                        //si no tenemos una noticia, no pintamos la seccion
                        if (rc.items.isEmpty()){
                            boolRelatedContent.value = false
                        } else {
                            RelatedContentModule(
                                relatedContent = rc.items,
                                onClickRelatedContent = onClickRelatedContent
                            )
                        }
                    }
                }
                is Async.Failure -> {
                    boolRelatedContent.value = false
                }
            }


            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing))

            //mostramos los datos de Player Stats
            moduleHeaderFooter(
                model = ModuleHeaderModel(
                    headerTitle = stringResource(com.weldaria.maker.common.R.string.rugby_player_stats),
                    headerPosition = ButtonPosition.TOP,
                ),
                buttonAction = {},
                showContent = boolPlayerStats.value,
                content = {
                    drawPlayerStats(
                        stats = map?.toMap<String?, Pair<RugbyBarDataStatPlayerModel?, RugbyBarDataStatPlayerModel?>>(),
                        colors = colorsTeams,
                        showModule = {
                            boolPlayerStats.value = it
                        },
                    )
                }
            )

            // With no referees, the flag is cleared during composition instead of drawing an empty
            // module.
            if (match.referees.isNotEmpty()){
                //mostramos los datos de los referees
                moduleHeaderFooter(
                    model = ModuleHeaderModel(
                        headerTitle = stringResource(com.weldaria.maker.common.R.string.referees),
                        headerPosition = ButtonPosition.TOP,
                    ),
                    buttonAction = {},
                    showContent = boolReferees.value,
                    content = {
                        displayReferee(
                            modifier = Modifier.fillMaxWidth(),
                            match = match,
                        )
                    })
            } else
                boolReferees.value = false

        }

    } else {
        // This runs only after every section has cleared its flag.
        showContentTab(false)
    }


}

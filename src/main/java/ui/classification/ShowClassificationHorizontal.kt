/*
 * Picks how to draw a classification from the card variant. Variant C uses the container view, D
 * the view without a container, and A the list. Any other variant draws nothing. Only the list
 * gets showHeader, and only variant D gets gridConfig.
 */
package ui.classification

import classification.ClassificationInfo
import app.competition.StandingCardVariant
import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import classification.ClassificationWithContainer
import classification.ClassificationWithoutContainer

@Composable
fun ShowClassificationHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showHeader: Boolean,
    classificationVariant: StandingCardVariant,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit

    ) {
    when (classificationVariant) {
        StandingCardVariant.C -> {
            ClassificationWithContainer(
                classificationInfo,
                teamId,
                { id, name, color -> onClickTeamStatSingle(id.orEmpty(), name.orEmpty(), color) }
            )
        }

        StandingCardVariant.D -> {
            ClassificationWithoutContainer(
                classificationInfo,
                teamId,
                gridConfig,
                { id, name, color -> onClickTeamStatSingle(id.orEmpty(), name.orEmpty(), color) }
            )
        }

        StandingCardVariant.A -> {
            ShowClassificationList(
                classificationInfo,
                teamId,
                showHeader,
                onClickTeamStatSingle
            )
        }

        else -> {
            // Nothing
        }
    }
}

/*
 * Chooses how to draw a competition's classification from the standing card variant: A uses the
 * shared list, C uses a container layout, D uses a containerless layout with grid settings, and
 * any other variant draws nothing.
 */
package ui.classification.competition

import androidx.compose.runtime.Composable
import classification.ClassificationInfo
import app.competition.StandingCardVariant
import app.domain.grid.GridConfig
import classification.ClassificationWithContainer
import classification.ClassificationWithoutContainer
import ui.classification.ShowClassificationList

@Composable
fun ShowClassificationCompetitionHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    instanceId: Boolean,
    classificationCompetitionVariant: StandingCardVariant,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit
) {

    when(classificationCompetitionVariant){

        // Competition Classification
        StandingCardVariant.A -> {
            ShowClassificationList(classificationInfo, teamId, instanceId,onClickTeamStatSingle)

        }

        // Competition Classification
        StandingCardVariant.C -> {

            // Id and name pass through orEmpty, so a null becomes an empty string before
            // onClickTeamStatSingle is called.
            ClassificationWithContainer(
                classificationInfo,
                teamId,
                { id, name, color -> onClickTeamStatSingle(id.orEmpty(), name.orEmpty(), color) }
            )
        }

        StandingCardVariant.D -> {

            // Only variant D receives gridConfig. Variants A and C ignore it.
            ClassificationWithoutContainer(
                classificationInfo,
                teamId,
                gridConfig,
                { id, name, color -> onClickTeamStatSingle(id.orEmpty(), name.orEmpty(), color) }
            )
        }

        else -> {



        }
    }

}

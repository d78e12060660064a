package ui.classification

import classification.ClassificationInfo
import ai.ClassificationVariant
import androidx.compose.runtime.Composable
import app.domain.grid.GridConfig
import classification.ClassificationWithContainer
import classification.ClassificationWithoutContainer

/**
 * Picks one of three layouts by variant; any other variant draws nothing.
 */
@Composable
fun ShowClassificationHorizontal(
    classificationInfo: ClassificationInfo,
    teamId: String,
    showHeader: Boolean,
    classificationVariant: ClassificationVariant,
    gridConfig: GridConfig,
    onClickTeamStatSingle: (String, String, String) -> Unit

    ) {
    when (classificationVariant) {
        ClassificationVariant.C -> {
            ClassificationWithContainer(
                classificationInfo,
                teamId,
                onClickTeamStatSingle
            )
        }

        ClassificationVariant.D -> {
            // Only this layout receives gridConfig.
            ClassificationWithoutContainer(
                classificationInfo,
                teamId,
                gridConfig,
                onClickTeamStatSingle
            )
        }

        ClassificationVariant.A -> {
            // Only the list layout uses showHeader; the others never see it.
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

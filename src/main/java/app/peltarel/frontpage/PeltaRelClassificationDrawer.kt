package app.peltarel.frontpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import classification.ClassificationInfo
import app.domain.grid.ButtonHeader
import app.domain.grid.ButtonPosition
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import components.header.moduleHeaderFooter
import com.weldaria.maker.common.R
import ui.classification.ShowClassificationList

@Composable
fun drawClassification(
    classificationInfo: ClassificationInfo,
    gridConfig: GridConfig,
    onHeaderAction: (PageRef) -> Unit,
    onClickTeamStatSingle: (String, String, String) -> Unit
) {

    // Header strings still resolve from resources even though hideHeader is true; the button
    // action is a PageRefId with an empty id.
    moduleHeaderFooter(
        model = ModuleHeaderModel(
            headerTitle = stringResource(R.string.ch_classification),
            buttonHeader = ButtonHeader(
                text = stringResource(R.string.ch_latest_go_full_table),
                action = PageRef.PageRefId(""),
                type = "neutral"
            ),
            headerPosition = ButtonPosition.TOP
        ),
        buttonAction = onHeaderAction,
        showContent = true,
        gridConfig = gridConfig
    ) {

        // A new ClassificationInfo keeps the original id and replaces the entries with
        // the first 6 entries. Only this result is listed, not the full entries.
        val classificationInfoCut = ClassificationInfo(
            classificationInfo.total,
            classificationInfo.data.take(6)
        )

        // No team is highlighted and the legend is hidden in this short table.
        ShowClassificationList(
            classificationInfo = classificationInfoCut,
            teamId = "",
            showLegend = false,
            onClickTeamStatSingle = onClickTeamStatSingle
        )
    }

}

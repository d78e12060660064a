package app.gamedetail.classification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import classification.ClassificationItem
import ui.classification.ClassificationTable

/**
 * The competition's table as the match stats show it: one row per team in the given order,
 * scrolling within the space the caller gives it. Rows are not clickable; [idCompetition] marks
 * no team, so none is highlighted.
 */
@Composable
fun ContentMessage(idCompetition: String, classification: List<ClassificationItem>) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        classification.forEach { item ->
            ClassificationTable(
                item = item,
                rowHeight = 40.dp,
                teamId = idCompetition,
                onClick = null,
                highlighted = false,
            )
        }
    }
}

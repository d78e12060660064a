/*
 * Draws one item of a lazy list of predictions, selected by index. Each item is padded from the
 * one above and painted with the theme background. A prediction whose result is PREDICTED gets a
 * read-only drawer. Any other result gets an editable drawer wired to the edit callback and the
 * shared drawer state.
 */
package predictions.ui

import ads.ui.ThemeColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.weldaria.maker.repositories.remote.dto.predictions.PredictDto
import predictions.Prediction
import predictions.PredictionResult

class GamePredictionsItems(
    private val predictions: List<Prediction>,
    private val onItemClick: (String) -> Unit,
    private val onPredictionEdit: (String, PredictDto, Int) -> Unit,
    private val drawerState: DrawerState
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        Box(
            modifier = Modifier
                .padding(top = AppTheme.dimens.itemSpacing)
                .background(color = ThemeColors.background)
        ) {
            // index must be a valid position in predictions, because an out-of-range value throws
            // at this list lookup.
            when (predictions[index].result) {
                // Only PREDICTED goes to the done drawer, which gets just the legal-bases link.
                // Every other result falls to else and receives the row index alongside
                // onPredictionEdit, whose last parameter is an Int, plus drawerState passed as
                // viewModel.
                PredictionResult.PREDICTED -> {
                    GamePredictionDoneDrawer(
                        prediction = predictions[index],
                        onLegalBasesClick = onItemClick
                    )
                }

                else -> GamePredictionDrawer(
                    prediction = predictions[index],
                    index = index,
                    onLegalBasesClick = onItemClick,
                    onSendPrediction = onPredictionEdit,
                    viewModel = drawerState
                )
            }
        }
    }
}

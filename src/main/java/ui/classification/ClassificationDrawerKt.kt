/*
 * Renders a classification module as a header-wrapped column. It asks the view model to fetch data
 * for the given preset, then draws whatever state the view model holds under that preset's key.
 * Data flows one way: the LaunchedEffect call fills viewModel.uiStates and
 * viewModel.editionStates, and composition reads them back on each recomposition. A failed load
 * sets the local hasError, which hides the header's content. A successful non-empty load is drawn
 * as a list or a horizontal layout, and progress bars are added while either state reports
 * loading.
 */
package ui.classification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.domain.grid.FormPreset
import app.domain.grid.GridConfig
import app.domain.grid.ModuleHeaderModel
import app.domain.grid.PageRef
import app.errors.EmptyListMessage
import app.state.Placeholder
import app.ui.components.ProgressBarModule
import app.async.Async as AsyncResult
import app.repository.AppError
import classification.ClassificationInfo
import com.google.android.gms.common.api.l_2
import components.header.moduleHeaderFooter
import app.competition.StandingListDistribution as ClassificationDistribution
import app.competition.StandingCardVariant

@Composable
fun ClassificationDrawer(
    headerModel: ModuleHeaderModel,
    onHeaderButtonClick: (PageRef) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
    onClickTeamStatSingle: (id: String, teamName: String, colorAccenter: String) -> Unit,
    viewModel: ClassificationViewModel,
    gridConfig: GridConfig,
    preset: FormPreset,
    showLegend: Boolean,
    classificationDistribution: ClassificationDistribution,
    classificationVariant: StandingCardVariant,
) {
    val isLoading = remember { mutableStateOf(true) }
    // hasError is passed to the header as showContent, so setting it to true hides the module's
    // body.
    val hasError = remember { mutableStateOf(false) }

    // Keyed on the preset, so the fetch runs when this drawer enters composition and again
    // whenever a different preset is passed.
    LaunchedEffect(key1 = preset) {
        // Key under which the view model stores the content of this preset
        val classificationHashKey: String = l_2.m(preset)

        viewModel.getClassificationInfo(preset, classificationHashKey)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        moduleHeaderFooter(
            model = headerModel,
            buttonAction = onHeaderButtonClick,
            showContent = !hasError.value,
            onPlaceholderChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            // The key is derived from preset with the same call as inside the effect, so the reads
            // below use the key the fetch was asked to fill.
            val classificationModuleKey: String = l_2.m(preset)

            // A missing entry draws nothing here. Once the entry exists, its classificationInfo
            // decides the body and its loading flag adds a progress bar below it.
            viewModel.uiStates[classificationModuleKey]?.let { classification ->
                classification.classificationInfo.run state@{
                    when (this@state) {
                        is AsyncResult.Success<ClassificationInfo> -> {
                            val classificationInfo = this@state.value
                            classificationInfo?.let {
                                if (it.data.isNotEmpty()) {
                                    // Only A_DISTRIBUTION gets the list. Every other distribution
                                    // value falls through to the horizontal layout, which also
                                    // takes the card variant and grid config.
                                    when (classificationDistribution) {
                                        ClassificationDistribution.A_DISTRIBUTION -> ShowClassificationList(
                                            classificationInfo = it,
                                            preset.team,
                                            showLegend,
                                            onClickTeamStatSingle
                                        )

                                        else -> ShowClassificationHorizontal(
                                            classificationInfo = it,
                                            preset.team,
                                            showLegend,
                                            classificationVariant,
                                            gridConfig,
                                            onClickTeamStatSingle
                                        )
                                    }
                                } else isLoading.value = false
                            }
                        }

                        is AsyncResult.Failure<AppError> -> {
                            // A failure whose message equals the classification empty-list message
                            // is not counted as an error, so the content stays visible. Any other
                            // failure sets hasError.
                            if (this@state.error.message == EmptyListMessage.CLASSIFICATION.message)
                                isLoading.value = false
                            else
                                hasError.value = true
                        }
                    }
                }

                if (classification.loading) ProgressBarModule()
            }

            // The edition state is read under the same key. Any Failure there, whatever its error
            // type, also hides the content, and its loading flag adds a second progress bar.
            viewModel.editionStates[classificationModuleKey]?.let { edition ->
                edition.teamEdition.run state@{
                    if (this@state is AsyncResult.Failure<*>) hasError.value = true
                }

                if (edition.loading) ProgressBarModule()
            }
        }
    }
}

package components.sponsors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun SponsorComponent(
    campaign: String,
    id: String,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
    editionViewModel: EditionViewModel = hiltViewModel(),
    clickable: Boolean = true,
    isDetail: Boolean = false
) {

    // Keyed on campaign and id, so a later change of either starts a new load.
    LaunchedEffect(campaign, id) {
        // Launching in viewModelScope lets the load finish even if this composable leaves
        // composition first.
        editionViewModel.viewModelScope.launch {
            editionViewModel.EventText(campaign, id)
        }
    }

    // Until a list is stored under this id, an empty list is drawn.
    SmallSponsorDrawer(
        modifier = modifier,
        sponsors = editionViewModel.sponsors[id] ?: emptyList(),
        withCard = showTitle,
        compact = !isDetail
    )


}

/** The form that may be handed no view model (PassDetailsContent's): the screen's own is used then. */
@Composable
fun SponsorComponent(campaign: String, id: String, modifier: Modifier, showTitle: Boolean, editionViewModel: EditionViewModel?, clickable: Boolean, isDetail: Boolean) =
    SponsorComponent(campaign, id, modifier, showTitle, editionViewModel ?: hiltViewModel(), clickable, isDetail)

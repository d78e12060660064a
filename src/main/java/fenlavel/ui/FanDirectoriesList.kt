/*
 * Renders paged fan directory entries in a screen-tall, horizontally padded lazy column, drawing
 * each with the card composable for the chosen variant. Composing any row clears the view model's
 * loading flag, which the drawer uses to hide its full-screen progress bar, and a trailing item
 * shows a progress bar during a refresh.
 */
package fenlavel.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.content.model.SocialNetwork
import app.fenlavel.model.FenlaVel
import app.fenlavel.model.FenlaVelVariant
import app.theme.LocalSpacings
import app.ui.components.ProgressBarModule

@Composable
fun FanDirectoriesList(
    viewModel: FanDirectoriesViewModel,
    fenlaVelVariant: FenlaVelVariant,
    pagingItems: LazyPagingItems<FenlaVel>?,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {
    Column(
        modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyColumn(contentPadding = PaddingValues(horizontal = LocalSpacings.current.size20)) {
            items(
                count = pagingItems?.itemCount ?: 0
            ) { index ->
                if (viewModel.isLoading.value)
                    // This runs only for rows actually composed, so with zero items the flag stays
                    // set until the drawer's empty branch clears it.
                    viewModel.isLoading.value = false
                // get(index) also tells the paging library which position is being read so it can
                // load nearby pages; a null placeholder row renders nothing.
                pagingItems?.get(index)?.let { fenlaVel ->
                    when (fenlaVelVariant) {
                        // Only A and B have cards; any other variant leaves the row blank.
                        FenlaVelVariant.A ->
                            FenlaVelItemVariantA(fenlaVel, onSocialNetworkClick)

                        FenlaVelVariant.B -> FenlaVelItemVariantB(
                            fenlaVel,
                            onSocialNetworkClick
                        )

                        else -> {}
                    }

                }
            }
            val loadState = pagingItems?.loadState
            // This trailing item is always added, even when it draws nothing; it shows a progress
            // bar only while the refresh load is in progress, and nothing when pagingItems is
            // null.
            item {
                if (loadState?.refresh == LoadState.Loading)
                    ProgressBarModule()
            }
        }
    }
}

/*
 * Shows a titled horizontal row of gallery cards for one module, fed by
 * WeldaLixHorizontalViewModel. The composable starts the fetch once, then reads galleriesState on
 * each recomposition. A null state reports Placeholder.Loading to the caller through
 * isErrorOrEmptyModule. An empty list reports Placeholder.Empty. A non-empty list renders a header
 * and a LazyRow, and a click on a card passes that gallery's id to onGalleryClick.
 */
package app.weldalix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.a
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.domain.grid.Module
import app.gallery.ui.GalleryItemNoColor
import app.gallery2.GalleryCard
import app.shop.size.ItemSizes
import app.state.Placeholder
import app.theme.AppTheme

@Composable
fun WeldaLixHorizontalSlider(
    stadiumId: String,
    module: Module,
    viewModel: WeldaLixHorizontalViewModel = hiltViewModel(),
    onGalleryClick: (String) -> Unit,
    isErrorOrEmptyModule: (Placeholder) -> Unit,
) {
    // Keyed on the constant null, so the fetch starts when the composable enters composition and
    // does not restart on recomposition.
    LaunchedEffect(null) {
        viewModel.getGalleries(stadiumId)
    }
    // Reading the MutableState here makes this composable recompose when the view model publishes
    // a new list.
    viewModel.galleriesState.value?.let { galleries ->
        // Items are wider when there is only one gallery
        val itemSize = LocalConfiguration.current.screenWidthDp * (if (galleries.size == 1) 0.92f else 0.75f)
        when {
            galleries.isNotEmpty() -> Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = module.moduleHeaderModel.title,
                    modifier = Modifier.padding(AppTheme.dimens.padding),
                    color = a(),
                    overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                    style = AppTheme.typography.title,
                )
                LazyRow(
                    contentPadding = PaddingValues(horizontal = AppTheme.dimens.spacing),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
                ) {
                    // Items are keyed by index only, so each cell reads its gallery by position.
                    items(galleries.size) {
                        val gallery = galleries[it]
                        // True only when the session has an account with a non-empty id.
                        val isPro = viewModel.session.accountDetails?.id?.isNotEmpty() == true
                        GalleryItemNoColor(
                            gallery = gallery,
                            galleryVariant = GalleryCard.A,
                            modifier = Modifier.size(itemSize.dp),
                            size = 282f, showDetails = isPro,
                            firstSize = ItemSizes.dpForSize(GalleryCard.A).value, isEnabled = false
                        ) { onGalleryClick(it.id) }
                    }
                }
            }

            else -> isErrorOrEmptyModule(Placeholder.Empty)
        }
    } ?: run {
        // Null means no result has been published yet, or the metadata fetch failed and set the
        // state back to null.
        isErrorOrEmptyModule(Placeholder.Loading)
    }
}

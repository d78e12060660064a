/*
 * Draws the sticky header of the rugby player detail screen, choosing between two header drawers
 * by the layout type the view model holds. Both drawers get the player's first and last name, the
 * view model's header subtitle (empty text when it is null), its header detail and player image
 * URL, the theme's rugby player placeholder, and the same c_2.a() value for all three text
 * colours.
 */
package app.rugby.playerdetail

import androidx.compose.foundation.c_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.content.PlaceholderUtils
import player.model.Player2
import header.HeaderType as LayoutType
import player.detail.PlayerDetailStickyHeaderDrawerA
import player.detail.PlayerDetailStickyHeaderDrawerB

@Composable
fun AnimatedDetailContent(
    viewModel: RugbyPlayerDetailViewModel,
    player: Player2,
) {
        // Each layout type draws its own header; other types draw none.
        when (headerTypeOf(viewModel.layoutType.value)) {
            LayoutType.A -> {
                // Type A passes headerDetail as the shield and is the only drawer given a
                // background, taken from headerColor.
                PlayerDetailStickyHeaderDrawerA(
                    name = player.firstName,
                    surname = player.lastName,
                    position = viewModel.headerSubtitle.value ?: "",
                    photo = player.image.url,
                    shield = viewModel.headerDetail.value,
                    nameColor = c_2.a(),
                    surnameColor = c_2.a(),
                    positionColor = c_2.a(),
                    backgroundColor = viewModel.headerColor.value,
                    placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                )
            }
            LayoutType.B -> {
                // Type B passes headerDetail as the club logo URL, clips the image to 8 dp rounded
                // corners and sets no background colour.
                PlayerDetailStickyHeaderDrawerB(
                    name = player.firstName,
                    surname = player.lastName,
                    position = viewModel.headerSubtitle.value ?: "",
                    photoUrl = player.image.url,
                    clubLogoUrl = viewModel.headerDetail.value,
                    nameColor = c_2.a(),
                    surnameColor = c_2.a(),
                    positionColor = c_2.a(),
                    placeholderImage = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                    imageShape = RoundedCornerShape(8.dp),
                )
            }
            null -> Unit
        }
}

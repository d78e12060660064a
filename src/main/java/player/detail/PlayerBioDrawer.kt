/*
 * Renders a player biography card with a small image, an uppercased heading, and then the name,
 * biography and footer, each shown only when present. The top-level composable does the layout.
 * The object only renames its inputs: shield becomes the image, career the footer, and
 * secondaryColor the heading colour.
 */
package player.detail

import unnamed.HtmlWebViewAsync
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.theme.AppTheme
import app.ui.components.CustomCard
import ads.ui.ThemeColors
import com.weldaria.maker.common.R
import app.theme.textColor

@Composable
fun PlayerBioDrawer(
    imageUrl: String?,
    name: String?,
    bio: String?,
    footer: String?,
    color: Color?,
) {
    CustomCard(
        modifier = Modifier
            .padding(AppTheme.dimens.medium)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.surface()
        ),
        shape = RoundedCornerShape(AppTheme.shapes.card),
        false) {
        Column(
            modifier = Modifier.padding(AppTheme.dimens.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // A null URL is passed as an empty string instead of skipping the call, so the image
            // slot is always requested, with the themed shield as placeholder.
            ImageLoader.loadGifImage(
                url = imageUrl?:"",
                modifier = Modifier
                    .size(40.dp),
                contentScale = ContentScale.Inside,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
                alignment = Alignment.TopCenter,
            )

            // The heading is always drawn, even when name, bio and footer are all null. It uses
            // the theme's primary colour when no colour is given.
            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.medium),
                text = stringResource(R.string.rugby_player_bio).uppercase(),
                style = AppTheme.typography.title,
                color = color?:AppTheme.colors.primary,
                textAlign = TextAlign.Start)

            // A null name leaves out the row entirely instead of drawing empty text.
            name?.let { name: String ->
                Text(
                    text = name,
                    color = textColor(),
                    style = AppTheme.typography.body,
                    textAlign = TextAlign.Start )
            }

            // Bio and footer are rendered as HTML in separate web views, so the footer always
            // appears below the biography.
            bio?.let { detailBio: String ->
                HtmlWebViewAsync(
                    htmlContent = detailBio
                )
            }

            footer?.let { detailBioFoot: String ->
                HtmlWebViewAsync(
                    htmlContent = detailBioFoot
                )
            }
        }
    }
}

/** The biography card ([PlayerBioDrawer]) in the form the player page's modules call it. */
object PlayerBioDrawer {
    /**
     * The qualified call reaches the top-level composable of the same name, not this object,
     * mapping each argument to its new name.
     */
    @Composable
    fun drawPlayerBio(
        shield: String?,
        playerName: String?,
        bio: String?,
        career: String?,
        secondaryColor: Color?,
    ) = player.detail.PlayerBioDrawer(imageUrl = shield, name = playerName, bio = bio, footer = career, color = secondaryColor)
}

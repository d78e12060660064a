/*
 * Renders one standings entry as a square tile whose width is 40% of the screen. The entry point
 * compares the entry's team id with the given teamId and picks one of two layouts. A filled card
 * in the theme's primary colours is used for the matching team, and a plain box is used for every
 * other team. Both layouts show the same content: position and logo on top, and short name and
 * points at the bottom. Both forward the team's id, short name and slug to the click callback only
 * when the team has stats.
 */
package classification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.CustomCard
import app.theme.classification.ClassificationColorLocal
import colors.themeColors
import com.weldaria.maker.common.R
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.mapper3.NewsMapper
import classification.ClassificationItem
import app.football.squad.NameFormat as ConsentsRepository
import app.theme.AppTheme as Theme
import theme.typography

@Composable
fun ClassificationItemWithoutContainer(classificationItem: ClassificationItem, teamId : String, color : Color? = null, onClickTeamStatSingle : (tag : String, line : String, slug : String) -> Unit){
    val configuration = LocalConfiguration.current
    // The tile width is derived from the screen width, so on a 360dp-wide screen each tile is
    // 144dp and, through aspectRatio(1f), 144dp tall.
    val widthDp = configuration.screenWidthDp.dp * 0.40f
    // themeColors must supply both primary and onPrimary, because the non-null assertions throw if
    // either is null.
    val primaryColor = themeColors.primary!!
    val onPrimaryColor = themeColors.onPrimary!!

    // The user's own team is shown highlighted
    if(classificationItem.team.id == teamId){
        // The highlighted card takes primary as its background and onPrimary as its text colour,
        // so the optional color argument is ignored for this team.
        DisplayMyTeam(classificationItem, primaryColor, onPrimaryColor, widthDp, onClickTeamStatSingle)
    } else {
        // The caller's color goes through unchanged here, and a null value selects the
        // classification text colour further down.
        DisplayOtherTeam(classificationItem, widthDp, color, onClickTeamStatSingle)
    }
}

@Composable
fun DisplayMyTeam(classificationItem: ClassificationItem, backgroundColor : Color, colorFont : Color, widthDp : Dp, onClickTeamStatSingle : (tag : String, line : String, slug : String) -> Unit){
    val textPadding = 16.dp
    val shapeXlarge = RoundedCornerShape(Theme.objectStyle.radius.xLarge())
    val cardColor = CardDefaults.cardColors(
        containerColor = backgroundColor
    )
    CustomCard(
        modifier = Modifier.width(widthDp).aspectRatio(1f).clickable {
            // Only teams with stats open the team stats screen
            if(classificationItem.team.hasStats){
                // The callback's tag receives the team id, line receives the SHORT-format name and
                // slug receives the team slug, in that order.
                onClickTeamStatSingle(classificationItem.team.id, classificationItem.team.name(ConsentsRepository.SHORT), classificationItem.team.slug )
            }
        },
        colors = cardColor,
        shape = shapeXlarge,
        true
    ) {
        Column(
            modifier = Modifier.padding(textPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){

            // SpaceBetween across the full width puts the position at the left edge and the logo
            // at the right edge of the same row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ){

                // The position is followed by an ordinal sign, so position 3 shows as "3º".
                Text(
                    text = "${classificationItem.position}º",
                    color = colorFont,
                    style = typography.title
                )

                // The logo is fitted into a 48dp square, and the theme's shield placeholder is
                // supplied for when the image is not available.
                ImageLoader.loadGifImage(
                    classificationItem.team.logo(),
                    Modifier.size(48.dp),
                    ContentScale.Fit,
                    PlaceholderUtils.getPlaceholderShieldByTheme()
                )

            }

            // Filling the remaining height and arranging to the bottom pushes the name and points
            // to the lower edge of the square tile.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ){
                // The short name is kept to one line and ellipsized, so a long name cannot push
                // the points off the tile.
                Text(
                    text = classificationItem.team.name(ConsentsRepository.SHORT),
                    color = colorFont,
                    style = typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The formatted points and the localized points suffix are joined by a single
                // space.
                Text(
                    text = NewsMapper.formatNumber(classificationItem.points) + " "+ stringResource(R.string.pts_table),
                    color = colorFont,
                    style = typography.caption
                )
            }

        }
    }
}

@Composable
fun DisplayOtherTeam(
    classificationItem: ClassificationItem,
    widthDp : Dp,
    colorFont:Color? = null,
    onClickTeamStatSingle: (tag : String, line : String, slug : String) -> Unit
){

    // The Box uses the same square sizing and click rule as the highlighted card, so both kinds of
    // tile line up in the same grid.
    Box(modifier = Modifier.width(widthDp).aspectRatio(1f).clickable {
        // Only teams with stats open the team stats screen
        if(classificationItem.team.hasStats){
            onClickTeamStatSingle(classificationItem.team.id, classificationItem.team.name(ConsentsRepository.SHORT), classificationItem.team.slug )
        }
    }, contentAlignment = Alignment.TopStart){
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ){

                // A null colorFont falls back to the text colour from ClassificationColorLocal,
                // and that colour must be non-null or the assertion throws.
                Text(
                    text = "${classificationItem.position}º",
                    color = colorFont ?: ClassificationColorLocal.current.text!!,
                    style = typography.title
                )

                ImageLoader.loadGifImage(
                    classificationItem.team.logo(),
                    Modifier.size(48.dp),
                    ContentScale.Fit,
                    PlaceholderUtils.getPlaceholderShieldByTheme()
                )

            }

            // This column has the same bottom arrangement as the highlighted tile, keeping the
            // name and points at the lower edge.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = classificationItem.team.name(ConsentsRepository.SHORT),
                    color = colorFont ?: ClassificationColorLocal.current.text!!,
                    style = typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // The points line uses the same fallback colour rule as the position and name, so
                // all three texts always share one colour.
                Text(
                    text = NewsMapper.formatNumber(classificationItem.points) + " "+ stringResource(R.string.pts_table),
                    color = colorFont ?: ClassificationColorLocal.current.text!!,
                    style = typography.caption
                )
            }

        }
    }

}

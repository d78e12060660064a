/*
 * Builds a tappable rugby player card in Jetpack Compose: a coloured top strip, a bottom-aligned
 * block of number, name and stats, and a circular photo drawn last over both. rugbyPlayerRow owns
 * the card and click handling and hands the text block to showBottomView. Colours, dimensions and
 * typography are read from composition locals and theme objects, so callers must compose it under
 * a tree that provides them.
 */
package rugby.playerrow

import androidx.compose.animation.a
import androidx.compose.animation.c
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.content.PlaceholderUtils
import app.rugby.position.Player2
import palette.LocalPlayerColors
import app.theme.MakerTheme
import app.theme.AppTheme
import ads.ui.ThemeColors
import app.ui.components.CustomCard
import image.ImageWidget

import com.weldaria.maker.common.R

object PlayerRowComposables {

    @JvmStatic
    @Composable
    fun rugbyPlayerRow(player: Player2, fullWidth: Boolean, onPlayerClick: (Player2) -> Unit) {
        // The corner radius comes from the current brand configuration, so the shape follows
        // whichever brand is provided higher in the tree.
        val shape = RoundedCornerShape(MakerTheme.LocalBrandConfig.current.a.e())
        val colors = LocalPlayerColors.current

        // The not-null assertion on backgroundColor throws during composition if the provided
        // player colours leave it null.
        CustomCard(
            modifier = Modifier
                .height(310.dp)
                .clickable { onPlayerClick(player) }
                .then(
                    if (fullWidth) Modifier.fillMaxWidth()
                    else Modifier.width(242.dp)
                ),
            colors = CardDefaults.cardColors(
                containerColor = colors.backgroundColor!!
            ),
            shape = shape,
            true
        ) {
            // Box children are drawn in declaration order, so the strip goes first, the text block
            // over it, and the avatar on top of both.
            Box(contentAlignment = Alignment.TopStart) {
                // The avatar is 140 dp, taller than this 112 dp band, so the photo always reaches
                // below the strip into the card body.
                Box(
                    modifier = Modifier
                        .background(ThemeColors.current.l!!)
                        .fillMaxWidth()
                        .height(112.dp)
                )
                // Called without a modifier, so the text block fills the card height and its
                // content sits at the bottom, below the avatar area.
                showBottomView(
                    player = player,
                )

                // The same themed placeholder is shown while the photo loads and when loading
                // fails, and player.name serves as the accessibility description.
                ImageWidget(
                    placeholder = painterResource(id = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
                    error = painterResource(id = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
                    contentDescription =player.name,
                    url =player.photo.url,
                    // the avatar modifier is finished off with the theme colour j
                    modifier = ThemeColors.current.j.a(
                        Modifier
                            .padding(top = AppTheme.dimens.g, bottom = AppTheme.dimens.f)
                            .size(140.dp)
                            .clip(CircleShape)
                            .align(Alignment.TopCenter)
                    )

                )


            }

        }


    }

    /**
     * The optional modifier is applied to the outer Box ahead of its own height fill and padding.
     */
    @JvmStatic
    @Composable
    fun showBottomView(
        player: Player2,
        modifier: Modifier = Modifier
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxHeight()
                .padding(AppTheme.dimens.b)
        ) {

            // Arrangement.Bottom stacks number, name and stats from the bottom edge, so any extra
            // card height becomes empty space above them.
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                // Limited to one line with no overflow set, so a long number is clipped, while the
                // name below ends in an ellipsis.
                Text(
                    modifier = Modifier.padding(bottom = AppTheme.dimens.a),
                    text = player.number,
                    color = ThemeColors.current.o!!,
                    maxLines = 1,
                    style = AppTheme.typography.body10
                )
                //NAME
                Text(
                    text = player.name,
                    modifier = Modifier.padding(bottom = AppTheme.dimens.c),
                    color = ThemeColors.current.m!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body10
                )

                // Looked up once for all three figures; if stats or the "scoring" entry is
                // missing, every figure below shows "0".
                val scoring=player?.stats?.get("scoring")

                //bottom View
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each stat column has weight 1f, so the row splits into equal thirds whatever
                    // the label lengths.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // This label is centred with dimens.a padding, while the other two use
                        // TextAlign.Start and dimens.b, so each column must be edited separately.
                        Text(
                            modifier = Modifier.padding(vertical = AppTheme.dimens.a),
                            text = stringResource(id = R.string.minutes_played),
                            color = ThemeColors.current.p!!,
                            style = AppTheme.typography.body10,
                            textAlign = TextAlign.Center
                        )
                        // Example: a scoring map holding only "points" shows its value in the
                        // middle column and "0" here and under matches; a null from c() also gives
                        // "0".
                        Text(
                            text =  scoring?.get("minutesPlayed")?.c() ?: "0",
                            color = ThemeColors.current.q!!,
                            style = AppTheme.typography.body20

                        )

                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            modifier = Modifier.padding(vertical = AppTheme.dimens.b),
                            text = stringResource(id = R.string.points),
                            color = ThemeColors.current.p!!,
                            style = AppTheme.typography.body10,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text = scoring?.get("points")?.c() ?: "0",
                            color = ThemeColors.current.q!!,
                            style = AppTheme.typography.body20

                        )

                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.SpaceAround,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        Text(
                            modifier = Modifier.padding(vertical = AppTheme.dimens.b),
                            text = stringResource(id = R.string.matches),
                            color = ThemeColors.current.p!!,
                            style = AppTheme.typography.body10,
                            textAlign = TextAlign.Start
                        )
                        Text(
                            text =  scoring?.get("appearances")?.c() ?: "0",
                            color = ThemeColors.current.q!!,
                            style = AppTheme.typography.body20

                        )

                    }

                }
            }


        }

    }

}

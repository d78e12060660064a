/*
 * Renders a sticky two-column header that puts a home and an away player side by side. It first
 * picks a display name and a photo URL for each player. The photo comes from the first non-empty
 * source among the player's image, the first squad's image and that squad's main image URL. The
 * layout sits between two 1dp dividers: a padded surface holds a row split into two equal halves,
 * and the away half mirrors the home half so that both photos face the centre. Each half is
 * underlined by a 2dp line in a color parsed from the `colors` pair, falling back to a theme
 * divider color when parsing returns null. A null player gives empty name and URL strings rather
 * than skipping its half.
 */
package comparator.ui.players

import unnamed.ContentColor
import androidx.appcompat.view.menu.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.PlaceholderUtils
import app.content.model.WallpaperSize
import app.format.parseHexColor
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.ui.components.DividerColors
import data.format.displayTitle
import playerdetail.DetailPlayer

/** Sticky header comparing two players side by side, each underlined with its team color. */
@Composable
fun ComparatorStickyCardsPlayersDrawer(
    homePlayer: DetailPlayer?,
    awayPlayer: DetailPlayer?,
    colors: Pair<String, String>,
) {
    // Extract home team logo from squads (if available)
    val homeTeamLogoUrl = homePlayer?.squads?.firstOrNull()?.team?.shortDisplayName ?: ""

    // Home player: prioritize player.image, then squad image, then fallback
    val homeName = homePlayer?.displayTitle() ?: ""
    // Each source counts only when its `url` is neither null nor empty, so a blank player image
    // falls through to the squad. For example, a player image whose url is null, next to a first
    // squad whose image url is non-empty, yields that squad image resolved at SMALL size. Only the
    // first squad is consulted, never later ones.
    val homeImageUrl =
        // First try player's own image
        homePlayer?.image?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            // Then try squad image from first squad
            ?: homePlayer?.squads?.firstOrNull()?.image?.takeIf { !it.url.isNullOrEmpty() }
                ?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            // Last resort: main image URL of the first squad
            ?: homePlayer?.squads?.firstOrNull()?.imageMainUrl
            ?: ""

    // Extract away team logo from squads (if available)
    val awayTeamLogoUrl = awayPlayer?.squads?.firstOrNull()?.team?.shortDisplayName ?: ""

    // Away player: prioritize player.image, then squad image, then fallback
    val awayName = awayPlayer?.displayTitle() ?: ""
    // Keep this chain in step with the home chain so both sides choose their photos by the same
    // rules.
    val awayImageUrl =
        // First try player's own image
        awayPlayer?.image?.takeIf { !it.url.isNullOrEmpty() }
            ?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            // Then try squad image from first squad
            ?: awayPlayer?.squads?.firstOrNull()?.image?.takeIf { !it.url.isNullOrEmpty() }
                ?.let { resolveImageUrlForSize(it, WallpaperSize.SMALL) }
            // Last resort: main image URL of the first squad
            ?: awayPlayer?.squads?.firstOrNull()?.imageMainUrl
            ?: ""

    // The outer column has no background, so only the inner surface is painted and the two 1dp
    // dividers frame it.
    Column {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DividerColors.color
        )

        // Padding has no bottom value, so the 2dp colored lines form the lower edge of the surface
        // and sit directly above the closing divider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface.primary)
                .padding(
                    start = AppTheme.dimens.spacingM,
                    top = AppTheme.dimens.spacingM,
                    end = AppTheme.dimens.spacingM
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both halves carry weight(1f), so after the fixed spacer between them they split the
            // width equally whatever the name lengths.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Home padding is tighter at the start (spacingXs) than at the end (spacingS),
                    // and the away row reverses this, keeping the layout symmetric about the
                    // centre.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.spacingXs,
                            top = AppTheme.dimens.spacingXxs,
                            end = AppTheme.dimens.spacingS,
                            bottom = AppTheme.dimens.spacingS
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The team logo sits at the outer left edge with a themed shield
                        // placeholder.
                        ImageLoader.loadGifImage(
                            url = homeTeamLogoUrl,
                            modifier = Modifier.size(AppTheme.dimens.logoSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXs))

                        // Weight(1f) gives the name whatever width is left after the fixed-size
                        // logo and photo, so a long name is cut to one ellipsized line instead of
                        // pushing the photo out. End alignment keeps it next to the photo.
                        Text(
                            text = homeName,
                            modifier = Modifier.weight(1f),
                            color = ContentColor.color(),
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = AppTheme.typography.titleSmall
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingS))

                        // RoundedCornerShape(100) uses percent corners, so on this square size the
                        // photo is clipped to a circle.
                        ImageLoader.loadGifImage(
                            url = homeImageUrl,
                            modifier = Modifier
                                .size(AppTheme.dimens.playerImageSize)
                                .clip(RoundedCornerShape(100))
                                .background(a_2.a()),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
                        )
                    }

                    // The home underline spans the whole half. The first element of the pair is
                    // its color, and the theme's home divider color is used when parsing returns
                    // null.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = parseHexColor(colors.first) ?: AppTheme.colors.dividers.home
                    )
                }

                // This spacingM gap is the only space between the two halves, which keeps the
                // colored lines visibly separate.
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacingM))

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Mirrors the home padding: spacingS at the start, toward the centre, and
                    // spacingXs at the outer end.
                    Row(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.spacingS,
                            top = AppTheme.dimens.spacingXxs,
                            end = AppTheme.dimens.spacingXs,
                            bottom = AppTheme.dimens.spacingS
                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This leading spacer adds to the start padding, so the away photo sits a
                        // little further from the centre than the home photo does.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingS))

                        // The photo comes first on the away side so that both photos meet in the
                        // middle of the header.
                        ImageLoader.loadGifImage(
                            url = awayImageUrl,
                            modifier = Modifier
                                .size(AppTheme.dimens.playerImageSize)
                                .clip(RoundedCornerShape(100))
                                .background(a_2.a()),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingS))

                        // Start alignment keeps the away name against its photo, matching the home
                        // name's End alignment.
                        Text(
                            text = awayName,
                            modifier = Modifier.weight(1f),
                            color = ContentColor.color(),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                            style = AppTheme.typography.titleSmall
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXs))

                        // The away logo sits at the outer right edge, the mirror of the home logo.
                        ImageLoader.loadGifImage(
                            url = awayTeamLogoUrl,
                            modifier = Modifier.size(AppTheme.dimens.logoSize),
                            contentScale = ContentScale.Fit,
                            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
                        )

                        // This trailing spacer has no counterpart on the home side, so the away
                        // logo sits spacingXs further in from the edge.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.spacingXs))
                    }

                    // The away underline uses the second element of the pair, falling back to the
                    // theme's away divider color.
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 2.dp,
                        color = parseHexColor(colors.second) ?: AppTheme.colors.dividers.away
                    )
                }
            }
        }

        // The closing divider matches the top one in thickness and color.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = DividerColors.color
        )
    }
}

/** [ComparatorStickyCardsPlayersDrawer] as the comparator's animated header calls it, by [homeTeam] and [awayTeam]. */
@JvmName("ComparatorStickyCardsPlayersDrawerOfHeader")
@Composable
fun ComparatorStickyCardsPlayersDrawer(
    homeTeam: DetailPlayer?,
    awayTeam: DetailPlayer?,
    teamColors: Pair<String, String>?,
) = ComparatorStickyCardsPlayersDrawer(homePlayer = homeTeam, awayPlayer = awayTeam, colors = teamColors ?: ("" to ""))

/*
 * Renders one directory entry as a bordered card, with a square image on the left and a column on
 * the right holding the name, optional count chips, optional lines of text and a horizontally
 * scrolling row of social network icons. FenlaVelItemVariantA reads every shown value from the
 * FanDirectory it receives and keeps no state of its own, so each section's visibility is decided
 * again on every composition. DrawSocialNetworkIcon draws a single icon and reports taps through a
 * plain callback, and the card binds each callback to its SocialNetwork item before passing it up
 * through onSocialNetworkClick. Colors and spacing come from AppColors.current, FansColor and
 * AppTheme, and several colors are non-null asserted, so a missing palette entry throws during
 * composition.
 */
package fenlavel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.IconResourceUtils
import app.content.ImageLoader
import app.content.model.SocialNetwork
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.ui.components.CustomCard
import com.weldaria.maker.common.R
import app.theme.AppColors
import colors.FansColor
import mapping.formatAddress
import directory.FanDirectory

/**
 * Draws one tappable icon for a social network type, tinted with the shared icon tint, and uses
 * name as the content description for accessibility services.
 */
@Composable
fun DrawSocialNetworkIcon(
    name: String,
    type: String,
    onClick: () -> Unit
) {
    // Padding comes before clickable, so the 30 dp start gap lies outside the tappable area; in
    // the row it spaces the icons apart, the first one included.
    val modifier = Modifier
        .padding(start = 30.dp)
        .clickable { onClick() }

    // Asserted non-null, so a palette without iconTint makes every icon throw a
    // NullPointerException when composed.
    val tintColor = FansColor.fansColors.iconTint!!
    
    // Falls back to the generic link icon when the network type has no icon
    val resId = IconResourceUtils.getIconResourceIdOrNull(type, AppTheme.style.icons)
        ?: IconResourceUtils.getIconResourceId("link", AppTheme.style.icons)
    
    // A tint filter recolors the drawable's visible pixels with one color and keeps its shape, so
    // every icon takes the theme tint whatever colors its drawable has.
    val colorFilter = ColorFilter.tint(tintColor)
    
    Image(
        painter = painterResource(id = resId),
        contentDescription = name,
        modifier = modifier,
        colorFilter = colorFilter
    )
}

/**
 * Builds the full card for one entry and forwards a social network tap as the tapped SocialNetwork
 * item.
 */
@Composable
fun FenlaVelItemVariantA(
    fenlaVel: FanDirectory,
    onSocialNetworkClick: (SocialNetwork) -> Unit
) {
    val shape = RoundedCornerShape(AppTheme.style.corners.large())
    
    CustomCard(
        modifier = Modifier.padding(AppTheme.spacing.large),
        shape = shape,
        enableBorders = true
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.current.cardBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Image and content sit side by side with top alignment. A null image URL sends an
            // empty string to the loader. Because the image padding comes after size(88.dp), the
            // medium spacing is taken out of the 88 dp box, so the picture is smaller than 88 dp
            // by that spacing at its start and top.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Image
                ImageLoader.loadGifImage(
                    imageUrl = fenlaVel.image?.let { resolveImageUrlForSize(it, WallpaperSize.LARGE) } ?: "",
                    modifier = Modifier
                        .size(88.dp)
                        .aspectRatio(1f)
                        .padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopCenter
                )
                
                // Content
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Name
                    Text(
                        text = fenlaVel.name,
                        modifier = Modifier.padding(
                            start = AppTheme.spacing.large,
                            top = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium,
                            bottom = AppTheme.spacing.small
                        ),
                        color = AppColors.current.titleText!!,
                        fontSize = 16.sp,
                        style = AppTheme.typography.title
                    )
                    
                    // Adds to the name's own small bottom padding, so the gap above the chips is
                    // two small spacings.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                    
                    // Badge and Member count
                    Row(
                        modifier = Modifier.padding(start = AppTheme.spacing.large),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The badge is numeric, so zero or a negative value hides the chip; for
                        // example, a badge of 3 shows the text "3".
                        if (fenlaVel.badge > 0) {
                            // Padding is applied before clip and background, so the end spacing
                            // stays outside the rounded colored area and separates this chip from
                            // the members chip.
                            Box(
                                modifier = Modifier
                                    .padding(end = AppTheme.spacing.small)
                                    .clip(RoundedCornerShape(AppTheme.style.corners.small()))
                                    .background(AppColors.current.badgeBackground)
                            ) {
                                Text(
                                    text = fenlaVel.badge.toString(),
                                    color = AppColors.current.badgeText!!,
                                    fontSize = 10.sp,
                                    modifier = Modifier.padding(
                                        horizontal = AppTheme.spacing.medium,
                                        vertical = AppTheme.spacing.small
                                    )
                                )
                            }
                        }
                        
                        // Members count
                        val membersCount = fenlaVel.memberCount
                        // The member count is text and is compared as text, so only the exact
                        // string "0" hides the chip; any other value, such as "00", still shows
                        // it.
                        if (membersCount != "0") {
                            Box(
                                modifier = Modifier
                                    .padding(end = AppTheme.spacing.small)
                                    .clip(RoundedCornerShape(AppTheme.style.corners.small()))
                                    .background(AppColors.current.badgeBackground)
                            ) {
                                // Only the exact text "1" picks the singular string. A count of
                                // "12" shows as "12" followed by a space and the plural members
                                // string.
                                val membersText = if (membersCount == "1") {
                                    LocalContext.current.resources.getString(R.string.member)
                                } else {
                                    LocalContext.current.resources.getString(R.string.members)
                                }
                                // Uses the same colors and padding as the badge chip, so both
                                // chips look alike side by side.
                                Text(
                                    text = "$membersCount $membersText",
                                    color = AppColors.current.badgeText!!,
                                    fontSize = 10.sp,
                                    modifier = Modifier.padding(
                                        horizontal = AppTheme.spacing.medium,
                                        vertical = AppTheme.spacing.small
                                    )
                                )
                            }
                        }
                    }
                    
                    // The medium gap stays even when both chips are hidden, so an empty chip row
                    // still leaves a space below the name.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
                    
                    // Address and other info
                    val address = formatAddress(fenlaVel)
                    // The address text comes from formatAddress for the whole entry, and an empty
                    // result drops the line together with its padding.
                    if (address.isNotEmpty()) {
                        Text(
                            text = address,
                            color = AppColors.current.addressText!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.large,
                                end = AppTheme.spacing.medium,
                                bottom = AppTheme.spacing.extraSmall
                            )
                        )
                    }
                    
                    // Each optional text line below follows one pattern: it is shown only when its
                    // field is non-empty, and it uses the same start, end and extra-small bottom
                    // padding, so visible lines stack evenly with no gaps left by hidden ones.
                    if (fenlaVel.description.isNotEmpty()) {
                        Text(
                            text = fenlaVel.description,
                            color = AppColors.current.descriptionText!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.large,
                                end = AppTheme.spacing.medium,
                                bottom = AppTheme.spacing.extraSmall
                            )
                        )
                    }
                    
                    // Each line uses its own asserted color, so a null locationText color throws
                    // only when there is a location to show.
                    if (fenlaVel.location.isNotEmpty()) {
                        Text(
                            text = fenlaVel.location,
                            color = AppColors.current.locationText!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.large,
                                end = AppTheme.spacing.medium,
                                bottom = AppTheme.spacing.extraSmall
                            )
                        )
                    }
                    
                    // The website is shown as plain text; tapping it does nothing, because only
                    // the social icons are clickable.
                    if (fenlaVel.website.isNotEmpty()) {
                        Text(
                            text = fenlaVel.website,
                            color = AppColors.current.websiteText!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.large,
                                end = AppTheme.spacing.medium,
                                bottom = AppTheme.spacing.extraSmall
                            )
                        )
                    }
                    
                    // The email line is the last optional text line, and its bottom padding adds
                    // to the large spacer that follows.
                    if (fenlaVel.email.isNotEmpty()) {
                        Text(
                            text = fenlaVel.email,
                            color = AppColors.current.emailText!!,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(
                                start = AppTheme.spacing.large,
                                end = AppTheme.spacing.medium,
                                bottom = AppTheme.spacing.extraSmall
                            )
                        )
                    }
                    
                    // The large spacer stays even when there are no social networks, so the card's
                    // bottom spacing is the same with or without icons.
                    Spacer(modifier = Modifier.height(AppTheme.spacing.large))
                    
                    // Social networks
                    val socialNetworks = fenlaVel.socialNetworks
                    // Both a null list and an empty list skip the row entirely, including its
                    // extra-large bottom padding.
                    if (socialNetworks != null && socialNetworks.size > 0) {
                        // The row takes the column's full width and scrolls horizontally when the
                        // icons, each with 30 dp of spacing before it, take more room than that
                        // width.
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.spacing.extraLarge)
                        ) {
                            // No key is given, so items are tracked by position. Each click lambda
                            // captures its own item, so the callback receives the SocialNetwork
                            // that was tapped.
                            items(socialNetworks) { item ->
                                DrawSocialNetworkIcon(
                                    name = item.name,
                                    type = item.type,
                                    onClick = { onSocialNetworkClick(item) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

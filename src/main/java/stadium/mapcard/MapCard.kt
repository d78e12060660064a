/*
 * Shows one stadium's details as a themed card: a header with its name and an optional website
 * button, an address line with a pin icon, and phone and email rows. Tapping the phone or email
 * row hands off to another app through an Android intent. Every displayed value and every intent
 * target is read from the single StadiumData argument, and the current theme supplies the colors,
 * spacing, typography, corner radius and icon set.
 */
package stadium.mapcard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ads.ui.ThemeColors
import app.consent2.EventIcons
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.ThemeMode
import app.ui.components.CustomCard
import app.ui.components.DividerColors
import app.stadium.model.StadiumData

@Composable
fun MapCardContent(stadiumData: StadiumData) {
    val context = LocalContext.current
    val cardShape = RoundedCornerShape(AppTheme.current.radii.medium)
    // Despite its name this value is the border width, not a color: 1.dp in ThemeMode.LIGHT and
    // 0.dp in any other mode, so only light mode shows a visible outline.
    val borderColor = if (AppTheme.themeMode == ThemeMode.LIGHT) 1.dp else 0.dp
    val cardBorder = BorderStroke(borderColor, AppTheme.colors.content.border)

    CustomCard(
        colors = CardDefaults.cardColors(containerColor = ThemeColors.surface),
        shape = cardShape,
        border = cardBorder
    ) {
        // spacedBy(6.dp) adds 6dp between every child, including the Spacer and Divider below, so
        // the real gap between the header and the address row is 6dp + sectionSpacing + 6dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(AppTheme.spacing.cardPadding),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Header
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The name is cut off with an ellipsis after two lines. SpaceBetween pushes the
                // website button, when present, to the row's far end.
                Text(
                    text = stadiumData.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title
                )

                // Website link button
                val link = stadiumData.location
                // The button is left out completely unless the location is enabled and has a
                // non-empty URL. The click handler reads stadiumData.location.url again when
                // tapped rather than reusing this captured link, and if no app can open the URI,
                // the tap does nothing.
                if (link.enabled && link.url.isNotEmpty()) {
                    EventIcons.WebsiteLinkButton(
                        onClick = {
                            val uri = Uri.parse(stadiumData.location.url)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            try { context.startActivity(intent) } catch (e: ActivityNotFoundException) { }
                        }
                    )
                }
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.sectionSpacing))

            // Address row
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The pin icon is tinted with a fixed literal color, so unlike the phone and mail
                // icons it does not follow AppTheme.colors.
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            "map_pin",
                            AppTheme.current.iconSet
                        )
                    ),
                    contentDescription = "location",
                    tint = Color(0xFFF35269)
                )

                Text(
                    text = stadiumData.address,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body
                )
            }

            // This divider separates the name and address from the contact rows. Its bottom
            // padding comes from the theme, while its top padding is a fixed 2dp.
            Divider(
                modifier = Modifier.padding(top = 2.dp, bottom = AppTheme.spacing.dividerSpacing),
                color = DividerColors.color
            )

            // The whole row is the tap target, not just the text or icon, so tapping the icon also
            // starts the dialer.
            Row(
                modifier = Modifier.clickable {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call. A "+" is put before the stored digits, so a phoneNumber of
                    // "441234" becomes the URI "tel:+441234".
                    intent.data = Uri.parse("tel:+" + stadiumData.phoneNumber)
                    context.startActivity(intent)
                },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            "smartphone",
                            AppTheme.current.iconSet
                        )
                    ),
                    contentDescription = "see_more",
                    modifier = Modifier.width(14.dp),
                    tint = AppTheme.colors.content.icon
                )

                // The number is shown as stored, without the "+" that the dial URI adds.
                Text(
                    text = stadiumData.phoneNumber,
                    color = AppTheme.colors.content.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            }

            Row(
                modifier = Modifier.clickable {
                    // The address goes both into the mailto: URI and into EXTRA_EMAIL as a
                    // one-element array, so the mail app can get the recipient from either.
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("mailto:" + stadiumData.email)
                    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(stadiumData.email))
                    // Wrapping the intent in a chooser asks the user to pick a mail app each time,
                    // with "send email" as the chooser title.
                    val chooser = Intent.createChooser(intent, "send email")
                    context.startActivity(chooser)
                },
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId(
                            "mail",
                            AppTheme.current.iconSet
                        )
                    ),
                    contentDescription = "see_more",
                    modifier = Modifier.width(14.dp),
                    tint = AppTheme.colors.content.icon
                )

                // SelectionContainer lets the user select and copy the address text, while the
                // surrounding clickable Row still starts the email chooser.
                SelectionContainer {
                    Text(
                        text = stadiumData.email,
                        color = AppTheme.colors.content.text,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
    }
}

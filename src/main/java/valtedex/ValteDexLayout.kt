/*
 * Renders a call-to-action card for a Ticket: a padded card holds a 4:3 box in which the ticket
 * image, when present, is cropped beneath a translucent column of title, subtitle and a full-width
 * button. Tapping the button hands the same ticket back through onCTAClick, and the composable
 * keeps no state of its own. Every colour choice reads isSystemInDarkTheme separately, so all of
 * them follow the current system setting.
 */
package valtedex

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.ImageLoader
import app.content.model.WallpaperSize
import app.format.resolveImageUrlForSize
import app.theme.AppTheme
import app.stadium.model.Ticket
import app.ui.components.ActionButton
import app.ui.components.CustomCard

@Composable
fun ValteDex(ticketCta: Ticket, onCTAClick: (Ticket) -> Unit){
	CustomCard(
			modifier = Modifier
					.fillMaxSize()
					.padding(16.dp),
			colors = CardDefaults.cardColors(
					containerColor = if(isSystemInDarkTheme()) {
						// The card's background is black in dark theme and white otherwise, both
						// drawn at 80% opacity.
						Color.Black
					}else{
						Color.White
					}.copy(alpha = .8f)
			),
			shape = RoundedCornerShape(AppTheme.shapes().radius.card()),
			true
	) {
		// 4:3 image with a translucent overlay holding the texts and the button
		Box(
				modifier = Modifier
						.fillMaxSize()
						.aspectRatio(4f / 3f),
				contentAlignment = Alignment.TopStart
		) {
			// When the image is null, nothing is drawn here and the overlay's own background fills
			// the box.
			ticketCta.image?.let {
				ImageLoader.loadGifImage(
						url = resolveImageUrlForSize(it, WallpaperSize.LARGE),
						modifier = Modifier
								.fillMaxSize()
								.aspectRatio(4f / 3f),
						contentScale = ContentScale.Crop
				)
			}
			// The overlay fills the whole box and stacks its children from the bottom up, so short
			// texts sit just above the button. Its background is 80% opaque, so the image shows
			// through only faintly.
			Column(
					modifier = Modifier
							.fillMaxSize()
							.background(
									if(isSystemInDarkTheme()) {
										Color.Black
									}else{
										Color.White
									}.copy(alpha = .8f)
							)
							.padding(24.dp),
					verticalArrangement = Arrangement.Bottom,
					horizontalAlignment = Alignment.Start
			) {
				// The text colour is the opposite of the overlay background, so it stays readable
				// in both themes. Titles longer than two lines end in an ellipsis.
				Text(
						text = ticketCta.title,
						style = AppTheme.typography().title,
						color = if(isSystemInDarkTheme()) Color.White else Color.Black,
						overflow = TextOverflow.Ellipsis,
						maxLines = 2
				)
				Spacer(
						modifier = Modifier
								.height(8.dp)
				)

				// Subtitles are cut to three lines with an ellipsis.
				Text(
						text = ticketCta.subtitle,
						style = AppTheme.typography().subtitle,
						color = if(isSystemInDarkTheme()) Color.White else Color.Black,
						overflow = TextOverflow.Ellipsis,
						maxLines = 3
				)

				Spacer(
						modifier = Modifier
								.height(24.dp)
				)

				// The button's container is always white, whatever the theme, while its label
				// takes the theme's primary content colour.
				ActionButton(
						modifier = Modifier
								.fillMaxWidth()
								.height(48.dp),
						onClick = { onCTAClick(ticketCta) },
						shape = RoundedCornerShape(AppTheme.shapes().radius.button()),
						colors = ButtonDefaults.buttonColors(
								containerColor = Color.White
						)
				) {
					Text(
							text = ticketCta.ctaText,
							style = AppTheme.typography().button,
							color = AppTheme.colors().content().primary(),
					)
				}
			}
		}
	}
}

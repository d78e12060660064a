/*
 * Shows a FAQ entry as a card whose question row toggles the answer on each tap. A remembered
 * boolean is the only state; it starts false, so the drawer opens collapsed. Flipping it
 * recomposes the column, which adds or removes the answer text and the gap above it. The card,
 * shadow, padding, colors and typography all come from the app theme.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import ads.ui.ThemeColors

@Composable
fun faqDrawer(question: String, answer: String) {
    // Because it is kept with remember, the expanded state lasts across recompositions but resets
    // to collapsed once this drawer leaves the composition.
    var showAnswer by remember { mutableStateOf(false) }
    // The same radius feeds both the shadow shape and the card shape, so the shadow's outline
    // follows the card's rounded corners.
    val cardCornerRadius = AppTheme.shapes.medium

    CustomCard(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            )
            .fillMaxWidth()
            .shadow(
                elevation = AppTheme.shapes.shadows.elevation,
                shape = RoundedCornerShape(cardCornerRadius),
            ),
        colors = CardDefaults.cardColors(
            containerColor = ThemeColors.card,
        ),
        shape = RoundedCornerShape(cardCornerRadius),
        elevated = true,
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.spacing.medium)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this question row takes taps. Its height stays fixed at AppTheme.spacing.large
            // however many lines the question wraps to.
            Row(
                modifier = Modifier
                    // Keeps a gap above the answer while it is shown
                    .padding(bottom = if (showAnswer) AppTheme.spacing.medium else 0.dp)
                    .height(AppTheme.spacing.large)
                    .fillMaxWidth()
                    .clickable {
                        // Each tap inverts the flag, which opens a collapsed drawer and closes an
                        // open one.
                        showAnswer = !showAnswer
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {

                // The question is capped at two lines with an ellipsis, and SpaceBetween pushes
                // the chevron to the row's far end.
                Text(
                    text = question,
                    color = LocalContentColor.current,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title60,
                )

                // The chevron's drawable is looked up through IconResourceUtils by the name
                // "chevron_down" together with the theme's icon set. It is drawn at the medium
                // spacing size and tinted with the current content color.
                Icon(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            iconName = "chevron_down",
                            defaultValue = AppTheme.icons.iconSet,
                        ),
                    ),
                    contentDescription = "ic_arrow",
                    tint = LocalContentColor.current,
                    modifier = Modifier
                        .size(AppTheme.spacing.medium),
                )
            }

            // While collapsed, the answer is not composed at all, not merely hidden.
            if (showAnswer) {

                Text(
                    text = answer,
                    color = LocalContentColor.current,
                    style = AppTheme.typography.body20,
                )
            }
        }
    }
}

/*
 * Renders onboarding interests as tappable chips and reveals the whole list after a short delay.
 * FavInterestItemDrawer draws one chip, tracks its own selected flag for drawing and reports taps
 * to its caller, which (as in InterestChipsItem) can flip the Interest's selected field and set a
 * shared MutableState. InterestDrawer hides its list at first, starts a timer coroutine, then
 * fades in a padded column whose LazyColumn content is built by InterestsListContent from the same
 * interests and shared state.
 */
package onboarding.interests

import ads.ui.ThemeColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.e
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.content.IconResourceUtils
import app.mapping.UiTextHelper
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.CustomCard
import kotlinx.coroutines.delay
import app.onboarding.model.Interest
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ui.error.ErrorSpacing

/**
 * Selectable chip for a single interest. Shows a check badge in the top end corner while selected.
 */
@Composable
fun FavInterestItemDrawer(
    interest: Interest,
    onSelected: (String) -> Unit
) {
    // Seeded from interest.selected only on first composition, since remember has no key; later
    // taps flip this copy directly, so it stays in step with the model only while the callback
    // flips the model the same way.
    var isSelected by remember {
        mutableStateOf(interest.selected)
    }

    Box(
        contentAlignment = Alignment.TopEnd,
    ) {
        // Selected chips get the highlight color for their 2dp border, unselected ones the subtle
        // stroke color.
        val stateColor = if (isSelected) MakerTheme.designSystem().highlight().primary()
        else MakerTheme.designSystem().stroke().subtle()
        val border = BorderStroke(2.dp, stateColor)

        CustomCard(
            modifier = Modifier
                .clickable {
                    // The callback runs before the local flip, so a caller that toggles
                    // interest.selected (true to false, say) and this copy both change on the same
                    // tap.
                    onSelected(interest.name)
                    isSelected = !isSelected
                },
            shape = RoundedCornerShape(56.dp),
            colors = CardDefaults.cardColors(containerColor = ThemeColors.containerColor()),
            border = border,
            content = {
                Text(
                    text = interest.name,
                    modifier = Modifier.padding(
                        horizontal = AppTheme.spacing.horizontalPadding,
                        vertical = AppTheme.spacing.verticalPadding
                    ),
                    color = LocalContentColor.current,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.label
                )
            }
        )

        if (isSelected) {
            // A 24dp circle with 4dp padding leaves exactly 16dp for the icon; the offset of 6dp
            // right and 4dp up pushes the badge over the chip's top end corner.
            Box(
                modifier = Modifier
                    .offset(x = 6.dp, y = (-4).dp)
                    .size(24.dp)
                    .background(
                        color = b_2.a(),
                        shape = CircleShape
                    )
                    .padding(4.dp),
                contentAlignment = Alignment.Center
            ) {

                // The tint comes from ColorContrast, given the brand primary color and the
                // "TEXT_STRONG" key.
                Icon(
                    painter = painterResource(
                        id = IconResourceUtils.getIconResourceId(
                            "check",
                            AppTheme.icons.currentDrawable
                        )
                    ),
                    contentDescription = "Check",
                    tint = ColorContrast.chooseContrastTextColor(
                        AppTheme.palette.brand().primary(),
                        "TEXT_STRONG",
                        e.c(),
                    ),
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}


/**
 * Fades in the list of interest chips once the first one-second delay has passed.
 */
@Composable
fun InterestDrawer(
    interest: List<Interest>,
    onSelected: MutableState<Boolean>? = null,
    paddingValues: PaddingValues? = null,
    showBottomDrawer: Boolean = false
    ) {
    var showInterests by remember { mutableStateOf(false) }

    // Keyed on Unit, so the loop starts once when InterestDrawer enters composition and is
    // cancelled when it leaves; after the first second every later write stores the same true
    // value.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1.toDuration(DurationUnit.SECONDS))
            showInterests = true
        }
    }

    // Hidden until showInterests turns true, then faded in.
    AnimatedVisibility(
        visible = showInterests,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Padding comes before background, so the background fills only the area inside the
        // padding; a null paddingValues means no padding.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues ?: PaddingValues(0.dp))
                .background(ErrorSpacing.backgroundColor()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both the interests and the shared selection state go to InterestsListContent, which
            // supplies the list's items.
            LazyColumn(
                contentPadding = PaddingValues(
                    horizontal = AppTheme.spacing.itemGap
                ),
                content = InterestsListContent(interest, onSelected)
            )
        }
    }
}

/*
 * Draws the onboarding footer: a back control, a row of page dots and a next or finish control.
 * OnBoardingBottomBar keeps no state of its own. The caller passes the page indices, the
 * nextEnabled flag and three callbacks, and each recomposition works out visibility, labels,
 * colours and which callback a tap fires. The dots come from IndicatorOnBoarding, which gets
 * lastIndex as its count and currentIndex as its selection, so both parts must use the same index
 * numbering.
 */
package app.onboarding

import androidx.appcompat.view.menu.a_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.IconResourceUtils
import app.theme.AppTheme
import app.theme.MakerTheme
import app.ui.components.indicators.LocalIndicatorsColors
import app.ui.components.indicators.ProvideIndicatorsColors
import app.ui.components.indicators.SliderKind
import ui.error.ErrorSpacing
import com.weldaria.maker.common.R

/**
 * Draws one dot per page, numbered from 1 to count. When count is zero or negative the range is
 * empty and the row stays blank.
 */
@Composable
fun IndicatorOnBoarding(count: Int, selectedIndex: Int) {
    val colors = MakerTheme.LocalColorOverrides.current

    // The loop reads LocalIndicatorsColors, so the dots must sit inside this provider to get the
    // ONBOARDING colour set.
    ProvideIndicatorsColors(
        colors = colors,
        kind = SliderKind.ONBOARDING
    ) {
        Row(
            Modifier
                .height(48.dp)
                .padding(
                    horizontal = 24.dp,
                    vertical = 0.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Worked example: count 3 and selectedIndex 2 give 8dp, an 8dp gap, a 24dp pill, an
            // 8dp gap and 8dp, so the row is 56dp wide. A selectedIndex outside 1..count
            // highlights no dot.
            for (i in 1..count) {
                // The selected page is drawn as a wider pill
                Box(
                    Modifier
                        .height(8.dp)
                        .clip(RoundedCornerShape(50, 50, 50, 50))
                        .background(
                            if (i == selectedIndex) LocalIndicatorsColors.current.active
                            else LocalIndicatorsColors.current.inactive
                        )
                        .width(if (i == selectedIndex) 24.dp else 8.dp)
                )
                // Gaps go only between dots, so there is no trailing space after the last one.
                if (i != count) {
                    Spacer(Modifier.width(8.dp))
                }
            }
        }
    }
}

@Composable
fun OnBoardingBottomBar(
    currentIndex: Int,
    lastIndex: Int,
    nextEnabled: Boolean,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onFinish: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(thickness = 1.dp, color = a_2.a())
        // SpaceBetween pushes the back and next controls to the edges and leaves the dots centred
        // between them.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ErrorSpacing.backgroundColor())
                .padding(vertical = AppTheme.spacing.regular),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .padding(start = AppTheme.spacing.regular)
                    .alpha(if (currentIndex > NewsVariant.WELCOME.position) 1f else 0f)
                    .clickable {
                        // The hidden control can still be tapped, so this repeats the alpha check
                        // and a tap there does nothing.
                        if (currentIndex > NewsVariant.WELCOME.position) onBack()
                    }
            ) {
                Icon(
                    painter = painterResource(
                        IconResourceUtils.getIconResourceId("chevron_left", AppTheme.resources.iconStyle)
                    ),
                    contentDescription = stringResource(R.string.back),
                    tint = AppTheme.colors.navigation().iconEnabled()
                )

                Text(
                    text = stringResource(R.string.back),
                    modifier = Modifier.padding(start = AppTheme.spacing.regular),
                    style = AppTheme.typography.navigation,
                    color = AppTheme.colors.navigation().textEnabled(),
                )
            }
            // Because the dots are numbered from 1, currentIndex equal to lastIndex marks the
            // final dot.
            IndicatorOnBoarding(
                count = lastIndex,
                selectedIndex =currentIndex
            )
            Row(
                modifier = Modifier
                    .padding(end = AppTheme.spacing.regular)
                    .clickable {
                        when {
                            // On the last page onFinish runs whatever nextEnabled is. This branch
                            // is checked first, so onNext is never called from the last page.
                            currentIndex == lastIndex -> {
                                onFinish()
                            }
                            // On other pages a tap with nextEnabled false matches no branch and is
                            // ignored.
                            nextEnabled -> {
                                onNext()
                            }
                        }
                    }
            ) {
                // Only the label switches between finish and next. The colour follows nextEnabled
                // alone, so the finish label can look disabled while still being tappable.
                Text(
                    text = stringResource(
                        if (currentIndex == lastIndex) R.string.finish else R.string.next
                    ),
                    modifier = Modifier.padding(end = AppTheme.spacing.regular),
                    style = AppTheme.typography.navigation,
                    color = if (nextEnabled) AppTheme.colors.navigation().textEnabled() else AppTheme.colors.navigation().textDisabled(),
                )
                // The icon's description stays "next" even when the label reads finish.
                Icon(
                    painter = painterResource(IconResourceUtils.getIconResourceId("chevron_right", AppTheme.resources.iconStyle))
                    , contentDescription = stringResource(R.string.next),
                    tint = (
                            if (nextEnabled) AppTheme.colors.navigation().iconEnabled()
                            else AppTheme.colors.navigation().iconDisabled()
                    )
                )
            }
        }
    }
}

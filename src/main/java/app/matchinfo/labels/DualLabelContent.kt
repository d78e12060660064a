/*
 * Lays out a small date badge inside a ConstraintLayout: a calendar item pinned to the parent's
 * end, with the event's month abbreviation and day of month placed against it as centered label
 * text. Each invoke resets the shared layout scope, creates three references, and constrains the
 * three children to them. It then compares the scope's helper hash with its value from before the
 * reset to decide whether to call onHelpersChanged.
 */
package app.matchinfo.labels

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.mappers2.AppMappers.toDayOfMonth
import app.mappers2.AppMappers.toMonthAbbreviation
import app.theme.AppTheme
import app.theme.AppColors
import events.NextEvent

class DualLabelContent(
    val layoutScope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val labels: NextEvent,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked with 0xb equals exactly 2 and the composer allows
        // skipping; any other flag value recomposes the body.
        if ((changed and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val scope = layoutScope
        // Read before reset so the final comparison can tell whether placing the children changed
        // the scope's helpers.
        val helpersHashCodeBefore = scope.helpersHashCode
        scope.reset()
        // Destructured in order: calendar item, month text, day text.
        val (firstLabelRef, secondLabelRef, thirdLabelRef) = scope.createRefs()
        CalendarItem(
            modifier = with(scope) {
                Modifier.constrainAs(
                    firstLabelRef,
                ) {
                    centerVerticallyTo(parent)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
            }
        )
        val monthModifier = with(scope) {
            Modifier
                .padding(
                    top = 14.dp,
                    end = AppTheme.spacing.medium,
                )
                .constrainAs(
                    ref = secondLabelRef
                ) {
                    top.linkTo(firstLabelRef.bottom)
                    bottom.linkTo(firstLabelRef.top)
                    centerHorizontallyTo(firstLabelRef)
                }
        }.semantics(mergeDescendants = false) {
            contentDescription = "LabelsText_MonthAbbreviation"
        }
        val textAlign = TextAlign.Center
        Text(
            text = labels.toMonthAbbreviation(),
            modifier = monthModifier,
            color = AppColors.current.highEmphasisPrimary!!,
            textAlign = textAlign,
            style = AppTheme.typography.label
        )
        val dayModifier = with(scope) {
            Modifier
                .padding(
                    end = AppTheme.spacing.medium,
                )
                .constrainAs(
                    ref = thirdLabelRef
                ) {
                    top.linkTo(secondLabelRef.bottom)
                    bottom.linkTo(secondLabelRef.top)
                    centerHorizontallyTo(firstLabelRef)
                    // The day text centers on the calendar item horizontally but on the month text
                    // vertically.
                    centerVerticallyTo(secondLabelRef)
                }
        }.semantics(mergeDescendants = false) {
            contentDescription = "LabelsText_DayOfMonth"
        }
        val textAlign2 = TextAlign.Center
        Text(
            text = labels.toDayOfMonth(),
            modifier = dayModifier,
            color = AppColors.current.highEmphasisPrimary!!,
            textAlign = textAlign2,
            style = AppTheme.typography.label
        )
        if (scope.helpersHashCode != helpersHashCodeBefore) {
            onHelpersChanged()
        }
    }
}

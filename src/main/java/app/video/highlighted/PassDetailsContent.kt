/*
 * Lays out a video pass card inside a ConstraintLayout scope: a play button, a title, a row with
 * category and publish date, and a sponsor block when the video has a campaign. Each call resets
 * the scope, recreates its four references and composes the children against constraint objects
 * remembered per reference. The helper hash is compared before and after composing, and
 * onHelpersChanged runs only when it differs. The file-level suppression lets the code use library
 * declarations whose visibility the compiler would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.video.highlighted

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.components.displayButtonPlay
import app.theme.AppTheme
import app.content.model.Video
import app.mapping3.DateFormatStyle
import app.mapping3.DateUtils
import components.sponsors.SponsorComponent

internal class PassDetailsContent(
	private val constraintScope: ConstraintLayoutScope,
	private val onHelpersChanged: () -> Unit,
	private val passInfo: Video,
	private val checkedState: MutableState<Boolean>,
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		val oldHashCode = constraintScope.helpersHashCode
		// Clears references and helpers left from the previous pass, so createRefs below starts
		// from the same fresh state on every composition.
		constraintScope.reset()
		val (playButtonRef, titleRef, infoRowRef, sponsorRef) = constraintScope.createRefs()
		with(constraintScope) {
			// Reading the state here subscribes this content, so toggling checkedState recomposes
			// it.
			val isChecked = checkedState.value
			// Each constraint object is remembered against the references it uses, so
			// recomposition reuses it until one of those references changes.
			val playButtonConstraints = remember(titleRef) { ConstrainBelowReference(titleRef) }
			displayButtonPlay(isChecked, false, Modifier.constrainAs(playButtonRef, playButtonConstraints))
			val titleConstraints = remember(playButtonRef, infoRowRef) { ConstrainStartAndBelow(playButtonRef, infoRowRef) }
			// The title wraps to at most three lines and is ellipsized past that, while the
			// category in the row below gets a single line.
			Text(text = passInfo.title, modifier = Modifier.constrainAs(titleRef, titleConstraints).padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium).semantics(properties = VideoItemTextTagSemantics), color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 3, style = AppTheme.typography.titleSmall)
			val infoRowConstraints = remember(playButtonRef, sponsorRef) { ConstrainStartAndBelowSecond(playButtonRef, sponsorRef) }
			Row(modifier = Modifier.constrainAs(infoRowRef, infoRowConstraints).padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.small), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
				Text(text = passInfo.mainCategory.name, modifier = Modifier.padding(end = 8.dp).semantics(properties = VideoItemCategoryNameTagSemantics), color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1, style = AppTheme.typography.bodySmall)
				Text(text = DateUtils.formatDate(passInfo.publishedAt, LocalContext.current, DateFormatStyle.FULL_DAY_MONTH_YEAR), modifier = Modifier.semantics(properties = VideoItemPublishedTagSemantics), color = Color.White, maxLines = 1, style = AppTheme.typography.labelSmall)
			}
			// Copied to a local so the null check below can smart-cast it, and when it is null no
			// sponsor is composed at all.
			val campaign = passInfo.campaign
			if (campaign != null) {
				val sponsorConstraints = remember(playButtonRef) { ConstrainStartAndParentBottom(playButtonRef) }
				SponsorComponent(campaign, passInfo.id, Modifier.constrainAs(sponsorRef, sponsorConstraints).padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium), false, null, false, true)
			}
		}
		if (constraintScope.helpersHashCode != oldHashCode) {
			onHelpersChanged.invoke()
		}
	}
}

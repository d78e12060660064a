/*
 * Renders a reactions bar for one piece of content, identified by its content kind and id. On
 * first composition it starts two view-model fetches, one for the reaction totals and one for the
 * current user's reaction. It then draws a counter chip for each reaction kind with a positive
 * count, with the user's own reaction highlighted. A round add button opens a bottom sheet through
 * the caller's coroutine scope. Separately, view-model flags show a login snackbar and, for guest
 * users, a login warning dialog.
 */
package reactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.VideoCategory
import app.config.Config as AppConfig
import analytics.AnalyticsTracker
import app.theme.AppTheme as Theme
import app.theme.LocalDesignSystem
import ads.ui.ThemeColors
import app.ui.components.ProgressBarModule
import app.async.Async as Result
import effects.ShadowColors
import ui.snackbar.FormSnackbars
import ui.snackbar.FeedbackType
import com.weldaria.maker.common.R

/**
 * Plain icon button whose image is drawn at the requested size inside the button's own touch area.
 */
@Composable
fun ButtonWithIcon(
    onClick: () -> Unit,
    icon: Int,
    iconSize: Dp
) {
    val p = painterResource(icon)
    IconButton(onClick = onClick) {
        Image(
            painter = p,
            contentDescription = "mas",
            modifier = Modifier.size(iconSize)
        )
    }
}

/**
 * Pill-shaped chip showing a reaction icon and its count; selected chips get a 2 dp accent border,
 * others a 1 dp neutral stroke.
 */
@Composable
fun ButtonWithIconAndCounter(
    onClick: () -> Unit,
    iconRes: Int,
    sizeIcon: Dp,
    num: Int,
    selected: Boolean,
) {
    val borderColor = if (selected)
        LocalDesignSystem.current.accent.primary
    else
        LocalDesignSystem.current.neutral.stroke
    // Modifier order matters here: clickable comes first so the whole pill is the touch target,
    // and border and background share the same 48 dp corner radius. With a 40 dp height that
    // radius is over half the height, so both ends come out fully rounded.
    Box(
        modifier = Modifier
            .clickable(onClick = onClick)
            .border(if (selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(48.dp))
            .height(40.dp)
            .widthIn(min = 67.dp, max = 80.dp)
            .background(ThemeColors.surface(), RoundedCornerShape(48.dp))
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Icon and count sit 6 dp apart, centred vertically inside the 12 dp horizontal padding,
        // so the width stays between 67 and 80 dp.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp, alignment = Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painter = painterResource(iconRes), contentDescription = "mas", modifier = Modifier.size(sizeIcon))
            Text(
                text = num.toString(),
                color = androidx.compose.runtime.snapshots.a_2.a(),
                style = Theme.typography.caption
            )
        }
    }
}

/**
 * Placeholder caption shown by ReactionsBar when no reactions exist and the user has none
 * selected.
 */
@Composable
fun DisplayEmptyReactions() {
    Text(
        text = stringResource(R.string.title_reactions),
        color = androidx.compose.foundation.d_2.a(),
        style = Theme.typography.caption
    )
}

/**
 * Wraps the login warning content in a basic Material 3 dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginWarningDialog(
    reactionsViewModel: ReactionsViewModel,
    config: AppConfig,
    telemetry: AnalyticsTracker,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit
) {
    // Dismissing the dialog clears guestUser, the same flag ReactionsBar reads to decide whether
    // to show this dialog, so the dialog closes.
    BasicAlertDialog(
        onDismissRequest = { reactionsViewModel.guestUser.value = false },
        content = { ReactionLoginWarning(reactionsViewModel, config, telemetry, onLoginClick, onRegisterClick) }
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReactionsBar(
    reactionsViewModel: ReactionsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    contentType: VideoCategory.ContentTargetKind,
    contentId: String,
    telemetry: AnalyticsTracker,
    isSheetDisabled: Boolean = false
) {
    // Keyed on Unit, this runs once each time the bar enters composition. Both fetches run in
    // viewModelScope instead of the effect's scope, so they continue if the bar leaves
    // composition. Because they are separate launches, the two requests run concurrently.
    LaunchedEffect(key1 = Unit) {
        reactionsViewModel.viewModelScope.launch {
            reactionsViewModel.getReactions(contentType, contentId)
        }
        reactionsViewModel.viewModelScope.launch {
            reactionsViewModel.getUserReactions(contentType, contentId)
        }
    }
    // Both flags are collected as state, so a change in either recomposes the bar.
    val loginRequired by reactionsViewModel.loginRequired.collectAsState()
    val userLoading by reactionsViewModel.userReactionLoading.collectAsState()

    // While loginRequired is true, the error snackbar is requested on the caller's host. Its
    // dismiss callback resets loginRequiredFlow, a separately named property of the view model.
    if (loginRequired) {
        FormSnackbars(
            hostState = snackbarHostState,
            text = stringResource(R.string.login_error_empty_text_first_attempt),
            type = FeedbackType.ERROR.value,
            onDismiss = { reactionsViewModel.loginRequiredFlow.value = false }
        )
    }

    // Reads the current reactions state, whose reactions field holds the fetch result.
    val state = reactionsViewModel.reactionsState.value

    // A failed fetch draws nothing. Because this when is a statement, any other result state also
    // draws nothing, including the add button.
    when (val r = state.reactions) {
        is Result.Failure -> {}
        is Result.Success -> {
            val reactions = r.value
            // The user's selected reaction type is read once per composition and compared below
            // against fixed lowercase names.
            var selectedType = reactionsViewModel.getSelectedType()
            // A null success value draws no row, so the add button is hidden as well.
            reactions?.let {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While the user's own reaction is loading, a progress bar replaces the chips,
                    // but the add button below still appears.
                    if (userLoading) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ProgressBarModule()
                        }
                    } else {
                        // Weight 1f lets the chips fill the space left of the add button, keeping
                        // that button at the row's end while chips wrap onto extra lines.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            FlowRow(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(
                                    10.dp,
                                    alignment = Alignment.Start
                                ),
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The placeholder appears only when all four counts are zero and
                                // nothing is selected. For example, with every count at 0 but
                                // selectedType "sad", neither the placeholder nor any chip is
                                // drawn.
                                if (it.sad == 0 && it.surprise == 0 && it.celebration == 0 && it.champions == 0 && selectedType.isEmpty()) {
                                    DisplayEmptyReactions()
                                }

                                // Each chip is drawn only for a count above zero. The display
                                // order is sad, celebration, champions, surprise, and each chip's
                                // onClick comes from the matching action helper for this content.
                                if (it.sad > 0) {
                                    ButtonWithIconAndCounter(
                                        onClick = SadReactionAction(
                                            reactionsViewModel,
                                            contentType,
                                            contentId
                                        ),
                                        iconRes = R.drawable.sadness_reaction,
                                        sizeIcon = 24.dp,
                                        num = it.sad,
                                        selected = "sad" == (selectedType),
                                    )
                                }

                                // Selection is a plain string comparison, so a selectedType of
                                // "celebration" highlights this chip and no other.
                                if (it.celebration > 0) {
                                    ButtonWithIconAndCounter(
                                        onClick = CelebrationReactionAction(
                                            reactionsViewModel,
                                            contentType,
                                            contentId
                                        ),
                                        iconRes = R.drawable.celebration_reaction,
                                        sizeIcon = 24.dp,
                                        num = it.celebration,
                                        selected = "celebration" == (selectedType),
                                    )
                                }

                                // Like the other chips, this one is hidden when its count is zero,
                                // even if "champions" is the selected type.
                                if (it.champions > 0) {
                                    ButtonWithIconAndCounter(
                                        onClick = ChampionsReactionAction(
                                            reactionsViewModel,
                                            contentType,
                                            contentId
                                        ),
                                        iconRes = R.drawable.champions_reaction,
                                        sizeIcon = 24.dp,
                                        num = it.champions,
                                        selected = "champions" == (selectedType),
                                    )
                                }

                                // Surprise comes last in display order, even though the empty
                                // check above lists it second.
                                if (it.surprise > 0) {
                                    ButtonWithIconAndCounter(
                                        onClick = SurpriseReactionAction(
                                            reactionsViewModel,
                                            contentType,
                                            contentId
                                        ),
                                        iconRes = R.drawable.surprise_reaction,
                                        sizeIcon = 24.dp,
                                        num = it.surprise,
                                        selected = "surprise" == (selectedType),
                                    )
                                }


                            }


                        }


                    }

                    IconButton(
                        onClick = {
                            // Opening the reactions sheet is skipped while it is disabled
                            if (!isSheetDisabled) {
                                // The sheet routine runs in a launch on the caller's scope, so the
                                // click handler returns at once and the sheet work is bound to the
                                // caller's lifetime rather than the view model's.
                                coroutineScope.launch {
                                    reactionsBarSheetCoroutine(reactionsViewModel, bottomSheetState)
                                }
                            }
                        },
                        modifier = Modifier
                            .shadow(
                                4.dp,
                                ambientColor = ShadowColors.ambient(),
                                spotColor = Color(0x40DADADA)
                            )
                            .border(1.dp, Theme.colors.neutral.stroke, RoundedCornerShape(48.dp))
                            .width(46.dp)
                            .height(46.dp)
                            .background(Theme.colors.neutral.surface, RoundedCornerShape(48.dp))
                            .padding(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 6.dp)
                    ) {
                        // The button's icon comes from ComposableSingletons.addReactionIcon.
                        ComposableSingletons.addReactionIcon()
                    }

                }
            }
        }
    }
    // This check sits outside the when above, so the login warning can appear even when the
    // reactions fetch failed or returned null.
    if (reactionsViewModel.guestUser.value) {
        // The dialog receives the config held by the view model's session rather than one passed
        // in by the caller.
        val config = reactionsViewModel.session.config
        LoginWarningDialog(reactionsViewModel, config, telemetry, onLoginClick, onRegisterClick)
    }
}

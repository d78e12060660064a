/*
 * Renders the body of the player detail screen as a function object that takes the scaffold's
 * padding, so it can be passed wherever a composable (PaddingValues) -> Unit slot is expected.
 * While the view model reports loading, only a full-screen progress bar is shown. Once loaded
 * without error, each recomposition first derives display values from the player info and writes
 * them into the view model's state holders. It then draws a scrolling content column and an
 * animated overlay that follows isSheetVisible. If there is an error, it shows ErrorView with a
 * retry action bound to the view model.
 */
package playerdetail2

import app.ui.colors.ThemeProvider
import android.content.Context
import androidx.appcompat.view.menu.a_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.graphics.ColorUtils
import androidx.navigation.NavController
import app.content.ColorContrast
import app.format.colorToHexString
import app.format.parseHexColor
import app.palette.Palette
import app.repository.AppError
import app.login.LoginManager as Settings
import app.theme.AppTheme
import app.theme.LocalColorOverrides
import app.theme.MakerTheme
import app.theme.ThemeMode
import app.ui.components.ProgressBar
import analytics.AnalyticsTracker
import ui.error.ErrorView

/**
 * Body of the player detail screen: shows the loading indicator, the player
 * content with its animated overlay, or the error view.
 */
class PlayerDetailScreenContent(
  val context: Context,
  val snackbarHostState: SnackbarHostState,
  val competitionId: MutableState<String>,
  val isSheetVisible: MutableState<Boolean>,
  val expandedSections: SnapshotStateMap<String, Boolean>,
  val navController: NavController,
  val tracker: AnalyticsTracker,
  val settings: Settings,
  val viewModel: PlayerDetailLayoutViewModel,
  val onBackClick: () -> Unit,
  val onRetryClick: () -> Unit,
  val screenContent: (@Composable () -> Unit) -> Unit,
  val onPlayerClick: (String) -> Unit,
  val onNavigateTo: (String, String) -> Unit,
  val isCompact: Boolean,
) : (@Composable (PaddingValues) -> Unit) {
  /**
   * Recomposes whenever any snapshot state read here changes, such as isLoading, the error state,
   * competitionId or isSheetVisible, so the derivations below run again on each pass.
   */
  @Composable
  override fun invoke(paddingValues: PaddingValues) {
    Box(
      modifier = Modifier
        .padding(paddingValues)
        .background(
          color = a_2.a(),
        ),
      contentAlignment = Alignment.TopStart,
    ) {
      // Loading is checked first, so nothing below is computed while loading. The view model
      // fields written further down keep their previous values until loading ends.
      if (viewModel.isLoading.value) {
        ProgressBar.ProgressBarFullScreen()
      } else {
        if (!viewModel.hasError()) {
          // Fallback palette built from the configured shade colors.
          val palette = Palette(
            color100 = (if (viewModel.getHasError() == true) {
              // When getHasError() is true, each shade comes from getSession(), which may return
              // null. Otherwise it comes from session.config. A missing brandPrimary or shade
              // becomes an empty string.
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color100?.let { colorToHexString(it) } ?: "",
            color90 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color90?.let { colorToHexString(it) }
              ?: "",
            color80 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color80?.let { colorToHexString(it) }
              ?: "",
            color70 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color70?.let { colorToHexString(it) }
              ?: "",
            color60 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color60?.let { colorToHexString(it) }
              ?: "",
            color50 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color50?.let { colorToHexString(it) }
              ?: "",
            color40 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color40?.let { colorToHexString(it) }
              ?: "",
            color30 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color30?.let { colorToHexString(it) }
              ?: "",
            color20 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color20?.let { colorToHexString(it) }
              ?: "",
            color10 = (if (viewModel.getHasError() == true) {
              viewModel.getSession()?.brandPrimary
            } else {
              viewModel.session.config.brandPrimary
            })?.color10?.let { colorToHexString(it) }
              ?: "",
          )
          // Picks the first squad whose editions include a competition keyed by its slug, or by
          // its id when the slug is empty. For example, a slug of "" and an id of "c1" matches a
          // competitionId of "c1". If none match, it uses the first squad, and the result is null
          // when there is no player info or no squads.
          viewModel.campaignInfo.value = viewModel.getPlayerInfo()
            ?.squads?.firstOrNull { competition ->
              competition.edition.any { it.competition.slug.ifEmpty { it.competition.id } == competitionId.value }
            } ?: viewModel.getPlayerInfo()?.squads?.firstOrNull()
          viewModel.teamName.value = viewModel.getCampaignInfo()
            ?.team?.displayName
          // The takeUnless check drops both a null and an empty singularName. The label then falls
          // back to position.name and finally to an empty string.
          viewModel.positionName.value = viewModel.getCampaignInfo()?.position?.singularName.takeUnless { it?.isEmpty() != false }
            ?: viewModel.getCampaignInfo()?.position?.name
              ?: ""
          val isLightMode = AppTheme.themeMode() == ThemeMode.LIGHT
          val headerColorHex = colorToHexString(AppTheme.colors().header().background())
          // The text colour is computed against the team palette when there is one, or the
          // fallback palette otherwise, together with the current theme mode and the header
          // background as a hex string.
          viewModel.textColor.value = ColorContrast.getOptimalTextColor(
            viewModel.getCampaignInfo()?.team?.palette
              ?: palette,
            isLightMode,
            headerColorHex,
          )
          // The primary colour is the team's color60 parsed from hex. Without a team palette, it
          // is color60 of brandPrimary, taken from the same session-or-config source used for the
          // fallback palette.
          viewModel.primaryColor.value =
            viewModel.getCampaignInfo()?.team?.palette?.color60?.let { parseHexColor(it) }
              ?: (if (viewModel.getHasError() == true) {
            viewModel.getSession()?.brandPrimary
          } else {
            viewModel.session.config.brandPrimary
          })?.color60
          // This is true only when fieldPosition equals "goalkeeper" exactly. A null campaign or
          // position gives false.
          viewModel.isGoalkeeper.value = viewModel.getCampaignInfo()?.position
            ?.fieldPosition == "goalkeeper"
          val effectiveColor =
            viewModel.getCampaignInfo()?.team?.palette
              ?: palette
          // The contrast shade is chosen by the relative luminance of color60, and an empty
          // color60 yields an empty string. Android's parseColor throws IllegalArgumentException
          // for text it cannot parse.
          viewModel.contrastColor.value = if (effectiveColor.color60
              .isNotEmpty()
          ) {
            // The ranges are tested in order, so a shared boundary goes to the earlier range: a
            // luminance of exactly 0.15 yields color100, and 0.1 falls in the second range and
            // yields color90. Very dark colours below 0.005 yield color50.
            when (
              ColorUtils.calculateLuminance(
                android.graphics.Color.parseColor(effectiveColor.color60),
              )
            ) {
              in 0.15..1.0 -> effectiveColor.color100
              in 0.05..0.15 -> effectiveColor.color90
              in 0.02..0.05 -> effectiveColor.color80
              in 0.005..0.02 -> effectiveColor.color70
              in 0.0..0.005 -> effectiveColor.color50
              else -> effectiveColor.color100
            }
          } else {
            ""
          }
          // A shirt number of -1 is treated as absent and stored as null, as is a missing
          // campaign.
          viewModel.shirtNumber.value = viewModel.getCampaignInfo()?.shirtNumber?.takeUnless { it == -1 }
            ?.toString()
          // The content column fills the screen and scrolls vertically. The overlay Box is
          // declared after it inside the outer Box, so it draws on top.
          Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            val colorOverrides = LocalColorOverrides.current
            // Re-provides the current local colour overrides to the player content through
            // ThemeProvider.
            ThemeProvider(colorOverrides) {
              // A new PlayerDetailContentLambda is built from the same dependencies on every
              // recomposition and invoked immediately to emit the content.
              PlayerDetailContentLambda(
                context,
                snackbarHostState,
                competitionId,
                isSheetVisible,
                expandedSections,
                navController,
                tracker,
                settings,
                viewModel,
                onBackClick,
                onRetryClick,
                screenContent,
                onPlayerClick,
                onNavigateTo,
                isCompact,
              )()
            }
          }
          Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
          ) {
            // The overlay fades and slides in when isSheetVisible becomes true, and slides and
            // fades out when it becomes false. Its body comes from PlayerDetailAnimatedContent for
            // the same view model.
            AnimatedVisibility(
              visible = isSheetVisible.value,
              enter = fadeIn() + slideInVertically(),
              exit = fadeOut() + slideOutVertically(),
              modifier = Modifier,
              content = PlayerDetailAnimatedContent(viewModel),
            )
          }
        } else {
          // Shows the view model's error. If the error state is null, an AppError.AuthError
          // instance is passed in its place. Retry runs RefreshAction bound to the view model.
          ErrorView(
            error = viewModel.error.value?.let { error ->
              error
            } ?: AppError.AuthError("", 0),
            onRetry = RefreshAction(viewModel),
          )
        }
      }
    }
  }
}

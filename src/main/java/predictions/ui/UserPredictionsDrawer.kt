/*
 * Builds the my-predictions screen body: a top bar with a back action, a row of two tabs and a
 * horizontal pager with one page per tab. The tabs and the pager share one pager state, so the
 * highlighted tab follows the visible page. A tab click goes to PagePredictionsClickHandler
 * together with that state and a coroutine scope tied to this composition. The title list sets
 * both the tab count and the page count.
 */
package predictions.ui

import app.ui.colors.ThemeProvider
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.model.CategoryModel
import app.theme.MakerTheme
import com.weldaria.maker.common.R
import maker.common.tabs.CategorizedTab
import maker.common.tabs.CategorizedTabRow
import topappbar.RalriVelTopBar

@Composable
fun UserPredictionsDrawer
  (
  snackbarHostState: SnackbarHostState,
  onLegalBasesClick: (String) -> Unit,
  onBack: () -> Unit,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  onArrowClick: () -> Unit,
) {
  // Title order must match the page numbers handled in the pager's when below. A third title would
  // add a tab and a page for which the when draws nothing, since it has no else branch.
  val pageTitles = listOf(
    stringResource(id = R.string.next_game_prediction_title),
    stringResource(id = R.string.previous_predictions_title)
  )
  Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    RalriVelTopBar(
      title = stringResource(id = R.string.my_predictions_title),
      onBack = onBack
    )

    // pageCount reads pageTitles.size, so two titles give pages 0 and 1, and starting at 0 opens
    // the next-game page.
    val pagerState = rememberPagerState(
      initialPage = 0,
      pageCount = { pageTitles.size }
    )
    val coroutineScope = rememberCoroutineScope()

    ThemeProvider(MakerTheme.LocalColorOverrides.current) {
      CategorizedTabRow(
        pagerState = pagerState,
        scrollable = false
      ) {
        // Each title doubles as the category id, name and slug. A tab is highlighted when its
        // index equals pagerState.currentPage.
        pageTitles.forEachIndexed { index, title ->
          CategorizedTab(
            tabIndex = index,
            selectedIndex = pagerState.currentPage,
            item = CategoryModel(
              id = title,
              name = title,
              slug = title
            ),
            onClick = PagePredictionsClickHandler(pagerState, coroutineScope)
          )
        }
      }
    }
    HorizontalPager(
      modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth(),
      state = pagerState,
      verticalAlignment = Alignment.Top
    ) { page ->
      when (page) {
        // Page 0 shows upcoming predictions. Page 1 reuses onBack for its lets-play button, so
        // that button leaves the screen just as the top bar's back does.
        0 -> NextPredictionsContent(
          onLegalBasesClick = onLegalBasesClick,
          onLoginBtn = onLoginClick,
          onRegisterBtn = onRegisterClick,
          snackbarHostState = snackbarHostState
        )

        1 -> PreviousPredictionsContent(
          onLoginBtn = onLoginClick,
          onRegisterBtn = onRegisterClick,
          onBtnCallLetsPlay = onBack,
          onArrowClick = onArrowClick
        )
      }
    }
  }
}

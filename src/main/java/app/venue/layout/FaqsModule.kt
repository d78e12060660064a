/*
 * Shows one venue's questions from the FaqsViewModel state map, keyed by venueId. It asks the view
 * model for a page once when the venue has no state, then again on each tap of the see-more link.
 * Error and empty outcomes go to the caller through isErrorOrEmptyModule and draw nothing here.
 */
package app.venue.layout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.hilt.navigation.compose.hiltViewModel
import app.state.Placeholder
import app.theme.AppTheme
import com.weldaria.maker.common.R

/**
 * The venue's frequently asked questions: each question opens and closes its answer, and a link
 * loads the next page while the server has more. A venue without questions reports
 * [Placeholder.Empty], a failed first load [Placeholder.Error].
 */
@Composable
fun FaqsModule(
    venueId: String,
    viewModel: FaqsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (Placeholder) -> Unit,
) {
    // Keyed on venueId, so a new venue starts its own load, while a venue that already has state,
    // loaded or failed, is not fetched again.
    LaunchedEffect(venueId) {
        if (viewModel.faqsStates[venueId] == null) viewModel.loadNextPage(venueId)
    }
    // Nothing is drawn while the venue has no state; loadNextPage stores a loading state at once,
    // which recomposes this.
    val state = viewModel.faqsStates[venueId] ?: return
    // page stays 0 only until a page has loaded, so this catches a failed first page; a failed
    // later page keeps its questions and the link.
    if (!state.loading && state.page == 0 && state.failed) {
        isErrorOrEmptyModule(Placeholder.Error)
        return
    }
    // A loaded page with no questions, for example total 0 with empty data, is reported as empty.
    if (!state.loading && state.page > 0 && state.loaded.isEmpty()) {
        isErrorOrEmptyModule(Placeholder.Empty)
        return
    }
    Column(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.medium)) {
        state.loaded.forEach { faq ->
            val open = remember(faq) { mutableStateOf(false) }
            // Tapping a question flips its own open flag, remembered per faq, so each answer opens
            // and closes on its own.
            Text(
                text = faq.question,
                modifier = Modifier.fillMaxWidth().clickable { open.value = !open.value }
                    .padding(vertical = AppTheme.dimens.small),
                style = AppTheme.typography.title20,
                color = AppTheme.colors.textPrimary,
            )
            if (open.value) {
                Text(text = faq.answer, style = AppTheme.typography.body10, color = AppTheme.colors.textSecondary)
            }
            HorizontalDivider(color = AppTheme.colors.divider)
        }
        // hasMore compares loaded with total: with 10 of 25 loaded the link shows, and it is
        // hidden while a page loads.
        if (state.hasMore && !state.loading) {
            Text(
                text = stringResource(R.string.see_more),
                modifier = Modifier.clickable { viewModel.loadNextPage(venueId) }.padding(vertical = AppTheme.dimens.small),
                color = AppTheme.colors.primary,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

/*
 * Maps a see-all button key to a pager page and, for known keys, launches an immediate jump to
 * that page on the given scope.
 */
package app.search.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeeAllClickHandler(
    val pager: PagerState,
    val scope: CoroutineScope
): Function1<String, Unit> {
    override fun invoke(buttonSeeAllClicked: String) {
        // Pager page of each "see all" section
        val tabPages = mapOf(
            "news" to 1, "galleries" to 2,
            "videos" to 3, "players" to 4
        )
        // Unknown keys return null and nothing happens; for example, "videos" leads to page 3, and
        // page 0 is never a target here.
        tabPages[buttonSeeAllClicked]?.let { page ->
            scope.launch {
                SeeAllScrollEffect(pager, page)
            }
        }
    }
}

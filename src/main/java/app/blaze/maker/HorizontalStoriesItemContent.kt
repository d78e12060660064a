/*
 * Renders one horizontal stories row as a lazy-list item, at least 150 dp tall and full width,
 * driven by one of two stories state handlers chosen when the instance is built.
 */
package app.blaze.maker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.features.stories.widgets.compose.row.BlazeComposeStoriesWidgetRowView

class HorizontalStoriesItemContent(
    private val useFirstHandler: Boolean,
    private val firstHandler: BlazeComposeWidgetStoriesStateHandler,
    private val secondHandler: BlazeComposeWidgetStoriesStateHandler,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        val modifier = Modifier
            .heightIn(min = 150.dp)
            .fillMaxWidth()

        // The flag is fixed per instance, so switching to the other handler needs a new instance;
        // both branches share the same modifier.
        if (useFirstHandler) {
            BlazeComposeStoriesWidgetRowView(modifier = modifier, stateHandler = firstHandler)
        } else {
            BlazeComposeStoriesWidgetRowView(modifier = modifier, stateHandler = secondHandler)
        }
    }
}

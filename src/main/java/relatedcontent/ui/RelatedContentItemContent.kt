/*
 * Renders one related-content entry inside a lazy list. The holder keeps the full list, the list
 * used for the count and the click callback. The invoke extension picks the entry by index,
 * resolves its content type and hands everything to the RelatedContentItem composable.
 */
package relatedcontent.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalSpacings
import related.RelatedContentItem

class RelatedContentItemContent(
    private val items: List<RelatedContentItem>,
    private val contentList: List<RelatedContentItem>,
    private val highlighted: Boolean,
    private val onClickRelatedContent: (id: String, title: String) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws. The module builds this holder over the same list it
        // iterates, so its indices stay in range.
        val relatedContentItem = items[index]
        // Missing or unknown content types fall back to NONE
        val contentType = relatedContentItem.type.let { key ->
            RelatedContentType.values().firstOrNull { it.key == key }
        } ?: RelatedContentType.NONE

        RelatedContentItem(
            modifier = Modifier.padding(start = LocalSpacings.current.size40),
            relatedContent = relatedContentItem,
            variantItemsCount = contentList.size,
            isImageOrVideo = contentType,
            onClickRelatedContent = onClickRelatedContent,
        )
    }
}

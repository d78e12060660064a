/*
 * Draws the related-content section: a spacer, then a column with a title above a horizontally
 * scrolling row of items. The title colour is chosen for contrast against the given background.
 * Each row entry is drawn by its own RelatedContentItemContent, which reads the entry by index
 * from the same list. A second overload maps the player page's parameter names onto the first and
 * drops showMore.
 */
package relatedcontent.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.content.ColorContrast
import app.format.colorToHexString
import app.theme.AppTheme
import app.theme.LocalDesignSystem
import com.weldaria.maker.common.R
import related.RelatedContentItem

/**
 * The default color, the page background the title sits on, is read from the design system at each composition.
 */
@Composable
fun RelatedContentModule(
    modifier: Modifier = Modifier,
    relatedContent: List<RelatedContentItem>,
    onClickRelatedContent: (id: String, title: String) -> Unit,
    highlighted: Boolean = false,
    color: Color? = LocalDesignSystem.current.background().base(),
) {
    // Emitted into the parent layout, above the module's column
    Spacer(Modifier.padding(vertical = AppTheme.spacings.size40))

    // The background reaches the contrast check as a hex string, and a null colour gives an empty
    // string instead.
    val designSystemColor = color?.let(::colorToHexString) ?: ""
    val contrast = AppTheme.colors.text().contrast()
    // The title colour is computed from three inputs: the theme's contrast text colour, a text
    // token name and the background string.
    val titleColor = ColorContrast.chooseContrastTextColor(
        lightColor = contrast,
        baseTextColor = "TEXT_STRONG",
        bgColor = designSystemColor,
    )

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.related_content_title),
            modifier = Modifier.padding(
                start = 16.dp,
                bottom = 18.dp,
            ),
            color = titleColor,
            style = AppTheme.typography.title,
        )
        // Items are separated by size40 and the row ends with the same padding. There is no start
        // padding here because each item adds its own size40 start padding.
        LazyRow(
            contentPadding = PaddingValues(end = AppTheme.spacings.size40),
            horizontalArrangement = Arrangement.spacedBy(space = AppTheme.spacings.size40),
        ) {
            // With a null key, items are identified by position, so an item's composition state
            // follows its index when the list changes.
            itemsIndexed(
                items = relatedContent,
                key = null,
            ) { index, _ ->
                RelatedContentItemContent(
                    items = relatedContent,
                    contentList = relatedContent,
                    highlighted = highlighted,
                    onClickRelatedContent = onClickRelatedContent,
                ).run { invoke(index) }
            }
        }
    }
}

/**
 * [RelatedContentModule] in the form the player page calls it: [relatedContentItems] in the colour
 * [primaryColor]. The module has no see-more link, so [showMore] changes nothing here.
 */
@Composable
fun RelatedContentModule(
    relatedContentItems: List<RelatedContentItem>,
    onClickRelatedContent: (id: String, title: String) -> Unit,
    showMore: Boolean,
    primaryColor: Color,
) = RelatedContentModule(
    relatedContent = relatedContentItems,
    onClickRelatedContent = onClickRelatedContent,
    color = primaryColor,
)

/*
 * Builds a horizontal stories row from the SDK's stories widget, offering two styled state
 * handlers: one with rectangular cards and one with circles. Both read from the same labels, which
 * come from the given tags, and both take their player theme and live indicators from the header
 * tint. On every recomposition each handler is built anew, but a remembered instance is used until
 * its keys change. Both widget delegates write one shared focus flag and pass it on to the caller.
 * While that flag is set, or while the tag list is empty, no row is emitted. A second overload
 * maps the player page's parameter names onto the first.
 */
package app.blaze.maker

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.theme.LocalDesignSystem
import app.format.colorToHexString
import app.content.chooseContrastTextColor
import app.mappers3.ModelMappers
import com.ixsafen.blazesdk.data_source.BlazeDataSourceType
import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel
import com.ixsafen.blazesdk.features.stories.widgets.compose.BlazeComposeWidgetStoriesStateHandler
import com.ixsafen.blazesdk.style.shared.models.BlazeDp
import com.ixsafen.blazesdk.style.widgets.BlazeWidgetLayout

/**
 * Draws the row for wscTags, or nothing while a story has the focus. textColor reaches only the
 * circle titles. shouldUseFirstHandler is passed through unchanged to the item content, together
 * with both handlers.
 */
@Composable
internal fun HorizontalStories(
    shouldUseFirstHandler: Boolean,
    textColor: Color,
    headerTint: Color? = null,
    wscTags: List<String>,
    onFocusChanged: (Boolean) -> Unit = {},
    onSetLanguage: () -> Unit,
) {
    // Local focus state that only the delegates' callbacks change. Setting it to true hides the
    // whole row on the next recomposition, and setting it back to false shows the row again.
    var isFocused by remember { mutableStateOf(false) }
    // The id is remembered, so recompositions of this call site keep one widget id. The random
    // suffix comes from ModelMappers.randomAlphanumeric with a length argument of 16.
    val rectangleWidgetId = remember { "rectangle-stories-widget-row-compose" + " - ${ModelMappers.randomAlphanumeric(16)}" }
    // Where headerTint is null, every tinted colour below falls back to the design system's
    // primary brand colour. The first handler built is kept until the tags or colours change.
    val rectangleStateHandler =
        BlazeComposeWidgetStoriesStateHandler(
            widgetId = rectangleWidgetId,
            widgetLayout =
                BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.copy(
                    widgetInternalGap = BlazeDp(value = 10),
                    widgetHeightRatio = 0.666666667f,
                    widgetItemStyle =
                        BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.copy(
                            statusIndicator =
                                BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.statusIndicator.copy(
                                    liveReadState =
                                        getLiveReadIndicator(BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.statusIndicator.liveReadState),
                                    liveUnreadState =
                                        getLiveUnreadIndicator(BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.statusIndicator.liveUnreadState, headerTint),
                                    unreadState =
                                        BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.statusIndicator.unreadState.copy(
                                            textStyle =
                                                BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.statusIndicator.unreadState.textStyle
                                                    .copy(
                                                        textColor =
                                                            chooseContrastTextColor(
                                                                LocalDesignSystem.current.surface.base,
                                                                "TEXT_STRONG",
                                                                headerTint?.let { colorToHexString(it) }
                                                                    ?: colorToHexString(LocalDesignSystem.current.brand.primary),
                                                            ).toArgb(),
                                                        textSize = 10f,
                                                    ),
                                            backgroundColor = headerTint?.toArgb() ?: LocalDesignSystem.current.brand.primary.toArgb(),
                                            borderColor = headerTint?.toArgb() ?: LocalDesignSystem.current.brand.primary.toArgb(),
                                        ),
                                ),
                            image =
                                BlazeWidgetLayout.Presets.StoriesWidget.Row.horizontalRectangles.widgetItemStyle.image.copy(
                                    heightRatio = 0.666666667f,
                                ),
                        ),
                ),
            playerStyle = getStoryPlayerTheme(headerTint),
            dataSourceType =
                BlazeDataSourceType.Labels(
                    BlazeWidgetLabel.mustInclude(*toWidgetLabels(wscTags).toTypedArray()),
                ),
            widgetDelegate =
                StoriesWidgetDelegate(
                    remember(onFocusChanged) {
                        { focused: Boolean ->
                            isFocused = focused
                            // The local flag is set before the caller hears of the change. The row
                            // therefore hides or reappears whatever onFocusChanged does, and even
                            // if it is the empty default.
                            onFocusChanged(focused)
                        }
                    },
                    remember(onSetLanguage) {
                        { onSetLanguage() }
                    },
                ),
        ).let { built -> remember(wscTags, headerTint) { built } }

    // This id follows the same pattern as the rectangle id, but with its own prefix and a separate
    // random suffix, so the two widgets never share an id string.
    val circleWidgetId = remember { "circular-stories-widget-row-compose" + " - ${ModelMappers.randomAlphanumeric(16)}" }
    // The circle handler recolours the titles in both the read and unread states with textColor.
    // It gives both live image borders a 3 dp border in the header tint. It draws its live status
    // indicators with the same helpers as the rectangle handler. This handler's remember is also
    // keyed on textColor, because textColor is used only here. A change of text colour therefore
    // rebuilds the circle handler but keeps the rectangle one.
    val circleStateHandler =
        BlazeComposeWidgetStoriesStateHandler(
            widgetId = circleWidgetId,
            widgetLayout =
                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.copy(
                    widgetItemStyle =
                        BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.copy(
                            title =
                                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.title.copy(
                                    unreadState =
                                        BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.title.unreadState.copy(
                                            textColor = textColor.toArgb(),
                                        ),
                                    readState =
                                        BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.title.readState.copy(
                                            textColor = textColor.toArgb(),
                                        ),
                                ),
                            statusIndicator =
                                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.statusIndicator.copy(
                                    liveReadState = getLiveReadIndicator(BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.statusIndicator.liveReadState),
                                    liveUnreadState = getLiveUnreadIndicator(BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.statusIndicator.liveUnreadState, headerTint),
                                ),
                            image =
                                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.image.copy(
                                    border =
                                        BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.image.border.copy(
                                            liveUnreadState =
                                                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.image.border.liveUnreadState.copy(
                                                    borderColor = headerTint?.toArgb() ?: LocalDesignSystem.current.brand.primary.toArgb(),
                                                    borderWidth = BlazeDp(3),
                                                ),
                                            liveReadState =
                                                BlazeWidgetLayout.Presets.StoriesWidget.Row.circles.widgetItemStyle.image.border.liveUnreadState.copy(
                                                    borderColor = headerTint?.toArgb() ?: LocalDesignSystem.current.brand.primary.toArgb(),
                                                    borderWidth = BlazeDp(3),
                                                ),
                                        ),
                                ),
                        ),
                ),
            playerStyle = getStoryPlayerTheme(headerTint),
            dataSourceType =
                BlazeDataSourceType.Labels(
                    BlazeWidgetLabel.mustInclude(*toWidgetLabels(wscTags).toTypedArray()),
                ),
            widgetDelegate =
                StoriesWidgetDelegate(
                    remember(onFocusChanged) {
                        { focused: Boolean ->
                            isFocused = focused
                            // The order here matches the rectangle delegate: the shared isFocused
                            // flag is updated first, then the caller is told. A focus change in
                            // either widget therefore hides or shows the same single row.
                            onFocusChanged(focused)
                        }
                    },
                    remember(onSetLanguage) {
                        { onSetLanguage() }
                    },
                ),
        ).let { built -> remember(wscTags, textColor, headerTint) { built } }

    // Both conditions must hold. With wscTags = ["a"] and isFocused = false the row is shown. An
    // empty list, or any focused story, leaves nothing on screen, even though both handlers have
    // still been built and remembered above.
    val shouldShowHorizontalStories = wscTags.isNotEmpty() && !isFocused
    // When this branch is skipped, nothing is emitted. The remembered handlers and ids stay in the
    // composition, so the row returns with the same handler instances once the story loses the
    // focus, as long as the tags and colours are unchanged.
    if (shouldShowHorizontalStories) {
        // This 16 dp value is used only as vertical padding, giving equal space above and below
        // the row.
        val defaultCornerRadius = 16.dp

        // The row fills the available width. Its padding is applied after fillMaxWidth, so only
        // the height grows by 16 dp on each side and the width does not change.
        LazyRow(modifier = Modifier.fillMaxWidth().padding(vertical = defaultCornerRadius)) {
            // The lazy row holds exactly one item. All the story content sits inside that single
            // item.
            item {
                // HorizontalStoriesItemContent gets the flag, then the circle handler, then the
                // rectangle handler, in that order. The value it returns is then invoked with this
                // item's scope as its only argument.
                HorizontalStoriesItemContent(shouldUseFirstHandler, circleStateHandler, rectangleStateHandler)(this)
            }
        }
    }
}

/**
 * [HorizontalStories] in the form the player page calls it: [showBannerAd] picks the first
 * handler, [sortColor] the text and [seeMoreColor] the header tint; [clickStory] hears each time a
 * story takes or leaves the focus.
 */
@Composable
internal fun HorizontalStories(
    showBannerAd: Boolean,
    sortColor: Color,
    seeMoreColor: Color?,
    wstItems: List<String>,
    clickStory: () -> Unit,
    onSetLanguage: () -> Unit,
) = HorizontalStories(
    shouldUseFirstHandler = showBannerAd,
    textColor = sortColor,
    headerTint = seeMoreColor,
    wscTags = wstItems,
    onFocusChanged = { clickStory() },
    onSetLanguage = onSetLanguage,
)

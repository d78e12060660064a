package app.stories

import android.content.Context
import com.ixsafen.blazesdk.analytics.enums.ContentType
import com.ixsafen.blazesdk.analytics.enums.EventActionName
import com.ixsafen.blazesdk.analytics.enums.EventCategoryType
import com.ixsafen.blazesdk.analytics.enums.EventStartTrigger
import com.ixsafen.blazesdk.analytics.enums.ThumbnailFormat
import com.ixsafen.blazesdk.analytics.models.AnalyticsEvent
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsReferring
import com.ixsafen.blazesdk.analytics.props.AnalyticsPropsWidget
import com.ixsafen.blazesdk.custom_views.BlazeRecyclerView
import com.ixsafen.blazesdk.delegates.models.BlazeWidgetItemClickHandlerState
import com.ixsafen.blazesdk.features.moments.models.ui.MomentsModel
import com.ixsafen.blazesdk.features.moments.players.ui.MomentsActivity
import com.ixsafen.blazesdk.features.moments.widgets.base.BlazeBaseMomentsWidget
import utils.ListUtils

/**
 * A class that handles item click events in a Blaze Moments Widget.
 *
 * This class is responsible for handling clicks on individual items within the widget.
 * It dispatches click events to the Blaze Moments Widget View Model and starts the Moments Player if needed.
 *
 */
public class MomentsWidgetItemClickHandler(
    private val widget: BlazeBaseMomentsWidget, private val context: Context
) : (MomentsModel, ThumbnailFormat) -> Unit {

    /**
     * Handles the click event for an item in the widget.
     *
     * This function is called when the user clicks on an item in the widget.
     * It dispatches click events to track analytics and handle them.
     * It also checks if the SDK should handle the click internally or if it should be handled by the app.
     * If the SDK should handle the click, it starts the Blaze Moments Player.
     *
     * @param momentsModel The [MomentsModel] that was clicked.
     * @param thumbnailFormat The format of the thumbnail that was clicked.
     */
    public override fun invoke(momentsModel: MomentsModel, thumbnailFormat: ThumbnailFormat) {
        val viewModel = widget.viewModel
        val thumbnailSize = widget.thumbnailSize
        val thumbnailAspectRatio = widget.thumbnailAspectRatio
        val thumbnailType = widget.thumbnailType
        val widgetSize = widget.widgetSize
        val widgetType = widget.widgetType
        with(viewModel) {
            // Models exist only once the widget has loaded; before that they are null and the
            // values below fall back.
            val models = (uiState.value as? WidgetLoadedState)?.models
            // Comma-joined ids of the loaded models in list order, e.g. "a,b,c"; null before load.
            val storyIds = models?.joinToString(",") { it.id }
            // The delegate hears of every click, before the app or the SDK takes it over.
            delegate?.onItemClicked(
                widgetId = widgetId(), itemId = momentsModel.id, title = momentsModel.title
            )
            // A missing click handler counts as SDK_SHOULD_HANDLE, so the SDK handles clicks by
            // default.
            val clickHandlerState = when (itemClickHandler?.invoke()) {
                // Clicks the app takes over are not tracked here.
                BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> BlazeWidgetItemClickHandlerState.HANDLED_BY_APP
                BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE, null -> {
                    // Before load the total count is 0.
                    val widgetTotalItemsCount = models?.size ?: 0
                    val storyIdsList = ListUtils.toList(storyIds)
                    val widgetId = widgetId()
                    // indexOf gives -1 when the clicked model is not in the loaded list; 0 is used
                    // only when no list exists.
                    val index = models?.indexOf(momentsModel) ?: 0
                    val contentType = ContentType.MOMENT
                    val storyId = momentsModel.id
                    // Empty extra info is sent as null rather than as an empty value.
                    val extraInfo = momentsModel.extraInfo.takeIf { it.isNotEmpty() }
                    val animatedThumbnailEnabled =
                        widgetLayout.widgetItemStyle.image.animatedThumbnail.isEnabled

                    track(
                        AnalyticsEvent.defaultEvent(
                            event_action = EventActionName.WIDGET_CLICK,
                            event_category = EventCategoryType.WIDGET,
                            referring = AnalyticsPropsReferring(expression = expression().stringRepresentation),
                            widget = AnalyticsPropsWidget(
                                widgetId,
                                widgetType,
                                widgetSize,
                                widgetTotalItemsCount,
                                storyId,
                                contentType,
                                index,
                                thumbnailSize,
                                thumbnailAspectRatio,
                                thumbnailType,
                                storyIdsList,
                                extraInfo,
                                animatedThumbnailEnabled,
                                thumbnailFormat
                            ),
                        ),
                    )
                    // The click is tracked before the player is launched below.
                    BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE
                }
            }
            /**
             *
             * if the app hasn't handled the click itself, the SDK should handle the click.
             *
             * */
            when (clickHandlerState) {
                // The app has taken over the click, so no player is launched.
                BlazeWidgetItemClickHandlerState.HANDLED_BY_APP -> return
                BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE -> {
                    val recyclerView: BlazeRecyclerView = widget.binding.blazeWidgetsListRV
                    // Called on the list before the player activity starts, to keep a quick second
                    // tap from opening another player.
                    recyclerView.preventDoubleClick()
                    // widgetId is passed as both widget and variant id; the player opens at the
                    // clicked moment.
                    MomentsActivity.launch(
                        context, MomentsPlayerArguments(
                            style = widget.playerStyle,
                            widgetId = widgetId(),
                            variantId = widgetId(),
                            analyticsWidgetPlacementId = expression().analyticsLabelExpressionRepresentation,
                            widgetType = widget.widgetType,
                            eventStartTrigger = EventStartTrigger.WIDGET,
                            adsConfigType = widget.adsConfigType,
                            initialMomentsModelId = momentsModel.id,
                            cachingLevel = cachingLevel(),
                        )
                    )
                }
            }
        }
    }

}

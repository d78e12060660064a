/*
 * Pairs a rendition with a thumbnail type that may be null.
 */
package app.stories

import com.ixsafen.blazesdk.style.widgets.BlazeWidgetItemImageStyle

data class ThumbnailModel(
    val rendition: Rendition,
    val type: BlazeWidgetItemImageStyle.BlazeThumbnailType?,
)

/*
 * Turns tag strings into must-include Blaze widget labels, one per tag in order, with duplicates
 * kept; null yields an empty list.
 */
package app.blaze.maker

import com.ixsafen.blazesdk.data_source.BlazeWidgetLabel

fun toWidgetLabels(tags: List<String>?): List<BlazeWidgetLabel> =
    tags.orEmpty().fold(emptyList<BlazeWidgetLabel>()) { acc, tag ->
        acc + BlazeWidgetLabel.mustInclude(tag)
    }

/** [toWidgetLabels] of the receiver's tags. */
@JvmName("toWidgetLabelsOf")
fun List<String>?.toWidgetLabels(): List<BlazeWidgetLabel> = toWidgetLabels(this)

// Stands in for the stories SDK's label filter (com.ixsafen.blazesdk, not served here): the labels
// a widget's content must carry.
package com.ixsafen.blazesdk.data_source

class BlazeWidgetLabel private constructor(val mustIncludeLabels: List<String>) {
    override fun equals(other: Any?) = other is BlazeWidgetLabel && other.mustIncludeLabels == mustIncludeLabels

    override fun hashCode() = mustIncludeLabels.hashCode()

    override fun toString() = mustIncludeLabels.joinToString(",")

    companion object {
        /** Content must carry every one of [labels]. */
        fun mustInclude(vararg labels: String) = BlazeWidgetLabel(labels.toList())

        /** Content must carry every label of each of [labels]. */
        fun mustInclude(vararg labels: BlazeWidgetLabel) = BlazeWidgetLabel(labels.flatMap { it.mustIncludeLabels })
    }
}

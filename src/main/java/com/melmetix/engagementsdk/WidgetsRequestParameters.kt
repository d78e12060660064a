/*
 * Holds the filters for a widget listing, with every field defaulting to null or an empty set.
 * Each enum pairs a choice with the string it carries.
 */
package com.melmetix.engagementsdk

/** Filters for listing a program's widgets. */
data class WidgetsRequestParameters(
    val widgetStatus: WidgetStatus? = null,
    val ordering: WidgetsRequestOrdering? = null,
    val widgetTypeFilter: Set<WidgetType> = emptySet(),
    val interactive: Boolean? = null,
    val since: String? = null
) {
    enum class WidgetStatus(val parameterValue: String) {
        PENDING("pending"), PUBLISHED("published"), SCHEDULED("scheduled")
    }

    enum class WidgetsRequestOrdering(val parameterValue: String) {
        RECENT("recent"), OLDEST("oldest")
    }

    /**
     * For example, IMAGE_NUMBER_PREDICTION carries "image-number-prediction", the constant's name
     * in lowercase with hyphens.
     */
    enum class WidgetType(val kindName: String) {
        TEXT_POLL("text-poll"), IMAGE_POLL("image-poll"), TEXT_QUIZ("text-quiz"),
        IMAGE_QUIZ("image-quiz"), TEXT_PREDICTION("text-prediction"),
        IMAGE_NUMBER_PREDICTION("image-number-prediction"), ALERT("alert")
    }
}

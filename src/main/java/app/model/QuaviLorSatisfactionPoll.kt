/*
 * Holds a widget id and a list of competition strings.
 */
package app.model

data class QuaviLorSatisfactionPoll(
    val widgetId: String,
    val competitions: List<String>
)

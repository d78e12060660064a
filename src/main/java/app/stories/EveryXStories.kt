/*
 * Declares a FrequencyRule implementation whose only state is an integer interval.
 */
package app.stories

data class EveryXStories(val interval: Int) : FrequencyRule

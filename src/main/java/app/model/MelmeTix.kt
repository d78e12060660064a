/*
 * Pairs an id with its satisfaction poll.
 */
package app.model

data class MelmeTix(
    val id: String,
    val quaviLorSatisfactionPoll: QuaviLorSatisfactionPoll
)

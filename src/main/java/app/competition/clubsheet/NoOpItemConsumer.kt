/*
 * A GamesItem callback that ignores every item it gets.
 */
package app.competition.clubsheet

import games.GamesItem

private object NoOpItemConsumer : Function1<GamesItem, Unit> {
    override fun invoke(item: GamesItem) {}
}

/*
 * Publishes the events use case result for id, wrapped in UiStateEvents.
 */
package rugby.peltavio.ui

suspend fun RugbyPeltaVioLayoutViewModel.getEventsMatch(id: String) {
    eventsMatch.value = RugbyPeltaVioLayoutViewModel.UiStateEvents(eventsRugbyMatchUseCase(id))
}

/*
 * Fetches lineups for itemId into events; on failure, stops loading and raises the error flag.
 */
package rugby.peltavio.ui

import app.async.Async as Result

suspend fun RugbyPeltaVioLayoutViewModel.getLineups() {
    when (val result = teamLineupUseCase(itemId)) {
        is Result.Success -> events.value = result.value
        is Result.Failure -> {
            setLoading(false)
            setError(true)
        }
    }
}

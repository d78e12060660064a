package nk

import androidx.lifecycle.ViewModel
import app.content.model.UserSession
import app.preferences.DataStorePreferences
import schedule.MatchClock

/**
 * The match clock view model, as ViewModelFactoryModule builds it (key "nk.d"): it holds what the
 * factory hands it. No screen of this build opens it yet.
 */
class d(
    val userSession: UserSession,
    val dataStorePreferences: DataStorePreferences,
    val matchClock: MatchClock,
) : ViewModel()

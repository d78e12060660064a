package rugby.matchescompetition.ui

import androidx.lifecycle.ViewModel

/** ViewModel for Rugby Matches Competition. */
class RugbyMatchesCompetitionViewModel : ViewModel()

package playerdetail2

import app.domain.tabs.PlayerStatsUIModel

/** The clean sheets of a goalkeeper, as the player header names them. */
internal val PlayerStatsUIModel.cleanSheets: String get() = cleansheets

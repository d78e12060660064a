/*
 * Suspend step that refreshes team detail through the view model's initGetData.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel

internal suspend fun refreshTeamDetail(screen: RugbyTeamDetailViewModel) {
    screen.initGetData()
}

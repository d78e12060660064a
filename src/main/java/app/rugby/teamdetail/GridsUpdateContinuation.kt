/*
 * Suspend step that passes a page config's grids to the view model's grid update.
 */
package app.rugby.teamdetail

import app.rugby.teamdetail.RugbyTeamDetailLayoutViewModel as RugbyTeamDetailViewModel
import app.domain.grid.PageConfig

internal suspend fun gridsUpdate(screen: RugbyTeamDetailViewModel, source: PageConfig) {
    screen.updateGrids(source.grids)
}

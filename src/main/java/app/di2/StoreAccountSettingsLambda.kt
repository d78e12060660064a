/*
 * Callback that stores account settings on the user session, mapped from team stats by
 * DtoMappers.fromTeamStats, and clears them when given null.
 */
package app.di2

import app.content.model.UserSession
import mappers.DtoMappers
import app.database.entities.TeamStats
import kotlin.jvm.internal.Lambda

class StoreAccountSettingsLambda(
    val holder: UserSession
) : Lambda<Unit>(1), (TeamStats?) -> Unit { public override fun invoke(teamStats: TeamStats?) {
        holder.accountSettings = if (teamStats != null) DtoMappers.fromTeamStats(teamStats) else null
    }}

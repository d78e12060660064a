/*
 * Re-exposes the same empty composable lambda through a second singleton object.
 */
package app.rugby.teamdetail

object RugbyTeamDetailSingletons {
    val rugbyTeamDetailLambda = RugbyTeamDetailLambda.instance
}

/*
 * Supplies a player comparator that reads the nested scoring points stat.
 */
package app.rugby.teamdetail

import app.content.model.CommonPlayer

// Orders players by scored points, highest first.
internal class PointsComparator : Comparator<CommonPlayer> {
    override fun compare(p1: CommonPlayer, p2: CommonPlayer): Int {
        val points1 = p1.stats?.get("scoring")?.get("points")
        val points2 = p2.stats?.get("scoring")?.get("points")
        // Arguments are swapped, and compareValues ranks null lowest, so players without points
        // sort last.
        return compareValues(points2, points1)
    }
}

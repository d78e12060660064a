/*
 * Groups ranked Top10Item lists, one list per statistic category, from goals to ball possession.
 */
package topplayers

data class Top10List(
    val goals: List<Top10Item>,
    val cleanSheets: List<Top10Item>,
    val assists: List<Top10Item>,
    val passes: List<Top10Item>,
    val timePlayed: List<Top10Item>,
    val shots: List<Top10Item>,
    val wins: List<Top10Item>,
    val losses: List<Top10Item>,
    val ballPossession: List<Top10Item>
)

/*
 * Wraps the ranked TopScorerItem entries for goals in one list.
 */
package topplayers

data class TopScorerList(
    val goals: List<TopScorerItem>
)

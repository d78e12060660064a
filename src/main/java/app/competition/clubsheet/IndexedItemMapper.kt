/*
 * Maps a list position to the key that itemKeyFunction gives the item at that position.
 */
package app.competition.clubsheet

class IndexedItemMapper(
    private val itemKeyFunction: (Any?) -> Any?,
    private val teamList: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = itemKeyFunction(teamList[index])
}

/*
 * Two layout variants, each paired with a fixed string key returned by getKey.
 */
package playerdetail2

enum class PlayerLayoutVariant(private val key: String) { A("layout-football-player-a"), B("layout-football-player-b"), ;
    fun getKey() = key
}

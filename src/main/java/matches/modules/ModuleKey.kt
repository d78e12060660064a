/*
 * Pairs each matches module variant with its string module key, one constant each.
 */
package matches.modules

enum class ModuleKey(val key: String) {
    CARDS("football-app-matches-module-a"),
    LIST("football-app-matches-module-b"),
    FEATURED("football-app-matches-module-c"),
    MINI_CARROUSEL("football-app-matches-module-d")
}

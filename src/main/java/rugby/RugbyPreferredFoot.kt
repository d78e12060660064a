/*
 * Pairs an id with a name for a preferred foot.
 */
package rugby

data class RugbyPreferredFoot(val id: String, val name: String)

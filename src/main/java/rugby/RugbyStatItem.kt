/*
 * Groups three nullable player stat entries: tries scored, tackles and metres made.
 */
package rugby

data class RugbyStatItem(
    val tryScored: RugbyStatPlayerItem?,
    val tackle: RugbyStatPlayerItem?,
    val metresMade: RugbyStatPlayerItem?
)

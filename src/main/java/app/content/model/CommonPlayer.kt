/*
 * Player value whose identity, image and position strings are required, while stats, goals and
 * recoveries default to null and isClickable to true.
 */
package app.content.model

data class CommonPlayer(
    val id: String,
    val imagePlayerSquad: String,
    val imagePlayer: String,
    val name: String,
    val nickname: String,
    val teamImage: String,
    val position: String,
    val stats: Map<String, Map<String, Float>>? = null,
    val goals: String? = null,
    val recoveries: String? = null,
    val isClickable: Boolean = true
)

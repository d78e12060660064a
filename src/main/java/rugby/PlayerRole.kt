package rugby

/**
 * What a squad member is: a player, or part of the coaching or medical staff. Squad screens
 * split members into tabs by it.
 */
enum class PlayerRole {
    PLAYER,
    COACHING_STAFF,
    MEDICAL_STAFF
}

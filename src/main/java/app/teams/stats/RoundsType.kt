package app.teams.stats

/** How a competition's rounds are made up: decides which standing a compared team shows. */
enum class RoundsType {
    TABLE_ONLY,
    ONE_CUP_ROUND,
    SEVERAL_CUP_ROUNDS,
    SEVERAL_MIX_ROUNDS
}

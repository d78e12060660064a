package app.rugby.playerstats

import com.weldaria.maker.common.R

/** The player stats filter categories, each with the string resource of its label. */
enum class StatsCategory(val labelRes: Int) {
    GENERAL(R.string.rugby_general),
    ATTACK(R.string.rugby_attack),
    DEFENCE(R.string.rugby_defense)
}

package com.weldaria.maker.repositories.remote.dto.hero

/** What a hero item opens, as its "target" field names it; toString gives that name. */
enum class HeroTargetType(private val value: String) {
    VIDEO("video"),
    NEWS("news"),
    GALLERY("gallery"),
    CTA("cta"),
    FOOTBALLGAME("football_game");

    override fun toString(): String = value
}

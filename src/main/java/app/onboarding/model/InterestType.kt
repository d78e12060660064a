package app.onboarding.model

/** The kinds of content a user can say they are interested in during onboarding. */
enum class InterestType {
    NEWS,
    VIDEOS,
    GALLERIES,
    MATCHES,
    STATS,
    CLUB
}

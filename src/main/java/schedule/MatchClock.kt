package schedule

/**
 * The clock the match list screens are handed by the DI module (ViewModelFactoryModule); no
 * screen reads it yet, so it has no members.
 */
class MatchClock

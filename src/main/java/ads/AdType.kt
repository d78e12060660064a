package ads

/** The ad formats an ad request can name. */
enum class AdType { BANNER }

package app.onboarding

/** The onboarding's pages, in the order they are shown; [step] is the page's index. */
enum class NewsVariant(val step: Int) {
    WELCOME(0),
    TEAMS(1),
    PLAYERS(2),
    INTERESTS(3);

    val position: Int get() = step
}

package app.login

/** The rows the profile page can show for the signed-in user, drawn in [position] order. */
enum class MenuItem(val position: Int) {
    ACCOUNT(0),
    MANAGE_ACCOUNT(1),
    FAVOURITES(2),
    INTEREST(3),
    CONSENTS(4),
    RALRIVEL(5),
    SHOPPING(6);

    /** The profile section the row is listed in: the pass and purchases under shopping, the rest under settings. */
    fun configKind(): ConfigKind = if (this == RALRIVEL || this == SHOPPING) ConfigKind.SHOPPING else ConfigKind.CONFIG
}

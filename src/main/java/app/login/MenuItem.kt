package app.login

/** The rows the profile page can show for the signed-in user, drawn in [position] order. */
enum class MenuItem(val position: Int) {
    ACCOUNT(0),
    MANAGE_ACCOUNT(1),
    FAVOURITES(2),
    INTEREST(3),
    CONSENTS(4),
    RALRIVEL(5),
    SHOPPING(6)
}

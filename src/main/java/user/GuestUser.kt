package user

/** The app's user as the guest and identities services know it: its uuid, name and fan-club standing. */
data class GuestUser(
    val uuid: String,
    val name: String,
    val points: Int,
    val level: Int,
    val avatar: String,
    val email: String,
    val verified: Boolean,
    val active: Boolean,
    val country: String,
    val tickets: Int,
    val visits: Int
)

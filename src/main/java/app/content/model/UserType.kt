package app.content.model

/** Kind of user; [id] is how consents list the users they apply to, [value] how profiles name it. */
enum class UserType(val id: Int, val value: String) {
    FAN(1, "fan"),
    REGISTERED(2, "registered"),
    GUEST(3, "guest")
}

package app.content.model

/** Kind of user; [id] is how consents list the users they apply to, [value] how profiles name it. */
enum class UserType(val id: String, val value: String) {
    FAN("fan", "fan"),
    GUEST("guest", "guest"),
    REGISTERED("registered", "registered")
}

/*
 * Enumerates user error kinds, each paired with a short message fragment stored in type.
 */
package user.errors

enum class UserError(val type: String) {
    USER_EMAIL_NOT_CONFIRMED("has not been confirmed"),
    USER_CREDENTIALS_INVALID("credentials were invalid"),
    USER_COULD_NOT_BE_FOUND("could not be found"),
    USER_FORBIDDEN_DELETE_ACCOUNT("forbidden")
}

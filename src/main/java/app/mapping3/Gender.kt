/*
 * Two genders, each paired with its lowercase string key.
 */
package app.mapping3

enum class Gender(val key: String) {
    MALE("male"),
    FEMALE("female");
}

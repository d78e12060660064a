package app.util

/** A random string of [length] letters and digits, used as a fresh local id. */
fun randomString(length: Int): String {
    val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9')
    return (1..length).map { chars.random() }.joinToString("")
}

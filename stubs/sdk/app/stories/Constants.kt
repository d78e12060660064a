// Stands in for the stories SDK's constants (the SDK is not served here).
package app.stories

object Constants {
    /** The version of the analytics events' schema. */
    const val sdkVersion: String = "1"
}

// Stands in for the stories SDK's feature flags (the SDK is not served here): off until the app
// turns them on.
package app.stories

object FeatureFlags {
    /** Whether events carry a story's metadata. */
    var storyMetadataEnabled: Boolean = false

    fun isStoryMetadataEnabled(): Boolean = storyMetadataEnabled
}

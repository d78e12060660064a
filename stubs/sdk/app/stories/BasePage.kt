// Stands in for the stories SDK's page of a player (the SDK is not served here): a story's page
// (StoryPage) or an ad shown between stories (CustomNativeAdItem).
package app.stories

abstract class BasePage

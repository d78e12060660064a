// Stands in for the stories SDK's rule of how often ads are put between stories (the SDK is not
// served here), e.g. EveryXStories.
package app.stories

interface FrequencyRule

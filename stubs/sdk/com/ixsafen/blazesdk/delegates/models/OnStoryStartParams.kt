// Stands in for the stories SDK's story start details (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.delegates.models

data class OnStoryStartParams(val storyId: String)

// Stands in for the stories SDK's player kinds (com.ixsafen.blazesdk, not served here).
package com.ixsafen.blazesdk.delegates.models

enum class BlazePlayerType { STORIES, MOMENTS }

// Stands in for the stories SDK's story player screen (com.ixsafen.blazesdk, not served here): see
// BlazePlayerActivity.
package com.ixsafen.blazesdk.features.stories.players.ui

import com.ixsafen.blazesdk.features.shared.players.BlazePlayerActivity

class StoriesActivity : BlazePlayerActivity()

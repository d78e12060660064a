// Stands in for the stories SDK's story player screen (com.ixsafen.blazesdk, not served here): the
// player is not rebuilt, so the screen only hosts whatever fragments the app adds.
package com.ixsafen.blazesdk.features.stories.players.ui

import androidx.appcompat.app.AppCompatActivity

class StoriesActivity : AppCompatActivity()

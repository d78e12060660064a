// Stands in for the Tealium analytics SDK's shared instance holder (the SDK is not served here).
package tealiumholder

import app.json3.TealiumInstance

/** The instance the app tracks its events with, set when the app's Tealium tracker starts. */
lateinit var tealium: TealiumInstance

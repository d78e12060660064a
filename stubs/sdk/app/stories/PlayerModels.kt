// Stands in for the stories SDK's player models that the app's pieces of its player name (the SDK
// is not served here): plain types, with the members those pieces call.
package app.stories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The content of a story layer. */
abstract class ContentModel

/** One rendition (size and format) of a story's media. */
abstract class Rendition

/** What a delayed player action is run on. */
abstract class ActionTarget

/** A player setting sent through a parcel by its name (no values are named by the app). */
enum class ParcelableEnumType

/** An item of the player's lists, known by its [key]. */
interface ModelItem {
    fun key(): Any
}

/** A holder of indexed slots: [clearSlot] empties one, [current] is the slot in use. */
interface IndexedHolder {
    var current: Any?
    fun clearSlot(index: Int)
}

/** What the story player is opened with. */
@Parcelize
class StoriesActivityArgs : Parcelable

/** An analytics event as the SDK's analytics service takes it. */
abstract class TrackEventRequest

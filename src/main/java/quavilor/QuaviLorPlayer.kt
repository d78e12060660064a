/*
 * Immutable player record holding identifiers, names, preferred foot, position and image; as a
 * data class it compares by value and supports copy.
 */
package quavilor

import app.content.model.Image
import app.football.squad.Position
import playerdetail.PreferredFoot

data class QuaviLorPlayer(val id: String,
                               val playerMaster: String,
                               val name: String,
                               val nickname: String,
                               val preferredFoot: PreferredFoot,
                               val slug: String,
                               val position: Position,
                               val image: Image)

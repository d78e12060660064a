package app.football.squad

import app.content.model.Image
import app.content.model.Thumbnails
import app.venue.Venue
import playerdetail.Gender

/** The clubs a competition's matches can be filtered by. */
object Club {
    /** Builds the teams a club filter lists that are not real teams. */
    object TeamFactory {
        /** The "all clubs" choice, named [name]: its id "AllClubsId" means no club filter. */
        fun createAllClubs(name: String): Team {
            val noImage = Image("", "", "", "", Thumbnails("", ""))
            return Team(
                id = "AllClubsId", name = name, shortName = name, nickname = name, displayName = name,
                street = "", postalCode = "", venue = Venue("", "", ""), foundationDate = "", shield = "", slug = "",
                shieldUrl = null, image = noImage, teamMaster = null, mainTeam = null, gender = Gender("", "", ""),
                headerImage = noImage, streakGame = emptyList(), stats = emptyList(), webPageUrl = "", facebookUrl = "",
                twitterUrl = "", instagramUrl = "", venueAreaId = "", venueName = "", colorAccent = "", ownTeam = false,
                isClickable = false, wscTags = emptyList(), palette = null, city = null, ticketsURL = null, storeUrl = null, about = null,
            )
        }
    }
}

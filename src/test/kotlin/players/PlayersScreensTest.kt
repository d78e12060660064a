package players

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** The squad, player, club, team (football and rugby), fan club and comparator screens, each opened from the app's start by a page link. */
class PlayersScreensTest : AppTest() {

    @Test
    fun squadListsThePlayersByPositionAndOpensAPlayersDetail() {
        start("maker://page?id=page-squad")
        waitForText("Defender")
        waitForText("Archer")
        // a card's minutes played, from the player's stats
        waitForText("270")
        clickText("Archer")
        waitForText("Best foot")
        waitForText("Valeria")
        // the title names the competition of the player's current edition
        waitForText("Archer | Northern League")
    }

    @Test
    fun clubsOfTheCompetitionOpenATeamsDetail() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        waitForText("Founded")
        waitForText("HARBOR CITY FC")
        // the competition sheet's row names the competition
        clickText("Northern League")
        waitFor(hasText("Northern League") and hasAnyAncestor(isDialog()))
    }

    @Test
    fun leagueClubsCarouselShowsTheEditionsTeams() {
        start("maker://page?id=page-league-clubs")
        waitForText("League clubs")
        waitForText("Harbor Park")
    }

    @Test
    fun fanDirectoryListsTheFanClubs() {
        start("maker://page?id=page-fans")
        waitForText("North Stand Crew")
        waitForText("340 Members")
    }

    @Test
    fun comparatorComparesTwoPlayersThenTwoTeams() {
        start("maker://page?id=page-compare")
        waitForText("Riverside Rovers")
        clickText("Alex Archer")
        waitForText("1.71 m")
        waitForText("1.72 m")
        // the first player's card opens the list by name; the pick replaces the player
        clickText("Archer")
        waitForText("Carl Orr", substring = false)
        clickText("Carl Orr")
        clickText("Apply")
        waitForText("1.73 m")
        // the Teams tab shows the teams' comparison, and no sheet over it
        clickText("Teams")
        waitForText("Select one team")
        idle(500)
        assertTrue(nodes(isDialog()).isEmpty())
    }

    @Test
    fun rugbyClubsOpenATeamsHeader() {
        start("maker://page?id=page-rugby-clubs")
        waitForText("Cliffside Rams")
        clickText("Bayside Gulls")
        waitForText("BAYSIDE GULLS")
        waitForText("Get tickets")
        waitForText("Coastal Rugby Union")
    }
}

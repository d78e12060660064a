package players

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest

/** The squad, player, club, team (football and rugby), fan club and comparator screens, each opened from the app's start by a page link. */
class PlayersScreensTest : AppTest() {

    @Test
    @Config(qualifiers = "h1600dp") // the player page's related content, below the stats and biography, on screen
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
        waitForText("Goal of the month")    // tagged with the player's metadata
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // the first card's band on screen
    fun squadListOfCardCShowsEachNumberAndNameOnItsBand() {
        start("maker://page?id=page-squad-c")
        waitForText("ARCHER")
        idle(2_000) // the page's fade-in ends before the screen is read
        // the band behind the player's name, which the shirt number above it stands on too
        val name = nodes(hasText("ARCHER", substring = false)).single()
        val band = boxColour(screenshot(), name)
        assertReadsOn("ARCHER", name, band)
        assertReadsOn("1", nodes(hasText("1", substring = false)).single(), band)
    }

    @Test
    fun clubsOfTheCompetitionOpenATeamsDetail() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        waitForText("Founded")
        waitForText("HARBOR CITY FC")
        // the competition sheet's row names the competition and marks the one shown; choosing the cup switches the page to it
        clickText("Northern League")
        waitFor(marked("Northern League"))
        clickText("Valley Cup")
        clickText("Apply")
        waitForText("Valley Cup 2025/2026")
        clickText("Valley Cup")
        waitFor(marked("Valley Cup"))
    }

    @Test
    fun cupClubsOpenATeamOnTheCup() {
        start("maker://page?id=page-cup-clubs")
        clickItem("HCF")
        // the preset names the cup by its id: the page opens on it, and its sheet marks it
        waitForText("Valley Cup 2025/2026")
        clickText("Valley Cup")
        waitFor(marked("Valley Cup"))
    }

    /** The sheet's row [name], marked by its icon. */
    private fun marked(name: String) =
        hasContentDescription("icon") and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(name, substring = false)) and hasAnyAncestor(isDialog()))

    @Test
    fun playerPageShowsTheCompetitionChosenOnItsChip() {
        start()
        clickTab("More")
        waitForText("Consents")
        searchFor("Brell")
        waitForText("Players (1)")
        compose.onAllNodes(hasText("Brell", substring = false) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Brell | Northern League")
        // the chip names the competition shown, and its sheet marks it though the server sends its short name empty (once the search, which names it too, has gone)
        waitForGone(hasText("Players (1)"))
        clickText("Northern League")
        waitFor(marked("Northern League"))
        clickText("Valley Cup")
        clickText("Apply")
        // the chip names the cup, and the title and stats (180 minutes) follow it
        waitForText("Brell | Valley Cup")
        waitFor(hasText("Valley Cup", substring = false))
        waitForText("180")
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
        // the first player's card opens the list by name, which the search narrows; the pick replaces the player
        clickText("Archer")
        waitForText("Carl Orr", substring = false)
        search("Orr")
        waitForGone(hasText("Ben Hale"))
        waitForText("Carl Orr", substring = false)
        clickText("Carl Orr")
        clickText("Apply")
        waitForText("1.73 m")
        // the Teams tab shows the teams' comparison, and no sheet over it
        clickText("Teams")
        waitForText("Select one team")
        idle(500)
        assertTrue(nodes(isDialog()).isEmpty())
        // two teams picked (one found by the search) compare with their figures in the competition
        compose.onAllNodes(hasText("Select one team")).onFirst().performClick()
        val harborListed = hasText("Harbor City FC") and hasAnyAncestor(isDialog())
        waitFor(harborListed)
        search("Rov")
        waitForGone(harborListed)
        waitFor(hasText("Riverside Rovers") and hasAnyAncestor(isDialog()))
        clickText("Riverside Rovers")
        clickText("Apply")
        compose.onAllNodes(hasText("Select one team")).onFirst().performClick()
        waitFor(harborListed)
        idle(1000) // the sheet has opened
        clickText("Harbor City FC")
        clickText("Apply")
        waitForText("Points: 9")
        waitForText("Position: 5")
    }

    @Test
    fun comparatorPickListShowsTheTeamChosenInItsFilter() {
        start("maker://page?id=page-compare")
        waitForText("Riverside Rovers")
        clickText("Alex Archer")
        waitForText("1.71 m")
        clickText("Archer")
        // the Team dropdown sends the team's name; the list keeps that team's players
        val team = hasText("Team") and hasAnyAncestor(isDialog())
        waitFor(team)
        // a tap while the sheet still settles can miss the dropdown, so it taps until the dropdown lists the teams
        repeat(5) {
            if (nodes(hasText("Stonebridge Town")).isEmpty()) { compose.onAllNodes(team, true).onFirst().performClick(); idle(1000) }
        }
        waitForText("Stonebridge Town")
        // the dropdown's entries take room on screen, so they can be seen and tapped
        val entry = compose.onAllNodes(hasText("Riverside Rovers") and hasClickAction()).onLast()
        assertTrue(entry.fetchSemanticsNode().size.height > 0)
        entry.performSemanticsAction(SemanticsActions.OnClick)
        waitFor(hasText("Gus Shaw") and hasAnyAncestor(isDialog()))
        waitForGone(hasText("Carl Orr"))
    }

    private fun search(text: String) {
        waitFor(hasSetTextAction())
        compose.onAllNodes(hasSetTextAction(), true).onFirst().performTextInput(text)
        compose.onAllNodes(hasSetTextAction(), true).onFirst().performImeAction()
    }

    @Test
    @Config(qualifiers = "h1600dp") // the teams' figures, below their cards, on screen
    fun comparatorMovesToTheCompetitionChosenInItsSheet() {
        start("maker://page?id=page-compare")
        waitForText("Riverside Rovers")
        clickText("Harbor City FC")
        waitForText("Points: 9")
        // the league's possession (Harbor 56, Riverside 48), then the cup's (52, 44) once the sheet moves there
        waitForText("56", substring = false)
        waitForText("48", substring = false)
        // the sheet lists the competitions by their current edition; the cup has no table, so the league's points leave
        clickText("Northern League 2025/2026")
        waitFor(hasText("Valley Cup 2025/2026") and hasAnyAncestor(isDialog()))
        clickText("Valley Cup 2025/2026")
        clickText("Apply")
        waitForGone(hasText("Points: 9"))
        waitForText("52", substring = false)
        waitForText("44", substring = false)
        waitForGone(hasText("56", substring = false))
        clickText("Valley Cup 2025/2026")
        waitFor(hasText("Northern League 2025/2026") and hasAnyAncestor(isDialog()))
        clickText("Northern League 2025/2026")
        clickText("Apply")
        waitForText("Points: 9")
    }

    @Test
    fun rugbyClubsOpenATeamsHeader() {
        openRugbyClub("Bayside Gulls")
        waitForText("Get tickets")
        waitForText("Coastal Rugby Union")
    }

    @Test
    @Config(qualifiers = "h1600dp") // the players' figures, below their cards, on screen
    fun playerComparatorShowsNoFiguresOfAnotherCompetition() {
        start("maker://page?id=page-compare")
        waitForText("Riverside Rovers")
        clickText("Alex Archer")
        waitForText("1.72 m")
        waitForText("Offensive")
        clickText("Offensive")
        waitForText("Goals scored")
        // Hale has cup figures, Archer none: the goals bar, drawn only with both players' figures, leaves (it showed Archer's league figures)
        clickText("Northern League 2025/2026")
        waitFor(hasText("Valley Cup 2025/2026") and hasAnyAncestor(isDialog()))
        clickText("Valley Cup 2025/2026")
        clickText("Apply")
        waitForGone(hasText("Goals scored"))
        waitForText("Total dribbles")
    }
}

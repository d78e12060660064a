package players

import org.junit.Test
import testing.AppTest

/** The squad, player, club, team (football and rugby), fan club and comparator screens, each opened from the app's start by a page link. */
class PlayersScreensTest : AppTest() {

    @Test
    fun squadListsThePlayersByPositionAndOpensAPlayersDetail() {
        start("maker://page?id=page-squad")
        waitForText("Defender")
        waitForText("Archer")
        clickText("Archer")
        waitForText("Best foot")
        waitForText("Valeria")
    }

    @Test
    fun clubsOfTheCompetitionOpenATeamsDetail() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        waitForText("Founded")
        waitForText("HARBOR CITY FC")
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
        clickText("Teams")
        waitForText("Riverside Rovers")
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

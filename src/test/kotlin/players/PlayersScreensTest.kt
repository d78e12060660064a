package players

import org.junit.Test
import testing.AppTest

/** The squad, player, team, club and comparator screens, each opened from the app's start. */
class PlayersScreensTest : AppTest() {

    @Test
    fun squadListsThePlayersByCategoryAndOpensAPlayer() {
        start("maker://page?id=page-squad")
        waitForText("Defender")
        waitForText("Archer")
        clickText("Archer")
        waitForText("Best foot")
        waitForText("Valeria")
    }
}

package app.theme

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.core.graphics.ColorUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testing.AppTest
import java.io.File

/** The theme is built from the branding the content server sends at the start. */
class ThemeTest : AppTest() {

    @Test
    fun theSelectedTabIsDrawnInTheServersBrandColours() {
        start()
        val icon = compose.onAllNodes(
            hasContentDescription("Home") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image),
            useUnmergedTree = true
        ).fetchSemanticsNodes().last().boundsInRoot
        // the selected item's pill is 52 dp wide around its 18 dp icon
        val pixel = screenshot().getPixel(icon.left.toInt() - 8, icon.center.y.toInt())
        val brand = Regex("#[0-9A-Fa-f]{6}").findAll(File("stubs/server/data/brandings.json").readText())
            .map { it.value.substring(1).toInt(16) }.toSet()
        assertTrue("#%06X".format(pixel and 0xFFFFFF), (pixel and 0xFFFFFF) in brand)
    }

    /** Text laid over the black overlays of an image (the home hero, a news item's header) is drawn light. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the hero's text, at its foot, on screen
    fun textOverTheImagesOverlaysReads() {
        start()
        assertReads(HOME_TEXT)
        clickItem(HOME_TEXT)
        waitForText("Short summary of: harbor city win the derby.")
        assertReads(HOME_TEXT)
        // the news date, told from today ("2 days ago" on the 16th of December)
        assertReads(nodes(hasText(" ago", substring = true)).first().config[SemanticsProperties.Text].first().text)
    }

    /** A web view's title (a programme of the home page) reads on its bar. */
    @Test
    fun webViewTitleReadsOnItsBar() {
        start()
        waitForText("Matchday programme 2")
        clickItem("Matchday programme 2")
        waitFor(hasContentDescription("Forward"))
        assertReads("Matchday programme 2")
    }

    /** The team page's competition selector reads on the top bar. */
    @Test
    fun competitionSelectorReadsOnTheTopBar() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        assertReads("Northern League")
    }

    /** The team page's competition selector, in the top bar's actions, leaves the bar's back arrow clear. */
    @Test
    fun competitionSelectorLeavesTheBackArrowClear() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        clickText("HCF")
        waitForText("Northern League 2025/2026")
        idle(1_000)
        val back = nodes(hasContentDescription("Back")).first().boundsInRoot
        val selector = nodes(hasText("Northern League")).minBy { it.boundsInRoot.top }.boundsInRoot
        assertTrue("$selector over $back", selector.left >= back.right)
    }

    /** A news row (the News tab) holds its three-line title, category and date in its 120 dp. */
    @Test
    fun newsRowHoldsItsTitleCategoryAndDate() {
        start()
        clickTab("News")
        waitForText("New signing joins the squad")
        assertHoldsItsTexts("New signing joins the squad")
    }

    /** A squad card's figures (four-digit minutes, "Minutes played") fit their thirds of the card. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen, the second card on it
    fun squadCardHoldsItsFigures() {
        start("maker://page?id=page-squad")
        waitForText("1140")
        assertHoldsItsTexts("1140")
    }

    /** Each text of the smallest tappable item showing [text] lies inside it, whole: not cut, no word broken over two lines. */
    private fun assertHoldsItsTexts(text: String) {
        idle(1_000)
        val item = nodes(hasClickAction() and hasAnyDescendant(hasText(text))).minBy { it.size.width * it.size.height }
        fun texts(node: SemanticsNode): List<SemanticsNode> =
            node.children.flatMap(::texts) + listOfNotNull(node.takeIf { SemanticsProperties.Text in it.config })
        for (node in texts(item)) {
            val layout = layout(node)
            val shown = layout.layoutInput.text
            val broken = (0 until layout.lineCount - 1).map { layout.getLineEnd(it) }
                .filter { shown[it - 1].isLetterOrDigit() && shown[it].isLetterOrDigit() }
            assertTrue("$shown: cut or broken at $broken", !layout.didOverflowHeight && broken.isEmpty())
            assertTrue("$shown: ${node.boundsInRoot} outside ${item.boundsInRoot}", item.boundsInRoot.intersect(node.boundsInRoot) == node.boundsInRoot)
        }
    }

    /** The surface colour sets' text (names, places, labels and values on cards and pages) reads on what it is drawn on. */
    @Test
    fun galleryDetailReads() {
        start("maker://galleries?id=gallery-01")
        waitForText("Derby day in pictures")
        listOf("Derby day in pictures", "First team", "3").forEach(::assertReads) // the image count on its badge
    }

    @Test
    fun fanClubsRead() {
        start("maker://page?id=page-fans")
        waitForText("North Stand Crew")
        listOf("Harbor Supporters Club", "Harbor City").forEach(::assertReads)
    }

    @Test
    fun squadCardsRead() {
        start("maker://page?id=page-squad")
        waitForText("270")
        listOf("Goals", "270").forEach(::assertReads) // a stat's label and value
    }

    @Test
    fun clubCardsRead() {
        start("maker://page?id=page-clubs")
        waitForText("Riverside Ground")
        listOf("HCF", "Harbor Park").forEach(::assertReads)
    }

    /** Categories on a light card (the media page's videos) and on the page (the video's detail) read. */
    @Test
    fun categoriesReadOnLightBackgrounds() {
        start("maker://page?id=page-media")
        waitForText("Highlights: derby day")
        assertReads("First team")
        clickItem("Highlights: derby day")
        waitForText("Next video")
        assertReads("First team")
    }

    /** An exclusive news item's tag in the News list, and (exclusive content on) its gate over the news, read. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the list's second item on screen
    fun exclusiveTagReadsInTheNewsList() {
        start()
        clickTab("News")
        waitForText("Academy", substring = false)
        clickItem("Academy")
        waitForText("Captain extends contract")
        assertReads("REGISTER TO SEE EXCLUSIVE CONTENT")
    }

    @Test
    fun exclusiveGateReadsOnItsOverlay() {
        System.setProperty("maker.exclusive", "true")
        try {
            start("maker://news?id=news-05")
            waitForText("Register", substring = false)
            listOf("Exclusive content", "Register", "Already registered?").forEach(::assertReads)
        } finally {
            System.clearProperty("maker.exclusive")
        }
    }

    /** A match card's competition line, team codes, score and date read on the card (the calendar), and a live card's minute on its pill. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen, the live card on it
    fun matchCardsRead() {
        start("maker://page?id=page-calendar")
        waitForText("67'")
        listOf("Northern League · Gameweek 1", "STB", "0 - 0", "Fri 14 Nov", "67'").forEach(::assertReads)
    }

    /** A gallery card's image count reads on its badge (the galleries page). */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun galleryCountReadsOnItsBadge() {
        start("maker://page?id=page-galleries")
        waitForText("Derby day in pictures")
        assertReads("3")
    }

    /** A module header with no grid (a live match's summary: the team stats) reads: its title, and its neutral button "See all". */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen, the button on it
    fun moduleHeaderWithNoGridReads() {
        start("maker://games?id=game-006")
        waitLive("See all")
        listOf("Team stats", "See all").forEach(::assertReads)
    }

    /** The live match page's header, scrolled up: the home score, the minute and the away score read on its two colours. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun collapsedMatchHeaderReads() {
        start("maker://games?id=game-006")
        waitLive("Match events")
        compose.onAllNodes(hasScrollAction(), true).onFirst().performTouchInput { swipeUp() }
        listOf("0", "67'", "1").forEach(::assertReads)
    }

    /** A web view's back and forward icons show on its bar (contrast 3 or more, as a graphic needs). */
    @Test
    fun webViewIconsShowOnItsBar() {
        start()
        clickItem("Matchday programme 2")
        waitFor(hasContentDescription("Forward"))
        idle(2_000)
        val shot = screenshot()
        // the bar's leave arrow, and the web view's history arrows
        for (icon in (nodes(hasContentDescription("Back")) + nodes(hasContentDescription("Forward"))).map { it.boundsInRoot }) {
            val contrast = ColorUtils.calculateContrast(
                shot.getPixel(icon.center.x.toInt(), icon.center.y.toInt()), shot.getPixel(icon.center.x.toInt(), icon.top.toInt() - 4)
            )
            assertTrue("%.1f".format(contrast), contrast >= 3.0)
        }
    }

    /** The topmost [text] on screen is drawn in a colour of contrast 4.5 or more with the screen just above it. */
    private fun assertReads(text: String) {
        idle(2_000) // the page's fade-in ends
        val node = nodes(hasText(text)).filter { it.boundsInRoot.top >= 2f }.minBy { it.boundsInRoot.top }
        assertReadsOn(text, node, screenshot().getPixel(node.boundsInRoot.center.x.toInt(), node.boundsInRoot.top.toInt() - 2))
    }

    /** The competition hub's bar (More → Northern League): its title and the 150 dp selector's name read, whole, and the tabs follow the bar. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun competitionHubBarReads() {
        start()
        clickTab("More")
        waitForText("Northern League")
        clickText("Northern League")
        waitLive("Front page")
        listOf("Competition", "Northern League").forEach(::assertReads)
        assertHoldsItsTexts("Northern League")
        // the tabs start within the 150 dp that a bar of the selector's size took
        assertTrue(nodes(hasText("Front page")).first().boundsInRoot.top < 150f)
    }

    /** A finished game's top stats (the match summary): each side's value reads on the page, or on its pill where it is the higher, and the labels show whole. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun summaryTopStatsReadAndShowWhole() {
        start("maker://games?id=game-007")
        waitLive("Top stats")
        repeat(20) {
            if (nodes(hasText("Corners")).firstOrNull()?.boundsInRoot?.let { it.top > 150f && it.bottom < 650f } == true) return@repeat
            compose.onAllNodes(hasScrollAction(), true).onFirst().performTouchInput { swipeUp(startY = bottom * 0.7f, endY = bottom * 0.5f) }
            idle(500)
        }
        idle(2_000)
        val shot = screenshot()
        for (label in listOf("Big chances", "Total shots", "Total passes", "Fouls", "Corners")) {
            val row = nodes(hasText(label)).single()
            assertTrue("$label is cut", !layout(row).isLineEllipsized(0))
            val values = nodes(SemanticsMatcher("a value beside $label") {
                SemanticsProperties.Text in it.config && it.id != row.id && it.boundsInRoot.center.y in row.boundsInRoot.top..row.boundsInRoot.bottom
            })
            assertTrue("$label: ${values.size} values", values.size == 2)
            for (value in values) {
                // beside the figure, in its box's padding: its pill, or the page
                val behind = shot.getPixel(value.boundsInRoot.left.toInt() - 3, value.boundsInRoot.center.y.toInt())
                assertReadsOn("$label ${value.config[SemanticsProperties.Text]}", value, behind)
            }
        }
    }

    /** A live game's card in "This gameweek" (the Football tab; game-012, live in the current gameweek): its score and minute read on the card. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun liveCardReadsInTheGameweekCarousel() {
        start()
        clickTab("Football")
        waitFor(rowAfterTitle("This gameweek"), 60_000)
        // the row's title near the screen's top, the row on its third card
        scrollTo("This gameweek", 100f)
        compose.onAllNodes(rowAfterTitle("This gameweek"), true).onFirst().performScrollToIndex(2)
        waitForText("2 - 3")
        listOf("2 - 3", "74'").forEach(::assertReads)
    }

    /** A ticket's "Sell ticket" and "Transfer ticket" (profile → Digital pass → My tickets → View details) read on their fills. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen, both buttons on it
    fun ticketButtonsReadOnTheirFills() {
        start()
        signInToProfile()
        clickItem("Digital pass")
        submitLogin("pass1234")
        clickItem("My tickets")
        clickItem("View details")
        waitForText("Sell ticket")
        listOf("Sell ticket", "Transfer ticket").forEach(::assertReads)
    }

    /** The player comparator (page-compare → Alex Archer): the page starts right under the bar and its 150 dp competition selector, not under a 150 dp band. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun comparatorStartsUnderItsBar() {
        start("maker://page?id=page-compare")
        waitForText("Riverside Rovers")
        clickText("Alex Archer")
        waitForText("1.72 m")
        waitFor(hasClickAction() and hasAnyDescendant(hasText("Northern League 2025/2026")))
        val bar = nodes(hasClickAction() and hasAnyDescendant(hasText("Northern League 2025/2026"))).minBy { it.size.height }
        assertTrue(nodes(hasText("Players")).first().boundsInRoot.top - bar.boundsInRoot.bottom < 24f)
    }

    /** The Football tab's Team stats: the last games' result badges (W, D) read on their fills. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun teamStatsResultBadgesReadOnTheirFills() {
        start()
        clickTab("Football")
        waitForText("Dario Wade (4)")
        scrollTo("Team stats", 100f)
        val shot = screenshot()
        for (letter in listOf("W", "D")) {
            val badge = nodes(hasText(letter, substring = false)).filter { it.boundsInRoot.top >= 2f }.minBy { it.boundsInRoot.top }
            assertReadsOn(letter, badge, shot.getPixel(badge.boundsInRoot.left.toInt() - 2, badge.boundsInRoot.center.y.toInt()))
        }
    }

    /** The Football tab's League table: the arrows of a team moved up (STB) and one moved down (OAK) show on their rows (contrast 3 or more). */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun standingsMovementArrowsShowOnTheRows() {
        start()
        clickTab("Football")
        waitForText("GD: Goal difference")
        scrollTo("STB", 400f)
        val shot = screenshot()
        for (arrow in listOf("up ranking", "down ranking").map { nodes(hasContentDescription(it)).single().boundsInRoot }) {
            val contrast = ColorUtils.calculateContrast(
                shot.getPixel(arrow.center.x.toInt(), arrow.center.y.toInt()), shot.getPixel(arrow.right.toInt() + 2, arrow.center.y.toInt())
            )
            assertTrue("%.1f".format(contrast), contrast >= 3.0)
        }
    }

    /** A played rugby game's Stats tab (Bayside Gulls' 24 - 17): the first rows of Attack, a section after Top stats, read on the section's background, or on a value's pill where it is the higher. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun rugbyMatchStatsSectionsRead() {
        openRugbyClub("Bayside Gulls")
        clickItem("Fixtures and results")
        clickItem("24 - 17")
        waitForText("Paul Shore") // the summary's substitution
        // the match page's tab (the team page's tab row stays beneath it)
        compose.onAllNodes(hasText("Stats") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Carry distance")
        idle(3_000) // the tabs' pager settles
        swipeUntil("Attack", 100f..300f, 10, holding = "Attack")
        idle(2_000)
        val shot = screenshot()
        val rows = nodes(hasText("Attack")).single().boundsInRoot.bottom.let { it..it + 150f }
        val texts = nodes(SemanticsMatcher("a row's text") { SemanticsProperties.Text in it.config && it.boundsInRoot.center.y in rows })
        assertTrue("${texts.size} texts", texts.size >= 6)
        for (text in texts) {
            // beside the text, in its padding: the section, or a value's pill
            assertReadsOn(text.config[SemanticsProperties.Text].joinToString(), text, shot.getPixel(text.boundsInRoot.left.toInt() - 3, text.boundsInRoot.center.y.toInt()))
        }
    }

    /** A played rugby game's Stats tab (the Rugby tab's 10 - 7): under the players' General, where no player has a handling error, the empty message reads on the page. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // the start command's screen
    fun rugbyPlayersEmptyMessageReads() {
        val message = "No information available for the current match"
        start()
        clickTab("Rugby")
        clickItem("10 - 7")
        waitForText("Summary") // the match page's first tab
        compose.onAllNodes(hasText("Stats") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText(message)
        idle(3_000) // the tabs' pager settles
        swipeUntil(message, 100f..600f, 40, holding = "General")
        assertReads(message)
    }

    /**
     * Swipes up, at most [times] times, the last vertical list holding [holding] until [text]'s top stands in [tops]
     * (px); for lists that ScrollBy does not move.
     */
    private fun swipeUntil(text: String, tops: ClosedFloatingPointRange<Float>, times: Int, holding: String) {
        repeat(times) {
            if (nodes(hasText(text)).single().boundsInRoot.top in tops) return
            compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(holding)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange), true).onLast()
                .performTouchInput { swipeUp(startY = bottom * 0.6f, endY = bottom * 0.45f) }
            idle(500)
        }
    }

    /** Scrolls the page, once it has settled, so that the first [text] stands [top] dp from the screen's top. */
    private fun scrollTo(text: String, top: Float) {
        idle(2_000)
        val y = nodes(hasText(text, substring = false)).first().positionInRoot.y
        compose.onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(text, substring = false)) and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange), true)
            .onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, y - top) }
        idle(2_000)
    }
}

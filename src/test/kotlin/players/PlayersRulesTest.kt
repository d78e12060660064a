/*
 * Checks squad, competition and fan-club rules against the content server replacement. It takes
 * each use case from the component and reads its outcome through success or failure, whose error
 * codes are compared. Module presets come from a real page's grids, and page targets are built by
 * target. Fan clubs are read through a paging source and the pages helper.
 */
package players

import app.data.DataLayerTest
import app.repository.FenlaVelPagingSourceFactory
import app.domain.grid.FormPreset
import app.domain.grid.MetadataCollection
import app.domain.grid.MetadataExtra
import app.domain.grid.ModuleType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the squad and club screens rest on, through the app's own use cases against the content server replacement. */
class PlayersRulesTest : DataLayerTest() {

    /**
     * Flattens the modules of every grid in order and takes the first of the type. If the page has
     * none, first throws NoSuchElementException.
     */
    private fun preset(pageId: String, type: ModuleType): FormPreset =
        success(call { component.pageProvider.get()(pageId) }).grids.flatMap { it.modules }.first { it.moduleType == type }.modulePreset

    /**
     * For example, target("team", "team-riverside") gives metadata id meta-team-riverside for
     * entity team.
     */
    private fun target(entity: String, id: String) = MetadataCollection("meta-$id", "football", "entity", entity, id, MetadataExtra(""))

    @Test
    fun squadTabsTakeThePresetsTeamElseThePagesTargetAndNameEachPlayerByTheirEntry() {
        val squadOf = component.squadInfoByCategoryProvider.get()
        val preset = preset("page-squad", ModuleType.LIST_PLAYER)
        val squad = success(call { squadOf(target("team", "team-riverside"), preset, null) })
        // the preset names the club's team, which wins over the page's target
        assertEquals(listOf("Archer", "Hale", "Orr", "Wade"), squad.data.map { it.playerName?.nickname })
        // With the preset's team blank, the page's target decides, so every player belongs to
        // team-riverside.
        val riverside = success(call { squadOf(target("team", "team-riverside"), preset.copy(team = ""), null) })
        assertEquals(setOf("team-riverside"), riverside.data.mapNotNull { it.team?.id }.toSet())
        // A blank preset team plus an unknown target team gives a failure with code 404, not an
        // empty squad.
        assertEquals(404, failure(call { squadOf(target("team", "team-unknown"), preset.copy(team = ""), null) }).code)
    }

    @Test
    fun clubsListTheCurrentEditionOfTheCompetitionThePageTargets() {
        val current = component.competitionEditionsCurrentProvider.get()
        // The result may be null, hence ?.id; a null result fails the comparison.
        assertEquals("ed-league-2025", success(call { current(listOf(target("competition", "comp-league"))) })?.id)
        assertEquals(404, failure(call { current(listOf(target("competition", "comp-unknown"))) }).code)
    }

    @Test
    fun fanClubsByMostMembersPutAClubWithoutACountLast() {
        // The factory is invoked with () to build the source, and its pages are read ten at a time
        // and flattened. The expected order has member counts falling, with the club that has no
        // count last.
        val source = FenlaVelPagingSourceFactory(10, "-members", component.fanDirectoriesProvider.get().api, true) {}()
        assertEquals(listOf(1200, 340, 85, 60, null), pages(source, 10).flatten().map { it.members })
    }
}

/*
 * Converts network DTOs for pages, head-to-head records, editions, videos and legend items into
 * app models, filling absent strings with empty text, absent flags with false and absent lists
 * with empty lists. toPageConfig is the main path: it maps the page type and then scans the grids
 * for a tabs preset and a players-filters preset before building the model, using toAccessControl
 * for its access block. emptyPage and createPage build placeholder pages without a DTO. A few
 * stand-alone helpers for colours, lists, iterables, a stored consent flag and recursive file
 * deletion sit beside the mappers.
 */
package app.mapping

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import app.content.model.CommonCaption
import app.content.model.CommonQualify
import app.domain.grid.AccessControl
import app.domain.grid.FormPreset
import app.domain.grid.PageConfig
import app.domain.grid.PageConfigInfo
import app.domain.grid.PageType
import app.news.NewsCardStyle
import com.weldaria.maker.repositories.remote.dto.peltarel.EditionsListByCompetitionDto
import com.weldaria.maker.repositories.remote.dto.page.AccessControlDto
import com.weldaria.maker.repositories.remote.dto.page.ModuleDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigDto
import com.weldaria.maker.repositories.remote.dto.page.PageConfigInfoDto
import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import com.weldaria.maker.repositories.remote.dto.players.h2h.H2hMatchDto
import com.weldaria.maker.repositories.remote.dto.video.VideoListDto
import okio.Path as FileEntry
import okio.FileSystem as FileTree
import java.io.FileNotFoundException
import java.io.IOException
import java.util.NoSuchElementException
import mapping.toPresetModel
import mapping.toVideoModel
import app.content.model.Video
import app.mappers3.ModelMappers.toGrids
import app.mapper.DtoMapper.Companion.toMetadataModels
import com.google.common.base.Predicate
import prefs.readBooleanFlag
import rugby.RugbyEdition
import rugby.RugbyH2HMatch
import app.mapper2.toCompetition
import app.mapper2.toMatch
import app.mapper2.toSeason
import app.mapper2.toTeamMatch

/**
 * Null teams and a null earliest game stay null, while null entries inside lastGames are dropped,
 * so that list can be shorter than the DTO's.
 */
fun toH2hMatch(dto: H2hMatchDto): RugbyH2HMatch {
    return RugbyH2HMatch(
        teamA = dto.teamA?.toTeamMatch(),
        teamB = dto.teamB?.toTeamMatch(),
        playedGames = dto.playedGames,
        homeGamesWon = dto.homeGamesWon,
        awayGamesWon = dto.awayGamesWon,
        wonGames = dto.wonGames,
        lostGames = dto.lostGames,
        drawnGames = dto.drawnGames,
        earliestGame = dto.earliestGame?.toMatch(null),
        lastGames = dto.lastGames?.mapNotNull { it?.toMatch(null) }
    )
}

/**
 * Null or empty input leaves the current background as it is; Color.parseColor throws
 * IllegalArgumentException for a string it cannot parse.
 */
fun applyBackgroundColor(colorStr: String?, backgroundView: View) {
    if (!colorStr.isNullOrEmpty()) {
        backgroundView.setBackgroundColor(Color.parseColor(colorStr))
    }
}

/**
 * Returns falseColor when condition is false or null, and also when trueColor is null, so the
 * result can still be null.
 */
fun pickColor(
    condition: Boolean?,
    trueColor: ComposeColor?,
    falseColor: ComposeColor?
): ComposeColor? {
    return if (condition == true && trueColor != null) trueColor else falseColor
}

/**
 * Entries are checked in declaration order, and the first whose keyList holds the value wins; a
 * null value or no match falls back to NewsCardStyle.A.
 */
fun findByValueOrDefault(value: String?): NewsCardStyle =
    NewsCardStyle.entries
        .firstOrNull { style ->
            value?.let { style.keyList.contains(it) } == true
        } ?: NewsCardStyle.A

/**
 * A null DTO or any status other than the two known strings gives PUBLIC, and missing texts become
 * empty strings.
 */
private fun toAccessControl(dto: AccessControlDto?): AccessControl {
    return app.domain.grid.AccessControl(
        status = when (dto?.status) {
            "public" -> app.domain.grid.AccessStatus.PUBLIC
            "restricted" -> app.domain.grid.AccessStatus.RESTRICTED
            else -> app.domain.grid.AccessStatus.PUBLIC
        },
        accessControlTitle = dto?.accessControlTitle ?: "",
        accessControlSubtitle = dto?.accessControlSubtitle ?: "",
        accessControlExpirationDate = dto?.accessControlExpirationDate ?: "",
        accessControlActiveAfterExpired = dto?.accessControlActiveAfterExpired ?: false,
        accessControlExpirationMessage = dto?.accessControlExpirationMessage ?: ""
    )
}

// Removes the items after toIndex that match the predicate, then every item in [fromIndex, toIndex)
fun <T> removeRangeIf(
    list: MutableList<T>,
    predicate: Predicate<T>,
    fromIndex: Int,
    toIndex: Int
) {
    // This pass runs from the end downwards and stops above toIndex, so the item at toIndex itself
    // is never tested; going backwards keeps the indices still to visit valid after each removal.
    for (i in list.size - 1 downTo toIndex + 1) {
        if (predicate.apply(list[i])) {
            list.removeAt(i)
        }
    }
    // This runs second, so the tail removals above cannot shift these indices; e.g. fromIndex 1
    // and toIndex 3 remove indices 2 and then 1.
    for (i in toIndex - 1 downTo fromIndex) {
        list.removeAt(i)
    }
}

fun toPageConfig(dto: PageConfigDto): PageConfig {
    // Unknown or missing type strings fall back to LIST.
    val pageType = when (dto.type) {
        "football_match" -> PageType.FOOTBALL_MATCH
        "locked" -> PageType.LOCKED
        "home" -> PageType.HOME
        "link" -> PageType.LINK
        "list" -> PageType.LIST
        "with_modules" -> PageType.MODULES
        else -> PageType.LIST
    }

    // The search stops at the first grid without a categories tab module
    var tabsConfig: FormPreset? = null
    for (grid in dto.grids) {
        val tabsModule = grid.modules?.firstOrNull { it.type == "categories_tabs" }
        // The type check also catches a grid with null modules, where tabsModule is null.
        if (tabsModule?.type != "categories_tabs") break
        val tabs = tabsModule as ModuleDto.CategoriesTabs
        // A tabs module without a preset moves on to the next grid rather than stopping.
        val preset = tabs.preset ?: continue
        // The module's hideAllTab setting is carried into the preset's reload field.
        tabsConfig = preset.toPresetModel().copy(reload = tabs.config?.hideAllTab)
        break
    }

    var filters: FormPreset? = null
    // Unlike the tabs search, grids without a filters module are skipped, and the first football
    // or rugby filters module that has a preset is used.
    for (grid in dto.grids) {
        val filtersModule = grid.modules?.firstOrNull {
            it.type == "rugby_competition_players_filters" || it.type == "football_competition_players_filters"
        }
        val preset = when (filtersModule?.type) {
            "football_competition_players_filters" -> (filtersModule as ModuleDto.FootballBelvoTix).preset
            "rugby_competition_players_filters" -> (filtersModule as ModuleDto.GarlaTra).preset
            else -> null
        } ?: continue
        filters = preset.toPresetModel()
        break
    }

    // The URL is kept only for "link" pages, and showRrSs and hideTitle are true only when the
    // config sets them to true.
    return app.domain.grid.PageConfig(
        id = dto.id ?: "",
        name = dto.name ?: "",
        branding = dto.branding ?: "",
        exclusiveContent = dto.exclusiveContent ?: false,
        type = pageType,
        subType = dto.subtype ?: "",
        grids = dto.grids.toGrids(),
        tabsConfig = tabsConfig,
        filters = filters,
        showRrSs = dto.config?.show_rrss == true,
        hideTitle = dto.config?.hide_title == true,
        accessControl = toAccessControl(dto.accessControl),
        metadataCollections = dto.metadataCollection.orEmpty().toMetadataModels(),
        url = if (dto.type == "link") dto.url else null,
        default = dto.default
    )
}

/** The same mapping in extension form, as most callers use it. */
@JvmName("toPageConfigExt")
fun PageConfigDto.toPageConfig(): PageConfig = toPageConfig(this)

/**
 * A missing total becomes 0 and a missing data list becomes empty, so total may not match the size
 * of data.
 */
fun toPageConfigInfo(dto: PageConfigInfoDto): PageConfigInfo {
    return app.domain.grid.PageConfigInfo(
        total = dto.total ?: 0,
        data = dto.data?.map { toPageConfig(it) } ?: emptyList()
    )
}

fun toQualifyItem(dto: QualifyDto): CommonQualify {
    return CommonQualify(
        id = dto.id ?: "",
        name = dto.name ?: "",
        color = dto.color ?: "",
        type = dto.type ?: ""
    )
}

/**
 * A missing data list yields an empty list, and an edition without a current flag counts as not
 * current.
 */
fun toEditions(dto: EditionsListByCompetitionDto): List<RugbyEdition> {
    return dto.data?.map { edition ->
        RugbyEdition(
            id = edition.id ?: "",
            name = edition.name ?: "",
            competition = edition.competition?.toCompetition(),
            season = edition.season?.toSeason(),
            current = edition.current ?: false
        )
    } ?: emptyList()
}

fun toVideos(dto: VideoListDto): List<Video> {
    return dto.data.map { video -> video.toVideoModel() }.toList()
}

fun toCaptionItem(dto: CaptionDto): CommonCaption {
    return CommonCaption(
        name = dto.name ?: "",
        color = dto.color ?: "",
        type = dto.type ?: ""
    )
}

fun readOneTrustDefaultUser(context: Context): Boolean {
    // The two literals are joined with no separator to form the preferences file name.
    val name = ("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER")
    val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    // false is passed as the default to readBooleanFlag.
    return readBooleanFlag(false, sharedPreferences)
}

/**
 * The same public, empty access block appears in createPage.
 */
fun emptyPage(): PageConfig {
    return app.domain.grid.PageConfig(
        id = "",
        name = "",
        branding = "",
        exclusiveContent = false,
        type = app.domain.grid.PageType.EMPTY,
        subType = "",
        grids = emptyList(),
        tabsConfig = null,
        filters = null,
        showRrSs = false,
        hideTitle = false,
        accessControl = app.domain.grid.AccessControl(
            status = app.domain.grid.AccessStatus.PUBLIC,
            accessControlTitle = "",
            accessControlSubtitle = "",
            accessControlExpirationDate = "",
            accessControlActiveAfterExpired = false,
            accessControlExpirationMessage = ""
        ),
        metadataCollections = emptyList(),
        url = ""
    )
}

/**
 * Unlike emptyPage, the caller chooses the type, and the subtype is passed on even when null.
 */
fun createPage(pageType: PageType, subtype: String?): PageConfig {
    return app.domain.grid.PageConfig(
        id = "",
        name = "",
        branding = "",
        exclusiveContent = false,
        type = pageType,
        subType = subtype,
        grids = emptyList(),
        tabsConfig = null,
        filters = null,
        showRrSs = false,
        hideTitle = false,
        accessControl = app.domain.grid.AccessControl(
            status = app.domain.grid.AccessStatus.PUBLIC,
            accessControlTitle = "",
            accessControlSubtitle = "",
            accessControlExpirationDate = "",
            accessControlActiveAfterExpired = false,
            accessControlExpirationMessage = ""
        ),
        metadataCollections = emptyList(),
        url = ""
    )
}

/**
 * A null result does not show whether the list was empty or its last element was null.
 */
fun lastOrNull(collection: List<*>): Any? =
    if (collection.isEmpty()) null else collection[collection.lastIndex]

fun getLastElement(iterable: Iterable<*>): Any? {
    // Lists are read by index; other iterables are walked to the end.
    if (iterable is List<*>) {
        if (iterable.isEmpty()) throw NoSuchElementException()
        return iterable[iterable.size - 1]
    }
    val iterator = iterable.iterator()
    var last: Any?
    do {
        // For an empty non-list iterable, this first next() call throws NoSuchElementException.
        last = iterator.next()
    } while (iterator.hasNext())
    return last
}

fun requireSingle(iterable: Iterable<*>): Any? {
    val iterator = iterable.iterator()
    // An empty iterable throws here, from next().
    val single = iterator.next()
    if (!iterator.hasNext()) return single
    val message = buildString {
        append("expected one element but was: <")
        append(single)
        // Up to five elements are listed; e.g. 1 to 7 gives "expected one element but was: <1, 2,
        // 3, 4, 5, ...>".
        for (i in 0 until 4) {
            if (!iterator.hasNext()) break
            append(", ").append(iterator.next())
        }
        if (iterator.hasNext()) append(", ...")
        append('>')
    }
    throw IllegalArgumentException(message)
}

fun deleteRecursively(tree: FileTree, root: FileEntry) {
    // A root that does not exist is treated as already deleted.
    val children = try {
        tree.list(root)
    } catch (e: FileNotFoundException) {
        return
    }

    var firstException: IOException? = null
    for (child in children) {
        try {
            // Directories are emptied depth-first before their own delete call; root itself is
            // never deleted here.
            if (tree.metadata(child).isDirectory) deleteRecursively(tree, child)
            tree.delete(child)
        } catch (e: IOException) {
            // Only the first failure is kept, and deletion goes on with the remaining children.
            if (firstException == null) firstException = e
        }
    }

    if (firstException != null) throw firstException
}

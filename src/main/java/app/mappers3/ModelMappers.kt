/*
 * Groups precondition checks, small JSON, colour-token and name lookups, and extension functions
 * that turn nullable network DTOs into non-null domain models, all as static members of one
 * singleton so Java can call them. The check methods throw with messages built by formatMessage,
 * and the two position checks share describePositionError for their wording. The mappers turn
 * missing strings into empty strings and missing flags and counts into false or zero, and they
 * build placeholder objects when a nested DTO is absent. Nested conversion is passed on to
 * toModules, toCategoryModel, s_2.l and DtoMappers. Grid mapping can throw on an unknown text
 * mode, and toGrids catches that for each grid and leaves that grid out of the result.
 */
package app.mappers3

import android.content.Context
import android.content.SharedPreferences
import app.amount.TypedAmount
import app.navigation.ComparatorNavigation
import app.competition.Season
import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.Thumbnails
import app.core.toCategoryModel
import app.domain.grid.GridConfig.ColorMode as AccessibleTextMode
import app.domain.grid.ColorConfig
import app.domain.grid.ComparatorData
import app.domain.grid.GridConfig
import app.domain.grid.GridTab
import app.domain.grid.ModuleSectionType
import app.domain.grid.TabLabel
import app.domain.grid.TabSection
import app.content.model.AccountStatus
import app.lookup.NameIdEntry
import app.mapper3.formatMessage
import app.mapping3.toModules
import app.palette.Palette
import relatedcontent.model.RelatedContentDetail
import related.RelatedContentItem
import relatedcontent.model.RelatedContentResponse
import app.teamstats.Group
import jalvaria.TeamEdition
import app.tokens.ColorTokenName
import app.tokens.ColorTokens
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.config.BaseColorPaletteDto
import com.weldaria.maker.repositories.remote.dto.page.GridDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.TeamEditionDto
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import com.weldaria.maker.repositories.remote.dto.profile.ralrivel.RalriVelPersonalDataDto
import com.weldaria.maker.repositories.remote.dto.relatedcontent.RelatedContentInfoDto
import ralrivel.model.RalriVelPersonalData
import org.json.JSONObject
import playerdetail.Gender
import mappers.DtoMappers
import java.util.Locale

object ModelMappers : TypedAmount {

    @JvmField
    var instance: ModelMappers? = null

    @JvmStatic
    fun getOneTrustPreferences(context: Context): SharedPreferences {
        // The file name is the two literals joined, and MODE_PRIVATE limits the file to the
        // calling app.
        val sharedPreferencesName = "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER"
        return context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    // Fibonacci coding of num: Zeckendorf digits from the smallest term up, followed by a terminating 1.
    @JvmStatic
    fun toZeckendorfString(num: Int): String {
        // Collects the terms 1, 2, 3, 5, 8 and so on that do not exceed num, in rising order. For
        // num 0 or below the loop never runs and the result is just the terminating "1".
        val fibonacciNumbers = mutableListOf<Int>()

        var a = 1
        var b = 2

        while (num >= a) {
            fibonacciNumbers.add(a)
            val c = a + b
            a = b
            b = c
        }

        val binaryString = StringBuilder()
        // The terminating 1 goes in first, so every digit inserted at index 0 later ends up in
        // front of it.
        binaryString.insert(0, "1")
        var remainingNum = num

        // Greedy pass from the largest term down, and each digit is inserted at the front, so the
        // smallest term's digit ends up leftmost. For num 4 the terms are [1, 2, 3]: 3 fits ("11",
        // 1 left), 2 does not ("011"), 1 fits ("1011").
        for (i in fibonacciNumbers.size - 1 downTo 0) {
            if (remainingNum >= fibonacciNumbers[i]) {
                binaryString.insert(0, "1")
                remainingNum -= fibonacciNumbers[i]
            } else {
                binaryString.insert(0, "0")
            }
        }

        return binaryString.toString()
    }

    @JvmStatic
    fun getStringOrNull(jsonObject: JSONObject, key: String): String? {
        // JSONObject.getString throws JSONException when the key is missing or the value cannot be
        // coerced, and both cases come back as null.
        return try {
            jsonObject.getString(key)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getStringOrDefault(jsonObject: JSONObject, key: String, default: String): String {
        // A missing or non-coercible key ends in the catch branch and returns default.
        return try {
            jsonObject.getString(key) ?: default
        } catch (e: Exception) {
            default
        }
    }

    @JvmStatic
    fun describePositionError(index: Int, size: Int, desc: String): String =
        when {
            // The negative-index case is checked first, so a negative index gets a message even
            // when size is also negative.
            index < 0 -> formatMessage("%s (%s) must not be negative", desc, index)
            // A negative size is treated as a caller error and throws here, so no message string
            // is returned.
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

    @JvmStatic
    fun checkArgument(expression: Boolean,
                      errorMessage: String) {
        if (!expression) throw IllegalArgumentException(errorMessage)
    }

    @JvmStatic
    fun checkArgumentLong(expression: Boolean,
                          errorMessageTemplate: String,
                          errorMessageArg: Long) {
        if (!expression)
            throw IllegalArgumentException(formatMessage(errorMessageTemplate, errorMessageArg))
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid element indexes run from 0 to size - 1. For index 3 and size 3, the exception
        // carries the "must be less than size" message filled with 3 and 3.
        if (index < 0 || index >= size) throw IndexOutOfBoundsException(
            when {
                index < 0 -> formatMessage("%s (%s) must not be negative", "index", index)
                // When size is negative, any index of 0 or more fails the check, and an
                // IllegalArgumentException is thrown in place of the IndexOutOfBoundsException.
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> formatMessage(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    index,
                    size
                )
            }
        )
    }

    @JvmStatic
    fun checkNotNull(obj: Any?, errorMessage: String) {
        if (obj == null) throw NullPointerException(errorMessage)
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // A position may equal size, as for an end or insertion point, so index 3 with size 3
        // passes here but would fail checkElementIndex.
        if (index < 0 || index > size) throw IndexOutOfBoundsException(describePositionError(index, size, "index"))
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Requires 0 <= start <= end <= size. A range that is empty because start equals end is
        // accepted.
        if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
            when {
                // The message blames the start first, then the end, and only then the order. Start
                // 2, end 1 and size 5 fail on order alone, so the third message is used.
                start < 0 || start > size -> describePositionError(start, size, "start index")
                end < 0 || end > size -> describePositionError(end, size, "end index")
                else -> formatMessage("end index (%s) must not be less than start index (%s)", end, start)
            })
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessage: String) {
        if (!expression) throw IllegalStateException(errorMessage)
    }

    @JvmStatic
    fun getColorByTokenName(tokens: ColorTokens, propertyName: String): Long {
        val enumValue = try {
            // Matching is exact and case-sensitive against the enum constant names.
            ColorTokenName.entries.firstOrNull { it.name == propertyName }
        } catch (e: IllegalArgumentException) {
            null
        }

        return when (enumValue) {
            ColorTokenName.TEXT_STRONG -> tokens.textStrong
            ColorTokenName.TEXT_MEDIUM -> tokens.textMedium
            ColorTokenName.TEXT_WEAK -> tokens.textWeak
            ColorTokenName.ICON_STRONG -> tokens.iconStrong
            ColorTokenName.ICON_MEDIUM -> tokens.iconMedium
            ColorTokenName.ICON_WEAK -> tokens.iconWeak
            ColorTokenName.BORDER -> tokens.border
            // Unknown or unmatched names fall back to textStrong.
            null -> tokens.textStrong
        }
    }

    @JvmStatic
    fun randomAlphanumeric(length: Int): String {
        // The pool holds 62 characters: 26 upper-case letters, 26 lower-case letters and 10
        // digits.
        val charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        // For a length of 0 or less the range is empty and the result is "".
        return (1..length)
            .map { charPool.random() }
            .joinToString("")
    }

    @JvmStatic
    fun findIdByName(showName: String?): Int? {
        // A null name or a name with no matching key gives null. If several entries share a key,
        // the first one in declaration order wins.
        return showName?.let { name ->
            NameIdEntry.entries.firstOrNull { it.key == name }?.id
        }
    }

    // ================================================================
    // MODEL MAPPERS
    // ================================================================

    @JvmStatic
    fun BaseColorPaletteDto.toColorPalette() = Palette(
        this.color10.orEmpty(),
        this.color20.orEmpty(),
        this.color30.orEmpty(),
        this.color40.orEmpty(),
        this.color50.orEmpty(),
        this.color60.orEmpty(),
        this.color70.orEmpty(),
        this.color80.orEmpty(),
        this.color90.orEmpty(),
        this.color100.orEmpty(),
    )

    /**
     * Every personal-data field becomes an empty string when missing, so the model never holds
     * null in these twelve slots.
     */
    @JvmStatic
    fun RalriVelPersonalDataDto.toPersonalData() =
        RalriVelPersonalData(
            this.documentNumber.orEmpty(),
            this.email.orEmpty(),
            this.phone.orEmpty(),
            this.street.orEmpty(),
            this.streetType.orEmpty(),
            this.streetNumber.orEmpty(),
            this.floor.orEmpty(),
            this.floorStair.orEmpty(),
            this.country.orEmpty(),
            this.locality.orEmpty(),
            this.zip.orEmpty(),
            this.iban.orEmpty()
        )

    /**
     * The id, team and player fall back to empty strings when absent.
     */
    @JvmStatic
    fun FavouritesDto.toFavourites() =
        AccountStatus(
            this.id.orEmpty(),
            this.team.orEmpty(),
            this.player.orEmpty()
        )

    /**
     * Type "tab" maps to TAB, and any other value, null included, maps to NO_DIVISION. The text
     * mode is uppercased with Locale.ROOT and defaults to AUTO; an unrecognised value makes
     * valueOf throw IllegalArgumentException, which escapes this function.
     */
    @JvmStatic
    fun GridDto.toGrid() = ComparatorData(
        id = this.id.orEmpty(),
        sectionType = when (this.type) {
            "tab" -> ModuleSectionType.TAB
            "no_division" -> ModuleSectionType.NO_DIVISION
            else -> ModuleSectionType.NO_DIVISION
        },
        gridConfig = config?.let { gridConfigDto ->
            GridConfig(
                colorConfig = gridConfigDto.styles?.let {
                    // Missing styles give a ColorConfig of three empty strings, and the same
                    // triple is used when the whole config is absent.
                    ColorConfig(
                        it.colorType.orEmpty(),
                        it.backgroundColor.orEmpty(),
                        it.backgroundImage.orEmpty()
                    )
                } ?: ColorConfig("", "", ""),
                fullWidth = gridConfigDto.fullWidth ?: false,
                isContent = gridConfigDto.isContent ?: false,
                colorMode = AccessibleTextMode.valueOf(gridConfigDto.accessibleTextMode?.uppercase(Locale.ROOT) ?: "AUTO")
            )
        } ?: GridConfig(ColorConfig("", "", ""), false, false),
        tabs = (config?.areas ?: emptyList()).let {
            // Tab labels come from config.areas, but each tab's section is taken from the
            // top-level areas list at the same index. When that list is shorter or missing, the
            // section is null.
            if (it.isNotEmpty()) {
                // An area without an id gets a fresh 16-character random id, so mapping the same
                // DTO twice gives different tab ids.
                it.mapIndexed { index, area ->
                    GridTab(
                        label = TabLabel(
                            id = area.id ?: randomAlphanumeric(16),
                            name = area.name.orEmpty()
                        ),
                        section = (areas ?: emptyList()).getOrNull(index)?.let { areaDto ->
                            TabSection(areaDto.modules?.toModules() ?: emptyList())
                        }
                    )
                }
            } else {
                // No configured areas means no tabs, even if top-level areas exist.
                emptyList()
            }
        },
        modules = modules?.toModules() ?: emptyList()
    )

    /**
     * Any Throwable from one grid, such as the valueOf failure on an unknown text mode, drops only
     * that grid. The remaining grids keep their order.
     */
    @JvmStatic
    fun List<GridDto>.toGrids():List<ComparatorData> =
        mapNotNull { dto ->
            try {
                // Each grid is mapped on its own, so a failure in one does not affect the others.
                dto.toGrid()
            } catch (e: Throwable) {
                null
            }
        }

    /** The group mapping called with the DTO as argument. */
    @JvmStatic
    @JvmName("toGroupOf")
    fun toGroup(dto: GroupDto): Group = dto.toGroup()

    /**
     * The position is passed through unchanged, so it may stay null while the text fields become
     * empty strings.
     */
    @JvmStatic
    fun GroupDto.toGroup() = Group(
        this.id.orEmpty(),
        this.name.orEmpty(),
        this.letter.orEmpty(),
        this.position,
    )

    /**
     * A missing total becomes 0, and missing data gives an empty list. An item whose inner data is
     * absent still appears, carrying a placeholder detail of empty strings, false flags, zero
     * images and empty image and category objects.
     */
    @JvmStatic
    fun RelatedContentInfoDto.toRelatedContent() =
        RelatedContentResponse(
            this.total ?: 0,
            this.data?.map { dto ->
                RelatedContentItem(
                    dto.id.orEmpty(),
                    dto.targetEntity.orEmpty(),
                    dto.publishedAt.orEmpty(),
                    dto.data?.let {
                        // The image is converted with s_2.l only when present, and the category
                        // with toCategoryModel only when present. Otherwise empty placeholders of
                        // the same types take their place, so these slots are never null.
                        RelatedContentDetail(
                            it.id.orEmpty(),
                            it.title.orEmpty(),
                            it.excerpt.orEmpty(),
                            it.slug.orEmpty(),
                            it.exclusiveContent ?: false,
                            it.image?.let { image -> s_2.l(image) }
                                ?: Image(
                                    "", "", "",
                                    "", Thumbnails("", "")
                                ),
                            it.mainCategory?.toCategoryModel()
                                ?: CategoryModel(
                                    "", "", ""
                                ),
                            it.totalImages ?: 0,
                            it.publishedAt.orEmpty(),
                            it.code.orEmpty(),
                            it.source.orEmpty(),
                            it.isStreaming ?: false,
                            it.campaign,
                            null,
                            it.isHighlight ?: false,
                            it.liveStartDateTime.orEmpty(),
                            it.liveEndDateTime.orEmpty()
                        )
                    } ?: RelatedContentDetail(
                        "", "", "",
                        "", false, Image(
                            "", "", "", "",
                            Thumbnails("", "")
                        ), CategoryModel("", "", ""), 0,
                        "", "", "", false, null,
                        emptyList(), false, "", ""
                    )
                )
            } ?: emptyList()
        )

    /** The team edition mapping called with the DTO as argument. */
    @JvmStatic
    @JvmName("toTeamEditionOf")
    fun toTeamEdition(dto: TeamEditionDto): TeamEdition = dto.toTeamEdition()

    /**
     * Season and competition go through DtoMappers only when present, and a missing group becomes
     * a Group with empty strings and a null position. The competition placeholder is mostly empty
     * strings and false flags but sets one flag to true.
     */
    @JvmStatic
    fun TeamEditionDto.toTeamEdition() =
        TeamEdition(
            this.id.orEmpty(),
            this.name.orEmpty(),
            this.season?.let { DtoMappers.seasonToModel(it) }
                ?: Season(
                    "", ""
                ),
            this.competition?.let { DtoMappers.competitionToModel(it) }
                ?: ComparatorNavigation(
                    "", "", "",
                    Image(
                        "", "", "", "",
                        Thumbnails("", "")
                    ), Gender("", "", ""), "",
                    false, true, "", "", "", false,
                    emptyList(), "", "",
                    false, "", emptyList(),
                    "", null
                ),
            this.group?.toGroup() ?: Group("", "", "", null)
        )

    /**
     * Fixed value: getAmount reports 1 no matter what the mapper has done.
     */
    override fun getAmount(): Int = 1

    /**
     * Fixed value: getType reports an empty string.
     */
    override fun getType(): String = ""
}

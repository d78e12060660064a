/*
 * Converts remote DTOs for competitions, seasons, editions, players, fan-account users, galleries,
 * social networks and sponsors into app models, mostly by turning each null field into an empty
 * string, false, zero, an empty list or a placeholder object. The player and gallery mappers build
 * on the smaller mappers here (gender, nationality, preferred foot, competition, single gallery).
 * The rest are standalone helpers: bundling timed events, formatting money, mapping a match period
 * to a timeline type, picking nav-bar destinations, guessing MIME types, boxing primitive classes,
 * filtering and reducing script arrays, and toggling ad debug logging. The object keeps no state,
 * so no call order is required between any of these functions.
 */
package mappers

import app.content.model.AccountSettings
import app.content.model.UserType
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.webkit.MimeTypeMap
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.internal.ads.zzbhw
import com.google.android.gms.internal.ads.zzceb
import com.google.android.gms.internal.ads.zzcec
import com.google.android.gms.internal.ads.zzces
import com.google.android.gms.internal.measurement.ArgumentChecks
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.ScriptFunction
import com.google.android.gms.internal.measurement.ScriptValue
import com.google.android.gms.internal.measurement.ScriptContext
import com.weldaria.maker.repositories.remote.dto.config.SocialNetworkListDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryDto
import com.weldaria.maker.repositories.remote.dto.gallery.GalleryListDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.DetailPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDto
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import com.weldaria.maker.repositories.remote.dto.sponsors.SponsorDto
import app.navigation.ComparatorNavigation
import app.content.model.Gallery
import app.content.model.Image
import app.content.model.SocialNetwork
import app.content.model.Thumbnails
import events.TimedEvent
import match.MatchEvent
import navbar.NavBarScreenItem
import app.domain.grid.HubType
import app.domain.grid.PageType
import playerdetail.DetailPlayer
import playerdetail.Gender
import playerdetail.Nationality
import playerdetail.PreferredFoot
import app.role.model.Role
import app.mapping3.SponsorMapper
import stats.model.StatsCompetition
import app.database.entities.TeamStats
import timelinetypes.TimelineEventType
import mappers.competitionToModel
import mappers.toPlayerModel
import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto
import competitionmodels.CompetitionEdition
import competitionmodels.Season
import app.teamstats.Gameweek
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Has no fields, so each result depends only on the arguments and on the other calls made here.
 */
object DtoMappers {
    /** CompetitionDto -> the competition as the app navigates by it (see mappers.competitionToModel). */
    fun competitionToModel(dto: CompetitionDto): ComparatorNavigation = mappers.competitionToModel(dto)

    /**
     * Null id or name become empty strings, so a Season never carries nulls.
     */
    fun seasonToModel(dto: SeasonDto): Season = Season(id = dto.id.orEmpty(), value = dto.name.orEmpty())

    /** An edition with its competition; a missing competition becomes an empty one. */
    fun editionToModel(dto: EditionDto): CompetitionEdition = CompetitionEdition(
        competition = dto.competition?.let { competitionToModel(it) } ?: ComparatorNavigation(
            "", "", "", Image.empty(), Gender("", "", ""), "", false, true, "", "", "", false,
            emptyList(), "", "", false, "", emptyList(), null, null
        ),
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty()
    )

    /**
     * The package prefix makes this call go to the gameweekToModel of ui.DtoMappers; without it
     * the name would resolve to this same method.
     */
    fun gameweekToModel(dto: GameweekDto): Gameweek = ui.DtoMappers.gameweekToModel(dto)

    /**
     * Produces one Bundle per event in iteration order, each with the two keys "event_type" and
     * "event_timestamp"; an empty list gives an empty result.
     */
    fun toBundles(events: ArrayList<TimedEvent>): ArrayList<Bundle> {
        val bundles = ArrayList<Bundle>()
        val others = events.iterator()
        while (others.hasNext()) {
            val event = others.next()
            val bundle = Bundle()
            bundle.putInt("event_type", event.eventType)
            bundle.putLong("event_timestamp", event.timestamp)
            bundles.add(bundle)
        }
        return bundles
    }

    /**
     * Zero passes and only negative values throw; a null name shows up as "null" in the message,
     * e.g. checkNonNegative(-3, "count") fails with "count (-3) must be >= 0".
     */
    fun checkNonNegative(value: Long, name: String?) {
        if (value < 0L) {
            throw IllegalArgumentException("$name ($value) must be >= 0")
        }
    }

    /**
     * The identity check lets two nulls count as equal; otherwise a null a against a non-null b is
     * false, and two non-null values compare with equals.
     */
    fun equal(a: Any?, b: Any?): Boolean =
        (a === b) || (a != null && a == b)

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not a known ISO 4217
     * currency. The locale decides separators and symbol placement, while the currency decides the
     * symbol and default fraction digits, e.g. 1234.5 with "USD", "en", "US" gives "$1,234.50".
     */
    fun formatCurrency(amount: Double, currencyCode: String, language: String, country: String): String {
        val currency2 = Currency.getInstance(currencyCode)
        val numberFormat = NumberFormat.getCurrencyInstance(Locale(language, country))
        numberFormat.setCurrency(currency2)
        val formattedCurrency = numberFormat.format(amount)
        return formattedCurrency
    }

    /**
     * Compares the period string exactly and case-sensitively; any other value, such as an unknown
     * period, yields null, so callers must allow for no timeline type.
     */
    fun toTimelineEventType(matchEvent: MatchEvent): TimelineEventType? {
        return when (matchEvent.status.period) {
            "FirstHalf" -> TimelineEventType.FIRST_HALF
            "SecondHalf" -> TimelineEventType.SECOND_HALF
            "FirstHalfStop" -> TimelineEventType.FIRST_HALF_END_PERIOD
            "SecondHalfStop" -> TimelineEventType.SECOND_HALF_END_PERIOD
            "ShootOut" -> TimelineEventType.SHOOTOUT
            "PostMatch" -> TimelineEventType.POST_MATCH
            else -> null
        }
    }

    /**
     * Returns the first item whose destination type is HOME, else the first item; an empty list
     * makes items[0] throw IndexOutOfBoundsException.
     */
    fun findHomeItem(items: List<NavBarScreenItem>): NavBarScreenItem {
        return items.firstOrNull { it.menuItem.destination?.type == PageType.HOME } ?: items[0]
    }

    /**
     * getFileExtensionFromUrl supplies the extension without the dot. "m3u8" is answered with a
     * fixed HLS type before any lookup. An unmapped extension gives "" rather than null, and
     * "M3U8" in upper case goes to the lookup because the comparison is case-sensitive.
     */
    fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension == "m3u8") {
            "application/x-mpegURL"
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        }
    }

    /**
     * A destination whose type name lowercases to "link" returns its link. Any other type returns
     * the destination id when its hub equals the type of some HubType entry, and otherwise the
     * screen item's own url; a missing destination takes the non-link branch.
     */
    fun getActionUrl(screenItem: NavBarScreenItem): String? {
        val menuItem = screenItem.menuItem
        val actionUrl = when (menuItem.destination?.type?.name?.lowercase()) {
            "link" -> menuItem.destination?.link
            else -> {
                val hub = menuItem.destination?.hub
                if (HubType.entries.any { it.type == hub }) {
                    menuItem.destination?.id
                } else {
                    screenItem.url
                }
            }
        }
        return actionUrl
    }

    /**
     * Nested objects that are null become placeholders filled with empty strings.
     * secondNationality, weight, height and the social and store URLs stay nullable. Null squads
     * and stats become empty lists, and null stats values inside an entry become a bare Any().
     */
    fun toDetailPlayer(jsonPlayerDto: DetailPlayerDto, memberList: String?): DetailPlayer {
        // wscTags gets memberList appended as one extra element, or "" when memberList is null,
        // e.g. ["a"] with null gives ["a", ""]; null wscTags yields an empty list and memberList
        // is then dropped. The placeholder competition for a stats entry is built with different
        // arguments than the one in editionToModel (for instance listOf("") instead of an empty
        // list), so the two placeholders are not equal.
        return DetailPlayer(
            gender = jsonPlayerDto.gender?.let { toGender(it) }
                ?: Gender("", "", ""),
            nationality = jsonPlayerDto.nationality?.let { toNationality(it) }
                ?: Nationality("", "", ""),
            secondNationality = jsonPlayerDto.secondNationality?.let { toNationality(it) },
            squads = jsonPlayerDto.squads?.map { it.toPlayerModel() }
                ?: emptyList(),
            id = jsonPlayerDto.id.orEmpty(),
            name = jsonPlayerDto.name.orEmpty(),
            nickname = jsonPlayerDto.nickname.orEmpty(),
            description = jsonPlayerDto.description.orEmpty(),
            slug = jsonPlayerDto.slug.orEmpty(),
            career = jsonPlayerDto.career.orEmpty(),
            debut = jsonPlayerDto.debut.orEmpty(),
            birthDate = jsonPlayerDto.birthDate.orEmpty(),
            birthPlace = jsonPlayerDto.birthPlace.orEmpty(),
            image = jsonPlayerDto.image?.let { s_2.l(it) }
                ?: Image(
                    id = "",
                    identifierProcessed = "",
                    alt = "",
                    url = "",
                    thumbnail = Thumbnails()
                ),
            weight = jsonPlayerDto.weight,
            height = jsonPlayerDto.height,
            preferredFoot = jsonPlayerDto.preferredFoot?.let { toPreferredFoot(it) }
                ?: PreferredFoot("", ""),
            facebookUrl = jsonPlayerDto.facebookUrl,
            instagramUrl = jsonPlayerDto.instagramUrl,
            twitterUrl = jsonPlayerDto.twitterUrl,
            websiteUrl = jsonPlayerDto.websiteUrl,
            storeUrl = jsonPlayerDto.storeUrl,
            international = jsonPlayerDto.international ?: false,
            community = jsonPlayerDto.community ?: false,
            stats = jsonPlayerDto.stats?.map { stats ->
                StatsCompetition(
                    id = stats.id.orEmpty(),
                    competition = stats.competition?.let { competitionToModel(it) } ?: ComparatorNavigation("", "", "", Image("", "", "", "", Thumbnails("", "")), Gender("", "", ""), "", false, false, "", "", "", false, listOf(""), "", "", false, "", emptyList(), null, null),
                    stats = stats.stats ?: Any()
                )
            } ?: emptyList(),
            wscTags = jsonPlayerDto.wscTags?.let { it + (memberList ?: "") } ?: emptyList(),
            layout = jsonPlayerDto.layout.orEmpty(),
            playerMaster = jsonPlayerDto.playerMaster
        )
    }

    /**
     * The birthDate property is filled from registrationDate, while birthdate takes the birthdate
     * field. language falls back to "es-es" rather than "", picture comes from the url argument,
     * and interests always starts as a new empty list.
     */
    fun fromFanMeUser(fields: FanMeUserDto, userType: UserType, url: String?): AccountSettings {
        return AccountSettings(
            id = fields.uuid.orEmpty(),
            email = fields.email.orEmpty(),
            gender = fields.gender.orEmpty(),
            name = fields.name.orEmpty(),
            surname = fields.surname.orEmpty(),
            lastname = fields.lastname.orEmpty(),
            birthdate = fields.birthdate.orEmpty(),
            phone = fields.phone.orEmpty(),
            address = fields.address.orEmpty(),
            zipcode = fields.zip.orEmpty(),
            city = fields.city.orEmpty(),
            province = fields.province.orEmpty(),
            provinceCode = fields.provinceCode.orEmpty(),
            country = fields.country.orEmpty(),
            birthDate = fields.registrationDate.orEmpty(),
            avatar = fields.avatar.orEmpty(),
            dataProtect = fields.noSendDataToThirds ?: false,
            interests = ArrayList(),
            source = userType.value,
            picture = url,
            language = fields.language ?: "es-es"
        )
    }

    /**
     * All address values are read through the nullable address, so a null address empties all five
     * of them. Fields with no source (lastname, provinceCode, birthDate, avatar, picture,
     * language) are fixed to "", and dataProtect is always false.
     */
    fun fromUnidyUser(fields: FanMeUserUnidyDto, userType: UserType): AccountSettings {
        return AccountSettings(
            id = fields.sub.orEmpty(),
            email = fields.email.orEmpty(),
            gender = fields.gender.orEmpty(),
            name = fields.givenName.orEmpty(),
            surname = fields.familyName.orEmpty(),
            lastname = "",
            birthdate = fields.birthdate.orEmpty(),
            phone = fields.phoneNumber.orEmpty(),
            address = fields.address?.streetAddress.orEmpty(),
            zipcode = fields.address?.postalCode.orEmpty(),
            city = fields.address?.locality.orEmpty(),
            province = fields.address?.region.orEmpty(),
            provinceCode = "",
            country = fields.address?.country.orEmpty(),
            birthDate = "",
            avatar = "",
            dataProtect = false,
            interests = ArrayList(),
            source = userType.value,
            picture = "",
            language = ""
        )
    }

    /**
     * Copies from the database entity with no null handling. avatar fills both avatar and picture,
     * userRole becomes source, and every field the entity lacks is "".
     */
    fun fromTeamStats(teamStats: TeamStats): AccountSettings {
        return AccountSettings(
            id = teamStats.id,
            email = teamStats.email,
            gender = "",
            name = teamStats.name,
            surname = teamStats.surname,
            lastname = "",
            birthdate = "",
            phone = "",
            address = "",
            zipcode = "",
            city = "",
            province = "",
            provinceCode = "",
            country = teamStats.country,
            birthDate = "",
            avatar = teamStats.avatar,
            dataProtect = teamStats.noSendDataToThirds,
            interests = emptyList(),
            source = teamStats.userRole,
            picture = teamStats.avatar,
            language = teamStats.language
        )
    }

    /**
     * A null image becomes an all-empty Image, null flags become false and a null totalImages
     * becomes 0; the final positional argument is always null.
     */
    fun toGallery(jsonArray: GalleryDto): Gallery {
        // Null entries in imageCollection are dropped, so the mapped imageCollection can be shorter
        // than totalImages, which is copied independently.
        return Gallery(
            id = jsonArray.id.orEmpty(),
            title = jsonArray.title.orEmpty(),
            image = jsonArray.image?.let { s_2.l(it) }
                ?: Image("", "", "", "", Thumbnails("", "")),
            exclusiveContent = jsonArray.exclusiveContent ?: false,
            publishedAt = jsonArray.publishedAt.orEmpty(),
            category = jsonArray.categoryDto?.name.orEmpty(),
            totalImages = jsonArray.totalImages ?: 0,
            imageCollection = jsonArray.imageCollection?.mapNotNull { it?.let { s_2.l(it) } }
                ?: emptyList(),
            webUrl = jsonArray.webUrl.orEmpty(),
            isHighlight = jsonArray.isHighlight ?: false,
            campaign = jsonArray.campaign,
            null
        )
    }

    /**
     * Each element of data goes through toGallery in order, so the result has as many galleries as
     * data has entries.
     */
    fun gridToDomain(galleryList: GalleryListDto): List<Gallery> {
        return galleryList.data
            .map { toGallery(it) }
            .toList()
    }

    /**
     * Null fields become empty strings; toDetailPlayer uses this for the player's gender.
     */
    fun toGender(jsonGender: GenderDto): Gender {
        return Gender(
            id = jsonGender.id.orEmpty(),
            name = jsonGender.name.orEmpty(),
            type = jsonGender.type.orEmpty()
        )
    }

    /**
     * Used for both nationality and secondNationality in toDetailPlayer; null fields become empty
     * strings.
     */
    fun toNationality(nationalityDto: NationalityDto): Nationality {
        return Nationality(
            id = nationalityDto.id.orEmpty(),
            name = nationalityDto.name.orEmpty(),
            code = nationalityDto.code.orEmpty()
        )
    }

    fun toPreferredFoot(preferredFootDto: PreferredFootDto): PreferredFoot {
        return PreferredFoot(
            id = preferredFootDto.id.orEmpty(),
            name = preferredFootDto.name.orEmpty()
        )
    }

    fun toRole(roleDto: RoleDto): Role {
        return Role(
            id = roleDto.id.orEmpty(),
            name = roleDto.name.orEmpty(),
            type = roleDto.type.orEmpty()
        )
    }

    /**
     * A null data list gives an empty list, and each entry's null name, url or type becomes "".
     */
    fun toSocialNetworks(socialNetworks: SocialNetworkListDto): List<SocialNetwork> {
        return socialNetworks.data?.map {
            SocialNetwork(
                name = it.name.orEmpty(),
                url = it.url.orEmpty(),
                type = it.type.orEmpty()
            )
        } ?: emptyList()
    }

    /**
     * A null sponsors list gives an empty result. Otherwise each sponsor is mapped in order with
     * the same campaign, and results are stored as Any.
     */
    fun toSponsors(
        campaign: String?,
        sponsors: List<SponsorDto>?
    ): ArrayList<Any> {
        val result = ArrayList<Any>()
        if (sponsors != null) {
            for (sponsor in sponsors) {
                result.add(SponsorMapper.toSponsor(sponsor, campaign))
            }
        }
        return result
    }

    /**
     * Class.toString returns only the bare name for primitive classes ("int"), but "class ..." or
     * "interface ..." for reference types, so only primitives match. For example Integer.TYPE
     * gives java.lang.Integer, while String's class comes back unchanged.
     */
    fun boxedType(type: Class<*>): Class<*> {
        return when (type.toString()) {
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "void" -> Void::class.java
            else -> type
        }
    }

    // Maps a zero-based index to its 1-based value; anything outside 0..5 falls back to 1.
    fun valueForIndex(index: Int): Int {
        val values = intArrayOf(1, 2, 3, 4, 5, 6)
        for (value in values) {
            // For example, index 2 matches value 3 because 3 - 1 == 2.
            if (value - 1 == index) {
                return value
            }
        }
        // Index 0 and every out-of-range index both give 1, so a 1 alone does not show whether the
        // index was valid.
        return 1
    }

    /**
     * Walks the iterator from array.q() and skips indices for which array.p is false. For each
     * remaining index it calls forEach.b with array.e of that index, the index wrapped in j_2 and
     * the array itself. A result whose zzd() equals markerTriggered ends the walk, returning only
     * what was gathered before it. Otherwise the result, not the original element, is stored at
     * the same index when markerStart is null or equals zzd().
     */
    fun filterArray(array: g_2, eachFunction: ScriptContext, forEach: ScriptFunction, markerTriggered: Boolean?, markerStart: Boolean?): g_2 {
        val list = g_2()
        val eachList = array.q()
        while (true) {
            if (eachList.hasNext()) {
                val eachListIndex = eachList.next()
                if (!array.p(eachListIndex)) {
                    continue
                } else {
                    val result = forEach.b(eachFunction, listOf(array.e(eachListIndex), j_2(eachListIndex.toDouble()), array))
                    if (result.zzd() == markerTriggered) {
                        return list
                    } else if (markerStart == null || result.zzd() == markerStart) {
                        list.n(eachListIndex, result)
                    }
                }
            } else {
                return list
            }
        }
    }

    fun reduceArray(array: g_2, callable: ScriptContext, values: ArrayList<ScriptValue>, ascending: Boolean): ScriptValue? {
        ArgumentChecks.k("reduce", 1, values)
        ArgumentChecks.m("reduce", 2, values)
        // The first value must resolve to a ScriptFunction. Anything else fails before the array is read.
        val callback = callable.d(values.first())
        if (callback !is ScriptFunction) {
            throw IllegalArgumentException("Callback should be a method")
        }
        var accValue: ScriptValue? = null
        // A second value that resolves to a k_2 is rejected. With no seed, an array whose h() is 0
        // fails, because there is no element to start from.
        if (values.size == 2) {
            accValue = callable.d(values.get(1))
            if (accValue is k_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else if (array.h() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        }
        val size = array.h()
        // Ascending runs from 0 up to size - 1; otherwise it runs from size - 1 down to 0, with
        // increment giving the step direction.
        var i = if (ascending) 0 else size - 1
        val increment = if (ascending) 1 else -1
        val endIndex = if (ascending) size - 1 else 0
        // Without a seed, the first element in traversal order becomes the accumulator and is
        // never passed to the callback. A one-element array then returns that element untouched.
        if (accValue == null) {
            accValue = array.e(i)
            i += increment
        }
        while (true) {
            // The product stays non-negative until i passes endIndex in either direction. For
            // example, descending with size 3 checks 2, 1 and 0, then i = -1 gives (0 + 1) * -1 =
            // -1 and stops.
            if ((endIndex - i) * increment >= 0) {
                // Indices for which array.p is false are skipped, but i still advances past them.
                if (array.p(i)) {
                    // The callback receives the accumulator, the element, the index wrapped in j_2
                    // and the array. Its result becomes the next accumulator unless it is a k_2,
                    // which aborts the reduction.
                    val callResult = callback.b(callable, listOf(accValue, array.e(i), j_2(i.toDouble()), array))
                    accValue = callResult
                    if (callResult is k_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                i += increment
            } else {
                break
            }
        }
        return accValue
    }

    fun updateAdDebugLogging(context: Context) {
        zzceb.zza
        // The device setting is read only when zzbhw.zza.zze() yields true; otherwise nothing
        // happens.
        if (zzbhw.zza.zze() as Boolean) {
            val developmentSettings = try {
                // Reads the global "development_settings_enabled" value, using 0 when it is
                // absent. Any exception is logged and ends the method without an update.
                Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0)
            } catch (e: Exception) {
                zzcec.zzk("Fail to determine debug setting.", e)
                return
            }
            // Goes on only when developer settings are on and zzceb.zzl() is false.
            if (developmentSettings != 0 && !zzceb.zzl()) {
                // The value from zzb() is handed to zzces.zza together with a label naming the
                // update step.
                val call = SelectableItemKt(context).zzb()
                zzcec.zzi("Updating ad debug logging enablement.")
                zzces.zza(call, "AdDebugLogUpdater.updateEnablement")
            }
        }
    }

    // Bytes above -65 (0xBF) are not UTF-8 continuation bytes.
    fun isNotContinuationByte(isInput: Byte): Boolean {
        // Kotlin bytes are signed, so 0x80..0xBF are -128..-65 and fail this test. For example
        // 0xBF (-65) gives false, while 0xC3 (-61) and any ASCII byte give true.
        return isInput.toInt() > -65
    }
}

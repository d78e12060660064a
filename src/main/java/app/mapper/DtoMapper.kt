/*
 * Holds a companion of helpers for two purposes: a compact chained hash index, and turning remote
 * DTOs into content models (plus one reverse mapping). In the hash index, tableSizeFor picks a
 * power-of-two bucket count and createLookupTable allocates byte, short or int storage for it.
 * readTableValue and writeTableValue hide that storage width, and findEntry walks and unlinks
 * chains. Each nextChain entry packs hash bits above the mask with a one-based link below it,
 * joined by mergeBits. The mappers replace missing fields with empty strings, zero, false or empty
 * lists; the reverse mapping turns empty strings back into null.
 */
package app.mapper

import android.content.SharedPreferences
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.google.android.gms.common.internal.s_2
import com.google.android.gms.internal.measurement.aa_2
import com.weldaria.maker.repositories.remote.dto.audio.AudioDto
import com.weldaria.maker.repositories.remote.dto.peltarel.CompetitionListDto
import com.weldaria.maker.repositories.remote.dto.metadata.MetadataListDto
import com.weldaria.maker.repositories.remote.dto.page.ExtraMetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto
import com.weldaria.maker.repositories.remote.dto.page.MetadataInfoDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList
import app.navigation.ComparatorNavigation
import app.content.model.Audio
import app.content.model.Image
import app.content.model.MetadataInfo
import app.content.model.SelectorOption
import app.content.model.Thumbnails
import app.domain.grid.MetadataCollection
import app.domain.grid.MetadataExtra
import hub.CompetitionHubData
import org.json.JSONObject
import playerdetail.Gender
import app.video.model.ShopInfo
import app.video.model.ShopItem
import typography.AppFonts
import mappers.DtoMappers
import app.mapper3.NewsMapper
import kotlin.math.max

class DtoMapper : Provider {
    /**
     * Returns a new DefaultMapper on every call; no instance is cached.
     */
    override fun create(): DefaultMapper = DefaultMapper()

    companion object {
        // Alternates characters, starting with first; first must be the same length as second or
        // one longer, or require throws IllegalArgumentException. For example, "ace" and "bd" pass
        // the check (3 - 2 = 1), and the loop appends a,b,c,d,e to give "abcde".
        fun interleave(first: String, second: String): String {
            require(first.length - second.length in 0..1) { "Invalid input received" }
            return buildString(first.length + second.length) {
                repeat(first.length) {
                    append(first[it])
                    if (second.length > it) append(second[it])
                }
            }
        }

        // Scales size plus one by four below 32 and by two from 32 on, so 10 gives 44 and 40 gives
        // 82; the result need not be a power of two.
        fun getTableSize(arraySize: Int): Int =
            ((arraySize + 1) * if (arraySize < 32) 4 else 2)

        // Unlinks the entry matching key (and value, when values are given) from its hash chain
        // and returns its index, or -1 when there is no such entry.
        fun findEntry(key: Any?, value: Any?, mask: Int, table: Any, nextChain: IntArray, keys: Array<Any?>, values: Array<Any?>?): Int {
            // The low bits (hash and mask) pick the bucket; the high bits are stored in each chain
            // entry so most non-matching entries are rejected without an equality call.
            val hash: Int = NewsMapper.hash(key)
            var chainIndex: Int = readTableValue(hash and mask, table)
            // Bucket values are one-based entry indices, so zero marks an empty bucket.
            if (chainIndex == 0) return -1
            val maskedHash = hash and mask.inv()
            var previousIndex = -1
            while (true) {
                val indexToRemove = chainIndex - 1
                val checkedEntry = nextChain[indexToRemove]
                val currentHash = checkedEntry and mask.inv()
                val nextChainIndex = checkedEntry and mask
                // With values null only keys are compared, so the first entry with an equal key is
                // removed.
                if (currentHash == maskedHash && DtoMappers.equal(key, keys[indexToRemove]) &&
                    (values == null || DtoMappers.equal(value, values[indexToRemove]))
                ) {
                    // Removing the chain head rewrites the bucket itself; otherwise the
                    // predecessor's link bits are replaced with the successor's link while its own
                    // hash bits stay intact.
                    if (previousIndex == -1) writeTableValue(hash and mask, nextChainIndex, table)
                    else nextChain[previousIndex] = mergeBits(nextChain[previousIndex], nextChainIndex, mask)
                    return indexToRemove
                }
                // A zero link marks the end of the chain.
                if (nextChainIndex == 0) return -1
                previousIndex = indexToRemove
                chainIndex = nextChainIndex
            }
        }

        // Byte and short cells are read as unsigned, so a byte stored as -56 reads back as 200.
        // Any table that is not a byte or short array is cast to IntArray.
        fun readTableValue(index: Int, table: Any): Int = when (table) {
            is ByteArray -> table[index].toInt() and 0xFF
            is ShortArray -> table[index].toInt() and 0xFFFF
            else -> (table as IntArray)[index]
        }

        // Values are truncated to the cell width, so callers must keep them within the range of
        // the array chosen by createLookupTable.
        fun writeTableValue(index: Int, value: Int, table: Any) {
            when (table) {
                is ByteArray -> table[index] = value.toByte()
                is ShortArray -> table[index] = value.toShort()
                else -> (table as IntArray)[index] = value
            }
        }

        const val SHORT_UNSIGN_MASK: Int = 0xFFFF
        const val BYTE_UNSIGNED_MASK: Int = 0xFF

        // Since the multiplier is 1.0, the size is rounded up only when it is not already a power
        // of two. For example, expectedSize 5 gives size 6, highest bit 4, so 8; 7 gives exactly
        // 8; 0 gives 2, raised to the minimum of 4. When doubling 2^30 overflows to a negative
        // value, 2^30 is kept.
        fun tableSizeFor(expectedSize: Int): Int {
            val size = max(expectedSize + 1, 2)
            var maxPower2 = size.takeHighestOneBit()
            // Load factor of 1.0
            if (size > (1.0 * maxPower2).toInt()) {
                maxPower2 = if (maxPower2.shl(1) > 0) maxPower2.shl(1) else 0x40000000
            }
            return max(4, maxPower2)
        }

        fun createLookupTable(min: Int): Any = when {
            // Rejects anything that is not a power of two in 2..2^30; for example, 6 throws.
            min < 2 || min > 0x40000000 || min.takeHighestOneBit() != min -> throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $min")
            // Up to 256 buckets use a ByteArray and up to 65536 a ShortArray, matching the
            // unsigned masks used when reading.
            min <= BYTE_UNSIGNED_MASK + 1 -> ByteArray(min)
            min <= SHORT_UNSIGN_MASK + 1 -> ShortArray(min)
            else -> IntArray(min)
        }

        // Keeps the bits of value outside the mask and takes the bits of newBits inside it. For
        // example, value 0x52, newBits 3 and mask 0xF give 0x53.
        fun mergeBits(value: Int, newBits: Int, mask: Int): Int =
            value and mask.inv() or (newBits and mask)

        // Only the exact strings "S", "M" and "L" give bold styles, with line heights 1.3, 1.2 and
        // 1.2 times the font size. Any other input, including "s" or an empty string, falls back
        // to 14sp normal with a 21sp line height.
        fun textStyleForSize(fontSize: String): TextStyle = when (fontSize) {
            "S" -> TextStyle(
                fontFamily = AppFonts.defaultFamily,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 31.2.sp
            )

            "M" -> TextStyle(
                fontFamily = AppFonts.defaultFamily,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 33.6.sp
            )

            "L" -> TextStyle(
                fontFamily = AppFonts.defaultFamily,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 38.4.sp
            )

            else -> TextStyle(
                fontFamily = AppFonts.defaultFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 21.sp
            )
        }

        fun JSONObject.saveJson(editor: SharedPreferences.Editor, key: String) {
            // apply writes asynchronously and also commits any other edits pending on the same
            // editor, replacing any earlier value under key.
            editor.putString(key,this.toString()).apply()
        }

        // Compares the zero-terminated bytes starting at offset with filter from start;
        // returns the position in filter after the match, or -1 on a mismatch.
        fun matchBytesAt(filter: String, bytes: ByteArray, start: Int, offset: Int): Int {
            val length = filter.length
            var position = start
            var index = offset
            while (true) {
                // The loop stops only at a zero byte, so bytes must contain one at or after
                // offset.
                val current = bytes[index]
                index++
                if (current.toInt() == 0) {
                    break
                }
                // Each byte is read as unsigned and compared as a char code. A partial match also
                // returns a position, such as 2 for filter "abc" against a, b, 0, so callers
                // compare it with the filter length to detect a full match.
                if (position == length || filter[position] != (current.toInt() and 0xFF).toChar()) {
                    return -1
                }
                position++
            }
            return position
        }

        fun textStyleWithFallback(base: TextStyle, fallback: FontFamily): TextStyle {
            // An explicitly set family is kept; fallback is used only when the family is null.
            return if (base.fontFamily != null) {
                base
            } else {
                base.copy(fontFamily = fallback)
            }
        }

        // Maps a zero-based index to 1..3, defaulting to 1.
        fun matchSmallIndex(index: Int): Int {
            // For example, 1 returns 2, while 5 or -1 return 1, the same result as 0.
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                if (value - 1 == index) return value
            }
            return 1
        }

        // A missing extraMetadata, or a missing gender inside it, both yield an extra with an
        // empty gender.
        fun MetadataDto.toMetadataModel(): MetadataCollection = MetadataCollection(
            metadataId = id.orEmpty(),
            source = source.orEmpty(),
            target = target.orEmpty(),
            targetEntity = targetEntity.orEmpty(),
            targetEntityId = targetEntityId.orEmpty(),
            extra = extraMetadata?.let { MetadataExtra(gender = it.gender.orEmpty()) } ?: MetadataExtra("")
        )

        // A missing total becomes 0 and missing data an empty list.
        fun MetadataInfoDto.toMetadataModel(): MetadataInfo = MetadataInfo(
            total = total ?: 0,
            data = data?.map { it.toMetadataModel() } ?: emptyList()
        )

        fun List<MetadataDto>.toMetadataModels(): List<MetadataCollection> =
            map { it.toMetadataModel() }

        // Empty strings become null, and extraMetadata is null when gender is empty, so a DTO
        // holding empty strings comes back with nulls instead.
        fun MetadataCollection.toMetadataDto(): MetadataDto = MetadataDto(
            id = metadataId.takeIf { it.isNotEmpty() },
            source = source.takeIf { it.isNotEmpty() },
            target = target.takeIf { it.isNotEmpty() },
            targetEntity = targetEntity.takeIf { it.isNotEmpty() },
            targetEntityId = targetEntityId.takeIf { it.isNotEmpty() },
            extraMetadata = extra.gender.takeIf { it.isNotEmpty() }?.let { ExtraMetadataDto(gender = it) }
        )

        // Builds the same defaults as toMetadataModel into an ArrayList presized to data; null
        // data gives a new empty list.
        fun MetadataListDto.toMetadataModelList(): ArrayList<MetadataCollection> {
            return this.data?.let { data ->
                data.fold(ArrayList<MetadataCollection>(data.size)) { result, element ->
                    result.add(
                        MetadataCollection(
                            metadataId = element.id.orEmpty(),
                            source = element.source.orEmpty(),
                            target = element.target.orEmpty(),
                            targetEntity = element.targetEntity.orEmpty(),
                            targetEntityId = element.targetEntityId.orEmpty(),
                            extra = MetadataExtra(element.extraMetadata?.gender.orEmpty())
                        )
                    )
                    result
                }
            } ?: ArrayList<MetadataCollection>()
        }
        // Values are appended in argument order with no separator; absent keys are skipped and
        // passed to aa_2.d. For example, {a=1, b=10} with "a", "c", "b" gives "110".
        fun HashMap<String, String>.concatFields(vararg filterCategory: String): String {
            return buildString {
                for (field in filterCategory) {
                    if (containsKey(field))
                        append(get(field))
                    else
                        aa_2.d(6, "encodeToBitString: field not found ", field, "GPPHeader")
                }
            }
        }


        // Each present price is converted to Double and formatted with currency, language and
        // isoCode. Missing prices become "", a missing image becomes an all-empty Image, and null
        // data gives no items.
        fun ShopDtoList.toShopModel(isoCode: String, language: String, currency: String): ShopInfo = ShopInfo(
            items = data?.map {
                ShopItem(
                    id = it.id.orEmpty(),
                    name = it.name.orEmpty(),
                    url = it.url.orEmpty(),
                    image = it.image?.let { image -> s_2.l(image) } ?: Image("", "", "", "", Thumbnails("", "")),
                    price = it.price?.let { price -> DtoMappers.formatCurrency(price.toDouble(), currency, language, isoCode) } ?: "",
                    oldPrice = it.oldPrice?.let { oldPrice -> DtoMappers.formatCurrency(oldPrice.toDouble(), currency, language, isoCode) } ?: ""
                )
            } ?: emptyList()
        )


        // Every missing field becomes an empty string.
        fun AudioDto.toAudioModel(): Audio = Audio(
            id = id.orEmpty(),
            name = name.orEmpty(),
            url = url.orEmpty(),
            type = type.orEmpty(),
            fileName = fileName.orEmpty(),
            format = format.orEmpty()
        )

        // Missing booleans default to false except enabledPeltaRel, which defaults to true.
        // Edition fields stay nullable, and shortName falls back to name when it is null or empty.
        fun CompetitionDto.toCompetitionModel(leadingTag: String?): ComparatorNavigation = ComparatorNavigation(
            id = id.orEmpty(),
            name = name.orEmpty(),
            category = category.orEmpty(),
            image = image?.let { s_2.l(it) } ?: Image("", "", "", "", Thumbnails("", "")),
            gender = gender?.let { DtoMappers.toGender(it) } ?: Gender("", "", ""),
            competitionMaster = competitionMaster.orEmpty(),
            main = main ?: false,
            enabledPeltaRel = enabledPeltaRel ?: true,
            slug = slug.orEmpty(),
            seoTitle = seoTitle.orEmpty(),
            seoDescription = seoDescription.orEmpty(),
            hasSponsors = hasSponsors ?: false,
            sponsors = sponsors ?: emptyList(),
            sponsorsColorFormat = sponsorsColorFormat.orEmpty(),
            layout = layout.orEmpty(),
            enabledLayout = enabledLayout ?: false,
            source = source.orEmpty(),
            wscTags = wscTags?.let {
                // leadingTag is always prepended, as "" when null, so tags [x, y] with a null
                // leadingTag become ["", x, y]. When wscTags is null, the result is empty and
                // leadingTag is dropped.
                listOf(leadingTag ?: "") + it
            } ?: emptyList(),
            editionName = currentEdition?.name,
            editionId = currentEdition?.id,
            shortName = shortName.orEmpty().ifEmpty { name.orEmpty() }
        )

        // Passes null as leadingTag, so each competition with tags gets "" as its first tag.
        fun CompetitionListDto.toCompetitionListModel(): CompetitionHubData =
            CompetitionHubData(
                source = source.orEmpty(),
                total = total ?: 0,
                data = data?.map { it.toCompetitionModel(null) } ?: emptyList()
            )

        // The image is xsmall when present, otherwise xlarge, and null without a thumbnail. A
        // non-empty editionName takes precedence over the competition name.
        fun List<ComparatorNavigation>.toCompetitionSummaries(): ArrayList<SelectorOption> {
            return mapTo(ArrayList()) { competition ->
                SelectorOption(
                    id = competition.id.orEmpty(),
                    image = competition.image.thumbnail?.run { xsmall ?: xlarge },
                    name = competition.editionName?.takeIf { it.isNotEmpty() } ?: competition.name
                )
            }
        }
    }
}

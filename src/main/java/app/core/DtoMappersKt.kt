/*
 * Top-level helpers: mappers from remote DTOs to app models that tolerate nulls, argument checks,
 * Unicode lookups and case conversion built on ICU, a call dispatcher for script objects, a share
 * intent, and a lookup over parallel arrays. The mappers turn each missing field into an empty
 * string, zero, false or an empty list, so their results hold no nulls. The case helpers first
 * turn the locale into an integer code with getCaseLocaleCode, build a break iterator where
 * titlecasing needs one, and then pass the work to CaseMapImpl. They choose between a direct write
 * and one that also records Edits, based on the string length and the options.
 */
package app.core

import android.content.Context
import android.content.Intent
import app.content.model.CategoryModel
import app.content.model.Image
import app.content.model.Language
import app.content.model.Thumbnails
import app.gallery2.GalleryCard
import banner.BannerFormatModel
import banner.BannerModel
import com.google.android.gms.common.internal.ImageDtoMapper
import com.google.android.gms.internal.measurement.ArgumentChecks
import com.google.android.gms.internal.measurement.CallNode
import com.google.android.gms.internal.measurement.PropertyObject
import com.google.android.gms.internal.measurement.ScriptContext
import com.google.android.gms.internal.measurement.ScriptFunction
import com.google.android.gms.internal.measurement.ScriptValue
import com.ibm.icu.impl.CaseMapImpl
import com.ibm.icu.impl.IllegalIcuArgumentException
import com.ibm.icu.impl.UCaseProps
import com.ibm.icu.impl.UCharacterProperty
import com.ibm.icu.impl.UPropertyAliases
import com.weldaria.maker.repositories.remote.dto.banner.BannerDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDtoList
import com.weldaria.maker.repositories.remote.dto.languages.LanguageDto
import com.weldaria.maker.repositories.remote.dto.languages.LanguageResponseDto
import com.weldaria.maker.repositories.remote.dto.profile.PrivacyPolicyDto
import com.ibm.icu.util.ICUUncheckedIOException
import com.ibm.icu.text.BreakIterator
import com.ibm.icu.text.Edits
import com.ibm.icu.lang.UCharacter
import com.ibm.icu.util.ULocale as LocaleUtils
import java.io.IOException
import privacy.PrivacyPolicyModel

fun addAllCategory(
    context: Context,
    list: ArrayList<CategoryModel>
) {
    // The label comes from the string resources, so it follows the device language.
    val all = context.getString(com.weldaria.maker.common.R.string.all)
    // Inserting at index 0 puts the entry first, ahead of the server categories, and its empty id
    // and slug set it apart from them. Each call adds another copy.
    list.add(0, CategoryModel("", all, ""))
}

fun checkNotNullEntry(key: Any?, value: Any?) {
    // The key is checked first, so when both are null the message reports the key.
    if (key == null) {
        throw NullPointerException("null key in entry: null=$value")
    } else if (value == null) {
        throw NullPointerException("null value in entry: $key=null")
    }
}

fun checkNonNegative(value: Int, name: String?) {
    // Zero passes; any negative value makes require throw IllegalArgumentException with the name
    // and the value in the message.
    require(value >= 0) { "$name cannot be negative but was: $value" }
}

fun decimalDigitValue(c: Int): Int {
    // Tries the plain decimal digit value first; the branch below runs only when that lookup gives
    // a negative value.
    var `val` = basicDigitValue(c)
    if (`val` < 0) {
        `val` =
            if (c <= 122 || c >= ('Ｚ'.code) || c < ('Ａ'.code) || c > ('Ｚ'.code) && c < ('ａ'.code) || c > ('ｚ'.code)) {
                -1
            } else if (c <= 122) {
                c + 10 - (if (c > 90) ('a'.code - 10) else ('A'.code))
            } else {
                c + (if (c <= ('Ｚ'.code)) (10 + ('A'.code) - ('Ａ'.code)) else (10 + ('A'.code) - ('ａ'.code)))
            }
    }
    // Only values 0 to 9 are returned, and anything larger collapses to -1.
    return if (`val` < 10) `val` else -1
}

fun basicDigitValue(c: Int): Int {
    // Values above 9 from the property lookup become -1, so callers get either a single decimal
    // digit or -1.
    val value: Int = UCharacterProperty.INSTANCE.digit(c)
    return if (value > 9) -1 else value
}


fun toLowerCaseCodePoint(c: Int, options: Int): Int {
    // special handling of I (U+0049) and dotted I (U+0130): Turkic casing (options & 7 != 0) gives
    // dotless i (U+0131) and i; otherwise dotted I is returned unchanged
    if (options and 7 != 0) {
        if (c == 73) return 0x131
        if (c == 0x130) return 105 // 0x69
    } else if (c == 0x130) {
        return c
    }
    return UCaseProps.INSTANCE.tolower(c)
}

fun toLowerCaseString(options: Int, str: String): String {
    val result: String
    // Long strings, and callers that already set 16384, write straight into the builder. Shorter
    // strings also record their edits.
    if (str.length > 100 || options and 16384 != 0) {
        // The builder is sized to the input length, since lowercasing usually changes the length
        // little.
        val b = StringBuilder(str.length)
        try {
            CaseMapImpl.toLower(-1, options, str, b, null)
        } catch (e: IOException) {
            // IOException comes from the Appendable contract; a StringBuilder target does not
            // raise it in practice, and it is rethrown unchecked so callers need no throws clause.
            throw ICUUncheckedIOException(e)
        }
        result = b.toString()
    } else if (str.length == 0) {
        // An empty input is returned as the same instance with no work done.
        result = str
    } else {
        val state = Edits()
        val b = StringBuilder()
        try {
            // A fresh Edits is reset before use; it collects the change records, but only the
            // built string is returned.
            state.reset()
            CaseMapImpl.toLower(-1, options, str, b, state)
        } catch (e: IOException) {
            throw ICUUncheckedIOException(e)
        }
        result = b.toString()
    }
    return result
}

fun getCaseLocaleCode(locale: LocaleUtils?): Int {
    // A null locale falls back to the default ICU locale.
    val loc: LocaleUtils = locale ?: LocaleUtils.getDefault()
    val bcpLang = loc.language
    if (bcpLang.length == 2) {
        // English, and any two-letter code starting after 't' such as "uk" or "vi", gives 1
        // without further comparisons. For example "tr" gives 2, and "de" matches nothing and
        // drops to the final 1.
        if (bcpLang == "en" || bcpLang[0] > 't') {
            return 1
        } else if (bcpLang == "tr" || bcpLang == "az")
            return 2
        else if (bcpLang == "el")
            return 4
        else if (bcpLang == "lt")
            return 3
        else if (bcpLang == "nl")
            return 5
        else if (bcpLang == "hy") {
            return 6
        }
    } else if (bcpLang.length == 3) {
        // Three-letter codes map to the same values as their two-letter forms, so "tur" and "tr"
        // both give 2.
        if (bcpLang == "tur" || bcpLang == "aze") {
            return 2
        } else if (bcpLang == "ell")
            return 4
        else if (bcpLang == "lit")
            return 3
        else if (bcpLang == "nld")
            return 5
        else if (bcpLang == "hye") {
            return 6
        }
    }
    // Unknown or empty language codes of any length give 1.
    return 1
}


fun fromValue(value: String?): GalleryCard {
    // A null value or a key that matches no entry gives GalleryCard.A. When several entries share
    // a key, the first in declaration order wins.
    return value?.let { key -> GalleryCard.values().find { it.key == key } } ?: GalleryCard.A
}


fun hasBinaryProperty(c: Int, which: Int): Int {
    val props = UCharacterProperty.INSTANCE
    // binary properties, then int properties, then the category mask
    if (which < 4096) {
        // Binary property numbers range from 0 to 71, and each gives 1 or 0. Negative numbers and
        // 72 to 4095 fall through to 0.
        if (which >= 0 && which < 72) {
            return if (UCharacter.hasBinaryProperty(c, which)) 1 else 0
        }
    } else {
        if (which < 4121) {
            // Numbers 4096 to 4120 return the raw integer property value instead of a 0 or 1.
            return UCharacter.getIntPropertyValue(c, which)
        }
        if (which == 8192) {
            // For 8192 the result is a one-bit mask of the general category, so a type of 9 gives
            // 512. Other numbers of 4121 and above give 0.
            return 1 shl props.getType(c)
        }
    }
    return 0
}


fun getPropertyValue(propEnum: Int, valueAlias: String): Int {
    val `val` = UPropertyAliases.INSTANCE.getPropertyValueEnum(propEnum, valueAlias)
    // A -1 from the alias table means the name is unknown for that property, and this is turned
    // into an exception rather than returned.
    if (`val` == -1) {
        throw IllegalIcuArgumentException("Invalid name: $valueAlias")
    }
    return `val`
}


/**
 * Folds the high 32 bits into the low ones by XOR, then keeps the low 32 bits. For 0x100000002 the
 * shift gives 1, the XOR gives 0x100000003, and the result is 3.
 */
fun Long.hashLong(): Int = (this xor (this ushr 32)).toInt()


fun isWhitespace(c :Int): Boolean {
    return UCharacter.isWhitespace(c)
}


fun shareText(context: Context, url: String) {
    val sendIntent: Intent = Intent()
    sendIntent.action = Intent.ACTION_SEND
    sendIntent.type = "text/plain"
    sendIntent.putExtra(Intent.EXTRA_TEXT, url)
    // The empty chooser title leaves the chooser's wording to the platform.
    context.startActivity(Intent.createChooser(sendIntent, ""))
}

fun toBannerModel(dto: BannerDto): BannerModel {
    // Each absent string becomes "", a null formats list becomes an empty list, and a null format
    // entry or one without an image gets a blank Image with empty Thumbnails, so every banner
    // keeps one format model per list entry.
    return BannerModel(
        id = dto.id ?: "",
        title = dto.name ?: "",
        urlTarget = dto.url ?: "",
        target = dto.target ?: "",
        placement = dto.device ?: "",
        bannerFormats = dto.formats?.map { formatDto ->
            BannerFormatModel(
                image = if (formatDto != null) formatDto.image?.let {
                    // Only non-null image DTOs reach the shared image mapper.
                    ImageDtoMapper.toImage(
                        it
                    )
                }
                    ?: Image("", "", "", "", thumbnail = Thumbnails()) else Image(
                    "",
                    "",
                    "",
                    "",
                    thumbnail = Thumbnails()
                ),
                format = formatDto?.format ?: ""
            )
        } ?: emptyList(),
        eventStard = dto.startDateTime ?: "",
        eventEnd = dto.endDateTime ?: "",
        audienceRestriction = dto.audienceRestriction ?: ""
    )
}


fun toLanguageModel(dto: LanguageDto): Language {
    // A missing main flag means the language is not selected.
    return Language(
        id = dto.id ?: "",
        name = dto.name ?: "",
        locale = dto.locale ?: "",
        isoCode = dto.isoCode ?: "",
        direction = dto.direction ?: "",
        selected = dto.main ?: false
    )
}

fun toCategoryModel(dto: CategoryDto): CategoryModel {
    return CategoryModel(
        id = dto.id ?: "",
        name = dto.name ?: "",
        slug = dto.slug ?: ""
    )
}

/** The same mapping called on the DTO. */
@JvmName("toCategoryModelOf")
fun CategoryDto.toCategoryModel(): CategoryModel = toCategoryModel(this)

fun toCategoryModels(dtos: List<CategoryDto?>): ArrayList<CategoryModel> {
    // Null entries are dropped, so the result can be shorter than the input. The ArrayList return
    // lets callers such as addAllCategory insert into it.
    return ArrayList(dtos.mapNotNull { item ->
        item?.let { toCategoryModel(it) }
    })
}

fun toCategoryModelList(dto: CategoryDtoList): List<CategoryModel> {
    // A null data list gives an empty, read-only list rather than null.
    return dto.data?.let { toCategoryModels(it) } ?: emptyList()
}

fun toLanguageModels(
    dto: LanguageResponseDto,
    language: String
): ArrayList<Language> {
    // A null data list gives an empty list. flag is always "" here.
    return ArrayList<Language>().apply {
        dto.data?.forEach { languageDto ->
            add(
                Language(
                    id = languageDto.id ?: "",
                    name = languageDto.name ?: "",
                    locale = languageDto.locale ?: "",
                    isoCode = languageDto.isoCode ?: "",
                    flag = "",
                    selected = languageDto.main ?: false,
                    isApiSelected = languageDto.locale == language
                )
            )
        }
    }
}

fun LocaleUtils?.toLowerCaseForLocale(text: String): String {
    // A null receiver is allowed, and getCaseLocaleCode then uses the default locale.
    val caseLocale: Int = getCaseLocaleCode(this)
    val result: String
    // Same split as toLowerCaseString, with options 0 on both paths.
    if (text.length > 100) {
        val b = StringBuilder(text.length)
        try {
            CaseMapImpl.toLower(caseLocale, 0, text, b, null)
        } catch (e: IOException) {
            throw ICUUncheckedIOException(e)
        }
        result = b.toString()
    } else if (text.length == 0) {
        result = text
    } else {
        val state = Edits()
        val b = StringBuilder()
        try {
            state.reset()
            CaseMapImpl.toLower(caseLocale, 0, text, b, state)
        } catch (e: IOException) {
            throw ICUUncheckedIOException(e)
        }
        result = b.toString()
    }
    return result
}

fun PrivacyPolicyDto.toPrivacyPolicyModel(): PrivacyPolicyModel {
    return PrivacyPolicyModel(
        minor = minor ?: 0,
        major = major ?: 0,
        description = description ?: "",
        content = content ?: ""
    )
}


fun toTitleCase(
    locale: LocaleUtils?,
    text: String,
    titleIter: BreakIterator?,
    options: Int
): String {
    // Set up the titlecasing iterator.
    val loc: LocaleUtils? = if (titleIter == null && locale == null) {
        LocaleUtils.getDefault()
    } else {
        locale
    }
    // Bits 0xe0 of the options choose how a built-in iterator is made. They may not be combined
    // with an iterator supplied by the caller.
    val titlecasingOption = options and 0xe0
    if (titlecasingOption != 0 && titleIter != null) {
        throw IllegalArgumentException("titlecasing iterator option together with an explicit iterator")
    }
    val iter: BreakIterator = titleIter ?: when (titlecasingOption) {
        // 0 asks for break instance kind 1, 32 for the title iterator from CaseMapImpl, and 64 for
        // break instance kind 3. Any other masked value such as 96 throws.
        0 -> BreakIterator.getBreakInstance(loc, 1)
        32 -> CaseMapImpl.getTitleBreakIterator(loc, options, null)
        64 -> BreakIterator.getBreakInstance(loc, 3)
        else -> throw IllegalArgumentException("unknown titlecasing iterator option")
    }
    // The iterator must be bound to the text before toTitle walks its boundaries.
    iter.setText(text)

    val caseLocale: Int = getCaseLocaleCode(loc)
    // Same size and options split as toLowerCaseString: long text, or 16384 in the options, writes
    // straight into the builder, and short non-empty text also records Edits.
    return if (text.length > 100 || options and 16384 != 0) {
        val b = StringBuilder(text.length)
        CaseMapImpl.toTitle(
            caseLocale,
            options,
            iter,
            text,
            b,
            null
        )
        b.toString()
    } else {
        if (text.length == 0) {
            text
        } else {
            val state = Edits()
            val b = StringBuilder()
            CaseMapImpl.toTitle(caseLocale, options, iter, text, b, state)
            b.toString()
        }
    }
}

fun callObjectFunction(
    left: PropertyObject,
    node: CallNode,
    context: ScriptContext,
    arguments: ArrayList<ScriptValue>
): ScriptValue {
    val methodName: String = node.name
    // An own property with the method's name takes priority over the built-in hasOwnProperty, and
    // it must hold a ScriptFunction or the call fails.
    if (left.zzc(methodName)) {
        val value: ScriptValue = left.zza(methodName)
        if (value !is ScriptFunction) {
            throw IllegalArgumentException(String.format("%s is not a function", methodName))
        }
        val function: ScriptFunction = value

        // The function gets the caller's context and the arguments as they are, without evaluating
        // them here.
        return function.call(
            context,
            arguments
        )
    }
    return if ("hasOwnProperty" == methodName) {
        // Exactly one argument is required. It is evaluated in the context, and the string from
        // zzf is the property name that gets tested.
        ArgumentChecks.checkArgCount("hasOwnProperty", 1, arguments)
        if (left.zzc(context.evaluate(arguments[0]).zzf())) {
            ScriptValue.TRUE_VALUE
        } else {
            ScriptValue.FALSE_VALUE
        }
    } else {
        // Any other name that is not an own property is rejected with an exception rather than a
        // null result.
        throw IllegalArgumentException(
            String.format(
                "Object has no function %s",
                methodName
            )
        )
    }
}

fun findMappedValue(input: String?, keys: Array<String?>, values: Array<String?>): String? {
    // Only indexes present in both arrays are searched, so extra entries in the longer one are
    // ignored.
    val len = Math.min(keys.size, values.size)
    for (i in 0 until len) {
        val key = keys[i]
        // A null input matches a null key. The first match wins, so keys ["a","a"] with values
        // ["x","y"] give "x" for "a", and no match gives null.
        if (input == null && key == null || input != null && input == key) {
            return values[i]
        }
    }
    return null
}

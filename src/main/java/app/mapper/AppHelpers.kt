/*
 * Static helpers in a companion object: they map magazine DTOs into MagazineLink and Magazines
 * models with empty defaults, build a method signature string, parse duration strings into
 * seconds, check a parallelism value, build MatchColors from theme colors and an optional
 * highlight, and wrap a suspend block in a BlockHolder. The class implements w_2's a() by
 * returning a new empty ArrayDeque. The helpers share no state, and none of these methods touches
 * the two mutable companion fields.
 */
package app.mapper

import androidx.compose.ui.graphics.Color
import app.content.model.Image
import app.content.model.Thumbnails
import app.magazine.MagazineLink
import app.magazine.Magazines
import app.mapper.w_2
import com.google.android.gms.common.internal.s_2
import com.weldaria.maker.repositories.remote.dto.magazine.MagazineDto
import com.weldaria.maker.repositories.remote.dto.magazine.MagazinesDto
import dt.ThemeColors
import java.lang.reflect.Method
import java.util.ArrayDeque
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import ss.MatchColors
import sw.JvmDescriptor
import app.ui.colors.ColorOverrides
import zy.BlockHolder

open class AppHelpers : w_2 {

    /**
     * Each call returns a fresh, empty deque, so callers never share one instance.
     */
    override fun a(): Any {
        return ArrayDeque<Any>()
    }

    companion object {

        @JvmField
        var stringArray: Array<String>? = null

        @JvmField
        var thread: Thread? = null

        /**
         * The block is created but not started, and it runs only when pendingBlock is resumed. The holder is
         * both its receiver and its completion, so the holder receives the block's result.
         */
        @JvmStatic
        fun <T> createBlockHolder(block: suspend BlockHolder<T>.() -> Unit): BlockHolder<T> {
            val coroutine = BlockHolder<T>()
            coroutine.pendingBlock = block.createCoroutineUnintercepted(coroutine, coroutine)
            return coroutine
        }

        @JvmStatic
        fun toMagazineModel(dto: MagazineDto): MagazineLink {
            // A missing title or url becomes an empty string. A missing image becomes an Image
            // built from empty strings and empty Thumbnails, so MagazineLink never gets null for
            // these fields.
            val slug = dto.title ?: ""
            val content = dto.url ?: ""
            val image = dto.image
            return MagazineLink(
                source = if (image != null) {
                    s_2.l(image)
                } else {
                    Image("", "", "", "", Thumbnails("", ""))
                },
                label = slug,
                url = content,
            )
        }

        @JvmStatic
        fun methodSignature(method: Method): String {
            val simpleName = method.name
            val argTypes = method.parameterTypes
            val argText = argTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")",
                transform = JvmDescriptor.ofType
            )
            val returnType = method.returnType
            return "$simpleName$argText${ex.d_2.b(returnType)}"
        }

        @JvmStatic
        fun toMagazinesModel(dto: MagazinesDto): Magazines = Magazines(
            dto.total ?: 0,
            dto.data?.map(::toMagazineModel) ?: emptyList()
        )

        // Converts a value such as "5m" to seconds; an unknown unit counts as minutes, -1 if it cannot be parsed.
        @JvmStatic
        fun parseDurationSeconds(time: String): Int = with(time) {
            // The first run of digits anywhere is taken, and the unit must be the final character.
            // For example, "90s" gives 90, "2h" gives 7200 and "1h30m" gives 1 times 60, or 60.
            // "5" and "5m " give -1. A digit run beyond Int range makes toInt throw
            // NumberFormatException.
            val numberMatch = Regex("""\d+""").find(this)
            val unitMatch: MatchResult? = Regex("""[hmds]$""").find(this)

            when {
                numberMatch != null && unitMatch != null -> numberMatch.value.toInt() * when (unitMatch.value) {
                    "h" -> 3600
                    "d" -> 86400
                    "m" -> 60
                    "s" -> 1
                    else -> 60
                }

                else -> -1
            }
        }

        @JvmStatic
        fun requirePositiveParallelism(parallelism: Int) {
            // Zero and negative values throw IllegalArgumentException with the value in the
            // message. 1 and above pass.
            if (parallelism < 1) {
                throw IllegalArgumentException("Expected positive parallelism level, but got $parallelism")
            }
        }

        @JvmStatic
        fun buildSchemeColors(
            highlightColor: Color?,
            primaryOverrides: ColorOverrides,
            defaultColors: ThemeColors
        ): MatchColors {
            // Both theme and match may be null. Only the two highlight arguments read them, and
            // they fall back to defaultColors.highlight().
            val overrides = primaryOverrides.theme
            // The arguments are positional, so their order must match the MatchColors constructor.
            // A non-null highlightColor replaces the text strong, text subtle or brand accent
            // default in the slots that use it. Every other slot always comes from defaultColors,
            // except the last, which is a fixed color at alpha 0.8.
            return MatchColors(
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.text().strong(),
                defaultColors.surface().muted(),
                defaultColors.brand().inverse(),
                defaultColors.surface().muted(),
                highlightColor ?: defaultColors.brand().accent(),
                defaultColors.surface().muted(),
                defaultColors.status().tertiary(),
                defaultColors.brand().primary(),
                defaultColors.surface().primary(),
                highlightColor ?: defaultColors.text().strong(),
                defaultColors.surface().muted(),
                defaultColors.brand().tertiary(),
                defaultColors.brand().tertiary(),
                defaultColors.status().primary(),
                defaultColors.text().strong(),
                overrides?.match?.highlightSecondary ?: defaultColors.highlight().secondary(),
                overrides?.match?.highlightPrimary ?: defaultColors.highlight().primary(),
                defaultColors.status().primary(),
                defaultColors.status().tertiary(),
                defaultColors.status().secondary(),
                defaultColors.status().tertiary(),
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.text().strong(),
                defaultColors.stroke().primary(),
                defaultColors.border().primary(),
                defaultColors.outline().primary(),
                defaultColors.stroke().tertiary(),
                defaultColors.border().tertiary(),
                defaultColors.outline().secondary(),
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.brand().accent(),
                defaultColors.status().tertiary(),
                defaultColors.text().accent(),
                defaultColors.status().primary(),
                defaultColors.status().tertiary(),
                defaultColors.status().primary(),
                highlightColor ?: defaultColors.text().subtle(),
                highlightColor ?: defaultColors.text().strong(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.brand().accent(),
                highlightColor ?: defaultColors.text().strong(),
                Color(0xFF131516).copy(alpha = 0.8f)
            )
        }
    }

}

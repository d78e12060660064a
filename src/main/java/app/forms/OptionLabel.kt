package app.forms

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import model.FormOption
import kotlin.jvm.internal.Lambda

class OptionLabel(
    val item: FormOption
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The explicit 14.sp takes precedence over the body style's font size; only the option's
        // label is shown.
        Text(
            text = item.label,
            color = androidx.compose.runtime.snapshots.d_2.a(),
            fontSize = 14.sp,
            style = AppTheme.typography().body
        )
    }
}

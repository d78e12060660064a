package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

public final class f_2 {
    /**
     * Ends the replace group before consuming LocalContext, so the lookup happens outside that
     * group. Returns the context untyped.
     */
    public static Object b(Composer composer) {
        composer.endReplaceGroup();
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }

    /**
     * Stores f boxed as a Dp under the name str, then returns the property sequence for further
     * entries.
     */
    public static ValueElementSequence a(float f, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, Dp.box_impl(f));
        return inspectorInfo.getProperties();
    }
}

/*
 * Click listener with two branches picked by the construction-time kind. Kind 0 hands the image
 * slider entity to EmojiSliderWidgetView's static handler. Other kinds treat the owner as an r_2
 * and the value as a string key, saving the switch state via updatePurposeLegitInterest, reporting
 * it as an event, then passing it back to the owner.
 */
package com.melmetix.engagementsdk.widget.view;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.melmetix.engagementsdk.widget.model.ImageSliderEntity;
import com.lansano.otpublishers.headless.UI.Helper.l_2;
import com.lansano.otpublishers.headless.UI.fragment.r_2;

public final class c_2 implements View.OnClickListener {
    public final int d;
    public final Object e;
    public final Object f;

    public c_2(int kind, Object owner, Object value) {
        this.d = kind;
        this.e = owner;
        this.f = value;
    }

    @Override
    public final void onClick(View view) {
        Object value = this.f;
        Object owner = this.e;
        switch (this.d) {
            case 0:
                EmojiSliderWidgetView.b((EmojiSliderWidgetView)owner, (ImageSliderEntity)value, view);
                break;
            default:
                // The state is read once and reused, so the saved value, the event and the final
                // owner call all see the same state.
                boolean checked = ((r_2)owner).M.isChecked();
                SwitchCompat switchCompat = ((r_2)owner).M;
                ((r_2)owner).H.updatePurposeLegitInterest((String)value, checked);
                com.lansano.otpublishers.headless.Internal.Event.b_2 event = new com.lansano.otpublishers.headless.Internal.Event.b_2(11);
                event.b = (String)value;
                // Checked maps to 1 and unchecked maps to 0.
                event.c = checked ? 1 : 0;
                l_2 helper = ((r_2)owner).D0;
                com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener = ((r_2)owner).v0;
                helper.getClass();
                l_2.r(event, eventListener);
                ((r_2)owner).f(switchCompat, checked);
                break;
        }
    }
}

/*
 * A click listener serving two unrelated click targets, branching on the kind fixed at
 * construction. Kind 0 passes the video alert widget, context, alert and clicked view to
 * VideoAlertWidgetView's static handler. Other kinds copy an x_2 adapter's state into arguments
 * for an m0_2 fragment and show it under its own tag.
 */
package com.melmetix.engagementsdk.widget.view.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetix.engagementsdk.widget.model.Alert;
import com.lansano.otpublishers.headless.UI.adapter.x_2;
import com.lansano.otpublishers.headless.UI.fragment.m0_2;

import java.util.Objects;

public final class h_2 implements View.OnClickListener {

    /**
     * Branch selector for onClick; owner, context and payload must match the casts of the chosen
     * branch, or the click fails with ClassCastException.
     */
    public final int d;
    public final Object e;
    public final Object f;
    public final Object g;

    public h_2(Object owner, Object context, Object payload, int kind) {
        this.d = kind;
        this.e = owner;
        this.f = context;
        this.g = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.g;
        Object context = this.f;
        Object owner = this.e;
        x_2 adapter;
        m0_2 fragment;
        switch (this.d) {
            case 0:
                VideoAlertWidgetView.e((VideoAlertWidgetView) owner, (Context)context, (Alert) payload, view);
                break;
            default:
                adapter = (x_2)owner;
                fragment = (m0_2)context;
                RecyclerView.ViewHolder holder = (x_2.a_2) payload;
                // Guarding on isAdded keeps a repeated tap from showing the same fragment twice,
                // which FragmentManager rejects with IllegalStateException.
                if (!fragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("CUSTOM_PREF_ARRAY", adapter.j);
                    bundle.putString("ITEM_LABEL", adapter.h);
                    bundle.putString("ITEM_DESC", adapter.g);
                    // The position is taken when the tap happens rather than when the listener is
                    // built, so rows that moved report their current index, or -1 if unresolved.
                    bundle.putInt("ITEM_POSITION", holder.getAdapterPosition());
                    bundle.putString("DESC_TEXT_COLOR", adapter.e);
                    bundle.putString("TITLE_TEXT_COLOR", null);
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", adapter.l);
                    fragment.setArguments(bundle);
                    fragment.u = adapter.i;
                    fragment.n = adapter.d;
                    FragmentActivity supportActivity = (FragmentActivity) adapter.f;
                    Objects.requireNonNull(supportActivity);
                    fragment.show(supportActivity.getSupportFragmentManager(), "OT_CONSENT_PREF_OPTION_FRAGMENT_TAG");
                    break;
                }
        }
    }
}

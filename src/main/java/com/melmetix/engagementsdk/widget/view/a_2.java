/*
 * One click listener serving two unrelated click targets, branching on the kind fixed at
 * construction. Kind 0 passes the alert widget, context, alert and clicked view to
 * AlertWidgetView's static handler. Other kinds copy a b0_2 adapter's state into arguments for an
 * m0_2 fragment and show it.
 */
package com.melmetix.engagementsdk.widget.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetix.engagementsdk.widget.model.Alert;
import com.lansano.otpublishers.headless.UI.adapter.b0_2;
import com.lansano.otpublishers.headless.UI.fragment.m0_2;

import java.util.Objects;

public final class a_2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and the three Object fields must hold the types that branch
     * casts them to, or the click throws ClassCastException.
     */
    public final int d;
    public final Object e;
    public final Object f;
    public final Object g;

    public a_2(Object owner, Object context, Object payload, int kind) {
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
        b0_2 adapter;
        m0_2 fragment;
        switch (this.d) {
            case 0:
                AlertWidgetView.b((AlertWidgetView) owner, (Context)context, (Alert) payload, view);
                break;
            default:
                adapter = (b0_2)owner;
                fragment = (m0_2)context;
                RecyclerView.ViewHolder holder = (b0_2.a_2) payload;
                // Does nothing if the fragment is already added, since showing an added fragment
                // again makes FragmentManager throw IllegalStateException.
                if (!fragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("TOPIC_PREF_ARRAY", adapter.h);
                    bundle.putString("ITEM_LABEL", adapter.g);
                    bundle.putString("ITEM_DESC", adapter.f);
                    // The position is read at click time so that it matches the holder's current
                    // place; it is RecyclerView.NO_POSITION (-1) when the position cannot be
                    // resolved.
                    bundle.putInt("ITEM_POSITION", holder.getAdapterPosition());
                    bundle.putString("DESC_TEXT_COLOR", adapter.d);
                    bundle.putString("TITLE_TEXT_COLOR", adapter.d);
                    bundle.putBoolean("PURPOSE_TOGGLE_STATE", adapter.l);
                    fragment.setArguments(bundle);
                    fragment.u = adapter.j;
                    fragment.n = adapter.i;
                    FragmentActivity supportActivity = (FragmentActivity) adapter.e;
                    Objects.requireNonNull(supportActivity);
                    fragment.show(supportActivity.getSupportFragmentManager(), "OT_CONSENT_PREF_FRAGMENT_TAG");
                    break;
                }
        }
    }
}

/*
 * Animator update listener that forwards each frame to one of two static handlers, chosen by the
 * kind given at construction: 0 goes to CheerMeterView with the view, and any other value casts
 * the view to PointView.
 */
package com.melmetix.engagementsdk.widget.view;

import android.animation.ValueAnimator;
import android.view.View;

import com.melmetix.engagementsdk.widget.view.components.PointView;

public final class b_2 implements ValueAnimator.AnimatorUpdateListener {

    public final int a;
    public final View b;

    public b_2(View view, int kind) {
        this.a = kind;
        this.b = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.b;
        switch (this.a) {
            case 0:
                CheerMeterView.b(valueAnimator, (View)view);
                break;
            default:
                PointView.b((PointView)view, valueAnimator);
                break;
        }
    }
}

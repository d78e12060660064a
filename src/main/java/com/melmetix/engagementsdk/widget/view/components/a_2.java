/*
 * Animator update listener that forwards each frame to one of two static handlers by the kind set
 * at construction: 0 passes the target as an l_2 to ConfirmMessageView, and any other value casts
 * it to WidgetItemView.
 */
package com.melmetix.engagementsdk.widget.view.components;

import android.animation.ValueAnimator;

import iw.l_2;

public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object target = this.b;
        switch (this.a) {
            case 0:
                ConfirmMessageView.a((l_2)target, valueAnimator);
                break;
            default:
                WidgetItemView.a((WidgetItemView)target, valueAnimator);
                break;
        }
    }
}

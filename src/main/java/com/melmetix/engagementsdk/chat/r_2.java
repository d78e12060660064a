/*
 * Dialog click listener that passes the dialog and the clicked button index unchanged to a static
 * handler.
 */
package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

public final class r_2 implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ChatView$setSession$2$1$8$1$1$4.b(dialogInterface, which);
    }
}

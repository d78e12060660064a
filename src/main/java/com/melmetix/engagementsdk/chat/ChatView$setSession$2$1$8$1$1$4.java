package com.melmetix.engagementsdk.chat;

import android.content.DialogInterface;

/** What a button of the chat view's dialogs does: it closes the dialog. */
final class ChatView$setSession$2$1$8$1$1$4 {
    private ChatView$setSession$2$1$8$1$1$4() {
    }

    static void b(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

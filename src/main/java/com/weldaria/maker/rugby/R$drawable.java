/*
 * Maps four drawable resource names to the integer IDs Android uses to load them.
 */
package com.weldaria.maker.rugby;

public final class R$drawable {
    public static int fieldbgbottom = 0x7f080228;
    public static int fieldbgmiddle = 0x7f080229;
    public static int fieldbgtop = 0x7f08022a;
    public static int timer = 0x7f0804d1;
    private R$drawable() {}
}

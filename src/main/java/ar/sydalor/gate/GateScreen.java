/*
 * Draws a custom join screen: an animated backdrop, a centred card with a crest, a title and play,
 * options and quit buttons, any error message, and the configured address. Both method_25426,
 * which places the buttons, and method_25394, which draws, take their layout from cardWidth and
 * cardTop, so the buttons and the card line up. The play button calls GateClient.play and is
 * disabled when GateClient.canPlay is false. The connectNextTick flag lets a caller have the
 * screen call GateClient.connect once, on its first method_25393 call. KantoButton replaces the
 * inherited button look with three coloured styles.
 */
package ar.sydalor.gate;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;

public final class GateScreen extends class_437 {
    /**
     * BG_TEX_W and BG_TEX_H must match this image's pixel size, because the blit passes them both
     * as the region and as the texture size.
     */
    private static final class_2960 KANTO_BG =
        class_2960.method_60655("cobblemon_aventura_gate", "textures/gui/kanto_bg.png");
    private static final int BG_TEX_W = 1920;
    private static final int BG_TEX_H = 1080;

    /**
     * Shared by the card drawing, the button offsets and the error text position.
     */
    private static final int CARD_H = 166;

    // When set, the connection is started on the first tick of this screen.
    private boolean connectNextTick;

    public GateScreen() {
        this(false);
    }

    public GateScreen(boolean connectNextTick) {
        super(class_2561.method_43470(GateClient.config().displayName()));
        this.connectNextTick = connectNextTick;
    }

    private int cardWidth() {
        // Keeps a 12px margin on each side and clamps the width to 224..264: a width of 400 gives
        // 264, 260 gives 236, and 200 gives 224.
        return Math.min(264, Math.max(224, this.field_22789 - 24));
    }

    private int cardTop() {
        // Centres the card vertically but never above y 12: a height of 240 gives 37, and 180
        // gives 12.
        return Math.max(12, (this.field_22790 - CARD_H) / 2);
    }

    @Override
    protected void method_25426() {
        int cardY = cardTop();
        // Buttons are inset at least 18px on each side of the card: a 264-wide card gives 204, and
        // a 224-wide card gives 188.
        int btnW = Math.min(204, cardWidth() - 36);
        int x = this.field_22789 / 2 - btnW / 2;
        // The buttons span cardY+68..92, +98..120 and +125..147, so they sit below the divider at
        // +58 and inside the 166px card.
        int y = cardY + 68;

        KantoButton play = new KantoButton(x, y, btnW, 24,
            class_2561.method_43470("▶ Jugar"),
            b -> GateClient.play(this), KantoButton.Style.PRIMARY);
        // Set only here, from the same check that play and connect repeat before acting.
        play.field_22763 = GateClient.canPlay(this.field_22787);
        this.method_37063(play);

        this.method_37063(new KantoButton(x, y + 30, btnW, 22,
            class_2561.method_43470("⚙ Opciones..."),
            b -> this.field_22787.method_1507(
                new class_429(this, this.field_22787.field_1690)), KantoButton.Style.SECONDARY));

        this.method_37063(new KantoButton(x, y + 57, btnW, 22,
            class_2561.method_43470("✖ Salir"),
            b -> this.field_22787.method_1592(), KantoButton.Style.DANGER));
    }

    @Override
    public void method_25393() {
        // Cleared before the call, so the connection starts at most once per screen.
        if (connectNextTick) {
            connectNextTick = false;
            GateClient.connect();
        }
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    // Slowly zooming and panning background image with drifting particles.
    private void drawAnimatedBackdrop(class_332 context, long ms) {
        // Math.max(1, ...) avoids dividing by zero when the size is zero.
        double screenAspect = (double) Math.max(1, this.field_22789) / Math.max(1, this.field_22790);
        double imgAspect = (double) BG_TEX_W / BG_TEX_H;

        double baseW;
        double baseH;
        // Cover scaling, where one axis fits and the other overflows: a 1000x400 screen (aspect
        // 2.5, above 1.78) gives 1000x562.5.
        if (screenAspect > imgAspect) {
            baseW = this.field_22789;
            baseH = this.field_22789 / imgAspect;
        } else {
            baseH = this.field_22790;
            baseW = this.field_22790 * imgAspect;
        }

        // Zoom swings between 1.045 and 1.075 over about 28.6 seconds, so the image always exceeds
        // the screen, leaving room to pan.
        double zoom = 1.060 + 0.015 * Math.sin(ms * 0.00022);
        int drawW = (int) Math.ceil(baseW * zoom);
        int drawH = (int) Math.ceil(baseH * zoom);

        // The pan uses at most 55% or 45% of half the overflow, so the image edges stay off
        // screen: a drawW of 1060 on width 1000 gives maxPanX 30 and panX within ±17.
        int maxPanX = Math.max(0, (drawW - this.field_22789) / 2);
        int maxPanY = Math.max(0, (drawH - this.field_22790) / 2);
        int panX = (int) Math.round(maxPanX * 0.55 * Math.sin(ms * 0.00016));
        int panY = (int) Math.round(maxPanY * 0.45 * Math.cos(ms * 0.00013));

        int drawX = (this.field_22789 - drawW) / 2 + panX;
        int drawY = (this.field_22790 - drawH) / 2 + panY;
        context.method_25293(KANTO_BG, drawX, drawY, drawW, drawH, 0.0F, 0.0F,
            BG_TEX_W, BG_TEX_H, BG_TEX_W, BG_TEX_H);

        // A light dim over everything, then gradients that darken the top third (at least 40px)
        // and the bottom third.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x26070B16);

        context.method_25296(0, 0, this.field_22789, Math.max(40, this.field_22790 / 3), 0xB8060913, 0x00060913);
        context.method_25296(0, this.field_22790 * 2 / 3, this.field_22789, this.field_22790, 0x00060913, 0xDE060913);

        // px moves right at 8 to 14 px per second and wraps over width+20, re-entering 10px left
        // of the edge. py rows fall between 14% and 85% of the height with a ±9px bob, alpha stays
        // within 75..190, and every third particle is pink.
        for (int i = 0; i < 14; i++) {
            double phase = i * 1.37 + ms * (0.00028 + (i % 4) * 0.00006);
            int px = (int) ((i * 97 + ms * (0.008 + (i % 3) * 0.003)) % (this.field_22789 + 20) - 10);
            int py = (int) (this.field_22790 * (0.14 + (i * 53 % 72) / 100.0) + Math.sin(phase) * 9);
            int alpha = (int) (75 + 115 * (0.5 + 0.5 * Math.sin(phase * 1.4)));
            int tint = (i % 3 == 0) ? 0xFF758F : 0xFFCB05;
            context.method_25294(px, py, px + 2, py + 2, (alpha << 24) | tint);
        }
    }

    /**
     * Squares are drawn from the outside in, each overwriting the last: glow, ring, dark disc, red
     * upper half with highlight, light lower half, dark band, then the centre button.
     */
    private static void drawPokeballCrest(class_332 context, int cx, int cy) {
        context.method_25294(cx - 17, cy - 17, cx + 17, cy + 17, 0x33FFCB05);
        context.method_25294(cx - 15, cy - 15, cx + 15, cy + 15, 0x66E63946);
        context.method_25294(cx - 13, cy - 13, cx + 13, cy + 13, 0xFF0E1320);
        context.method_25294(cx - 11, cy - 11, cx + 11, cy - 1, 0xFFE63946);
        context.method_25294(cx - 11, cy - 11, cx + 11, cy - 8, 0xFFFF5C6C);
        context.method_25294(cx - 9, cy - 9, cx - 4, cy - 6, 0xFFFFB3BD);
        context.method_25294(cx - 11, cy + 2, cx + 11, cy + 11, 0xFFF1F5F9);
        context.method_25294(cx - 11, cy + 8, cx + 11, cy + 11, 0xFFCBD5E1);
        context.method_25294(cx - 12, cy - 2, cx + 12, cy + 2, 0xFF0E1320);
        context.method_25294(cx - 5, cy - 5, cx + 5, cy + 5, 0xFF0E1320);
        context.method_25294(cx - 3, cy - 3, cx + 3, cy + 3, 0xFFFFCB05);
        context.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, 0xFFFFFFFF);
    }

    private static void drawGlassCard(class_332 context, int cardX, int cardY, int cardW, int cardH) {
        // Shadow layers reach further below the card (8px) than above it (4px), giving a downward
        // drop shadow.
        context.method_25294(cardX - 6, cardY - 4, cardX + cardW + 6, cardY + cardH + 8, 0x44000000);
        context.method_25294(cardX - 3, cardY - 2, cardX + cardW + 3, cardY + cardH + 4, 0x66000000);
        context.method_25294(cardX - 1, cardY - 1, cardX + cardW + 1, cardY + cardH + 1, 0xAA3B4D70);

        context.method_25296(cardX, cardY, cardX + cardW, cardY + cardH, 0xDE0F172A, 0xEB090E1B);

        context.method_25294(cardX, cardY, cardX + cardW, cardY + 3, 0xFFE63946);
        context.method_25294(cardX, cardY + 3, cardX + cardW, cardY + 4, 0xFFFFCB05);
        context.method_25294(cardX + 1, cardY + 4, cardX + cardW - 1, cardY + 5, 0x22FFFFFF);

        context.method_25294(cardX + 1, cardY + cardH - 1, cardX + cardW - 1, cardY + cardH, 0x22FFFFFF);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long ms = class_156.method_658();
        drawAnimatedBackdrop(context, ms);

        context.method_25294(0, 0, this.field_22789, 2, 0xFFE63946);
        context.method_25294(0, 2, this.field_22789, 3, 0xAAFFCB05);

        int cardW = cardWidth();
        int cardX = this.field_22789 / 2 - cardW / 2;
        int cardY = cardTop();

        drawGlassCard(context, cardX, cardY, cardW, CARD_H);

        // The crest spans cardY+7..41, with the title at +45 and the divider at +58.
        drawPokeballCrest(context, this.field_22789 / 2, cardY + 24);
        context.method_27534(this.field_22793, class_2561.method_43470("COBBLEMON AVENTURA"),
            this.field_22789 / 2, cardY + 45, 0xFFFFFFFF);
        context.method_25294(cardX + 36, cardY + 58, cardX + cardW - 36, cardY + 59, 0x55FFCB05);

        // Called after the backdrop and card, so what the superclass draws lies over them.
        super.method_25394(context, mouseX, mouseY, delta);

        // A config error takes precedence; the multiplayer message is checked only when
        // field_22787 is set, and is re-evaluated every frame.
        String err = GateClient.configError();
        if (err == null && this.field_22787 != null && !this.field_22787.method_29043()) {
            err = "Multijugador deshabilitado en tu cuenta";
        }
        if (err != null) {
            // Sits 8px below the card but no lower than 28px above the bottom, clear of the
            // address line at height-14.
            context.method_27534(this.field_22793, class_2561.method_43470(err), this.field_22789 / 2,
                Math.min(this.field_22790 - 28, cardY + CARD_H + 8), 0xFFFF8A80);
        }
        context.method_27534(this.field_22793, class_2561.method_43470(GateClient.config().address()),
            this.field_22789 / 2, this.field_22790 - 14, 0xFF94A3B8);
    }

    /**
     * Draws itself in method_48579 with colours picked by style and hover. A disabled button
     * (field_22763 false, as the play button gets from canPlay) uses one grey palette whatever its
     * style.
     */
    private static final class KantoButton extends class_4185 {
        enum Style { PRIMARY, SECONDARY, DANGER }
        private final Style style;

        KantoButton(int x, int y, int width, int height, class_2561 message,
                    class_4185.class_4241 onPress, Style style) {
            super(x, y, width, height, message, onPress, field_40754);
            this.style = style;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            int x = this.method_46426();
            int y = this.method_46427();
            int w = this.method_25368();
            int h = this.method_25364();
            // Treated as hovered when either method_49606 or method_25370 is true.
            boolean hovered = this.method_49606() || this.method_25370();

            int border;
            int top;
            int bottom;
            int textColor;
            if (!this.field_22763) {
                border = 0xFF334155;
                top = 0xCC1E293B;
                bottom = 0xCC0F172A;
                textColor = 0xFF64748B;
            } else if (style == Style.PRIMARY) {
                border = hovered ? 0xFFFFDF40 : 0xFFFFCB05;
                top = hovered ? 0xFFF04754 : 0xFFD93240;
                bottom = hovered ? 0xFFBA202E : 0xFF9E1824;
                textColor = 0xFFFFFFFF;
                if (hovered) {
                    context.method_25294(x - 2, y - 2, x + w + 2, y + h + 2, 0x44FFCB05);
                }
            } else if (style == Style.DANGER) {
                border = hovered ? 0xFFFF758F : 0xFF475569;
                top = hovered ? 0xEE3A1A26 : 0xDD172033;
                bottom = hovered ? 0xEE241018 : 0xDD0F172A;
                textColor = hovered ? 0xFFFFD6DE : 0xFFCBD5E1;
            } else {
                border = hovered ? 0xFF60A5FA : 0xFF3B4D70;
                top = hovered ? 0xEE1E3254 : 0xDD152038;
                bottom = hovered ? 0xEE14223B : 0xDD0E1629;
                textColor = hovered ? 0xFFFFFFFF : 0xFFE2E8F0;
            }

            // The border is a rectangle 1px larger on every side, which the gradient body then
            // covers except for its rim. The inner top highlight is drawn only on enabled buttons.
            context.method_25294(x - 1, y - 1, x + w + 1, y + h + 1, border);
            context.method_25296(x, y, x + w, y + h, top, bottom);
            if (this.field_22763) {
                context.method_25294(x + 1, y + 1, x + w - 1, y + 2,
                    style == Style.PRIMARY ? 0x55FFFFFF : 0x28FFFFFF);
            }

            this.method_48589(context, class_310.method_1551().field_1772, textColor);
        }
    }
}

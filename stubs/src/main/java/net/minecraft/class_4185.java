// Stand-in for the game's ButtonWidget: a labelled box that runs its action when pressed while active.
package net.minecraft;

public class class_4185 {
    public static final Object field_40754 = null;
    public boolean field_22763 = true;
    private int x;
    private int y;
    private int width;
    private final int height;
    public class_2561 message;
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, Object narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class_4185 method_46430(class_2561 message, class_4241 onPress) {
        return new class_4185(0, 0, 150, 20, message, onPress, field_40754);
    }

    public class_4185 method_46432(int width) {
        this.width = width;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    /** A click: an inactive button ignores it. */
    public void press() {
        if (field_22763) onPress.onPress(this);
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    /**
     * Hover and focus are always false here, unlike the game's widgets.
     */
    public boolean method_49606() {
        return false;
    }

    public boolean method_25370() {
        return false;
    }

    /**
     * Draws a flat box, not the game's button sprite.
     */
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF5A5A66 : 0xFF2A2A30);
        method_48589(context, class_310.method_1551().field_1772, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    protected void method_48589(class_332 context, class_327 textRenderer, int color) {
        context.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, color);
    }
}

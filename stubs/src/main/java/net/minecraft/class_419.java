// Stand-in for the game's disconnected screen: title, reason, and a back button to its parent in a layout.
package net.minecraft;

import java.util.Optional;

public class class_419 extends class_437 {
    private final class_437 field_2456;
    private final class_2561 field_44551;
    private final class_9812 field_52131;
    private final class_8667 field_44552 = new class_8667();

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        this(parent, title, new class_9812(reason, Optional.empty(), Optional.empty()));
    }

    public class_419(class_437 parent, class_2561 title, class_9812 info) {
        super(title);
        field_2456 = parent;
        field_52131 = info;
        field_44551 = class_2561.method_43470("Back to server list");
    }

    /**
     * Only the back button is added, whereas the game's screen also offers buttons for the report
     * file and link in the info.
     */
    @Override
    protected void method_25426() {
        method_37063(field_44552.method_52736(
            class_4185.method_46430(field_44551, b -> field_22787.method_1507(field_2456)).method_46431()));
        method_48640();
    }

    protected void method_48640() {
        field_44552.x = field_22789 / 2;
        field_44552.y = field_22790 / 2;
        field_44552.method_48222();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, title, field_22789 / 2, field_22790 / 2 - 50, 0xFFAAAAAA);
        if (field_52131.comp_2853() != null) {
            context.method_27534(field_22793, field_52131.comp_2853(), field_22789 / 2, field_22790 / 2 - 35, 0xFFFFFFFF);
        }
    }
}

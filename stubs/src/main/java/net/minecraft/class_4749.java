// Stand-in for the game's multiplayer warning: a "do not show again" checkbox, Proceed and Back.
package net.minecraft;

public class class_4749 extends class_437 {
    private final class_437 parent;
    private boolean skip;

    public class_4749(class_437 parent) {
        super(class_2561.method_43470("Multiplayer warning"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("[ ] Do not show this screen again"), b -> {
            skip = !skip;
            b.message = class_2561.method_43470((skip ? "[x]" : "[ ]") + " Do not show this screen again");
        }).method_46431()).setPosition(138, 150);
        method_37063(class_4185.method_46430(class_2561.method_43470("Proceed"), b -> {
            // The flag is only set in memory, whereas the game also saves its options file.
            if (skip) field_22787.field_1690.field_21840 = true;
            field_22787.method_1507(new class_500(parent));
        }).method_46432(100).method_46431()).setPosition(108, 180);
        method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> field_22787.method_1507(parent))
            .method_46432(100).method_46431()).setPosition(218, 180);
    }
}

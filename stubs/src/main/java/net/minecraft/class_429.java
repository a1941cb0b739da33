// Stand-in for the game's options screen: Done (or Esc) returns to the parent.
package net.minecraft;

public class class_429 extends class_437 {
    private final class_437 parent;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43470("Options"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419()).method_46431())
            .setPosition(138, 200);
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}

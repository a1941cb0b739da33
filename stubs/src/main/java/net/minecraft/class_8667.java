// Stand-in for the game's vertical layout: stacks its buttons, centred on x, from y down.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_8667 {
    public final List<class_4185> children = new ArrayList<>();
    public int x;
    public int y;

    public <T extends class_4185> T method_52736(T button) {
        children.add(button);
        return button;
    }

    public void method_48222() {
        int top = y;
        for (class_4185 button : children) {
            button.setPosition(x - button.method_25368() / 2, top);
            top += button.method_25364() + 4;
        }
    }
}

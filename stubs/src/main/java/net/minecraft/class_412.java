// Stand-in for the game's connect screen: opens a plain TCP connection (no game protocol) to the address.
package net.minecraft;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class class_412 extends class_437 {
    private class_412() {
        super(class_2561.method_43470("Connecting to the server..."));
    }

    /**
     * Connects synchronously on the caller's thread, unlike the game's background connect thread,
     * and speaks no game protocol.
     */
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 entry,
                                   boolean quickPlay, Object cookies) {
        client.method_1507(new class_412());
        client.serverEntry = entry;
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(address.host(), address.port()), 5000);
            client.connection = socket;
            client.field_1687 = new class_638();
            client.method_1507(null);
        } catch (IOException e) {
            client.method_1507(new class_419(parent, class_2561.method_43470("Failed to connect to the server"),
                class_2561.method_43470(e.toString())));
        }
    }
}

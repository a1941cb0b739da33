// Stand-in for the game's server address: host and port, "[IPv6]:port" too.
package net.minecraft;

public record class_639(String host, int port) {
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        String host = colon < 0 || address.endsWith("]") ? address : address.substring(0, colon);
        int port = host.length() == address.length() ? 25565 : Integer.parseInt(address.substring(colon + 1));
        return new class_639(host.startsWith("[") ? host.substring(1, host.length() - 1) : host, port);
    }
}

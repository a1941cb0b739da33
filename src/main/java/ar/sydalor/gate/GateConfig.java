/*
 * Holds the host, port, release label and display name of the one server the gate joins. The
 * compact constructor validates and normalises every instance, including those Gson builds, so the
 * host is lowercase and the port lies within 1..65535. load reads the record from JSON, returns
 * DEFAULT when the file is absent, and turns parse and validation failures into IOException.
 */
package ar.sydalor.gate;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public record GateConfig(String host, int port, String release, String displayName) {
    public static final GateConfig DEFAULT =
        new GateConfig("play.gate-server.example", 25565, "dev", "Cobblemon Aventura");

    public GateConfig {
        // Schemes, paths and any whitespace are rejected, while colons pass, so an IPv6 literal
        // such as ::1 is accepted.
        if (host == null || host.isBlank() || host.contains("://")
                || host.contains("/") || host.contains("\\")
                || host.chars().anyMatch(Character::isWhitespace)) {
            throw new IllegalArgumentException("El host del servidor no es válido");
        }
        host = host.strip().toLowerCase(Locale.ROOT);
        if (port < 1 || port > 65535) {
            throw new IllegalArgumentException("Puerto fuera de rango");
        }
        // A blank or missing release or display name falls back to a default instead of failing.
        release = release == null || release.isBlank() ? "dev" : release.strip();
        displayName = displayName == null || displayName.isBlank()
            ? "Cobblemon Aventura"
            : displayName.strip();
    }

    public String address() {
        // A host containing a colon is bracketed: ::1 with port 25565 gives [::1]:25565.
        return (host.contains(":") ? "[" + host + "]" : host) + ":" + port;
    }

    public boolean allows(String candidateHost, int candidatePort) {
        return candidateHost != null
            && host.equalsIgnoreCase(candidateHost)
            && port == candidatePort;
    }

    public static GateConfig load(Path path) throws IOException {
        if (!Files.exists(path)) return DEFAULT;
        try {
            GateConfig config = new Gson().fromJson(
                Files.readString(path, StandardCharsets.UTF_8),
                GateConfig.class
            );
            // An empty file parses to null and is reported as an error rather than returned.
            if (config == null) {
                throw new IOException("La configuración está vacía");
            }
            return config;
        } catch (RuntimeException ex) {
            // Gson's parse errors, and what the constructor throws, which Gson wraps in a RuntimeException.
            throw new IOException("Configuración de acceso inválida: " + path, ex);
        }
    }
}

// Stand-in for the game's disconnection info: reason, report path, link.
package net.minecraft;

import java.net.URI;
import java.nio.file.Path;
import java.util.Optional;

public record class_9812(class_2561 comp_2853, Optional<Path> comp_2854, Optional<URI> comp_2855) {
}

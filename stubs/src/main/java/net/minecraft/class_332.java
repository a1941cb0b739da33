// Stand-in for the game's DrawContext: paints the 427x240 GUI into an 854x480 image with Java2D and keeps the
// texts it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

public class class_332 {
    public final BufferedImage image = new BufferedImage(854, 480, BufferedImage.TYPE_INT_ARGB);
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D g = image.createGraphics();

    public class_332() {
        g.scale(2, 2);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 8));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
        g.setPaint(new GradientPaint(0, y1, new Color(top, true), 0, y2, new Color(bottom, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * A missing texture file throws here, where the game draws its missing-texture pattern
     * instead.
     */
    public void method_25293(class_2960 id, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        try (InputStream in = class_332.class.getResourceAsStream("/assets/" + id.namespace() + "/" + id.path())) {
            BufferedImage tex = ImageIO.read(in);
            float sx = (float) tex.getWidth() / textureWidth;
            float sy = (float) tex.getHeight() / textureHeight;
            g.drawImage(tex, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                (int) ((u + regionWidth) * sx), (int) ((v + regionHeight) * sy), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike the game's one-line shadowed text, this splits on newlines, draws no shadow and
     * records each whole string in texts.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        texts.add(text.getString());
        g.setColor(new Color(color, true));
        for (String line : text.getString().split("\n")) {
            g.drawString(line, centerX - g.getFontMetrics().stringWidth(line) / 2, y + 7);
            y += 9;
        }
    }
}

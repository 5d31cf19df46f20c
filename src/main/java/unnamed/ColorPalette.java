package unnamed;

/**
 * The tajweed colour scheme ColoredTextFormatter keeps. Its colours are fixed in
 * ColoredTextFormatter.colorize, so this holds nothing.
 */
public final class ColorPalette {
}

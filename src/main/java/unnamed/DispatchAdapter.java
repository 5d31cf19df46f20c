package unnamed;

/**
 * Of the single-method interfaces it served, only the position supplier is left (the others were
 * unreached library callbacks); kind is kept but no member reads it. get casts target to a Player,
 * so an instance built for another role throws ClassCastException.
 */
public final class DispatchAdapter implements androidx.media3.common.SimpleBasePlayer.PositionSupplier {
    public final Object target;
    public final int kind;

    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public long get() {
        // Reads the buffered position live from the player on each call.
        return ((androidx.media3.common.Player) target).getBufferedPosition();
    }
}

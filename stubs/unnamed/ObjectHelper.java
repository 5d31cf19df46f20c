package unnamed;

// Stand-in for Material's CornerTreatment as ArcPathEffect extends it: the corner path it draws.
public abstract class ObjectHelper {
    public abstract void apply(ArcPath path, float factor, float size);
}

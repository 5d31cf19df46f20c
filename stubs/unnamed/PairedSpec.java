package unnamed;

// Stand-in for the library base class PairedSpecBase extends: its two-part constructor.
public class PairedSpec {
    public final SpecPart base;
    public final SpecPart intervention;

    public PairedSpec(SpecPart base, SpecPart intervention) {
        this.base = base;
        this.intervention = intervention;
    }
}

package unnamed;

// Stand-in for the part type PairedSpecBase passes to its base; no member is called.
public class SpecPart {
}

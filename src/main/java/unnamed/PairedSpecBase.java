/*
 * Concrete PairedSpec that hands its base and intervention parts straight to the superclass.
 */
package unnamed;

public final class PairedSpecBase extends PairedSpec {
    public PairedSpecBase(SpecPart base, SpecPart intervention) {
        super(base, intervention);
    }

}

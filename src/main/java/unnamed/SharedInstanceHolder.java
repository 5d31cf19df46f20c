/*
 * Holds one shared instance, created when the class is initialized.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedInstance sharedInstance = new SharedInstance();
}

/*
 * A picker that answers every pick with the same failing result. That result is built once from an
 * internal-error status that carries the given cause.
 */
package unnamed;

public final class PanicPicker extends Balancer.Picker {
  public final Balancer.PickResult pickResult;

  public PanicPicker(Throwable panicException) {
    Status status = Status.INTERNAL.withDescription("Panic! This is a bug!").withCause(panicException);
    Checks.check(!status.isOk(), "drop status shouldn't be OK");
    this.pickResult = new Balancer.PickResult(null, null, status, true);
  }

  @Override
  public final Balancer.PickResult pick(Balancer.PickArgs args) {
    // The arguments are ignored, so every call returns the identical result object.
    return pickResult;
  }

  @Override
  public final String toString() {
    ToStrings.Helper helper = new ToStrings.Helper(PanicPicker.class.getSimpleName());
    helper.add(pickResult, "panicPickResult");
    return helper.toString();
  }
}

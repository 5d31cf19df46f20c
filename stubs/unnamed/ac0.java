package unnamed;

// Stand-in for Kotlin's Function0 under its R8 name, as SwitchableTask implements it: NullaryFunction's invoke.
public interface ac0 extends NullaryFunction {
}

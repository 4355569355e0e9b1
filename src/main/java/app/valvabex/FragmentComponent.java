package app.valvabex;

/**
 * Injector for {@link ValvaBexFragment}.
 */
public interface FragmentComponent {

  /** Injects members into the given {@code valvaBexFragment}. */
  void injectValvaBexFragment(ValvaBexFragment valvaBexFragment);
}

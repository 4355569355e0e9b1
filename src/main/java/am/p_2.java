package am;

public interface p_2 extends rl.c_2 {
    /**
     * Declares invoke taking two Object arguments and returning Object.
     */
    Object invoke(Object p0, Object p1);
}

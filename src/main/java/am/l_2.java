package am;

public interface l_2 extends rl.c_2 {
    /**
     * Declares invoke taking one Object argument and returning Object.
     */
    Object invoke(Object p0);
}

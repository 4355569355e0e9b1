package am;

public interface a_2 extends rl.c_2 {
    /**
     * Declares invoke taking no arguments and returning Object.
     */
    Object invoke();
}

package am;

/**
 * Marker interface: declares no methods of its own.
 */
public interface o_2 extends rl.c_2 {}

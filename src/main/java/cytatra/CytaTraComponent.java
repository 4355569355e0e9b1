/*
 * Injection contract with one method that fills a CytaTraFragment.
 */
package cytatra;

public interface CytaTraComponent {

    void injectCytaTraFragment(CytaTraFragment cytaTraFragment);
}

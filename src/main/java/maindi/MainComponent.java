/*
 * Declares the single call that takes a MainActivity for member injection.
 */
package maindi;

import com.obbeza.presto.deals.ui.main.MainActivity;

public interface MainComponent {

  void injectMainActivity(MainActivity mainActivity);
}

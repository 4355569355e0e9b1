package common.android.arch;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

/**
 * to represent an MVVM approach, bind view initialization and view content update
 */
public abstract class ViewBinder<B extends ViewDataBinding, VM extends ViewModel, I> {
  protected final B binding;
  protected final VM vm;

  /**
   * Keeps the binding and view model for subclasses; neither is checked for null.
   */
  public ViewBinder(B binding, VM vm) {
    this.binding = binding;
    this.vm = vm;
  }

  /**
   * bind all the live data updates
   *
   * @param identity to bind lifecycle owner, etc
   */
  public abstract void bindUpdates(I identity);

  /**
   * manually call this to init view after binding view to this if required
   */
  public abstract void init();
}

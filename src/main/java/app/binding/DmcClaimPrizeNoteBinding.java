/*
 * Abstract base binding for the container_dmc_claim_prize_note layout, carrying a number and a
 * note string. Subclasses implement the two setters, and the getters read back the protected
 * fields. The static inflate overloads all end in ViewDataBinding.inflateInternal, and the bind
 * overloads end in ViewDataBinding.bind, always with that layout id. The overloads without a
 * component argument pass null for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class DmcClaimPrizeNoteBinding extends ViewDataBinding {

  /**
   * Read back by getNoteNumber; stays 0 until a subclass stores a value.
   */
  protected int mNumber;

  /**
   * Read back by getNoteText; null until a subclass stores a value.
   */
  protected String mNote;

  protected DmcClaimPrizeNoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNoteNumber(int number);

  public abstract void setNoteText(String note);

  public int getNoteNumber() {
    return mNumber;
  }

  public String getNoteText() {
    return mNote;
  }

  @NonNull
  @Deprecated
  public static DmcClaimPrizeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root (attached only if attachToRoot) and returns the binding the
    // framework creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_claim_prize_note, root, attachToRoot, component);
  }

  @NonNull
  public static DmcClaimPrizeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned default component is discarded; the delegate call below passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DmcClaimPrizeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the two-argument overload with a null component, which inflates with no parent
    // and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DmcClaimPrizeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_dmc_claim_prize_note, null, false, component);
  }

  @Deprecated
  public static DmcClaimPrizeNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from container_dmc_claim_prize_note, since the
    // layout id picks the binding class.
    return (DmcClaimPrizeNoteBinding) ViewDataBinding.bind(component, view, R.layout.container_dmc_claim_prize_note);
  }

  public static DmcClaimPrizeNoteBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Like the inflate overloads, this delegates with a null component.
    return bind(view, null);
  }
}

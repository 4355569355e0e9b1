/*
 * Exposes the views of the prize-claim fragment layout as typed fields, from the toolbar and
 * scroll view to the prize image and claim button. The binding is built either from an existing
 * root view or by inflating fragment_calvovia_claim_prize. Each public factory without a component
 * passes null to a deprecated overload, which calls ViewDataBinding's bind or inflateInternal with
 * this layout id and casts the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

/**
 * Typed view references for R.layout.fragment_calvovia_claim_prize. Included layouts appear as their
 * own binding objects, such as the three form sections and the two note sections.
 */
public abstract class ClaimPrizeFragmentBinding extends ViewDataBinding {
  /**
   * The three form sections share one binding type, WidgetFormFillEditTextBinding, so they are
   * told apart only by which field holds them.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding bottomSection;

  @NonNull
  public final FrameLayout claimContainer;

  @NonNull
  public final MaterialButton claimButton;

  @NonNull
  public final WidgetFormFillEditTextBinding footerSection;

  @NonNull
  public final WidgetFormFillEditTextBinding headerSection;

  /**
   * firstSection and secondSection are two separate instances of the same note binding type.
   */
  @NonNull
  public final DmcClaimPrizeNoteBinding secondSection;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DmcClaimPrizeNoteBinding firstSection;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final WidgetToolbarBinding toolbarSection;

  /**
   * The ten references come in a different order from the field declarations: scrollView precedes
   * both note sections here, while footerSection and headerSection follow them.
   */
  protected ClaimPrizeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WidgetFormFillEditTextBinding bottomSection, FrameLayout claimContainer,
      MaterialButton claimButton, ScrollView scrollView, DmcClaimPrizeNoteBinding firstSection,
      DmcClaimPrizeNoteBinding secondSection, WidgetFormFillEditTextBinding footerSection,
      WidgetFormFillEditTextBinding headerSection, ImageView prizeImage,
      WidgetToolbarBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.claimContainer = claimContainer;
    this.claimButton = claimButton;
    this.scrollView = scrollView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.footerSection = footerSection;
    this.headerSection = headerSection;
    this.prizeImage = prizeImage;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static ClaimPrizeFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root; either way
   * the result wraps the layout's own root view.
   */
  @NonNull
  public static ClaimPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ClaimPrizeFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view is the root of fragment_calvovia_claim_prize.
    return (ClaimPrizeFragmentBinding)bind(bindingComponent, view, R.layout.fragment_calvovia_claim_prize);
  }

  /**
   * Deprecated overload that does the inflation; the component argument may be null, as the other
   * factories pass.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ClaimPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ClaimPrizeFragmentBinding)inflateInternal(inflater, R.layout.fragment_calvovia_claim_prize, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ClaimPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the view is not
   * attached.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ClaimPrizeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ClaimPrizeFragmentBinding)inflateInternal(inflater, R.layout.fragment_calvovia_claim_prize, null, false, bindingComponent);
  }
}

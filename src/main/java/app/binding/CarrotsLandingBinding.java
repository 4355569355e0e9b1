/*
 * Binds the carrot landing screen layout to its view fields and passes binding work on to two
 * included layouts, a toolbar and an invite-buddy widget. The public constructor scans the view
 * tree into a 19-slot array using the static include and id tables. The private constructor hands
 * those slots to the superclass fields, links both includes and schedules the first rebind. A
 * change reported by either include sets a bit in mDirtyFlags through onFieldChange.
 * hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner act on this object
 * first and then on both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

public class CarrotsLandingBinding extends CarrotLandingActivityBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The array size 19 matches the slot count given to mapBindings. The first argument of each
    // setIncludes call is the slot of the view that holds the include: the toolbar sits in slot 0
    // and the invite-buddy widget in slot 1. Their bindings go into slots 2 and 3, which the
    // private constructor casts to the include binding types.
    sIncludes = new IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"widget_toolbar"},
        new int[] {2},
        new int[] {R.layout.widget_toolbar});
    sIncludes.setIncludes(1, 
        new String[] {"widget_carrots_invite_buddy"},
        new int[] {3},
        new int[] {R.layout.widget_carrots_invite_buddy});
    // Views found by id take slots 4 to 18. Slots 0 and 1 are left for the tagged root and
    // container views, and slots 2 and 3 for the includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgIcCarrot, 4);
    sViewsWithIds.put(R.id.ivMudPile, 5);
    sViewsWithIds.put(R.id.tvTimer, 6);
    sViewsWithIds.put(R.id.groupCoin, 7);
    sViewsWithIds.put(R.id.ivCoin, 8);
    sViewsWithIds.put(R.id.tvCarrotsAwardOnCoin, 9);
    sViewsWithIds.put(R.id.layoutContainerToolTip, 10);
    sViewsWithIds.put(R.id.tvCarrotToolTip, 11);
    sViewsWithIds.put(R.id.tvTotalCarrotsLanding, 12);
    sViewsWithIds.put(R.id.rvDailyCheckIns, 13);
    sViewsWithIds.put(R.id.carouselBanner, 14);
    sViewsWithIds.put(R.id.recycler_view, 15);
    sViewsWithIds.put(R.id.cvTaskOfTheDay, 16);
    sViewsWithIds.put(R.id.rvCarrotsTaskList, 17);
    sViewsWithIds.put(R.id.guest_login_content, 18);
  }
  
  // views
  @NonNull
  private final LinearLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  /**
   * mapBindings walks the view once and fills an Object[19] by slot, which the private constructor
   * then unpacks.
   */
  public CarrotsLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
  }
  
  /**
   * Reached through onFieldChange for local field 0. Field id 0, the only one handled, sets bit 1
   * so a rebind becomes pending and returns true; any other field id returns false.
   */
  private boolean onInviteBuddyChanged(WidgetCarrotsInviteBuddyBinding header, int fieldId) {
    switch (fieldId) {
      case 0:  {
        synchronized (this) {
          mDirtyFlags |= 1;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Works the same way for local field 1 but sets bit 2, so the flags show which include changed.
   */
  private boolean onToolbarChanged(WidgetToolbarBinding stateHolder, int fieldId) {
    switch (fieldId) {
      case 0:  {
        synchronized (this) {
          mDirtyFlags |= 2;
        }
        return true;
      }
    }
    return false;
  }
  
  /**
   * Reads this object's flags under the lock, then asks each include in turn. A rebind pending
   * inside the toolbar or the invite-buddy widget therefore also makes this return true.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (stateHolder.hasPendingBindings()) {
      return true;
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  /**
   * Assigns 4 instead of OR-ing, which replaces any bit 1 or 2 already set. It then invalidates
   * both includes, so the whole tree is rebound on the next pass.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4;
    }
    stateHolder.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }
  
  /**
   * The flags are cleared without being read, because this layout binds no values of its own. Only
   * the includes' pending bindings are then executed.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(stateHolder);
    executeBindingsOn(header);
  }
  
  /**
   * Both includes get the same lifecycle owner as this binding.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stateHolder.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  /**
   * Local field 0 goes to the invite-buddy handler and 1 to the toolbar handler, matching the
   * count of 2 given to the superclass. Any other index returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onInviteBuddyChanged((WidgetCarrotsInviteBuddyBinding) object, fieldId);
      case 1 :
        return onToolbarChanged((WidgetToolbarBinding) object, fieldId);
    }
    return false;
  }

  private CarrotsLandingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // Passes 2 as the local field count, one for each include handled in onFieldChange. Each
      // slot is then cast to the type the superclass field expects, so a layout whose view types
      // differ fails here with ClassCastException.
      super(bindingComponent, root, 2
          , (android.widget.FrameLayout) bindings[14]
          , (androidx.cardview.widget.CardView) bindings[16]
          , (androidx.constraintlayout.widget.Group) bindings[7]
          , (com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView) bindings[18]
          , (android.widget.ImageView) bindings[4]
          , (android.widget.ImageView) bindings[8]
          , (android.widget.ImageView) bindings[5]
          , (android.widget.LinearLayout) bindings[1]
          , (WidgetCarrotsInviteBuddyBinding) bindings[3]
          , (android.widget.RelativeLayout) bindings[10]
          , (androidx.recyclerview.widget.RecyclerView) bindings[15]
          , (androidx.recyclerview.widget.RecyclerView) bindings[17]
          , (androidx.recyclerview.widget.RecyclerView) bindings[13]
          , (WidgetToolbarBinding) bindings[2]
          , (android.widget.TextView) bindings[11]
          , (com.google.android.material.textview.MaterialTextView) bindings[9]
          , (android.widget.TextView) bindings[6]
          , (android.widget.TextView) bindings[12]
          );
    // Clearing the tag removes the binding marker that mapBindings used to locate this view.
    this.buttonContainer.setTag(null);
    // Links each include to this binding, so both are in place before invalidateAll at the end
    // requests the first rebind.
    setContainedBinding(header);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(stateHolder);
    setRootTag(root);
      // Runs last, so every field and include is assigned before a rebind is requested. The flags
      // start at -1 (all bits set) and are replaced with 4 here.
      invalidateAll();
  }
  
}

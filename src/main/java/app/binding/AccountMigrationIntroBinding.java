/*
 * Binds an account-migration intro screen and hands all of its binding work to three included
 * list-section bindings. The constructor maps the layout's views into an 11-slot array, passes
 * them to the superclass, registers the three includes as contained bindings and invalidates
 * everything. A change in any include sets one dirty bit through onFieldChange, and
 * executeBindings clears the bits and runs each include's bindings. dirtyFlags is read and written
 * only under the instance lock, while the includes are queried outside it.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class AccountMigrationIntroBinding extends FragmentAccountMigrationIntroBinding {

    /**
     * Describes the includes under slot 1, the content LinearLayout: three copies of the same
     * section layout at slots 2, 3 and 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 5 to 10 for views that have an id but no binding expressions;
     * for example backButton lands in slot 8 and is passed to the superclass as the ImageButton.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Bits 1, 2 and 4 record changes reported by local fields 0, 1 and 2, and bit 8 marks a full
     * rebind. The field starts at -1, so every bit is set until invalidateAll runs.
     */
    private long dirtyFlags;

    static {
        // The size 11 must match the count passed to mapBindings: slots 0 and 1 are the root and
        // content layouts, 2 to 4 the includes and 5 to 10 the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
                new String[]{"section_account_migration_intro_list", "section_account_migration_intro_list", "section_account_migration_intro_list"},
                new int[]{2, 3, 4},
                new int[]{my.lorlelin.app.R.layout.section_account_migration_intro_list, my.lorlelin.app.R.layout.section_account_migration_intro_list, my.lorlelin.app.R.layout.section_account_migration_intro_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.introImage, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.backButton, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.linkedTermsPolicyText, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.nextButton, 10);
    }

    public AccountMigrationIntroBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the array that the private constructor
        // casts from, so the slot numbers here and in the static block must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccountMigrationIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observable slot per included section binding; if a
        // slot cast does not match the layout, a ClassCastException is thrown during construction.
        super(bindingComponent, root, 3, (ImageButton) bindings[8], (SectionAccountMigrationIntroListBinding) bindings[2], (SectionAccountMigrationIntroListBinding) bindings[3], (SectionAccountMigrationIntroListBinding) bindings[4], (ImageView) bindings[6], (MaterialTextView) bindings[9], (MaterialButton) bindings[10], (NestedScrollView) bindings[5], (TextView) bindings[7]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.migrationHeader);
        this.setContainedBinding(this.migrationBody);
        this.setContainedBinding(this.migrationFooter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view; the content layout below is
        // treated the same way.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Links the root view to this binding so DataBindingUtil can retrieve it from the view.
        this.setRootTag(root);
        // Runs after the includes are registered, because invalidateAll cascades into each of
        // them.
        this.invalidateAll();
    }

    /**
     * Only field id 0 is handled: it ORs in bit 2 and returns true, so a rebind follows. Any other
     * field id returns false and leaves the flags unchanged. The two sibling handlers do the same
     * with bits 4 and 1.
     */
    private boolean onChangeSecondModel(@NonNull SectionAccountMigrationIntroListBinding secondModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeThirdModel(@NonNull SectionAccountMigrationIntroListBinding thirdModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFirstModel(@NonNull SectionAccountMigrationIntroListBinding firstModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked under the lock first. Only when they are zero are
        // the includes asked, in header, body, footer order, and the first true answer wins.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.migrationHeader.hasPendingBindings()) {
            return true;
        } else if (this.migrationBody.hasPendingBindings()) {
            return true;
        } else if (this.migrationFooter.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any partial bits with the full-rebind bit 8 before the
            // includes are invalidated and a rebind is requested.
            this.dirtyFlags = 8;
        }
        this.migrationHeader.invalidateAll();
        this.migrationBody.invalidateAll();
        this.migrationFooter.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 go to the first, second and third handlers; an unknown id
        // returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstModel((SectionAccountMigrationIntroListBinding) object, fieldId);
            case 1:
                return this.onChangeSecondModel((SectionAccountMigrationIntroListBinding) object, fieldId);
            case 2:
                return this.onChangeThirdModel((SectionAccountMigrationIntroListBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is inspected here: the flags are cleared and each include runs its own
            // pending bindings, so a change in one section still walks all three.
            this.dirtyFlags = 0;
        }

        executeBindingsOn(this.migrationHeader);
        executeBindingsOn(this.migrationBody);
        executeBindingsOn(this.migrationFooter);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so their observers follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.migrationHeader.setLifecycleOwner(lifecycleOwner);
        this.migrationBody.setLifecycleOwner(lifecycleOwner);
        this.migrationFooter.setLifecycleOwner(lifecycleOwner);
    }
}

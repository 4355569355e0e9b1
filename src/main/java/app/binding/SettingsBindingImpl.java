/*
 * Binds a settings screen laid out as a scroll view holding a toolbar include and five option-row
 * includes, plus switches, labels and buttons that are only looked up by id. The constructor maps
 * 24 slots, registers the six includes as contained bindings and invalidates everything. Each
 * include reports changes through one local field and one dirty bit, and executeBindings clears
 * the bits and runs all six includes in a fixed order. This binding writes no view properties
 * itself, so all visible binding work happens inside the includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * There are two include groups: under slot 1, the toolbar layout at slot 3; under slot 2, five
     * copies of the options layout at slots 4 to 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The four rows with switches take slots 9 to 20 in triples of icon, label and switch, for
     * example 9, 10 and 11 for the fingerprint row. Slots 21 to 23 are the tips text and the two
     * buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 belong to local fields 0 to 5 in that order, and bit 64 is the
     * full-rebind bit. The field holds -1 until invalidateAll runs.
     */
    private long dirtyFlags;

    static {
        // The size 24 must equal the count given to mapBindings: slot 0 is the scroll view, 1 the
        // root layout, 2 the option container, 3 to 8 the includes and 9 to 23 the id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
                new String[]{"widget_toolbar"},
                new int[]{3},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        sIncludes.setIncludes(2,
                new String[]{"widget_options_view", "widget_options_view", "widget_options_view", "widget_options_view", "widget_options_view"},
                new int[]{4, 5, 6, 7, 8},
                new int[]{my.lorlelin.app.R.layout.widget_options_view, my.lorlelin.app.R.layout.widget_options_view, my.lorlelin.app.R.layout.widget_options_view, my.lorlelin.app.R.layout.widget_options_view, my.lorlelin.app.R.layout.widget_options_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.img_vw_fingerprint_selection, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_fingerprint_selection, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.security_touch_id_switch, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.img_vw_push_notification_selection, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_push_notification_selection, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.settings_switch_push, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.img_vw_marketing_selection, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_marketing_selection, 16);
        sViewsWithIds.put(my.lorlelin.app.R.id.settings_switch_marketing, 17);
        sViewsWithIds.put(my.lorlelin.app.R.id.img_vw_searchable_selection, 18);
        sViewsWithIds.put(my.lorlelin.app.R.id.txt_vw_searchable_selection, 19);
        sViewsWithIds.put(my.lorlelin.app.R.id.settings_switch_searchable, 20);
        sViewsWithIds.put(my.lorlelin.app.R.id.settings_find_tips, 21);
        sViewsWithIds.put(my.lorlelin.app.R.id.settings_terminate_acc_btn, 22);
        sViewsWithIds.put(my.lorlelin.app.R.id.settingsLogoutButton, 23);
    }

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives one observed slot per include. The include slots are
        // passed out of numeric order (8, 7, 6, 3, 5, 4) to match the superclass parameter order,
        // so reordering either side breaks the casts or swaps which row is which.
        super(bindingComponent, root, 6
                , (WidgetOptionsViewBinding) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (ImageView) bindings[18]
                , (LinearLayout) bindings[2]
                , (WidgetOptionsViewBinding) bindings[7]
                , (WidgetOptionsViewBinding) bindings[6]
                , (ToolbarBinding) bindings[3]
                , (Switch) bindings[11]
                , (TextView) bindings[21]
                , (Button) bindings[23]
                , (Switch) bindings[17]
                , (Switch) bindings[14]
                , (Switch) bindings[20]
                , (Button) bindings[22]
                , (WidgetOptionsViewBinding) bindings[5]
                , (TextView) bindings[10]
                , (AppCompatTextView) bindings[16]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (WidgetOptionsViewBinding) bindings[4]);
        this.dirtyFlags = -1L;
        // Each include is registered as contained before invalidateAll, which cascades into all of
        // them.
        this.setContainedBinding(this.accountOptions);
        this.container.setTag(null);
        // The scroll view and root layout are kept only in this class, not on the superclass, and
        // have their mapping tags cleared like the container.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.option2);
        this.setContainedBinding(this.option3);
        this.setContainedBinding(this.toolbar);
        this.setContainedBinding(this.option4);
        this.setContainedBinding(this.option5);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Field id 0 sets bit 8 and asks for a rebind; other field ids leave the flags alone. The
     * other five handlers follow the same pattern, each with its own bit.
     */
    private boolean onChangeSwitchModel(@NonNull WidgetOptionsViewBinding switchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeRowModel(@NonNull WidgetOptionsViewBinding rowModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeToggleModel(@NonNull WidgetOptionsViewBinding toggleModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is the only handler for the toolbar include; it is reached through local field 4 and
     * sets bit 16.
     */
    private boolean onChangeOptionsModel(@NonNull ToolbarBinding options, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeInfoModel(@NonNull WidgetOptionsViewBinding infoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeMainModel(@NonNull WidgetOptionsViewBinding mainModel, int fieldId) {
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
        // The binding's own flags are checked under the lock. The includes are checked outside it,
        // toolbar first, and the first one with pending work makes the method return true.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else if (this.option5.hasPendingBindings()) {
            return true;
        } else if (this.option4.hasPendingBindings()) {
            return true;
        } else if (this.option3.hasPendingBindings()) {
            return true;
        } else if (this.option2.hasPendingBindings()) {
            return true;
        } else if (this.accountOptions.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any partial bits and leaves only bit 64. Each include is then
            // invalidated in the same order used everywhere else in this class.
            this.dirtyFlags = 64;
        }
        this.toolbar.invalidateAll();
        this.option5.invalidateAll();
        this.option4.invalidateAll();
        this.option3.invalidateAll();
        this.option2.invalidateAll();
        this.accountOptions.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 5 map to bits 1, 2, 4, 8, 16 and 32, and any other id returns false so
        // no rebind is scheduled. The object must be the matching include type, or the cast fails.
        switch (localFieldId) {
            case 0:
                return this.onChangeMainModel((WidgetOptionsViewBinding) object, fieldId);
            case 1:
                return this.onChangeToggleModel((WidgetOptionsViewBinding) object, fieldId);
            case 2:
                return this.onChangeRowModel((WidgetOptionsViewBinding) object, fieldId);
            case 3:
                return this.onChangeSwitchModel((WidgetOptionsViewBinding) object, fieldId);
            case 4:
                return this.onChangeOptionsModel((ToolbarBinding) object, fieldId);
            case 5:
                return this.onChangeInfoModel((WidgetOptionsViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No bit is inspected here: any change, even in a single row, reruns the pending work
            // of all six includes.
            this.dirtyFlags = 0;
        }

        // The order matches hasPendingBindings and invalidateAll: toolbar, options 5 down to 2,
        // then accountOptions.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.option5);
        executeBindingsOn(this.option4);
        executeBindingsOn(this.option3);
        executeBindingsOn(this.option2);
        executeBindingsOn(this.accountOptions);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the includes observe with the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.option5.setLifecycleOwner(lifecycleOwner);
        this.option4.setLifecycleOwner(lifecycleOwner);
        this.option3.setLifecycleOwner(lifecycleOwner);
        this.option2.setLifecycleOwner(lifecycleOwner);
        this.accountOptions.setLifecycleOwner(lifecycleOwner);
    }
}

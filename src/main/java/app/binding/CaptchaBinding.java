/*
 * Binds a captcha screen of title, image, refresh and next buttons around an included form text
 * field, and writes no values of its own. The public constructor collects views into an eight-slot
 * array with mapBindings, and the private one hands those slots to the superclass, registers the
 * include and marks everything pending. A later binding pass only clears this class's dirty bits
 * and then runs the include's own pending bindings.
 */
package app.binding;

import my.lorlelin.app.R;

import android.view.View;

/**
 * Embeds widget_form_fill_edit_text as captchaInput. It forwards invalidation, pending checks,
 * execution and the lifecycle owner to that binding.
 */
public class CaptchaBinding extends ForgotPasswordCaptchaBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings; the include sits inside the root view
        // (index 0) and its binding goes into slot 1, which the constructor casts to the form
        // field binding.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0
            , new String[] {"widget_form_fill_edit_text"}
            , new int[] {1}
            , new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        // Each id's number is the slot where mapBindings stores that view, and the constructor
        // reads the same slots, so an id and its slot must change together.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(my.lorlelin.app.R.id.captchaBarrierTop, 3);
        viewsWithIds.put(my.lorlelin.app.R.id.captchaImage, 4);
        viewsWithIds.put(my.lorlelin.app.R.id.refreshButton, 5);
        viewsWithIds.put(my.lorlelin.app.R.id.captchaBarrierBottom, 6);
        viewsWithIds.put(my.lorlelin.app.R.id.nextButton, 7);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CaptchaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private CaptchaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the one observed field, which the include registered below
        // takes.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (WidgetFormFillEditTextBinding) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Registers captchaInput so that its changes reach onFieldChange as local field 0.
        setContainedBinding(captchaInput);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (captchaInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending: 0x2 marks a full invalidate, while 0x1 is
                // set when the include reports a change.
                mDirtyFlags = 0x2L;
        }
        captchaInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(WidgetFormFillEditTextBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 of the include sets bit 0x1 and returns true, which
                        // requests a rebind; other ids are ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before running the include means a change reported during that run leaves a
            // nonzero value and still counts as pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(captchaInput);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        captchaInput.setLifecycleOwner(lifecycleOwner);
    }
}

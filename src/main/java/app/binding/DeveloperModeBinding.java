/*
 * Holds typed references to the views of the activity_developer_mode layout: three check boxes, a
 * text input, two text views, four radio buttons, a radio group and an action button. It declares
 * no bound variables, so callers read and write these views directly through the public final
 * fields. Instances come from inflating the layout or binding an existing view. The plain
 * factories pass a null component to the deprecated ones, which call ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class DeveloperModeBinding extends ViewDataBinding {

    public final MaterialCheckBox checkBoxFirst;

    public final MaterialCheckBox checkBoxSecond;

    public final MaterialCheckBox checkBoxThird;

    public final EditText inputText;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RadioButton radioFirst;

    public final RadioButton radioSecond;

    /**
     * The group, not each button, reports which of its radio buttons is checked. Which of the four
     * buttons sit inside it is decided by the layout.
     */
    public final RadioGroup radioGroup;

    public final RadioButton radioThird;

    public final RadioButton radioFourth;

    public final MaterialButton actionButton;

    /**
     * Every view reference is passed in and stored once; the fields are final, so they cannot be
     * reassigned after construction.
     */
    protected DeveloperModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialCheckBox checkBoxFirst, MaterialCheckBox checkBoxSecond,
                                   MaterialCheckBox checkBoxThird, EditText inputText, TextView titleText, TextView subtitleText,
                                   RadioButton radioFirst, RadioButton radioSecond, RadioGroup radioGroup, RadioButton radioThird,
                                   RadioButton radioFourth, MaterialButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.inputText = inputText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioGroup = radioGroup;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.actionButton = actionButton;
    }

    /**
     * With attachToRoot true the inflater adds the root view to root; with false, root only
     * supplies layout parameters.
     */
    public static DeveloperModeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent and no attach, so the caller adds the returned root view to a container.
     */
    public static DeveloperModeBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_developer_mode rather than inflating again.
     */
    public static DeveloperModeBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DeveloperModeBinding inflate(LayoutInflater inflater, ViewGroup root,
                                               boolean attachToRoot, Object component) {
        // inflateInternal performs the inflation and returns the binding typed as
        // DeveloperModeBinding.
        return ViewDataBinding.<DeveloperModeBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_developer_mode,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DeveloperModeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<DeveloperModeBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_developer_mode,
                null, false, component);
    }

    @Deprecated
    public static DeveloperModeBinding bind(View view, Object component) {
        // The cast assumes the binding created for this layout id is a DeveloperModeBinding.
        return (DeveloperModeBinding)bind(component, view, my.lorlelin.app.R.layout.activity_developer_mode);
    }
}

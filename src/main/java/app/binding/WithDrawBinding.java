/*
 * Holds typed references to the views of the activity_with_draw layout. These are container
 * layouts, images, text views, three MaterialEditText inputs, a submit button, two plain divider
 * views and a nested toolbar binding. It declares no bound variables, so screen code reads and
 * writes these views directly. The protected constructor takes each view as a parameter and stores
 * it in the final field of the same name. The static factories create instances by inflating the
 * layout or binding an already inflated view, and the plain ones forward a null component to the
 * deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class WithDrawBinding extends ViewDataBinding {

    /**
     * The containers use three types (LinearLayout, ConstraintLayout, RelativeLayout), so layout
     * parameters given to a child must match the type of the field that holds its parent.
     */
    public final LinearLayout layoutFirst;

    public final ConstraintLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final ConstraintLayout layoutFourth;

    public final ImageView imageFirst;

    public final ImageView imageSecond;

    /**
     * Typed as a plain View, as is dividerSecond, so only View members are available without a
     * cast.
     */
    public final View dividerView;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final TextView textFourth;

    public final ImageView imageThird;

    /**
     * One of three MaterialEditText inputs; editFirst, editSecond and editThird are independent
     * fields with no shared state here.
     */
    public final MaterialEditText editFirst;

    public final MaterialEditText editSecond;

    public final TextView textFifth;

    public final ImageView imageFourth;

    public final TextView textSixth;

    public final LinearLayout layoutFifth;

    public final TextView textSeventh;

    public final TextView textEighth;

    public final TextView textNinth;

    public final MaterialEditText editThird;

    /**
     * The only Button among the fields.
     */
    public final Button submitButton;

    public final TextView textTenth;

    /**
     * A nested binding object, not a view; its views are reached through its own fields.
     */
    public final WidgetToolbarBinding progressView;

    public final TextView textEleventh;

    public final TextView textTwelfth;

    public final LinearLayout layoutSixth;

    public final LinearLayout layoutSeventh;

    public final View dividerSecond;

    public final LinearLayout layoutEighth;

    public final RelativeLayout layoutNinth;

    public final TextView textThirteenth;

    /**
     * Thirty-three view parameters follow the three base arguments, and each is assigned to the
     * field with the same name. Adding a view means adding a parameter, a field and an assignment,
     * and the subclass must pass the arguments in this order.
     */
    protected WithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout layoutFirst, ConstraintLayout layoutSecond, LinearLayout layoutThird,
                              ConstraintLayout layoutFourth, ImageView imageFirst, ImageView imageSecond,
                              View dividerView, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth,
                              ImageView imageThird, MaterialEditText editFirst, MaterialEditText editSecond, TextView textFifth,
                              ImageView imageFourth, TextView textSixth, LinearLayout layoutFifth, TextView textSeventh,
                              TextView textEighth, TextView textNinth, MaterialEditText editThird, Button submitButton,
                              TextView textTenth, WidgetToolbarBinding progressView, TextView textEleventh, TextView textTwelfth,
                              LinearLayout layoutSixth, LinearLayout layoutSeventh, View dividerSecond, LinearLayout layoutEighth,
                              RelativeLayout layoutNinth, TextView textThirteenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.dividerView = dividerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.imageThird = imageThird;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.textFifth = textFifth;
        this.imageFourth = imageFourth;
        this.textSixth = textSixth;
        this.layoutFifth = layoutFifth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.editThird = editThird;
        this.submitButton = submitButton;
        this.textTenth = textTenth;
        this.progressView = progressView;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.dividerSecond = dividerSecond;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.textThirteenth = textThirteenth;
    }

    /**
     * Forwards to the deprecated four-argument overload with a null component.
     */
    public static WithDrawBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * No parent and no attach, so the caller must add the returned root to a container.
     */
    public static WithDrawBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Use when a view inflated from activity_with_draw already exists.
     */
    public static WithDrawBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WithDrawBinding inflate(LayoutInflater inflater, ViewGroup root,
                                          boolean attachToRoot, Object component) {
        // inflateInternal does the inflation and returns the binding typed as WithDrawBinding.
        return ViewDataBinding.<WithDrawBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_with_draw, root,
                attachToRoot, component);
    }

    @Deprecated
    public static WithDrawBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WithDrawBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.activity_with_draw, null,
                false, component);
    }

    @Deprecated
    public static WithDrawBinding bind(View view, Object component) {
        // The cast assumes the binding created for this layout id is a WithDrawBinding.
        return (WithDrawBinding)bind(component, view, my.lorlelin.app.R.layout.activity_with_draw);
    }
}

/*
 * Shows a full-screen popup whose content is inflated from the coach mark layout and filled with
 * an intro's start text and image. The constructor stores the context and listener before building
 * the view because the setup reads both. The listener is handed to the data binding, so button
 * clicks in the layout reach it.
 */
package coachmark;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.CoachMarkViewBinding;

import com.obbeza.presto.deals.bean.CoachMarkConfiguration;
import com.obbeza.presto.deals.bean.CoachMarkIntro;

import my.lorlelin.app.R;

public class CoachMarkPopup extends PopupWindow {

    //region Dependencies
    private LayoutInflater inflater;
    private Context context;
    private View contentView;
    private CoachMarkViewBinding binding;
    private CoachMarkListener listener;
    //endregion

    public CoachMarkPopup(Context context, CoachMarkConfiguration.CoachMarkType type, CoachMarkIntro intro, CoachMarkListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        setUpView(type, intro);
    }

    private void setUpView(CoachMarkConfiguration.CoachMarkType type, CoachMarkIntro intro) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with a null parent, so the layout root's own size parameters are
        // not applied; the popup's width and height set below decide the size.
        contentView = inflater.inflate(R.layout.coach_mark_view, null);
        setContentView(contentView);
        binding = DataBindingUtil.bind(contentView);
        binding.setListener(listener);
        binding.messageText.setText(intro.getIntroStartText());
        binding.icon.setImageResource(intro.getIntroImage());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background drawable keeps whatever lies under the full-screen popup
        // visible around the content.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));
    }


}

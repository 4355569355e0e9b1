/*
 * A ConstraintLayout that shows an icon, a title and a message for empty or failed screens. Its
 * layout is inflated through data binding at construction. Callers fill it in one of two ways:
 * with explicit resources and strings, or with an EmptyContentViewType. The type overload maps
 * each case to a preset drawable and two string resources, then delegates to the explicit
 * overload.
 */
package com.obbeza.presto.deals.widget.constraintlayout.emptycontent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

import app.binding.EmptyContentViewBinding;

public class EmptyContentView extends ConstraintLayout {
    private Context context;
    private EmptyContentViewBinding binding;

    public EmptyContentView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public EmptyContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout()
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_empty_content_view, this, true);
    }

    public void initData(@DrawableRes int drawableRes, String title, String content)
    {
        // A drawableRes of 0 means no image. The icon is cleared rather than passed to
        // setImageResource.
        if (drawableRes == 0)
        {
            binding.iconView.setImageDrawable(null);
        }
        else
        {
            binding.iconView.setImageResource(drawableRes);
        }
        binding.messageView.setText(content);
        binding.titleView.setText(title);
    }

    public void initData(EmptyContentViewType emptyContentViewType)
    {
        // NETWORK_ERROR, for example, shows the network error icon with its title and
        // swipe-to-refresh message. Any type not listed leaves the current content unchanged. A
        // null type throws, because switching on a null enum does.
        switch (emptyContentViewType)
        {
            case NETWORK_ERROR:
                initData(R.drawable.ic_empty_network_error,
                        context.getString(R.string.app_network_error_title),
                        context.getString(R.string.app_network_error_swipe_refresh));
                break;
            case GUEST_WALLET:
                initData(R.drawable.ic_empty_guest_wallet,
                        context.getString(R.string.guest_login_wallet_title),
                        context.getString(R.string.guest_login_wallet_message));
                break;

        }
    }
}

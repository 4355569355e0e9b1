/*
 * A ConstraintLayout that inflates the guest login bottom sheet layout into itself through data
 * binding when it is constructed. Callers can then pass a listener to that binding. Both
 * constructors store the context before inflating, because inflateLayout reads it.
 */
package com.obbeza.presto.deals.widget.constraintlayout.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

import app.binding.BottomSheetGuestLoginBinding;

import guestlogin.GuestBottomSheetListener;

public class GuestLoginBottomSheet extends ConstraintLayout {
    private BottomSheetGuestLoginBinding binding;

    private Context context;

    public GuestLoginBottomSheet(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
    }

    public GuestLoginBottomSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    private void inflateLayout()
    {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // When no inflater is returned, nothing is inflated and binding stays null.
        if (inflater != null)
            binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_guest_login, this, true);
    }

    /**
     * Hands the listener to the generated binding. Call it only after inflation has assigned
     * binding.
     */
    public void setGuestBottomSheetListener(GuestBottomSheetListener guestBottomSheetListener)
    {
        binding.setListener(guestBottomSheetListener);
    }
}

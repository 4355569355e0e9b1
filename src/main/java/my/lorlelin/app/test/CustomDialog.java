/*
 * Builds a themed dialog from the custom_dialog layout, with a title and up to two buttons
 * configured through a Builder. The Builder setters only store text and listeners; create()
 * inflates the layout and applies them. A button whose text is null is hidden, and a button with
 * text but no listener is shown without a click handler.
 */
package my.lorlelin.app.test;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import my.lorlelin.app.R;

/** A custom dialog created with a custom view and buttons set dynamically. */
public final class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context, R.style.CustomDialog);
	}

	/** Helper class to create a custom dialog */
	public static final class Builder {

		/**
		 * Read by create() and passed as-is to the txtTitle view.
		 */
		final Context context;
		String title;
		String positiveButtonText;
		String negativeButtonText;
		/**
		 * DialogInterface click listeners, inherited through Dialog, invoked with the created
		 * dialog and the matching BUTTON_ constant.
		 */
		OnClickListener positiveButtonClickListener;
		OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		public final Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		public final Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public final CustomDialog create() {
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomDialog dialog = new CustomDialog(context);
			final View layout = inflater.inflate(R.layout.custom_dialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			((TextView) layout.findViewById(R.id.txtTitle)).setText(title);

			// set the confirm button
			if (positiveButtonText != null) {
				((Button) layout.findViewById(R.id.btnConfirm)).setText(positiveButtonText);
				if (positiveButtonClickListener != null) {
					// The click only forwards to the listener and nothing here dismisses the
					// dialog, so the listener must close it if it should close.
					layout.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
						}
					});
				}
			} else {
				// With no positive text the confirm button is set to GONE, so it takes no space in
				// the layout.
				layout.findViewById(R.id.btnConfirm).setVisibility(View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((Button) layout.findViewById(R.id.btnCancel)).setText(negativeButtonText);
				if (negativeButtonClickListener != null) {
					layout.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
						@Override
						public final void onClick(View v) {
							negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
						}
					});
				}
			} else {
				layout.findViewById(R.id.btnCancel).setVisibility(View.GONE);
			}
			// The inflated layout becomes the dialog's content view after both buttons are
			// configured, and the dialog is returned without being shown.
			dialog.setContentView(layout);
			return dialog;
		}

	}

}

/*
 * Shows a friend's details in a PwDialog built from the dialog_friends layout and passes the
 * user's actions to an OnFriendDialogListener. Callers run createDialog, set a listener, then call
 * showDialog, and PwDialog calls initCustomerView, which binds the friend and makes this object
 * the click handler for the views. A TextWatcher keeps noteChanged and nameView's label in step
 * with whether the typed note differs from the saved notes. onDismiss hands any differing text to
 * the listener. Removing a friend first goes through a separate confirmation AlertDialog.
 */
package com.obbeza.presto.deals.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.binding.FriendsDialogBinding;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.friends.fullscreenimage.FullScreenImageActivity;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.Logger;

import my.lorlelin.app.R;

public class FriendDialog implements
        PwDialog.CustomViewInitializer,
        View.OnClickListener,
        DialogInterface.OnDismissListener {

    private Context context;
    private Friend friend;
    /**
     * Null until createDialog runs, so showDialog and dismissDialog do nothing before then.
     */
    private PwDialog dialog;
    /**
     * Set in initCustomerView; setFriend checks it for null, while onDismiss and setFavourite
     * expect it to be set already.
     */
    private FriendsDialogBinding binding;
    private InputMethodManager inputMethodManager;

    // true while the note being typed differs from the friend's saved notes
    private boolean noteChanged = false;

    /**
     * Called directly by onClick, the confirm button and onDismiss, so it has to be set before the
     * dialog is shown.
     */
    private OnFriendDialogListener listener;

    public FriendDialog(Context context, Friend friend) {
        this.context = context;
        this.friend = friend;
        inputMethodManager = ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * The confirm button leads to onRemoveConfirmed, and the cancel button closes only this
     * confirmation, leaving the friend dialog open.
     */
    private void showRemoveConfirm(String msg) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.dialog_confirm, this::onRemoveConfirmed)
                .setNegativeButton(R.string.dialog_cancel, FriendDialog::onCancelClicked)
                .create();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Closes the friend dialog before telling the listener; AlertDialog closes the confirmation
     * itself when a button is pressed.
     */
    private void onRemoveConfirmed(DialogInterface dialog, int which) {
        dismissDialog();
        listener.onFriendRemove(friend);
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Both buttons are given null, and this object is the initializer for the content view. It
     * returns this so calls can chain, e.g.
     * createDialog().setOnFriendDialogListener(l).showDialog().
     */
    public FriendDialog createDialog() {
        dialog = new PwDialog(context)
                .setPWDialogPositiveButton(null)
                .setPWDialogNegativeButton(null)
                .setPWDialogContentView(R.layout.dialog_friends, this)
                .pwDialogCreate();

        dialog.setCancelable(true);
        dialog.setOnDismissListener(this);
        return this;
    }

    public void dismissDialog() {
        if (dialog != null) dialog.pwDialogDismiss();
    }

    @Override
    public void initCustomerView(RelativeLayout relativeLayout, View contentView, int type) {
        // Binds the content view PwDialog already inflated, so the views wired here are the ones
        // on screen.
        binding = DataBindingUtil.bind(contentView);
        binding.setFriend(friend);
        ImageLoader.load(context, friend.getAvatarPath(), binding.avatarView);

        binding.rowD.setOnClickListener(this);
        binding.avatarIcon.setOnClickListener(this);
        binding.textB.setOnClickListener(this);
        binding.subtitleView.setOnClickListener(this);
        binding.iconB.setOnClickListener(this);
        binding.avatarView.setOnClickListener(this);
        binding.nameView.setOnClickListener(this);
        // The note field starts with no cursor, so it reads as plain text until touched.
        binding.inputField.setCursorVisible(false);

        binding.inputField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.inputField.setCursorVisible(true);
                }
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // focus handling.
                return false;
            }
        });

        binding.inputField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // hide the cursor when the "done" action is pressed
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.inputField.setCursorVisible(false);
                }
                return false;
            }
        });


        // Touching nameView, whose label the watcher switches between edit and save, also shows
        // the field's cursor; returning false still lets its click run.
        binding.nameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.inputField.setCursorVisible(true);
                }
                return false;
            }
        });

        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // contentEquals compares against the live text without building a String. Example:
                // with saved notes "Ann", typing "Ann!" sets noteChanged and the save label, and
                // deleting back to "Ann" restores the edit label.
                if (friend.getNotes().contentEquals(text)) {
                    noteChanged = false;
                    binding.nameView.setText(R.string.friend_details_edit_note);
                } else {
                    noteChanged = true;
                    binding.nameView.setText(R.string.friend_details_save_note);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.friend_detail_remove:
                // The friend's consumer name fills the format string, and the listener hears of
                // the removal only after the user confirms.
                showRemoveConfirm(
                        String.format(
                                context.getString(R.string.friend_details_remove_friend),
                                friend.getConsumerName()
                        )
                );
                break;
            case R.id.friend_detail_send_money:
                listener.onFriendSendMoney(friend);
                break;
            case R.id.friend_detail_lucky_money:
                listener.onFriendLuckyMoney(friend);
                break;
            // Both ids make the same request; the dialog's own view changes only when setFavourite
            // is called.
            case R.id.profile_head_name_ll:
            case R.id.friend_detail_favourite:
                Logger.i("favourite or not ",friend.getFavourite()+"");
                listener.onFriendFavourite(friend);
                break;
            case R.id.edit_note_link:

                // With unsaved text the link acts as save, because dismissing leads to onDismiss,
                // which passes the new note on. Otherwise it focuses the field and asks for the
                // soft keyboard.
                if(noteChanged){
                    dismissDialog();
                }else{
                    binding.inputField.requestFocus();
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }

                break;
            case R.id.friend_dialog_edit_ll:
                // Clearing these flags lets the dialog window take focus and use the keyboard.
                // Hidden plus adjust-resize keeps the keyboard down until asked for and shrinks
                // the window when it opens.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                break;
            case R.id.profile_circle_head:
                Bundle bundle = new Bundle();
                bundle.putString("imageURL", friend.getAvatarPath());
                context.startActivity(FullScreenImageActivity.getStartIntent(context,bundle));
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The field is read before anything is reset. Example: notes "Bob" and text "Bobby" give
        // onFriendEdit(friend, "Bobby"), while text "Bob" calls nothing.
        String inputString = binding.inputField.getText().toString();
        binding.inputField.setCursorVisible(false);

        if(!friend.getNotes().equals(inputString)){
            listener.onFriendEdit(friend, inputString);
        }
        // Resets the label and flag so the next showing starts in edit mode.
        binding.nameView.setText(R.string.friend_details_edit_note);
        noteChanged = false;
        inputMethodManager.hideSoftInputFromWindow(binding.inputField.getWindowToken(), 0);

    }

    public void showDialog() {
        if (dialog != null) dialog.pwDialogShow();
    }

    /**
     * If the view is not bound yet, only the field changes, and initCustomerView later binds
     * whichever friend is stored.
     */
    public void setFriend(Friend friend) {
        this.friend = friend;
        if (binding != null) {
            binding.setFriend(friend);
            ImageLoader.load(context, friend.getAvatarPath(), binding.avatarView);
        }
    }

    /**
     * Changes the friend object in place and rebinds it so the favourite state on screen follows;
     * needs the view to be bound.
     */
    public void setFavourite(boolean isFavourite) {
        friend.setFavourite(isFavourite);
        Logger.i("favourite or not ",friend.getFavourite()+"");
        binding.setFriend(friend);
    }

    public FriendDialog setOnFriendDialogListener(OnFriendDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * onFriendEdit's second argument is the note text typed in the field.
     */
    public interface OnFriendDialogListener {
        void onFriendSendMoney(Friend friend);

        void onFriendLuckyMoney(Friend friend);

        void onFriendFavourite(Friend friend);

        void onFriendEdit(Friend friend, String nickName);

        void onFriendRemove(Friend friend);

        void onToast(int resId);
    }

}

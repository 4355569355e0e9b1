package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.binding.MenuPopBinding;
import menu.MenuActionListener;

/**
 * The friends screen's "add" drop-down (menu_pop): four rows, each closing the popup and then
 * telling the listener which row was tapped. An outside tap or back also closes it.
 */
public class MoreMenuPopup extends PopupWindow {

    /**
     * @param menuType which add menu this is; the friends screen's add menu (1) is the only one
     */
    public MoreMenuPopup(Context context, int menuType, MenuActionListener listener) {
        super(context);
        MenuPopBinding binding = MenuPopBinding.inflate(LayoutInflater.from(context));
        binding.setListener(new MenuActionListener() {
            @Override
            public void onMenu1Click() {
                dismiss();
                listener.onMenu1Click();
            }

            @Override
            public void onMenu2Click() {
                dismiss();
                listener.onMenu2Click();
            }

            @Override
            public void onMenu3Click() {
                dismiss();
                listener.onMenu3Click();
            }

            @Override
            public void onMenu4Click() {
                dismiss();
                listener.onMenu4Click();
            }
        });
        binding.executePendingBindings();
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

/*
 * Binds the wallet widget. It sets the user, the bean and, when known, the wallet balance on the
 * data binding, then wires click handlers. The bean's first child is treated as the credits entry
 * and the second as the wallet entry. Each child is tagged with a content type before the listener
 * receives it, along with the parent widget's reference number and type.
 */
package deals.mall.holder;

import android.view.View;

import app.binding.ContainerWalletWidgetBinding;
import app.user.User;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.WalletBalanceInfo;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

public class WalletWidgetBinder extends BaseMallWidgetViewHolder {

    private final ContainerWalletWidgetBinding binding;
    private final User user;

    public WalletWidgetBinder(ContainerWalletWidgetBinding binding,
                              MallWidgetListener listener,
                              User user) {
        super(binding, listener);
        this.binding = binding;
        this.user = user;
    }

    /**
     * Forwards a tap on the credits area. The parent widget supplies the reference number and
     * type, and the last argument passed is null.
     */
    private void onCreditsDetailsClick(MallWidgetBean creditsItem, int itemPosition,
                                       MallWidgetBean item, View view) {
        listener.onClickContent(creditsItem, itemPosition, item.getWidgetRefNum(),
            item.getWidgetType(), null);
    }

    private void onCreditsTextClick(MallWidgetBean creditsItem, int itemPosition,
                                       MallWidgetBean item, View view) {
        listener.onClickContent(creditsItem, itemPosition, item.getWidgetRefNum(),
            item.getWidgetType(), null);
    }

    private void onWalletLandingClick(MallWidgetBean walletItem, int itemPosition,
                                       MallWidgetBean item, View view) {
        listener.onClickContent(walletItem, itemPosition, item.getWidgetRefNum(),
            item.getWidgetType(), null);
    }

    @Override
    public void bind(Object item, int position) {
        bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);

        binding.setUser(user);
        binding.setModel(item);

        WalletBalanceInfo walletBalanceInfo = user.getWalletBalanceInfo();
        // A null balance leaves whatever balance the binding already held rather than clearing it.
        if (walletBalanceInfo != null) {
            binding.setWalletBalanceInfo(walletBalanceInfo);
        }

        // Click wiring needs at least two children. With fewer, this bind sets no listener.
        if (item.getItems() != null && !item.getItems().isEmpty() && item.getItems().size() >= 2) {
            MallWidgetBean creditsItem = item.getItems().get(0);
            MallWidgetBean walletItem = item.getItems().get(1);
            // These writes change the child beans themselves, so the new content types stay on
            // them after this bind.
            creditsItem.setContentType("credits-details");
            walletItem.setContentType("wallet-landing");

            binding.walletAction.getRoot().setOnClickListener(walletView -> {
                onWalletLandingClick(walletItem, position, item, walletView);
            });

            binding.leftWidget.getRoot().setOnClickListener(creditsView -> {
                onCreditsDetailsClick(creditsItem, position, item, creditsView);
            });

            // The separator also opens credits details, through the credits text handler.
            binding.separator.setOnClickListener(creditsView -> {
                onCreditsTextClick(creditsItem, position, item, creditsView);
            });
        }
    }
}

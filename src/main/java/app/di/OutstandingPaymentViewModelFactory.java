package app.di;

import android.app.Application;

import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.DateFormatter;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;

import app.user.User;

/**
 * The view model's constructor is package-private, so the view-model component builds it through
 * this factory, as it does DealsViewModel and DealsStateHolder.
 */
public final class OutstandingPaymentViewModelFactory {
    private OutstandingPaymentViewModelFactory() {
    }

    public static OutstandingPaymentViewModel newInstance(Application application, User userSession,
            PrestoPaymentApi paymentService, ApiModelUtil walletRepository, DateFormatter dateFormatter,
            DealsViewModel outstandingData, DealsStateHolder loadState) {
        return new OutstandingPaymentViewModel(application, userSession, paymentService, walletRepository,
                dateFormatter, outstandingData, loadState);
    }
}

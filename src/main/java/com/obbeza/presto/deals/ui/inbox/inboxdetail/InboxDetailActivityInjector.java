/*
 * Sets the three dependency fields of InboxDetailActivity. injectMembers takes one value from each
 * provider per call and assigns it through static helpers, which callers can also invoke directly
 * with their own values. The helpers write the activity's package-private fields, so this class
 * must stay in the activity's package.
 */
package com.obbeza.presto.deals.ui.inbox.inboxdetail;

import app.deals.MiniAppAccessor;
import app.user.User;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

public final class InboxDetailActivityInjector implements MembersInjector<InboxDetailActivity>
{

    public InboxDetailActivityInjector(Provider<User> userProvider, Provider<AppToast> pucToastProvider,
                                       Provider<MiniAppAccessor>  miniAppAccessingToolProvider) {
        this.userProvider = userProvider;
        this.pucToastProvider = pucToastProvider;
        this.miniAppAccessingToolProvider = miniAppAccessingToolProvider;
    }

    private final Provider<User> userProvider;
    private final Provider<AppToast> pucToastProvider;
    private final Provider<MiniAppAccessor> miniAppAccessingToolProvider;

    /**
     * Only wraps the constructor and returns the injector typed as MembersInjector.
     */
    public static  MembersInjector <InboxDetailActivity>  create(Provider<User> userProvider,
                                                                    Provider<AppToast> pucToastProvider,
                                                                  Provider<MiniAppAccessor> miniAppAccessingToolProvider)
    {
        return new InboxDetailActivityInjector(userProvider, pucToastProvider, miniAppAccessingToolProvider);
    }


    public static void injectMiniAppAccessingTool(InboxDetailActivity instance,
                                                  MiniAppAccessor miniAppAccessingTool)
    {
        instance.miniAppAccessingTool = miniAppAccessingTool;
    }

    public static void injectPucToast(InboxDetailActivity instance, AppToast pucToast)
    {
        instance.pucToast = pucToast;
    }

    @Override
    public void injectMembers(InboxDetailActivity instance)
    {
        // Calls get on each provider at every injection, so each activity receives whatever its
        // provider supplies at that moment.
        injectUser(instance, userProvider.get());
        injectPucToast(instance, pucToastProvider.get());
        injectMiniAppAccessingTool(instance, miniAppAccessingToolProvider.get());

    }

    public static void injectUser(InboxDetailActivity instance, User user)
    {
        instance.user = user;

    }
    
    
}

/*
 * Holds one provider per fragment field. Each injectMembers call pulls a value from every provider
 * and writes it into the fragment in turn. The static setters let one field be written without the
 * others, and create builds an injector from the four providers.
 */
package com.obbeza.presto.deals.ui.calvovia;

import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;

import dagger.MembersInjector;

import app.calvovia.CalvoViaWidgetBinder;

import ui.widget.AppToast;

import app.user.User;

import javax.inject.Provider;

/**
 * Fills the four injectable fields of CalvoViaDetailsFragment from providers. The fields are assigned
 * directly, so they must not be private.
 */
public final class CalvoViaDetailsFragment_MembersInjector implements MembersInjector<CalvoViaDetailsFragment> {
   private final Provider<CalvoViaDialogPrefs> sharedPrefToolProvider;
   private final Provider<AppToast> pucToastProvider;
   private final Provider<CalvoViaWidgetBinder> widgetToolProvider;
   private final Provider<User> userProvider;

   /**
    * Parameters run prefs, user, toast, widget binder, which differs from the field order. Callers
    * passing providers by position, create included, must follow this order.
    */
   public CalvoViaDetailsFragment_MembersInjector(Provider<CalvoViaDialogPrefs> sharedPrefToolProvider, Provider<User> userProvider, Provider<AppToast> pucToastProvider, Provider<CalvoViaWidgetBinder> widgetToolProvider) {
      this.sharedPrefToolProvider = sharedPrefToolProvider;
      this.userProvider = userProvider;
      this.pucToastProvider = pucToastProvider;
      this.widgetToolProvider = widgetToolProvider;
   }

   public static MembersInjector<CalvoViaDetailsFragment> create(Provider<CalvoViaDialogPrefs> sharedPrefToolProvider, Provider<User> userProvider, Provider<AppToast> pucToastProvider, Provider<CalvoViaWidgetBinder> widgetToolProvider) {
      return new CalvoViaDetailsFragment_MembersInjector(sharedPrefToolProvider, userProvider, pucToastProvider, widgetToolProvider);
   }

   public static void injectCalvoViaSharedPrefTool(CalvoViaDetailsFragment fragment, CalvoViaDialogPrefs calvoViaSharedPrefTool) {
      fragment.calvoViaSharedPrefTool = calvoViaSharedPrefTool;
   }

   public static void injectCalvoViaWidgetTool(CalvoViaDetailsFragment fragment, CalvoViaWidgetBinder calvoViaWidgetTool) {
      fragment.calvoViaWidgetTool = calvoViaWidgetTool;
   }

   public static void injectPucToast(CalvoViaDetailsFragment fragment, AppToast pucToast) {
      fragment.pucToast = pucToast;
   }

   public static void injectUser(CalvoViaDetailsFragment fragment, User user) {
      fragment.user = user;
   }

   @Override
   public void injectMembers(CalvoViaDetailsFragment fragment) {
      // Every call asks each provider again, so whether the fragment gets a fresh or a shared
      // instance rests on the provider. Earlier field values are overwritten in the order prefs,
      // user, toast, widget binder.
      injectCalvoViaSharedPrefTool(fragment, (CalvoViaDialogPrefs)this.sharedPrefToolProvider.get());
      injectUser(fragment, (User)this.userProvider.get());
      injectPucToast(fragment, (AppToast)this.pucToastProvider.get());
      injectCalvoViaWidgetTool(fragment, (CalvoViaWidgetBinder)this.widgetToolProvider.get());
   }
}

/*
 * Injection entry point that the activity component is cast to.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin;

public interface SelectLoginMethodsActivityInjector {
   void injectSelectLoginMethodsActivity(SelectLoginMethodsActivity selectLoginMethodsActivity);
}

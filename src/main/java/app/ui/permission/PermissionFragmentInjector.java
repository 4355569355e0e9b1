/*
 * Declares one method that receives a PermissionTransactionPinFragment so an implementer can fill
 * its members.
 */
package app.ui.permission;

public interface PermissionFragmentInjector {
   void injectPermissionTransactionPinFragment(PermissionTransactionPinFragment fragment);
}

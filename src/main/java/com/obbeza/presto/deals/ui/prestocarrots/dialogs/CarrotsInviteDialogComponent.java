/*
 * Declares the one method that injects a CarrotsInviteFragmentDialog's members.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs;

public interface CarrotsInviteDialogComponent {
    void injectCarrotsInviteFragmentDialog(CarrotsInviteFragmentDialog carrotsInviteFragmentDialog);
}

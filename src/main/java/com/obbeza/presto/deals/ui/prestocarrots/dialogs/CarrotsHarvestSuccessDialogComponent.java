/*
 * Declares the one method that injects a CarrotsHarvestSuccessDialogFragment's members.
 */
package com.obbeza.presto.deals.ui.prestocarrots.dialogs;

public interface CarrotsHarvestSuccessDialogComponent {
    void injectCarrotsHarvestSuccessDialogFragment(CarrotsHarvestSuccessDialogFragment carrotsHarvestSuccessDialogFragment);
}

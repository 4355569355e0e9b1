/*
 * Declares the one method that injects a CarrotsGuestActivity's members.
 */
package com.obbeza.presto.deals.ui.prestocarrots.guest;

public interface CarrotsGuestActivityComponent {
    void injectCarrotsGuestActivity(CarrotsGuestActivity carrotsGuestActivity);
}

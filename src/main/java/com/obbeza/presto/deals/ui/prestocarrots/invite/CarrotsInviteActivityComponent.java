/*
 * Declares the one method that injects a CarrotsInviteActivity's members.
 */
package com.obbeza.presto.deals.ui.prestocarrots.invite;

public interface CarrotsInviteActivityComponent {
    void injectCarrotsInviteActivity(CarrotsInviteActivity carrotsInviteActivity);
}

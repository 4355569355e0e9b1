/*
 * Component contract that HiltCardsDetailsFragment.inject casts to, to fill a
 * CardsDetailsFragment's dependencies.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

public interface CardsDetailsFragmentComponent {
    void injectCardsDetailsFragment(CardsDetailsFragment cardsDetailsFragment);
}

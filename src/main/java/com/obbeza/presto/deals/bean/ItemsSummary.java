/*
 * Holds three item groups named for wished, viewed and purchased items; each is set on its own and
 * stays null if never set, so callers need to check it before reading its label, count or list.
 */
package com.obbeza.presto.deals.bean;

public class ItemsSummary {

    private ItemGroup itemsWish;

    private ItemGroup itemsView;

    private ItemGroup itemsPurchase;

    public ItemGroup getItemsPurchase() {
        return itemsPurchase;
    }

    public ItemGroup getItemsView() {
        return itemsView;
    }

    public ItemGroup getItemsWish() {
        return itemsWish;
    }

    public void setItemsPurchase(ItemGroup itemsPurchase) {
        this.itemsPurchase = itemsPurchase;
    }

    public void setItemsView(ItemGroup itemsView) {
        this.itemsView = itemsView;
    }

    public void setItemsWish(ItemGroup itemsWish) {
        this.itemsWish = itemsWish;
    }
}

/*
 * Bindable holder for a list of friend item view models, exposed through a plain getter and setter
 * that store the list reference directly.
 */
package app.friends.di;

import androidx.databinding.BaseObservable;

import friends.FriendItemViewModel;

import java.util.ArrayList;

public class FavouriteListModel extends BaseObservable {

    private ArrayList favouriteList;

    public ArrayList<FriendItemViewModel> getFavouriteList() {
        return favouriteList;
    }

    public void setFavouriteList(ArrayList<FriendItemViewModel> favouriteList) {
        this.favouriteList = favouriteList;
    }
}

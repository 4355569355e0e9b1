/*
 * Loads, removes and sets a primary card in a user's card list, and publishes each result to the
 * UI through two resource LiveData holders. Each public action first checks its holder for a
 * loading state, then posts loading and runs an Rx chain on the io scheduler. The chain turns
 * server JSON or a CardList into UICardsItem lists and posts success or error back on the main
 * thread. Card-list actions share uiCardsDetailsState and tag each success with a
 * CardsListActionType, while the tokenization request has its own uiManageCardRequestState. Every
 * subscription goes into the inherited compositeDisposable.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.CardList
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import common.android.arch.resource.MutableResourceLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CardsDetailsViewModel(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiCardsDetailsState: MutableResourceLiveData<UICardDetails>,
    val uiManageCardRequestState: MutableResourceLiveData<JSONObject>
) : CompositeDisposableViewModel() {

    /**
     * Converts a CardList the caller already holds, with no network call, and reports the result
     * through postCardsRemoved and postCardsError, so observers receive the CARD_REMOVED action
     * type.
     */
    fun buildUICardsList(cardList: CardList) {
        val uiState = uiCardsDetailsState.value

        // A null or non-loading state lets the call proceed. While an earlier request on this
        // holder is still loading, the call is dropped rather than queued.
        if (uiState?.isLoading != true) {
            uiCardsDetailsState
                .postValue(ResourceWrapper.loading())

            val disposable = fetchUICardsFromCardList(cardList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postCardsRemoved(response)
                }, {
                    postCardsError(it)
                }
                )
            // Adding the subscription here lets the base view model dispose it, so a pending
            // request stops delivering once the composite is cleared.
            compositeDisposable.add(disposable)
        }
    }

    fun getCardsList() {
        val uiState = uiCardsDetailsState.value

        if (uiState?.isLoading != true) {

            // Unlike the other actions, which call loading() with no argument, this passes the
            // current state into the loading wrapper.
            uiCardsDetailsState
                .postValue(ResourceWrapper.loading(uiState))

            // Single.fromObservable expects exactly one emission from the API call. An empty or
            // multi-item observable ends in an error and reaches postCardsLoadError.
            val disposable = Single.fromObservable(apiModelUtil.getCardsList(user.loginToken))
                .flatMap { json ->
                    fetchUICardsFromResponse(json)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postCardsLoaded(response)
                }, {
                    postCardsLoadError(it)
                }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Requests tokenization info for one card reference and posts the raw JSONObject without
     * mapping it. Because this uses its own holder, a pending card-list request does not block it.
     */
    fun manageCardRequest(cardRefNum: String?) {
        val uiState = uiManageCardRequestState.value

        if (uiState?.isLoading != true) {
            uiManageCardRequestState
                .postValue(ResourceWrapper.loading())

            val disposable = apiModelUtil
                .getTokenizationInfo(user.loginToken, null, cardRefNum, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postManageSuccess(response)
                }, {
                    postManageError(it)
                }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Sends both the item's own cardRefNum and the separate cardRefNum argument to the API. The
     * JSON response is parsed into the refreshed list that replaces the displayed one.
     */
    fun removeCard(uiCardsItem: UICardsItem, cardRefNum: String?) {
        val uiState = uiCardsDetailsState.value

        if (uiState?.isLoading != true) {
            uiCardsDetailsState
                .postValue(ResourceWrapper.loading())

            val disposable = Single.fromObservable(
                apiModelUtil.removeCard(user.loginToken, uiCardsItem.cardRefNum, null, cardRefNum, null)
            )
                .flatMap { json ->
                    fetchUICardsFromResponse(json)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postCardsRemoved(response)
                }, {
                    postCardsError(it)
                }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * The server response to the primary change is parsed as the new card list, so the UI gets the
     * updated primary flags without a second fetch.
     */
    fun setCardAsPrimary(uiCardsItem: UICardsItem) {
        val uiState = uiCardsDetailsState.value

        if (uiState?.isLoading != true) {
            uiCardsDetailsState
                .postValue(ResourceWrapper.loading())

            val disposable = Single.fromObservable(apiModelUtil.setAsPrimary(user.loginToken, uiCardsItem.cardRefNum))
                .flatMap { response ->
                    fetchUICardsFromResponse(response)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    postPrimarySet(response)
                }, {
                    postSetPrimaryError(it)
                }
                )
            compositeDisposable.add(disposable)
        }
    }

    /**
     * This helper and the two other list-success helpers differ only in the CardsListActionType
     * attached. The UI can use that type to tell why the list changed.
     */
    private fun postCardsLoaded(list: List<UICardsItem>) {
        val data = UICardDetails(
            cardsListActionType = CardsListActionType.DEFAULT,
            uiCardsList = list.toMutableList()
        )
        uiCardsDetailsState
            .postValue(ResourceWrapper.success(data))
    }

    private fun postCardsLoadError(it: Throwable) {
        uiCardsDetailsState
            .postValue(ResourceWrapper.error(it))
    }

    private fun postPrimarySet(list: List<UICardsItem>) {
        val data = UICardDetails(
            cardsListActionType = CardsListActionType.CARD_SET_AS_PRIMARY,
            uiCardsList = list.toMutableList()
        )
        uiCardsDetailsState
            .postValue(ResourceWrapper.success(data))
    }

    private fun postSetPrimaryError(it: Throwable) {
        uiCardsDetailsState
            .postValue(ResourceWrapper.error(it))
    }

    private fun postCardsRemoved(list: List<UICardsItem>) {
        val data = UICardDetails(
            cardsListActionType = CardsListActionType.CARD_REMOVED,
            uiCardsList = list.toMutableList()
        )
        uiCardsDetailsState
            .postValue(ResourceWrapper.success(data))
    }

    private fun postCardsError(it: Throwable) {
        uiCardsDetailsState
            .postValue(ResourceWrapper.error(it))
    }

    private fun postManageSuccess(it: JSONObject) {
        uiManageCardRequestState
            .postValue(ResourceWrapper.success(it))
    }

    private fun postManageError(it: Throwable) {
        uiManageCardRequestState
            .postValue(ResourceWrapper.error(it))
    }

    /**
     * Runs the parsing lazily inside fromCallable, so it happens on the io scheduler and any
     * exception becomes an onError. If parsing returns null or the cards field is null, the result
     * is an empty list posted as success rather than an error.
     */
    private fun fetchUICardsFromResponse(cardListResponse: JSONObject): Single<List<UICardsItem>> {
        return Single.fromCallable {
            val list = ArrayList<UICardsItem>()

            MoshiJsonLibUtil.parseObject(cardListResponse, CardList::class.java)
                ?.takeIf { it.cards != null }
                ?.cards
                ?.forEach {
                    // Maps each card one to one: cardType becomes the title and primaryCard
                    // becomes isPrimaryCard. A response with three cards therefore yields a
                    // three-item list in the same order.
                    val item = UICardsItem(
                        cardBackgroundUrl = it.backgroundURL,
                        cardIconUrl = it.iconURL,
                        cardTitle = it.cardType,
                        maskedCardNum = it.maskedCardNum,
                        cardRefNum = it.cardRefNum,
                        isPrimaryCard = it.primaryCard
                    )

                    list.add(item)
                }

            list
        }
    }

    /**
     * Reads cardList.cards without a null check. An exception thrown while mapping is caught by
     * fromCallable and reaches postCardsError.
     */
    private fun fetchUICardsFromCardList(cardList: CardList): Single<List<UICardsItem>> {
        return Single.fromCallable {
            val list = ArrayList<UICardsItem>()

            cardList
                .cards
                .forEach {
                    val item = UICardsItem(
                        cardBackgroundUrl = it.backgroundURL,
                        cardIconUrl = it.iconURL,
                        cardTitle = it.cardType,
                        maskedCardNum = it.maskedCardNum,
                        cardRefNum = it.cardRefNum,
                        isPrimaryCard = it.primaryCard
                    )

                    list.add(item)
                }

            list
        }
    }

}

/*
 * Loads card lists, removes cards and sets a primary card through ApiModelUtil, turns the JSON
 * replies into UICardsItem rows, and publishes results on two ResourceEventLiveData fields passed
 * to the constructor. The card list operations share uiCardsDetailsState. Each posts a loading
 * resource and runs its work on the io scheduler. It then posts, on the main thread, either an
 * error or a success wrapped in UICardDetails with a CardsListActionType tag. The tokenization
 * request uses uiManageCardRequestState and posts the raw JSONObject. A public call does nothing
 * while its state already reports loading, and every subscription is added to compositeDisposable.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.CardList
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class CardListViewModel constructor(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val uiCardsDetailsState: ResourceEventLiveData<UICardDetails>,
    val uiManageCardRequestState: ResourceEventLiveData<JSONObject>
) : CompositeDisposableViewModel() {

    private fun parseCardsAsync(cards: JSONObject): Single<List<UICardsItem>> {
        // fromCallable defers parsing until subscription, so it runs on the scheduler chosen by
        // subscribeOn, and an exception thrown while parsing arrives as onError instead of
        // escaping to the caller.
        return Single.fromCallable { parseCards(cards) }
    }

    private fun convertCardListAsync(cardList: CardList): Single<List<UICardsItem>> {
        return Single.fromCallable { convertCardList(cardList) }
    }

    private fun parseCards(cards: JSONObject): List<UICardsItem> {
        val uicardsItems: MutableList<UICardsItem> = ArrayList()
        // A null parse result or a missing cards array yields an empty list rather than an error,
        // so a reply without cards is posted as a success with no rows.
        val cardList = JsonObjectUtils.parseObject(cards, CardList::class.java)
        if (cardList?.cards != null) {
            for (card in cardList.cards) {
                uicardsItems.add(
                    UICardsItem(
                        card.backgroundURL,
                        card.iconURL,
                        card.cardType,
                        card.maskedCardNum,
                        card.cardRefNum,
                        card.primaryCard
                    )
                )
            }
        }
        return uicardsItems
    }

    private fun convertCardList(cardList: CardList): List<UICardsItem> {
        val uicardsItems: MutableList<UICardsItem> = ArrayList()
        for (card in cardList.cards) {
            uicardsItems.add(
                UICardsItem(
                    card.backgroundURL,
                    card.iconURL,
                    card.cardType,
                    card.maskedCardNum,
                    card.cardRefNum,
                    card.primaryCard
                )
            )
        }
        return uicardsItems
    }

    private fun handleCardsBuilt(uiCardsItems: List<UICardsItem>) {
        postCardRemoved(uiCardsItems)
    }

    private fun handleBuildError(e: Throwable?) {
        postRemoveError(e)
    }

    /**
     * The list, remove and set-primary replies all go through parseCardsAsync, so each is read as
     * a full card list in the CardList shape.
     */
    private fun mapCardsResponse(response: JSONObject): Single<List<UICardsItem>> {
        return parseCardsAsync(response)
    }

    private fun postLoadError(e: Throwable?) {
        uiCardsDetailsState.postValue(
            ResourceWrapper.error(e)
        )
    }

    private fun postCardsLoaded(uiCardsItems: List<UICardsItem>) {
        // toMutableList copies the rows, so changes to the list held by UICardDetails do not reach
        // the parsed list, and the reverse.
        val actionCard = UICardDetails(
            CardsListActionType.DEFAULT,
            uiCardsItems.toMutableList()
        )
        uiCardsDetailsState.postValue(
            ResourceWrapper.success(actionCard)
        )
    }

    private fun postManageError(e: Throwable?) {
        uiManageCardRequestState.postValue(
            ResourceWrapper.error(e)
        )
    }

    private fun postManageSuccess(response: JSONObject) {
        uiManageCardRequestState.postValue(
            ResourceWrapper.success(response)
        )
    }

    private fun handleManageSuccess(response: JSONObject) {
        postManageSuccess(response)
    }

    private fun handleManageError(e: Throwable?) {
        postManageError(e)
    }

    private fun mapRemoveResponse(response: JSONObject): Single<List<UICardsItem>> {
        return parseCardsAsync(response)
    }

    private fun handleCardRemoved(uiCardsItems: List<UICardsItem>) {
        postCardRemoved(uiCardsItems)
    }

    private fun postRemoveError(e: Throwable?) {
        uiCardsDetailsState.postValue(
            ResourceWrapper.error(e)
        )
    }

    /**
     * The CARD_REMOVED tag lets observers tell this result apart from a plain load (DEFAULT) or a
     * primary change (CARD_SET_AS_PRIMARY), since all of them arrive on the same LiveData.
     */
    private fun postCardRemoved(uiCardsItems: List<UICardsItem>) {
        val actionCard = UICardDetails(
            CardsListActionType.CARD_REMOVED,
            uiCardsItems.toMutableList()
        )
        uiCardsDetailsState.postValue(
            ResourceWrapper.success(actionCard)
        )
    }

    private fun handleRemoveError(e: Throwable?) {
        postRemoveError(e)
    }

    private fun mapSetPrimaryResponse(response: JSONObject): Single<List<UICardsItem>> {
        return parseCardsAsync(response)
    }

    private fun handleSetPrimary(uiCardsItems: List<UICardsItem>) {
        postSetAsPrimary(uiCardsItems)
    }

    private fun handleSetPrimaryError(e: Throwable?) {
        postSetPrimaryError(e)
    }

    private fun postSetAsPrimary(uiCardsItems: List<UICardsItem>) {
        val actionCard = UICardDetails(
            CardsListActionType.CARD_SET_AS_PRIMARY,
            uiCardsItems.toMutableList()
        )
        uiCardsDetailsState.postValue(
            ResourceWrapper.success(actionCard)
        )
    }

    private fun postSetPrimaryError(e: Throwable?) {
        uiCardsDetailsState.postValue(
            ResourceWrapper.error(e)
        )
    }

    fun buildUICardsList(cardList: CardList) {
        // The `!= true` test lets a null value, when nothing has been posted yet, pass as well as
        // a value that is not loading.
        if (uiCardsDetailsState.value?.isLoading != true) {
            // Unlike getCardsList, this loading resource carries no previous data.
            uiCardsDetailsState.postValue(
                ResourceWrapper.loading<UICardDetails>()
            )
            compositeDisposable.add(
                convertCardListAsync(cardList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { uiCardsItems ->
                            handleCardsBuilt(uiCardsItems)
                        }
                    ) { e: Throwable? ->
                        handleBuildError(e)
                    }
            )
        }
    }

    fun getCardsList() {
        val value = uiCardsDetailsState.value
        if (value == null || !value.isLoading) {
            // Keeps the previous resource while the list reloads
            uiCardsDetailsState.postValue(
                ResourceWrapper.loading(value)
            )
            // fromObservable takes the single item the API observable emits. An empty observable
            // fails with NoSuchElementException and a second item fails with
            // IllegalArgumentException, and both reach postLoadError. Placed after flatMap,
            // subscribeOn still moves the whole chain, both the network call and the parsing, onto
            // the io scheduler.
            compositeDisposable.add(
                Single.fromObservable(apiModelUtil.getCardsList(user.loginToken))
                    .flatMap { cardResponse: JSONObject ->
                        mapCardsResponse(
                            cardResponse
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { uiCardsItems -> postCardsLoaded(uiCardsItems) }
                    ) { e: Throwable? -> postLoadError(e) }
            )
        }
    }

    /**
     * Fetches tokenization info for the card
     */
    fun manageCardRequest(cardRefNum: String?) {
        // This LiveData is separate from the card list state, so a tokenization request can start
        // while a card list operation is loading, and the other way round.
        if (uiManageCardRequestState.value?.isLoading != true) {
            uiManageCardRequestState.postValue(
                ResourceWrapper.loading<JSONObject>()
            )
            compositeDisposable.add(
                apiModelUtil.getTokenizationInfo(
                    user.loginToken,
                    null,
                    cardRefNum,
                    null
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> handleManageSuccess(response) }
                    ) { e: Throwable? -> handleManageError(e) }
            )
        }
    }

    fun removeCard(uiCardsItem: UICardsItem, token: String?) {
        if (uiCardsDetailsState.value?.isLoading != true) {
            // No previous data is passed to loading here, and the same holds in setCardAsPrimary.
            uiCardsDetailsState.postValue(
                ResourceWrapper.loading<UICardDetails>()
            )
            // The reply is read as the remaining card list, so on success the rows are replaced by
            // the server's list rather than having uiCardsItem dropped locally. token is sent as
            // given, together with the login token and the card's reference number.
            compositeDisposable.add(
                Single.fromObservable(
                    apiModelUtil.removeCard(
                        user.loginToken,
                        uiCardsItem.cardRefNum,
                        null,
                        token,
                        null
                    )
                )
                    .flatMap { cardResponse: JSONObject ->
                        mapRemoveResponse(
                            cardResponse
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { uiCardsItems -> handleCardRemoved(uiCardsItems) }
                    ) { e: Throwable? -> handleRemoveError(e) }
            )
        }
    }

    fun setCardAsPrimary(uiCardsItem: UICardsItem) {
        if (uiCardsDetailsState.value?.isLoading != true) {
            uiCardsDetailsState.postValue(
                ResourceWrapper.loading<UICardDetails>()
            )
            // As with removal, the rows shown afterwards come from the server's reply, not from
            // changing isPrimaryCard on the local items.
            compositeDisposable.add(
                Single.fromObservable(
                    apiModelUtil.setAsPrimary(
                        user.loginToken, uiCardsItem.cardRefNum
                    )
                )
                    .flatMap { setPrimaryResponse: JSONObject ->
                        mapSetPrimaryResponse(
                            setPrimaryResponse
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { uiCardsItems -> handleSetPrimary(uiCardsItems) }
                    ) { e: Throwable? -> handleSetPrimaryError(e) }
            )
        }
    }
}

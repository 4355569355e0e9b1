/*
 * Presents a list of ads, received as a parcelable "ads" argument, as a swipeable stack of cards
 * in a borderless, transparent dialog. onViewCreated reads the arguments and finds the stack and
 * the close button. setupCardStack then wires an AdsAdapter and a CardStackLayoutManager, both of
 * which report back to this fragment. Tapping a card opens its URL through a browser intent. The
 * close button swipes the top card away, and the dialog dismisses itself once the last card has
 * been swiped.
 */
package app.deals.ads;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obbeza.presto.deals.utils.AppUtils;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import com.yuyakaido.android.cardstackview.CardStackListener;

public class AdsDialogFragment extends DialogFragment implements
        AdsAdapter.UrlClickListener,
        CardStackListener {

    /**
     * Starts empty so the adapter still gets a list when no arguments were set.
     */
    private List ads = new ArrayList<>();

    private CardStackView cardStackView;
    private CardStackLayoutManager layoutManager;
    private AdsAdapter adapter;
    private ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_ads, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        RelativeLayout root = new RelativeLayout(getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // The transparent window background lets only the card layout show, and the window spans
        // the screen width while its height follows the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Replaces the empty default list; the Bundle must carry the list under the key "ads",
            // and it must be set before the view is created.
            ads = getArguments().getParcelableArrayList("ads");
        }
        cardStackView = (CardStackView) view.findViewById(R.id.card_stack_view);
        closeButton = (ImageView) view.findViewById(R.id.card_close);
        layoutManager = new CardStackLayoutManager(getContext(), this);
        setupCardStack();
    }

    private void setupCardStack() {
        if (layoutManager instanceof CardStackLayoutManager) {
            cardStackView.setLayoutManager(layoutManager);
        }
        adapter = new AdsAdapter(ads, getContext(), this);
        // Cards leave only to the left or right. AutomaticAndManual lets both the user's drag and
        // swipe() calls remove a card, which onCloseClick relies on. Three cards are drawn at
        // once, stacked from the top and 8 apart.
        layoutManager.setDirections(Direction.HORIZONTAL);
        layoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        layoutManager.setVisibleCount(3);
        layoutManager.setStackFrom(StackFrom.Top);
        layoutManager.setTranslationInterval(8.0f);
        cardStackView.setAdapter(adapter);
        closeButton.setOnClickListener(this::onCloseClick);
    }


    private void onCloseClick(View view) {
        // With no card views left there is nothing to swipe, so the tap does nothing.
        if (cardStackView.getChildCount() > 0) {
            cardStackView.swipe();
        }
    }

    @Override
    public void onClickUrl(String url) {
        startActivity(AppUtils.getBrowserIntent(getContext(), url));
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {

    }

    @Override
    public void onCardSwiped(Direction direction) {
        // The top position advances by one per swipe. With 3 ads it reaches 3 after the third
        // swipe and the dialog closes, while earlier swipes leave it open.
        if (layoutManager.getTopPosition() == adapter.getItemCount()) {
            dismiss();
        }
    }

    @Override
    public void onCardRewound() {

    }

    @Override
    public void onCardCanceled() {

    }

    @Override
    public void onCardAppeared(View view, int position) {

    }

    @Override
    public void onCardDisappeared(View view, int position) {

    }
}

/*
 * Shows one image full screen, taken from the "imageURL" argument, with a shared-element enter
 * transition. onCreate reads the URL, onCreateView inflates the binding, and onViewCreated
 * postpones the transition and starts the image load. Both Glide callbacks, on success or failure,
 * start the postponed transition. The transition name is the URL itself, so it pairs with the
 * source view only if that view uses the same name.
 */
package fullscreen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeClipBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.TransitionSet;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.Logger;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

import app.binding.FullscreenImageBinding;

public class FullScreenImageFragment extends InjectableFragment {

    private String imageUrl;
    private FullscreenImageBinding binding;

    private void loadArguments() {
        // getArguments() must not be null, which newInstance guarantees; a missing key gives an
        // empty URL.
        imageUrl = getArguments().getString("imageURL", "");
        Logger.d("imageUrl=" + imageUrl);
    }

    private void setupEnterTransition(@Nullable Bundle savedInstanceState) {
        configureSharedTransition();
        // The transition is postponed only on first creation; after a restore the screen shows
        // without waiting for the image.
        if (null == savedInstanceState) {
            postponeEnterTransition();
        }
    }

    private void configureSharedTransition() {
        TransitionSet transitionSet = new TransitionSet();

        // The clip, transform and bounds changes run together over 375 ms.
        transitionSet.setDuration(375L);
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.addTransition(new ChangeClipBounds());
        transitionSet.addTransition(new ChangeTransform());
        transitionSet.addTransition(new ChangeBounds());
        setSharedElementEnterTransition(transitionSet);
    }

    private void initView() {
        ViewCompat.setTransitionName(binding.image, imageUrl);

        // Both drawable arguments are default_portrait, and the image is loaded with no cache.
        ImageLoader.loadWithNoCache(getContext(), imageUrl,
                R.drawable.default_portrait,
                R.drawable.default_portrait,
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Starting on failure too keeps the screen from staying frozen; returning
                        // false lets Glide apply its own error handling.
                        startPostponedEnterTransition();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startPostponedEnterTransition();
                        return false;
                    }
                },
                binding.image
        );
    }

    public static FullScreenImageFragment newInstance(Bundle bundle) {
        FullScreenImageFragment fullscreenImageFragment = new FullScreenImageFragment();
        fullscreenImageFragment.setArguments(bundle);
        return fullscreenImageFragment;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(getActivity(), true, R.color.puc_black, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fullscreen_image, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The transition is postponed before the load begins, so a fast callback cannot start it
        // first.
        setupEnterTransition(savedInstanceState);
        initView();
    }

}

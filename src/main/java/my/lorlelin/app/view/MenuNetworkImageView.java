/*
 * Image view holding two remote bitmaps, one for the selected menu state and one for the
 * unselected state, and showing whichever matches isSelected. Each setter cancels its earlier
 * Glide target and starts a new bitmap load. Results arrive in selectedImageLoaded and
 * unselectedImageLoaded, which cache the bitmap, show it if its state is current and notify the
 * listener once both bitmaps are cached. menuSelected and menuUnSelected switch the state, and
 * while images are missing they fall back to the unselected bitmap, then to a built-in icon.
 * onLayout re-requests both images at the laid-out size.
 */
package my.lorlelin.app.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import my.lorlelin.app.R;

public class MenuNetworkImageView extends ImageView {

    String selectedImageUrl;
    String unselectedImageUrl;
    /**
     * Starts false, so the unselected bitmap is what shows until menuSelected is called.
     */
    boolean isSelected = false;
    /**
     * Pixel width and height from the last changed layout. It stays null until then, and loads
     * made while it is null use the target's default size.
     */
    Pair<Integer,Integer> size = null;
    OnMenuImagesLoadedListener onMenuImagesLoadedListener = null;
    Target selectedTarget = null;
    Target unselectedTarget = null;
    Bitmap selectedBmp;
    Bitmap unselectedBmp;

    public MenuNetworkImageView(Context context) {
        super(context);
    }

    public MenuNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public MenuNetworkImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // currentSize is a new object each time, so the reference comparison differs on every
        // changed layout and both images reload at the new size. URLs that are still null at this
        // point are skipped by the setters.
        if (changed) {
            Pair<Integer, Integer> currentSize = new Pair<>(right - left,bottom - top );
            if (size != currentSize) {
                size = currentSize;
                setSelectedImage(selectedImageUrl);
                setUnselectedImage(unselectedImageUrl);
            }
        }
    }

    public void setMenuImagesLoadedListener(OnMenuImagesLoadedListener onMenuImagesLoadedListener) {
        this.onMenuImagesLoadedListener = onMenuImagesLoadedListener;
    }

    public void setSelectedImage(String imageUrl) {
        if (imageUrl != null) {
            selectedImageUrl = imageUrl;
            // Clearing the old target first cancels its request, so a slower load of a previous
            // URL cannot overwrite the new result.
            if (selectedTarget != null) {
                Glide.clear(selectedTarget);
            }
            BitmapRequestBuilder<String, Bitmap> request = Glide.with(getContext())
                    .load(imageUrl)
                    .asBitmap()
                    .priority(Priority.HIGH);

            if (size != null) {
                selectedTarget = new SimpleTarget<Bitmap>(size.first, size.second) {
                    public final void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                        selectedImageLoaded(loadedImage);
                    }
                };
                request.into(selectedTarget);
            } else {
                selectedTarget = new SimpleTarget<Bitmap>() {
                    public final void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                        selectedImageLoaded(loadedImage);
                    }
                };
                request.into(selectedTarget);
            }
        }
    }

    public void setUnselectedImage(String imageUrl) {
        if (imageUrl != null) {
            unselectedImageUrl = imageUrl;
            if (unselectedTarget != null) {
                Glide.clear(unselectedTarget);
            }
            BitmapRequestBuilder<String, Bitmap> request = Glide.with(getContext())
                    .load(imageUrl)
                    .asBitmap()
                    .priority(Priority.IMMEDIATE);

            if (size != null) {
                unselectedTarget = new SimpleTarget<Bitmap>(size.first, size.second) {
                    public final void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                        unselectedImageLoaded(loadedImage);
                    }
                };
                request.into(unselectedTarget);
            } else {
                unselectedTarget = new SimpleTarget<Bitmap>() {
                    public final void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                        unselectedImageLoaded(loadedImage);
                    }
                };
                request.into(unselectedTarget);
            }
        }
    }

    final void selectedImageLoaded(Bitmap loadedImage) {
        if (loadedImage != null) {
            selectedBmp = loadedImage;
            if (isSelected) {
                setImageBitmap(loadedImage);
            }
            checkIfImagesAreLoadedAndCallback();
        } else {
            // A null result leaves the cached bitmap untouched, shows the fallback only if this
            // state is on screen, and does not call the listener.
            if (isSelected) {
                showDefaultImage();
            }
        }
    }

    final void unselectedImageLoaded(Bitmap loadedImage) {
        if (loadedImage != null) {
            unselectedBmp = loadedImage;
            if (!isSelected) {
                setImageBitmap(loadedImage);
            }
            checkIfImagesAreLoadedAndCallback();
        } else {
            if (!isSelected) {
                showDefaultImage();
            }
        }
    }

    private synchronized void checkIfImagesAreLoadedAndCallback() {
        // Fires on every load that finds both bitmaps cached, so reloading either image after both
        // are present calls the listener again.
        if (unselectedBmp != null && selectedBmp != null) {
            if (onMenuImagesLoadedListener != null) {
                onMenuImagesLoadedListener.menuImagesLoaded(this);
            }
        }
    }

    /**
     * Falls back first to the cached unselected bitmap, otherwise to the left_icon drawable.
     */
    private void showDefaultImage() {
        if (unselectedBmp != null) {
            setImageBitmap(unselectedBmp);
        } else {
            setImageResource(R.drawable.left_icon);
        }
    }

    public final void menuSelected() {
        isSelected = true;
        if (selectedBmp != null) {
            setImageBitmap(selectedBmp);
        } else {
            // With no selected bitmap yet, the unselected one stands in until selectedImageLoaded
            // delivers the selected one.
            showDefaultImage();
        }
    }

    public final void menuUnSelected() {
        isSelected = false;
        if (unselectedBmp != null) {
            setImageBitmap(unselectedBmp);
        } else {
            showDefaultImage();
        }
    }


    public interface OnMenuImagesLoadedListener {

        void menuImagesLoaded(MenuNetworkImageView menuNetworkImageView);
    }
}

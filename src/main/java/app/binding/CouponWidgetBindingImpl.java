/*
 * Fills the coupon widget's views from three MallWidgetBean values, a model and two coupons,
 * choosing each view's text and visibility. Each setter stores its bean, sets its bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * the flags, recomputes only the groups whose bits are set and writes those results to the views.
 * The constructor calls invalidateAll, so the first pass fills every view. The model drives both
 * containers, the shimmer and coupon2Title, while coupon1 and coupon2 each drive their own labels.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

public class CouponWidgetBindingImpl extends CouponWidgetBinding {
    /**
     * null means the layout has no included sub-bindings for mapBindings to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no bound expressions to slots 14 to 17 of the array that
     * mapBindings fills. The private constructor reads them back by these indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind bit set, read and written only inside synchronized (this). A value of zero
     * means the views already match the current beans.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView coupon2Label;
    @NonNull
    private final TextView coupon2SubtitleView;
    @NonNull
    private final TextView coupon2CaptionView;
    @NonNull
    private final TextView coupon1SubtitleView;
    @NonNull
    private final ImageView coupon2BadgeView;

    static {
        sViewsWithIds.put(R.id.layoutAmountContainer, 14);
        sViewsWithIds.put(R.id.tvDownload, 15);
        sViewsWithIds.put(R.id.layoutAmountContainerTurquoise, 16);
        sViewsWithIds.put(R.id.tvDownloadStoreCoupon, 17);
    }

    /**
     * 18 is the number of slots mapBindings fills. Every index read in the private constructor
     * must stay below it.
     */
    public CouponWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Each array index ties an entry to one view, and the casts assume the layout puts that view
     * type at that slot, so a layout change means updating the indices. mDirtyFlags starts at -1,
     * so every bit reads as pending. setRootTag links this binding to root, and invalidateAll then
     * schedules the first full pass.
     */
    private CouponWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ConstraintLayout) objects[3], (ConstraintLayout) objects[8], (TextView) objects[5], (TextView) objects[1], (LinearLayout) objects[14], (LinearLayout) objects[16], (ShimmerFrameLayout) objects[2], (TextView) objects[7], (TextView) objects[4], (TextView) objects[10], (TextView) objects[15], (TextView) objects[17]);
        this.mDirtyFlags = -1;
        this.coupon1Container.setTag((Object) null);
        this.coupon2Container.setTag((Object) null);
        this.coupon1Title.setTag((Object) null);
        this.coupon2Title.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        TextView textView = (TextView) objects[11];
        this.coupon2Label = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) objects[12];
        this.coupon2SubtitleView = textView2;
        textView2.setTag((Object) null);
        TextView textView3 = (TextView) objects[13];
        this.coupon2CaptionView = textView3;
        textView3.setTag((Object) null);
        TextView textView4 = (TextView) objects[6];
        this.coupon1SubtitleView = textView4;
        textView4.setTag((Object) null);
        ImageView imageView = (ImageView) objects[9];
        this.coupon2BadgeView = imageView;
        imageView.setTag((Object) null);
        this.loadingShimmer.setTag((Object) null);
        this.couponLabel1.setTag((Object) null);
        this.couponLabel2.setTag((Object) null);
        this.couponPrice1.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the -1 set during construction, means executeBindings
            // still has work to do.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing replaces any partial bits with 8. Every group mask in
            // executeBindings (9, 10 and 12) contains 8, so all groups are recomputed.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 24, 7 and 6 select model, coupon2 and coupon1. Any other id returns false.
        // The cast throws ClassCastException for a value that is neither null nor a
        // MallWidgetBean.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        } else if (7 == variableId) {
            setCoupon2((MallWidgetBean) variable);
        } else if (6 != variableId) {
            return false;
        } else {
            setCoupon1((MallWidgetBean) variable);
        }
        return true;
    }

    @Override
    public void setModel(@Nullable MallWidgetBean Model) {
        // The bean field is written outside the lock and only the dirty bit is guarded, so a
        // rebind uses whichever bean is current when it runs.
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setCoupon2(@Nullable MallWidgetBean Coupon2) {
        this.coupon2 = Coupon2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCoupon1(@Nullable MallWidgetBean Coupon1) {
        this.coupon1 = Coupon1;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there are no observed fields and
        // this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MallWidgetBean model = this.model;
        MallWidgetBean coupon2 = this.coupon2;
        MallWidgetBean coupon1 = this.coupon1;
        // Bits 1, 2 and 4 mark model, coupon2 and coupon1 as changed; bit 8 forces a full rebind.
        long modelDirty = dirtyFlags & 9;
        String modelTitleText;
        int modelTitleVisibility;
        // Emptiness is tested on the trimmed title, but the untrimmed text is shown. A title of "
        // " gives GONE (8), while " Deals " stays visible with its spaces kept.
        if (modelDirty != 0) {
            if (model != null) {
                modelTitleText = model.getTitle();
            } else {
                modelTitleText = null;
            }
            boolean modelTitleEmpty = TextUtils.isEmpty(modelTitleText != null ? modelTitleText.trim() : null);
            if (modelDirty != 0) {
                // This and the other branch bits ORed in below (16 and up) record which case was
                // taken. Only 64 and 256 are read again later in this method.
                dirtyFlags |= modelTitleEmpty ? 32 : 16;
            }
            modelTitleVisibility = modelTitleEmpty ? 8 : 0;
        } else {
            modelTitleVisibility = 0;
            modelTitleText = null;
        }
        long coupon2Dirty = dirtyFlags & 10;
        String coupon2Subtitle;
        boolean coupon2SubtitleHasPercent;
        int coupon2BadgeVisibility;
        int coupon2CaptionVisibility;
        String coupon2TitleText;
        String coupon2Caption;
        if (coupon2Dirty != 0) {
            String coupon2ContentType;
            // A null coupon2 is treated as having all-null fields: the caption counts as empty,
            // the coupon is not fully downloaded, and the subtitle has no percent sign.
            if (coupon2 != null) {
                coupon2TitleText = coupon2.getTitle();
                coupon2Caption = coupon2.getCaption();
                coupon2Subtitle = coupon2.getSubtitle();
                coupon2ContentType = coupon2.getContentType();
            } else {
                coupon2ContentType = null;
                coupon2Subtitle = null;
                coupon2TitleText = null;
                coupon2Caption = null;
            }
            boolean coupon2CaptionEmpty = TextUtils.isEmpty(coupon2Caption);
            // The content type is compared ignoring case, so "coupon_full_downloaded" also
            // matches. A null content type gives false.
            boolean coupon2FullyDownloaded = "COUPON_FULL_DOWNLOADED".equalsIgnoreCase(coupon2ContentType);
            if (coupon2Dirty != 0) {
                dirtyFlags |= coupon2CaptionEmpty ? 2048 : 1024;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= coupon2FullyDownloaded ? 8192 : 4096;
            }
            if (coupon2Subtitle != null) {
                coupon2SubtitleHasPercent = coupon2Subtitle.contains("%");
            } else {
                coupon2SubtitleHasPercent = false;
            }
            if ((dirtyFlags & 10) != 0) {
                if (coupon2SubtitleHasPercent) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // The badge is VISIBLE (0) only for a fully downloaded coupon2. The caption is GONE
            // (8) when it is null or empty.
            coupon2BadgeVisibility = coupon2FullyDownloaded ? 0 : 8;
            coupon2CaptionVisibility = coupon2CaptionEmpty ? 8 : 0;
        } else {
            coupon2BadgeVisibility = 0;
            coupon2Subtitle = null;
            coupon2SubtitleHasPercent = false;
            coupon2CaptionVisibility = 0;
            coupon2TitleText = null;
            coupon2Caption = null;
        }
        long coupon1Dirty = dirtyFlags & 12;
        String coupon1Subtitle;
        String coupon1TitleText;
        int coupon1CaptionVisibility;
        boolean coupon1SubtitleHasPercent;
        String coupon1Caption;
        // Repeats the coupon2 steps for coupon1, but without the content-type check, because
        // coupon1 has no badge view.
        if (coupon1Dirty != 0) {
            if (coupon1 != null) {
                coupon1Caption = coupon1.getCaption();
                coupon1TitleText = coupon1.getTitle();
                coupon1Subtitle = coupon1.getSubtitle();
            } else {
                coupon1Subtitle = null;
                coupon1Caption = null;
                coupon1TitleText = null;
            }
            boolean coupon1CaptionEmpty = TextUtils.isEmpty(coupon1Caption);
            if (coupon1Dirty != 0) {
                dirtyFlags |= coupon1CaptionEmpty ? 131072 : 65536;
            }
            if (coupon1Subtitle != null) {
                coupon1SubtitleHasPercent = coupon1Subtitle.contains("%");
            } else {
                coupon1SubtitleHasPercent = false;
            }
            if ((dirtyFlags & 12) != 0) {
                if (coupon1SubtitleHasPercent) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            coupon1CaptionVisibility = coupon1CaptionEmpty ? 8 : 0;
        } else {
            coupon1Subtitle = null;
            coupon1Caption = null;
            coupon1SubtitleHasPercent = false;
            coupon1TitleText = null;
            coupon1CaptionVisibility = 0;
        }
        boolean coupon1LabelHidden;
        // Bit 64 is set only when coupon1 was recomputed and its subtitle has no '%'. The empty
        // test runs only in that case, and the percent case is settled in the next block.
        if ((dirtyFlags & 64) != 0) {
            coupon1LabelHidden = TextUtils.isEmpty(coupon1Subtitle);
        } else {
            coupon1LabelHidden = false;
        }
        boolean coupon2LabelHidden;
        if ((dirtyFlags & 256) != 0) {
            coupon2LabelHidden = TextUtils.isEmpty(coupon2Subtitle);
        } else {
            coupon2LabelHidden = false;
        }
        long coupon1LabelDirty = dirtyFlags & 12;
        int coupon1LabelVisibility;
        // The coupon1 title is hidden when the subtitle is null, empty or contains '%'. For
        // example, "RM5 OFF" leaves it visible, while "10% OFF" and "" give GONE (8).
        if (coupon1LabelDirty != 0) {
            if (coupon1SubtitleHasPercent) {
                coupon1LabelHidden = true;
            }
            if (coupon1LabelDirty != 0) {
                dirtyFlags |= coupon1LabelHidden ? 524288 : 262144;
            }
            if (coupon1LabelHidden) {
                coupon1LabelVisibility = 8;
            } else {
                coupon1LabelVisibility = 0;
            }
        } else {
            coupon1LabelVisibility = 0;
        }
        long coupon2LabelDirty = dirtyFlags & 10;
        int coupon2LabelVisibility;
        // Applies the same rule to coupon2Label: it is hidden when coupon2's subtitle is null,
        // empty or contains a percent sign.
        if (coupon2LabelDirty != 0) {
            if (coupon2SubtitleHasPercent) {
                coupon2LabelHidden = true;
            }
            if (coupon2LabelDirty != 0) {
                dirtyFlags |= coupon2LabelHidden ? 32768 : 16384;
            }
            coupon2LabelVisibility = coupon2LabelHidden ? 8 : 0;
        } else {
            coupon2LabelVisibility = 0;
        }
        // Views are written only for groups whose bits are set, so a change to coupon1 alone
        // leaves the model and coupon2 views untouched. Bit 8 opens all three groups.
        if ((dirtyFlags & 9) != 0) {
            // The last argument is 1 for both containers and 0 for the shimmer. What each value
            // means is decided inside MallWidgetBean.setVisibility.
            MallWidgetBean.setVisibility(this.coupon1Container, model, 1);
            MallWidgetBean.setVisibility(this.coupon2Container, model, 1);
            TextViewBindingAdapter.setText(this.coupon2Title, modelTitleText);
            this.coupon2Title.setVisibility(modelTitleVisibility);
            MallWidgetBean.setVisibility(this.loadingShimmer, model, 0);
        }
        if ((dirtyFlags & 12) != 0) {
            // coupon1's subtitle, caption and title go to coupon1SubtitleView, couponLabel1 and
            // couponLabel2, while coupon1Title only receives a visibility.
            this.coupon1Title.setVisibility(coupon1LabelVisibility);
            TextViewBindingAdapter.setText(this.coupon1SubtitleView, coupon1Subtitle);
            TextViewBindingAdapter.setText(this.couponLabel1, coupon1Caption);
            this.couponLabel1.setVisibility(coupon1CaptionVisibility);
            TextViewBindingAdapter.setText(this.couponLabel2, coupon1TitleText);
        }
        if ((dirtyFlags & 10) != 0) {
            this.coupon2Label.setVisibility(coupon2LabelVisibility);
            TextViewBindingAdapter.setText(this.coupon2SubtitleView, coupon2Subtitle);
            TextViewBindingAdapter.setText(this.coupon2CaptionView, coupon2Caption);
            this.coupon2CaptionView.setVisibility(coupon2CaptionVisibility);
            this.coupon2BadgeView.setVisibility(coupon2BadgeVisibility);
            // coupon2's title text is written to couponPrice1. coupon2Title instead shows the
            // model's title, set in the first group.
            TextViewBindingAdapter.setText(this.couponPrice1, coupon2TitleText);
        }
    }
}

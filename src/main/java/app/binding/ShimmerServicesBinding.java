/*
 * Binds a MallWidgetBean to a services card. It sets the title and hides it when the trimmed title
 * is blank, switches recycler and shimmer visibility through MallWidgetBean.setVisibility, and
 * shows or hides ten divider views from the model's column count. setModel sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes the flags under the lock and recomputes every view when
 * the model bit or the full-rebind bit 0x4 is set. setPosition only stores the field.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

public class ShimmerServicesBinding extends ContainerWalletServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.shimmer_service_1, 6);
        viewIds.put(R.id.shimmer_service_2, 7);
        viewIds.put(R.id.shimmer_service_3, 8);
        viewIds.put(R.id.shimmer_service_4, 9);
        viewIds.put(R.id.shimmer_service_5, 10);
        viewIds.put(R.id.shimmer_service_6, 11);
        viewIds.put(R.id.shimmer_service_7, 12);
        viewIds.put(R.id.shimmer_service_8, 13);
        viewIds.put(R.id.shimmer_service_9, 14);
        viewIds.put(R.id.shimmer_service_10, 15);
        viewIds.put(R.id.cv_services, 16);
    }

    // views
    private @NonNull
    final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private @NonNull
    final android.widget.LinearLayout rowOne;
    private @NonNull
    final android.widget.LinearLayout rowTwo;

    /**
     * Bits: 0x1 model, 0x4 full rebind. The initial -1 marks every bit until the constructor's
     * invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public ShimmerServicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots, matching the highest slot number 16 used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private ShimmerServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rowOne = (android.widget.LinearLayout) bindings[4];
        this.rowOne.setTag(null);
        this.rowTwo = (android.widget.LinearLayout) bindings[5];
        this.rowTwo.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is covered by the 0x5 mask in executeBindings, so a full invalidation recomputes
            // every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model (24) and position (33) are accepted here, so id 21 returns false. A null
        // value for 33 fails on unboxing into setPosition(int).
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        } else if (33 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a setModel during binding
            // marks a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        boolean modelFiveSpanRecyclerView = false;
        java.lang.String modelTitleTrim = null;
        boolean modelTwoSpanRecyclerView = false;
        boolean modelFourSpanRecyclerView = false;
        java.lang.String modelTitle = null;
        boolean modelThreeSpanRecyclerView = false;
        int modelNumColumns = 0;
        boolean modelOneSpanRecyclerView = false;
        boolean modelTitleTrimEmpty = false;
        int modelFiveSpanRecyclerViewViewVISIBLEViewGONE = 0;
        int modelTwoSpanRecyclerViewViewVISIBLEViewGONE = 0;
        int modelFourSpanRecyclerViewViewVISIBLEViewGONE = 0;
        int modelThreeSpanRecyclerViewViewVISIBLEViewGONE = 0;
        int modelOneSpanRecyclerViewViewVISIBLEViewGONE = 0;
        int modelTitleTrimEmptyViewGONEViewVISIBLE = 0;
        // 0x5 means the model changed or a full rebind was requested.
        if ((dirtyFlags & 0x5L) != 0) {

            // model.getTitle()
            if (model != null) {
                modelTitle = model.getTitle();
            }

            // The trim is guarded because a null model or a null title leaves modelTitle null, and
            // modelTitleTrim then stays null, which counts as empty below.
            if (modelTitle != null) {
                modelTitleTrim = modelTitle.trim();
            }

            // model.getNumColumns()
            if (model != null) {
                // A null model leaves the count at 0, so every threshold below is false and all
                // ten dividers become GONE.
                modelNumColumns = model.getNumColumns();
            }

            // each flag tells whether the widget has at least that many columns
            modelFiveSpanRecyclerView = modelNumColumns > 4;
            modelTwoSpanRecyclerView = modelNumColumns > 1;
            modelFourSpanRecyclerView = modelNumColumns > 3;
            modelThreeSpanRecyclerView = modelNumColumns > 2;
            modelOneSpanRecyclerView = modelNumColumns > 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelFiveSpanRecyclerView) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTwoSpanRecyclerView) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelFourSpanRecyclerView) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelThreeSpanRecyclerView) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelOneSpanRecyclerView) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // Example: a title of "   " trims to "", so the title is hidden even though non-empty
            // text is set. A title of " Deals " stays visible.
            modelTitleTrimEmpty = TextUtils.isEmpty(modelTitleTrim);
            modelFiveSpanRecyclerViewViewVISIBLEViewGONE = modelFiveSpanRecyclerView ? View.VISIBLE : View.GONE;
            modelTwoSpanRecyclerViewViewVISIBLEViewGONE = modelTwoSpanRecyclerView ? View.VISIBLE : View.GONE;
            modelFourSpanRecyclerViewViewVISIBLEViewGONE = modelFourSpanRecyclerView ? View.VISIBLE : View.GONE;
            modelThreeSpanRecyclerViewViewVISIBLEViewGONE = modelThreeSpanRecyclerView ? View.VISIBLE : View.GONE;
            modelOneSpanRecyclerViewViewVISIBLEViewGONE = modelOneSpanRecyclerView ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x5L) != 0) {
                if (modelTitleTrimEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            modelTitleTrimEmptyViewGONEViewVISIBLE = modelTitleTrimEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.recyclerView, model, 1);
            // Dividers pair up by threshold: first and seventh need at least 1 column, third and
            // eighth need 2, fourth and ninth need 3, fifth and tenth need 4, and second and sixth
            // need 5. With 3 columns, first, third, fourth, seventh, eighth and ninth show, and
            // second, fifth, sixth and tenth are GONE.
            this.firstDivider.setVisibility(modelOneSpanRecyclerViewViewVISIBLEViewGONE);
            this.secondDivider.setVisibility(modelFiveSpanRecyclerViewViewVISIBLEViewGONE);
            this.thirdDivider.setVisibility(modelTwoSpanRecyclerViewViewVISIBLEViewGONE);
            this.fourthDivider.setVisibility(modelThreeSpanRecyclerViewViewVISIBLEViewGONE);
            this.fifthDivider.setVisibility(modelFourSpanRecyclerViewViewVISIBLEViewGONE);
            this.sixthDivider.setVisibility(modelFiveSpanRecyclerViewViewVISIBLEViewGONE);
            this.seventhDivider.setVisibility(modelOneSpanRecyclerViewViewVISIBLEViewGONE);
            this.eighthDivider.setVisibility(modelTwoSpanRecyclerViewViewVISIBLEViewGONE);
            this.ninthDivider.setVisibility(modelThreeSpanRecyclerViewViewVISIBLEViewGONE);
            this.tenthDivider.setVisibility(modelFourSpanRecyclerViewViewVISIBLEViewGONE);
            // The untrimmed title is set as the text, and trimming only decides visibility.
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.titleText.setVisibility(modelTitleTrimEmptyViewGONEViewVISIBLE);
            // As in the grid binding, the shimmer layout passes 0 and the recycler passes 1 to
            // MallWidgetBean.setVisibility.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
        }
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // No dirty bit, property notice or rebind follows, so changing the position alone never
        // starts a binding pass, and executeBindings does not read it.
        this.position = Position;
    }
}

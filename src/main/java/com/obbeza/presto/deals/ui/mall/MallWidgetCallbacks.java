/*
 * RecyclerView adapter that shows a list of MallWidgetBean widgets for one MallAdapterType. Each
 * bean reports a layout resource as its view type. onCreateViewHolder inflates that layout with
 * data binding and picks the matching holder class, and onBindViewHolder passes the bean to it.
 * Holders share one RecycledViewPool and one click listener. Callers replace the whole list with
 * updateData or patch single widgets, found by widget type and API type, together with their
 * loading states; each patch notifies only the position it touched. When a holder attaches to the
 * window, promotional widgets on the mall and wallet screens log one view-promotion event per
 * child.
 */
package com.obbeza.presto.deals.ui.mall;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import deals.base.BaseViewHolder;

import app.binding.BannerCarouselShortBinding;
import app.binding.CarrotsInfoBinding;
import app.binding.ContainerAccountOrderBaseViewBinding;
import app.binding.ContainerBannerCarouselBinding;
import app.binding.ContainerHeaderServiceBinding;
import app.binding.ContainerPmItemGridviewBinding;
import app.binding.ContainerPmServicesBinding;
import app.binding.ContainerRedemptionBinding;
import app.binding.ContainerScrollablePromoImageBinding;
import app.binding.ContainerWalletServiceBinding;
import app.binding.ContainerWalletWidgetBinding;
import app.binding.CouponWidgetBinding;
import app.binding.CtaCardContainerBinding;
import app.binding.GenericHeaderBinding;
import app.binding.PmItemCarouselBinding;
import app.binding.ScrollableServiceBinding;
import app.binding.ServiceContainerBinding;
import app.binding.ThreeAdsWidgetBinding;


import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;

import util.function.Predicate;
import util.function.ScreenRequest;

import deals.mall.holder.AdsGridWidgetBinder;
import deals.mall.holder.GridWidgetBinder;
import deals.mall.holder.MallBannerViewHolder;
import deals.mall.holder.MallButtonListViewHolder;
import deals.mall.holder.MallCouponViewHolder;
import deals.mall.holder.MallCtaGridViewHolder;
import deals.mall.holder.MallImageListViewHolder;
import deals.mall.holder.MallMultiItemViewHolder;
import deals.mall.holder.MallProductGridViewHolder;
import deals.mall.holder.MallProductListViewHolder;
import deals.mall.holder.MallServiceGridViewHolder;
import deals.mall.holder.MallVoucherPagerViewHolder;
import deals.mall.holder.MallWidgetViewHolder;
import deals.mall.holder.BaseMallWidgetViewHolder;
import deals.mall.holder.WalletWidgetBinder;

import java.lang.ref.Reference;
import java.util.List;

import app.deals.MiniAppAccessor;

import my.lorlelin.app.R;

import deals.mall.holder.ScrollableServiceViewHolder;

import app.user.User;

import deals.mall.holder.MallBannerShortViewHolder;
import deals.mall.widget.MallServiceWidgetHolder;

public class MallWidgetCallbacks extends RecyclerView.Adapter<BaseViewHolder> {

   /**
    * Passed to each bean's getViewType and used by trackViewPromotion to pick the screen
    * parameter.
    */
   private final MallAdapterType adapterType;
   private final AnalyticsTool analyticsTool;
   private final Context context;
   /**
    * Holds the caller's list itself, as stored by updateData; findAndRemoveParent and the state
    * updates change that same list and its beans.
    */
   private List<MallWidgetBean> items;
   private final MiniAppAccessor miniAppAccessingTool;
   private final MallWidgetListener listener;
   /**
    * A single pool handed to every holder that takes one, so item views in nested lists can be
    * reused across widgets.
    */
   private final RecyclerView.RecycledViewPool recycledViewPool;
   private final User user;

   public MallWidgetCallbacks(Context context, MallWidgetListener listener, User user, MallAdapterType adapterType, MiniAppAccessor miniAppAccessingTool, AnalyticsTool analyticsTool) {
      this.context = context;
      this.listener = listener;
      this.analyticsTool = analyticsTool;
      this.recycledViewPool = new RecyclerView.RecycledViewPool();
      this.user = user;
      this.adapterType = adapterType;
      this.miniAppAccessingTool = miniAppAccessingTool;
      // Ids are not declared stable, because getItemId returns the position, which changes when
      // an earlier item is removed.
      this.setHasStableIds(false);
   }

   // Logs a view-promotion event for every child item of a promotional widget shown on the home or wallet screen.
   private void trackViewPromotion(BaseViewHolder holder) {
      AnalyticsConstants.Params widgetParam = null;
      AnalyticsConstants.Params screenParam;
      // Only MALL and WALLET set a screen parameter; for ACCOUNT and CARROT both parameters stay
      // null and nothing is logged.
      switch (adapterType) {
         case MALL:
            if (holder instanceof MallMultiItemViewHolder) {
               widgetParam = AnalyticsConstants.Params.HOME_HIGHLIGHTS;
            } else if (holder instanceof AdsGridWidgetBinder) {
               widgetParam = AnalyticsConstants.Params.THREE_ADS;
            } else if (holder instanceof MallBannerViewHolder) {
               widgetParam = AnalyticsConstants.Params.CAROUSEL_BANNER;
            }

            screenParam = AnalyticsConstants.Params.HOME;
            break;
         case WALLET:
            if (holder instanceof MallBannerShortViewHolder) {
               widgetParam = AnalyticsConstants.Params.WALLET_BANNER;
            } else if (holder instanceof MallBannerViewHolder) {
               widgetParam = AnalyticsConstants.Params.CAROUSEL_BANNER;
            }

            screenParam = AnalyticsConstants.Params.WALLET;
            break;
         default:
            screenParam = null;
            break;
      }

      if (widgetParam != null && screenParam != null) {
         // Every holder built in onCreateViewHolder is a BaseMallWidgetViewHolder, which is why this
         // cast holds for all the types matched above.
         Reference itemRef = ((BaseMallWidgetViewHolder)holder).getItemWeakRef();
         // The holder's reference can be null or already cleared; in either case nothing is
         // logged.
         if (itemRef != null) {
            MallWidgetBean widget = (MallWidgetBean)itemRef.get();
            if (widget != null) {
               // Every widget type matched above logs its children here.
               switch (widgetParam) {
                  case WALLET_BANNER:
                  case CAROUSEL_BANNER:
                  case THREE_ADS:
                  case HOME_HIGHLIGHTS: {
                     List<MallWidgetBean> children = widget.getItems();
                     if (children != null) {
                        for (MallWidgetBean child : children) {
                           // Copied into effectively final locals because screenParam and
                           // widgetParam are assigned in several branches and the lambda cannot
                           // capture them directly.
                           AnalyticsConstants.Params screen = screenParam;
                           AnalyticsConstants.Params category = widgetParam;
                           // The bundle is built only when the analytics tool asks for it, using
                           // the child's name and reference number as label and promotion id.
                           ScreenRequest request = () -> {
                              Bundle bundle = new Bundle();
                              bundle.putString("label", child.getName());
                              bundle.putString("screenName", screen.getParam());
                              bundle.putString("category", category.getParam());
                              bundle.putString("promotion_id", child.getWidgetItemRefNum());
                              return bundle;
                           };
                           // One event per child: for example, a carousel with three banners logs
                           // three events each time its holder attaches.
                           this.analyticsTool.logEventAsync(AnalyticsConstants.Events.VIEW_PROMOTION.getEventName(), request);
                        }
                     }
                     break;
                  }
                  default:
                     break;
               }
            }
         }
      }
   }

   /**
    * Matches apiType against each child's API type without regard to case and returns the first
    * hit; returns null when children is null or nothing matches.
    */
   private MallWidgetBean findChildItem(List<MallWidgetBean> children, String apiType) {
      if (children != null) {
         for (MallWidgetBean child : children) {
            if (apiType.equalsIgnoreCase(child.getApiType())) {
               return child;
            }
         }
      }

      return null;
   }

   /**
    * Removes only the first widget whose type matches, ignoring case, and notifies that single
    * removal. Example: types [A, B, B] with "b" removes index 1 only. Does nothing when the list
    * is null or no type matches.
    */
   public void findAndRemoveParent(String widgetType) {
      if (this.items == null) {
         return;
      }

      int index = 0;

      while(true) {
         // Reaching the end without a match sets the sentinel -1, which skips the removal below.
         if (index >= this.items.size()) {
            index = -1;
            break;
         }

         if (widgetType.equalsIgnoreCase(this.items.get(index).getWidgetType())) {
            break;
         }

         ++index;
      }

      if (index != -1) {
         this.items.remove(index);
         this.notifyItemRemoved(index);
      }

   }

   /**
    * Returns the first item the predicate accepts, scanning in list order, or null when the list
    * is null or no item passes.
    */
   public MallWidgetBean findItem(Predicate predicate) {
      if (this.items != null) {
         for (MallWidgetBean item : this.items) {
            if (predicate.test(item)) {
               return item;
            }
         }
      }

      return null;
   }

   public MallWidgetBean getItem(int position) {
      // Returns null when the list is null or empty, or when position is not below the size; for
      // example, size 3 with position 3 gives null.
      return this.items != null && !this.items.isEmpty() && this.items.size() > position ? this.items.get(position) : null;
   }

   @Override
   public int getItemCount() {
      int count;
      if (this.items == null) {
         count = 0;
      } else {
         count = this.items.size();
      }

      return count;
   }

   @Override
   public long getItemId(int position) {
      return (long)position;
   }

   /**
    * Both widget type and API type must match, ignoring case, and the first such item wins; the
    * update methods below use this lookup.
    */
   public MallWidgetBean getItemParent(String widgetType, String apiType) {
      if (this.items != null) {
         for (MallWidgetBean item : this.items) {
            if (widgetType.equalsIgnoreCase(item.getWidgetType()) && apiType.equalsIgnoreCase(item.getApiType())) {
               return item;
            }
         }
      }

      return null;
   }

   @Override
   public int getItemViewType(int position) {
      // The bean turns the adapter type into a layout resource id, which onCreateViewHolder then
      // receives as viewType.
      return this.items.get(position).getViewType(this.adapterType);
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      long startTime = System.currentTimeMillis();
      // Binding time is logged for each position to measure slow widgets.
      holder.bind(this.items.get(position), position);
      Logger.d("onBindViewHolder time=" + (System.currentTimeMillis() - startTime) + ",position=" + position);
   }

   @Override
   public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      long startTime = System.currentTimeMillis();
      // viewType is itself a layout resource id, so it is inflated directly; each case below casts
      // the binding to that layout's binding class.
      ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), viewType, parent, false);
      BaseMallWidgetViewHolder holder;
      // Layouts without their own holder, including the compact, extensive and single banner
      // layouts, use the plain BaseMallWidgetViewHolder.
      switch (viewType) {
         case R.layout.container_account_order_base_view:
            holder = new MallWidgetViewHolder(this.context, (ContainerAccountOrderBaseViewBinding)binding, this.listener, this.recycledViewPool, this.user, this.miniAppAccessingTool);
            break;
         case R.layout.container_banner_carousel:
            holder = new MallBannerViewHolder(this.context, (ContainerBannerCarouselBinding)binding, this.listener);
            break;
         case R.layout.container_banner_carousel_short:
            holder = new MallBannerShortViewHolder(this.context, (BannerCarouselShortBinding)binding, this.listener);
            break;
         case R.layout.container_carrots_info:
            // Fully qualified because a different MallWidgetViewHolder is imported from
            // deals.mall.holder.
            holder = new app.mall.widget.MallWidgetViewHolder(this.context, (CarrotsInfoBinding)binding, this.listener, this.user, this.adapterType);
            break;
         case R.layout.container_compact_banner:
            holder = new BaseMallWidgetViewHolder(binding, this.listener);
            break;
         case R.layout.container_coupon_widget:
            holder = new MallCouponViewHolder((CouponWidgetBinding)binding, this.listener);
            break;
         case R.layout.container_cta_card:
            holder = new MallCtaGridViewHolder(this.context, (CtaCardContainerBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_extensive_banner:
            holder = new BaseMallWidgetViewHolder(binding, this.listener);
            break;
         case R.layout.container_generic_header:
            holder = new MallButtonListViewHolder(this.context, (GenericHeaderBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_header_service:
            holder = new MallServiceGridViewHolder(this.context, (ContainerHeaderServiceBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_pm_item_carousel:
            holder = new MallProductListViewHolder(this.context, (PmItemCarouselBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_pm_item_gridview:
            holder = new MallProductGridViewHolder(this.context, (ContainerPmItemGridviewBinding)binding, this.listener);
            break;
         case R.layout.container_pm_services:
            holder = new MallMultiItemViewHolder((ContainerPmServicesBinding)binding, this.listener);
            break;
         case R.layout.container_redemption:
            holder = new MallVoucherPagerViewHolder(this.context, (ContainerRedemptionBinding)binding, this.listener);
            break;
         case R.layout.container_scrollable_promo_image:
            holder = new MallImageListViewHolder(this.context, (ContainerScrollablePromoImageBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_scrollable_service:
            holder = new ScrollableServiceViewHolder((ScrollableServiceBinding)binding, this.listener);
            break;
         case R.layout.container_service:
            holder = new GridWidgetBinder(this.context, (ServiceContainerBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_single_banner:
            holder = new BaseMallWidgetViewHolder(binding, this.listener);
            break;
         case R.layout.container_three_ads_widget:
            holder = new AdsGridWidgetBinder(this.context, (ThreeAdsWidgetBinding)binding, this.listener);
            break;
         case R.layout.container_wallet_service:
            holder = new MallServiceWidgetHolder(this.context, (ContainerWalletServiceBinding)binding, this.listener, this.recycledViewPool);
            break;
         case R.layout.container_wallet_widget:
            holder = new WalletWidgetBinder((ContainerWalletWidgetBinding)binding, this.listener, this.user);
            break;
         default:
            holder = new BaseMallWidgetViewHolder(binding, this.listener);
            break;
      }

      Logger.d("onCreateViewHolder time=" + (System.currentTimeMillis() - startTime) + ",viewType=" + viewType);
      return holder;
   }

   @Override
   public void onViewAttachedToWindow(BaseViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      // Runs on every attach, so a widget scrolled off screen and back logs its promotion views
      // again.
      this.trackViewPromotion(holder);
   }

   // Range notifications are only used when switching between an empty and a non-empty list.
   public void updateData(List<MallWidgetBean> newItems) {
      // Example: old list null and new list of 5 gives an insert of range (0, 5); old 4 and new
      // empty gives a removal of (0, 4); old 4 and new 6 falls back to notifyDataSetChanged.
      boolean inserted = ListUtils.isEmpty(this.items) && !ListUtils.isEmpty(newItems);
      boolean removed = ListUtils.isEmpty(newItems) && !ListUtils.isEmpty(this.items);

      int count;
      if (inserted) {
         count = newItems.size();
      } else if (removed) {
         // Read before items is replaced below, because the removed range is the size of the old
         // list.
         count = this.items.size();
      } else {
         count = 0;
      }

      this.items = newItems;
      if (inserted) {
         this.notifyItemRangeInserted(0, count);
      } else if (removed) {
         this.notifyItemRangeRemoved(0, count);
      } else {
         this.notifyDataSetChanged();
      }
   }

   public void updateData(String widgetType, String apiType, int numColumns, List<MallWidgetBean> children) {
      // Replaces the matching parent's children and column count and sets state 1, the value
      // updateDataStateSuccess assigns, then redraws only that row. Does nothing when no parent
      // matches.
      MallWidgetBean parent = this.getItemParent(widgetType, apiType);
      if (parent != null) {
         int index = this.items.indexOf(parent);
         parent.setNumColumns(numColumns);
         parent.setState(1);
         parent.setItems(children);
         this.notifyItemChanged(index);
      }

   }

   /**
    * Sets every item that is not already in state 0 to state 0 and notifies each changed position
    * on its own; items already at 0 are not redrawn.
    */
   public void updateDataStateLoading() {
      if (this.items == null) {
         return;
      }

      int position = 0;

      for (MallWidgetBean item : this.items) {
         if (item.getState() != 0) {
            item.setState(0);
            this.notifyItemChanged(position);
         }

         ++position;
      }

   }

   /**
    * Moves only items in state 0 to state 1. Example: states [0, 2, 1] become [1, 2, 1], and only
    * position 0 is notified.
    */
   public void updateDataStateSuccess() {
      if (this.items == null) {
         return;
      }

      int position = 0;

      for (MallWidgetBean item : this.items) {
         if (item.getState() == 0) {
            item.setState(1);
            this.notifyItemChanged(position);
         }

         ++position;
      }

   }

   public void updateItemChildCount(String widgetType, String apiType, String childApiType, int numColumns) {
      // Sets the parent to state 1 and, if a child with childApiType exists, updates that child's
      // column count and state; the parent's row is redrawn even when no child matches.
      MallWidgetBean parent = this.getItemParent(widgetType, apiType);
      if (parent != null) {
         int index = this.items.indexOf(parent);
         parent.setState(1);
         MallWidgetBean child = this.findChildItem(parent.getItems(), childApiType);
         if (child != null) {
            child.setNumColumns(numColumns);
            child.setState(1);
         }

         this.notifyItemChanged(index);
      }

   }

   public void updateItemStateFailed(String widgetType, String apiType) {
      MallWidgetBean parent = this.getItemParent(widgetType, apiType);
      if (parent != null) {
         int index = this.items.indexOf(parent);
         // A failure on an API type starting with "parent-" still sets state 1, the value the
         // success paths use; any other API type gets state 2.
         if (apiType.startsWith("parent-")) {
            parent.setState(1);
         } else {
            parent.setState(2);
         }

         this.notifyItemChanged(index);
      }

   }

   /**
    * Click callbacks shared by all holders: onClickContent carries a tag, a value and a payload of
    * any type, and onClickRedemption carries an order.
    */
   public interface MallWidgetListener {
      <T> void onClickContent(MallWidgetBean item, int position, String tag, String value, T data);

      void onClickRedemption(OrderItemJson order, int position, String tag, String value);
   }
}

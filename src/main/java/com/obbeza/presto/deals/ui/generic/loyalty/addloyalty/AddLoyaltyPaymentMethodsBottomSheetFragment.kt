/*
 * Shows a bottom sheet that lists the loyalty items passed in through its arguments and reports
 * the picked item's type back to the fragment that launched it. LaunchTool puts an InputArg in the
 * arguments bundle and shows the sheet on the parent's child fragment manager. Its init registers
 * a result listener on that same manager under TAG. When a row is tapped, onLoyaltyItemSelected
 * either shows an error dialog for supplementary items, or posts the type as a fragment result
 * under TAG and dismisses the sheet. The listener then passes any non-null type to
 * SelectionListener.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.addloyalty

import adapter.BindingAdapter
import adapter.BindingViewHolder
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.binding.FragmentAddLoyaltyPaymentMethodsBinding
import app.binding.PaymentLoyaltyAddBinding
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

class AddLoyaltyPaymentMethodsBottomSheetFragment : InjectableAddLoyaltyBottomSheetFragment() {
  private lateinit var binding: FragmentAddLoyaltyPaymentMethodsBinding

  private fun initView() {
    AppUtils2.optionallyLinkifyTermsAndPolicy(
      binding.textView,
      R.string.payment_loyalty_tnc,
      "Payment",
    )
  }

  /**
   * Lazy, so the bundle is read on first use in setupContent, after the fragment already holds its
   * arguments.
   */
  private val inputArg by lazy {
    readInputArg()
  }

  private fun setupContent() {
    binding.toolbar.setNavigationOnClickListener {
      dismiss()
    }
    val itemAdapter = LoyaltyItemAdapter(
      OnItemClickListener<UIAvailableLoyaltyItem> {
        onLoyaltyItemSelected(item = it)
      },
    )
    binding.recyclerView.adapter = itemAdapter
    // The adapter diffs each new list against the old one through LoyaltyItemDiffCallback.
    itemAdapter.submitList(inputArg.items)
  }

  /**
   * requireArguments throws if the fragment has no bundle, and requireNotNull throws
   * IllegalArgumentException with this message if the bundle lacks ARG.
   */
  private fun readInputArg(): InputArg =
    requireNotNull(requireArguments().getParcelable<InputArg>(ARG)) {
      "Missing InputArg on $TAG".toString()
    }

  data class InputArg(
    val items: List<UIAvailableLoyaltyItem>,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * Writes the count first and then each item in order, which is the exact sequence
     * createFromParcel reads back. For example, two items are written as the int 2 followed by two
     * item records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(items.size)
      items.forEach {
        it.writeToParcel(dest, flags)
      }
    }

    @Suppress("Detekt")
    companion object CREATOR : Parcelable.Creator<InputArg> {
      override fun createFromParcel(parcel: Parcel): InputArg {
        val count = parcel.readInt()
        val items = ArrayList<UIAvailableLoyaltyItem>(count)
        // Reads exactly count item records, so a count of 0 gives an empty list.
        for (i in 0 until count) {
          items.add(UIAvailableLoyaltyItem.createFromParcel(parcel))
        }
        return InputArg(items = items)
      }

      override fun newArray(size: Int): Array<InputArg?> {
        return arrayOfNulls(size)
      }
    }
  }

  data class UIAvailableLoyaltyItem(
    val loyaltyType: String,
    val loyaltyTitle: String,
    val loyaltyLogoUrl: String,
    val isAlreadySelected: Boolean,
    val isSupplementary: Boolean,
    val isAboveMinimum: Boolean,
  ) : Parcelable {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The field order here must match the read order in createFromParcel. Booleans are stored as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(loyaltyType)
      dest.writeString(loyaltyTitle)
      dest.writeString(loyaltyLogoUrl)
      dest.writeInt(if (isAlreadySelected) 1 else 0)
      dest.writeInt(if (isSupplementary) 1 else 0)
      dest.writeInt(if (isAboveMinimum) 1 else 0)
    }

    @Suppress("Detekt")
    companion object CREATOR : Parcelable.Creator<UIAvailableLoyaltyItem> {
      override fun createFromParcel(parcel: Parcel): UIAvailableLoyaltyItem {
        // Any non-zero int reads back as true. The !! throws if a string slot comes back null.
        return UIAvailableLoyaltyItem(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          0 != parcel.readInt(),
          0 != parcel.readInt(),
          0 != parcel.readInt(),
        )
      }

      override fun newArray(size: Int): Array<UIAvailableLoyaltyItem?> {
        return arrayOfNulls(size)
      }
    }
  }

  class LoyaltyItemAdapter(private val itemDelegate: OnItemClickListener<UIAvailableLoyaltyItem>) :
    BindingAdapter<UIAvailableLoyaltyItem, ViewDataBinding>(LoyaltyItemDiffCallback()) {
    @LayoutRes
    override fun getLayoutId(): Int {
      return R.layout.item_payment_loyalty_add
    }

    override fun onCreateTypedViewHolder(binding: ViewDataBinding): BindingViewHolder<UIAvailableLoyaltyItem, ViewDataBinding> =
      newViewHolder(binding as PaymentLoyaltyAddBinding)

    protected fun newViewHolder(binding: PaymentLoyaltyAddBinding): BindingViewHolder<UIAvailableLoyaltyItem, ViewDataBinding> {
      return LoyaltyItemViewHolder(binding = binding, itemDelegate = itemDelegate)
    }

    class LoyaltyItemViewHolder(
      binding: PaymentLoyaltyAddBinding,
      private val itemDelegate: OnItemClickListener<UIAvailableLoyaltyItem>,
    ) : BindingViewHolder<UIAvailableLoyaltyItem, ViewDataBinding>(binding) {
      override fun bind(item: UIAvailableLoyaltyItem, position: Int) {
        (binding as PaymentLoyaltyAddBinding).apply {
          ImageLoader.load(
            root.context,
            item.loyaltyLogoUrl,
            iconImage,
          )
          labelView.text = item.loyaltyTitle
          // The first matching branch wins. An already selected item is red even if it is
          // supplementary. An unselected, non-supplementary item above the minimum gets
          // charcoal_100. A supplementary item or one below the minimum gets charcoal_60.
          val textColor = when {
            item.isAlreadySelected -> R.color.primary_red
            item.isSupplementary.not() && item.isAboveMinimum -> R.color.charcoal_100
            else -> R.color.charcoal_60
          }
          labelView.setTextColor(
            ContextCompat.getColor(root.context, textColor),
          )
          arrowImage.isVisible = item.isAlreadySelected
          // The listener is set again on every bind, so a recycled row reports its current item.
          root.setOnClickListener {
            itemDelegate.onItemClick(item)
          }
        }
      }
    }

    @Suppress("Detekt")
    class LoyaltyItemDiffCallback : DiffUtil.ItemCallback<UIAvailableLoyaltyItem>() {
      override fun areContentsTheSame(
        oldItem: UIAvailableLoyaltyItem,
        newItem: UIAvailableLoyaltyItem,
      ): Boolean {
        // Data class equality compares all six fields, so a change in any flag rebinds the row.
        return oldItem == newItem
      }

      override fun areItemsTheSame(
        oldItem: UIAvailableLoyaltyItem,
        newItem: UIAvailableLoyaltyItem,
      ): Boolean {
        // Rows match by loyaltyType alone, so two entries with the same type count as the same
        // row.
        return oldItem.loyaltyType == newItem.loyaltyType
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // binding is lateinit and is set here before onViewCreated uses it.
    binding = FragmentAddLoyaltyPaymentMethodsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both initView and setupContent read binding, so they must run after onCreateView.
    initView()
    setupContent()
  }

  class LaunchTool(
    private val parentFragment: Fragment,
    private val resultListener: SelectionListener,
  ) {
    /**
     * The sheet is shown on parentFragment.childFragmentManager. This is the manager where init
     * registers the listener, so the result posted under TAG reaches fragmentListener.
     */
    fun launch(arg: InputArg) {
      AddLoyaltyPaymentMethodsBottomSheetFragment().apply {
        arguments = bundleOf(
          ARG to arg,
        )
      }.show(parentFragment.childFragmentManager, TAG)
    }

    private val fragmentListener: FragmentResultListener =
      FragmentResultListener { requestKey, result ->
        when (requestKey) {
          TAG -> {
            val loyaltyType = result.getString(SELECTED_LOYALTY_TYPE)
            loyaltyType?.let {
              resultListener.onSelectLoyalty(loyaltyType = loyaltyType)
            }
          }
        }
      }

    interface SelectionListener {
      fun onSelectLoyalty(loyaltyType: String)
    }

    init {
      // Registration waits until the parent is at least CREATED. Passing parentFragment as the
      // lifecycle owner ties the listener to the parent's lifecycle.
      parentFragment.lifecycleScope.launchWhenCreated {
        parentFragment.childFragmentManager.setFragmentResultListener(
          TAG,
          parentFragment,
          fragmentListener,
        )
      }
    }
  }

  private fun onLoyaltyItemSelected(item: UIAvailableLoyaltyItem) {
    // Supplementary items never produce a result, and the sheet stays open behind the dialog.
    if (item.isSupplementary) {
      showSupplementaryError(item = item)
    } else {
      // A fragment's setFragmentResult posts to its parentFragmentManager. Here that is the
      // launcher's child fragment manager, where LaunchTool listens.
      setFragmentResult(
        TAG,
        bundleOf(
          SELECTED_LOYALTY_TYPE to item.loyaltyType,
        ),
      )
      dismiss()
    }
  }

  private fun showSupplementaryError(item: UIAvailableLoyaltyItem) {
    // The message is the formatted resource string with the item's title filled in. OK only closes
    // the dialog.
    val alertDialog = AlertDialog.Builder(requireActivity())
      .setTitle(R.string.payment_add_loyalty_supplementary_error_title)
      .setMessage(
        getString(R.string.payment_add_loyalty_supplementary_error_generic_desc, item.loyaltyTitle),
      )
      .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
        dialog.dismiss()
      }
      .create()
    alertDialog.show()
  }

  companion object {
    /**
     * TAG is used as the fragment tag, as the result request key, and as the prefix of both bundle
     * keys.
     */
    private const val TAG = "AddLoyaltyPaymentMethodsBottomSheetFragment"
    const val SELECTED_LOYALTY_TYPE = "$TAG.SELECTED_LOYALTY_TYPE"

    const val ARG =
      "$TAG.ARG"
  }
}

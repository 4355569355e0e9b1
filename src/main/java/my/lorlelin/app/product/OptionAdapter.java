/*
 * Feeds a product option list in which row 0 is a header and the remaining rows are the chosen
 * items, all read from the package-visible field data. The header is built from scratch on every
 * call and holds delivery rows, option selectors or inputs, a quantity box used when no
 * select-type option exists, and add-on product rows. Later rows show the selected options first,
 * then the selected add-on products. Clicks on select buttons and on row -, + and delete buttons
 * are forwarded to the listener with an index or ISelectedOptionData read from the view tag.
 * Header quantity buttons and taps on editable fields go to the OptionManager singleton.
 */
package my.lorlelin.app.product;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import my.lorlelin.app.R;
import my.lorlelin.app.product.OptionManager.MODE_INPUT;
import my.lorlelin.app.product.data.ISelectedOptionData;
import my.lorlelin.app.product.data.OptionGroupData;
import my.lorlelin.app.product.data.OptionRootData;
import my.lorlelin.app.product.data.SelectedAddPrdOptionData;
import my.lorlelin.app.product.data.SelectedOptionData;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.util.Trace;
import skt.tmall.mobile.view.CustomEditText;

public final class OptionAdapter extends BaseAdapter implements View.OnClickListener,
    View.OnTouchListener {

  private final String TAG = "shop-OptionAdapter";
  private final LayoutInflater inflater;
  private final Context mContext;
  /**
   * 배송관련 타입 클릭 리스너
   */
  private final View.OnClickListener mBtnDeliveryTypeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick DeliveryType");
      if (listener != null) {
        listener.onClickDeliveryType();
      }
    }
  };
  /**
   * 배송관련 지역 클릭 리스너
   */
  private final View.OnClickListener mBtnDeliveryChargeClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick DeliveryCharge");
      if (listener != null) {
        listener.onClickDeliveryCharge();
      }
    }
  };
  /**
   * 상품 선택영역 클릭 리스너
   */
  private final View.OnClickListener mBtnOptionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick Option");
      if (listener != null) {
        Integer idx = Integer.valueOf(v.getTag().toString());
        listener.onClickOption(idx);
      }
    }
  };
  /**
   * 추가구성 선택영역 클릭 리스너
   */
  private final View.OnClickListener mBtnAddProductOptionClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick AddProductOption");
      if (listener != null) {
        Integer idx = Integer.valueOf(v.getTag().toString());
        listener.onClickAddProduct(idx);
      }
    }
  };
  /**
   * 수량 - 클릭 리스너
   */
  private final View.OnClickListener mBtnMinusClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick Minus");
      if (listener != null) {
        ISelectedOptionData selectedOptionData = (ISelectedOptionData) v.getTag();
        listener.onClickMinus(selectedOptionData);
      }
    }
  };
  /**
   * 수량 + 클릭 리스너
   */
  private final View.OnClickListener mBtnPlusClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick Plus");
      if (listener != null) {
        ISelectedOptionData selectedOptionData = (ISelectedOptionData) v.getTag();
        listener.onClickPlus(selectedOptionData);
      }
    }
  };
  /**
   * 삭제 - 클릭 리스너
   */
  private final View.OnClickListener mBtnDeleteClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      Trace.d(TAG, "onClick Delete");
      if (listener != null) {
        ISelectedOptionData selectedOptionData = (ISelectedOptionData) v.getTag();
        listener.onClickDelete(selectedOptionData);
      }
    }
  };

  /**
   * Rejects an inserted chunk made up only of the characters <, >, / and ! by returning "".
   * Returning null keeps the input as typed. The whole chunk has to match, so typing "<" is
   * dropped while pasting "a<b" is kept.
   */
  private final InputFilter mInputFilterOption = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
      Pattern pt = Pattern.compile("^[<>/!]+$");
      String returnStr = null;
      Matcher match = pt.matcher(source);
      if (match.matches()) {
        returnStr = "";
      }
      return returnStr;
    }
  };
  /**
   * May stay null; all forwarding listeners then do nothing.
   */
  OptionAdapterListener listener;
  /**
   * While null, getCount reports 0, so getView is not asked for rows until data is assigned.
   */
  OptionRootData data;

  public OptionAdapter(Context context) {
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.mContext = context;
  }

  @Override
  public int getCount() {
    // One header row plus one row per selected option and per selected add-on. With 2 options and
    // 1 add-on this gives 4 rows: 0 header, 1–2 options, 3 add-on.
    return data == null ? 0 : 1 + data.selectedOptions.size() + data.selectedAddPrdOptions.size();
  }

  @Override
  public Object getItem(int position) {
    // Rows have no backing item objects; getView reads everything from data by position.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View _convertView, ViewGroup parent) {
    View item = _convertView;
    // The header ignores convertView and is inflated anew on each bind, so its widgets always
    // reflect current data. It carries no OptionRowWrapper tag, so if it is recycled for a later
    // row, the tag check below inflates a fresh row.
    if (position == 0) {
      // 0번째 index가 상품 구성 영역
      LinearLayout subLayout = (LinearLayout) inflater.inflate(R.layout.option_header, null);
      item = subLayout;
      LinearLayout deliverLayout = (LinearLayout) subLayout.findViewById(R.id.deliver_layout);
      LinearLayout optionLayout = (LinearLayout) subLayout.findViewById(R.id.option_layout);
      LinearLayout addOptionLayout = (LinearLayout) subLayout.findViewById(R.id.addoption_layout);

      ViewGroup subRow;

      List<OptionGroupData> deliveryTypes = data.deliveryTypeOptions;
      List<OptionGroupData> deliveryCharges = data.deliveryChargeOptions;
      OptionGroupData optionGroupData;

      // Only the first entry of each delivery list is shown.
      if (deliveryTypes.size() > 0) {
        optionGroupData = deliveryTypes.get(0);
        if ("select".equals(optionGroupData.dispType)) {
          // select: 셀렉트 박스로 만들어야 함.
          subRow = (ViewGroup) inflater.inflate(R.layout.option_select, null);
          Button btnSelect = (Button) subRow.findViewById(R.id.btn_select);
          btnSelect.setText(optionGroupData.selectedText);
          btnSelect.setOnClickListener(mBtnDeliveryTypeClickListener);
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_type);
          txtType.setText(R.string.option_delivery_type); // "배송 타입"
        } else {
          // text: 텍스트로 만들어야 함
          subRow = (ViewGroup) inflater.inflate(R.layout.option_text, null);
          TextView etInput = (TextView) subRow.findViewById(R.id.txt_text_value);
          etInput.setText(optionGroupData.value);
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_text_type);
          txtType.setText(R.string.option_delivery_type); // "배송 타입"
        }
        // Delivery rows go into optionLayout. deliverLayout is only shown or hidden below, based
        // on the combined count of both delivery lists.
        optionLayout.addView(subRow);
      }

      if (deliveryCharges.size() > 0) {
        optionGroupData = deliveryCharges.get(0);
        if ("select".equals(optionGroupData.dispType)) {
          // select: 셀렉트 박스로 만들어야 함.
          subRow = (ViewGroup) inflater.inflate(R.layout.option_select, null);
          Button btnSelect = (Button) subRow.findViewById(R.id.btn_select);
          btnSelect.setText(optionGroupData.selectedText);
          btnSelect.setOnClickListener(mBtnDeliveryChargeClickListener);
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_type);
          txtType.setText(R.string.option_delivery_charge); // "배송 지역"
        } else {
          // text: 텍스트로 만들어야 함
          subRow = (ViewGroup) inflater.inflate(R.layout.option_text, null);
          TextView etInput = (TextView) subRow.findViewById(R.id.txt_text_value);
          etInput.setText(optionGroupData.value);
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_text_type);
          txtType.setText(R.string.option_delivery_charge); // "배송 지역"
        }
        optionLayout.addView(subRow);
      }

      if ((deliveryTypes.size() + deliveryCharges.size()) == 0) {
        deliverLayout.setVisibility(View.GONE);
      } else {
        deliverLayout.setVisibility(View.VISIBLE);
      }

      List<OptionGroupData> options = data.options;
      // 선택형 옵션이 하나도 없을 때만 수량 제어 영역을 표시
      boolean isAvailableControlCnt = true;
      if (options.size() > 0) {

        for (int i = 0; i < options.size(); i++) {

          optionGroupData = options.get(i);
          if ("select".equals(optionGroupData.dispType)) {
            // select: 셀렉트 박스로 만들어야 함.
            Integer idx = Integer.valueOf(i);
            subRow = (ViewGroup) inflater.inflate(R.layout.option_item_select, null);
            Button btnSelect = (Button) subRow.findViewById(R.id.btn_option_select);
            btnSelect.setText(optionGroupData.selectedText);
            btnSelect.setTag(idx);
            btnSelect.setOnClickListener(mBtnOptionClickListener);
            TextView txtType = (TextView) subRow.findViewById(R.id.txt_option_type);
            txtType.setText(optionGroupData.label);
            addOptionLayout.addView(subRow);
            // Any select-type option hides the quantity box. Input-type options leave it shown.
            isAvailableControlCnt = false;

          } else if ("input".equals(optionGroupData.dispType)) {
            // input: 텍스트 입력 가능한 에디트 박스로 만들어야 함
            Integer idx = Integer.valueOf(i);
            subRow = (ViewGroup) inflater.inflate(R.layout.option_edittext, null);
            CustomEditText etInput = (CustomEditText) subRow.findViewById(R.id.et_input);
            etInput.setText(optionGroupData.value);
            // The tag is the group's own idx rather than the loop index i, and onTouch parses it
            // back for MODE_INPUT.OPTION.
            etInput.setTag(optionGroupData.idx);
            etInput.setOnTouchListener(this);
            etInput.setFilters(new InputFilter[]{mInputFilterOption});
            TextView txtType = (TextView) subRow.findViewById(R.id.txt_input_type);
            txtType.setText(optionGroupData.label);

            addOptionLayout.addView(subRow);
          }
        }
      }

      /**
       * 상품 수량 제어 영역
       */
      if (isAvailableControlCnt) {
        String productName = data.prdName;
        // optionCnt is kept as a String and is parsed into a number only in onClick.
        String optionCount = data.optionCnt;

        subRow = (ViewGroup) inflater.inflate(R.layout.option_result_item_empty_option, null);
        TextView tvItemName = (TextView) subRow.findViewById(R.id.txt_product_name);
        tvItemName.setText(productName);
        ImageButton btnMinus = (ImageButton) subRow.findViewById(R.id.btn_minus);
        // These header buttons use btn_minus and btn_plus and are handled by this adapter's
        // onClick. Row buttons use the _2 ids and the forwarding listeners instead.
        btnMinus.setOnClickListener(this);
        ImageButton btnPlus = (ImageButton) subRow.findViewById(R.id.btn_plus);
        btnPlus.setOnClickListener(this);
        CustomEditText editCount = (CustomEditText) subRow.findViewById(R.id.edit_count);
        editCount.setText(String.valueOf(optionCount));
        editCount.setOnTouchListener(this);
        editCount.setFilters(new InputFilter[]{mInputFilterOption});
        addOptionLayout.addView(subRow);
      }

      List<OptionGroupData> addPrdOptions = data.addPrdOptions;
      // Each non-select add-on uses the et_input layout with the loop index as its tag. onTouch
      // therefore opens it in MODE_INPUT.OPTION with that index, the same mode used for input-type
      // options.
      for (int i = 0; i < addPrdOptions.size(); i++) {
        OptionGroupData addPrdOption = addPrdOptions.get(i);
        Integer idx = Integer.valueOf(i);
        if ("select".equals(addPrdOption.dispType)) {
          // select: 셀렉트 박스로 만들어야 함.
          subRow = (ViewGroup) inflater.inflate(R.layout.option_item_select, null);
          Button btnSelect = (Button) subRow.findViewById(R.id.btn_option_select);
          btnSelect.setText(addPrdOption.selectedText);
          btnSelect.setTag(idx);
          btnSelect.setOnClickListener(mBtnAddProductOptionClickListener);
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_option_type);
          txtType.setText(addPrdOption.label);
        } else {
          // text: 텍스트로 만들어야 함
          subRow = (ViewGroup) inflater.inflate(R.layout.option_edittext, null);
          CustomEditText etInput = (CustomEditText) subRow.findViewById(R.id.et_input);
          etInput.setText(addPrdOption.value);
          etInput.setTag(idx);
          etInput.setOnTouchListener(this);
          etInput.setFilters(new InputFilter[]{mInputFilterOption});
          TextView txtType = (TextView) subRow.findViewById(R.id.txt_input_type);
          txtType.setText(addPrdOption.label);
        }
        addOptionLayout.addView(subRow);
      }


    } else {

      OptionRowWrapper wrapper = null;
      // Listeners are attached only when a row is first inflated. They read their target from view
      // tags, so reuse needs only the tags re-set below.
      if (_convertView != null && _convertView.getTag() instanceof OptionRowWrapper) {
        wrapper = (OptionRowWrapper) _convertView.getTag();
      } else {
        item = inflater.inflate(R.layout.option_result_item, null);
        wrapper = new OptionRowWrapper(item);
        item.setTag(wrapper);

        wrapper.btnMinus.setOnClickListener(mBtnMinusClickListener);
        wrapper.editCount.setOnTouchListener(this);
        wrapper.btnPlus.setOnClickListener(mBtnPlusClickListener);
        wrapper.btnDelete.setOnClickListener(mBtnDeleteClickListener);

      }

      List<SelectedOptionData> optionDatas = data.selectedOptions;
      List<SelectedAddPrdOptionData> addOptionDatas = data.selectedAddPrdOptions;
      SelectedOptionData selectedOptionData;
      SelectedAddPrdOptionData selectedAddPrdOptionData;
      // position - 1 indexes selectedOptions. Past that range, position - 1 -
      // selectedOptions.size() indexes selectedAddPrdOptions. With 2 options, position 3 maps to
      // add-on index 0.
      if (optionDatas.size() > 0 && (position - 1) < optionDatas.size()) {
        // 상품에 옵션 데이터가 생성되었을 경우
        selectedOptionData = optionDatas.get(position - 1);

        wrapper.txtTitle.setText(selectedOptionData.title);
        wrapper.editCount.setText(String.valueOf(selectedOptionData.cnt));
        wrapper.txtPrice.setText(selectedOptionData.price);

        // This local variable hides the data field for the rest of the block. The same object is
        // tagged on all four controls.
        ISelectedOptionData data = selectedOptionData;
        wrapper.btnMinus.setTag(data);
        wrapper.editCount.setTag(data);
        wrapper.btnPlus.setTag(data);
        wrapper.btnDelete.setTag(data);

        // Selected options are drawn in blue and add-ons, below, in near-black, which tells the
        // two kinds apart in the list.
        wrapper.txtTitle.setTextColor(0xFF4178CD);
      } else if (addOptionDatas.size() > 0 && (position - 1 - optionDatas.size()) >= 0
          && (position - 1 - optionDatas.size()) < addOptionDatas.size()) {
        // 추가 구성품이 있을 경우
        selectedAddPrdOptionData = addOptionDatas.get(position - 1 - optionDatas.size());

        wrapper.txtTitle.setText(selectedAddPrdOptionData.title);
        wrapper.editCount.setText(String.valueOf(selectedAddPrdOptionData.cnt));
        wrapper.txtPrice.setText(selectedAddPrdOptionData.price);

        ISelectedOptionData data = selectedAddPrdOptionData;
        wrapper.btnMinus.setTag(data);
        wrapper.editCount.setTag(data);
        wrapper.btnPlus.setTag(data);
        wrapper.btnDelete.setTag(data);

        wrapper.txtTitle.setTextColor(0xFF1D1F24);
      }


    }

    return item;

  }

  @Override
  public void onClick(View v) {
    int cnt;
    switch (v.getId()) {
      case R.id.btn_minus:
        // 상품 개수 (-) 클릭되었을 경우
        try {
          // The new count is applied only if it stays above 0, so the button never takes the
          // quantity below 1. A non-numeric optionCnt logs data as JSON along with the exception.
          cnt = (Integer.valueOf(data.optionCnt) - 1);
          if (cnt > 0) {
            OptionManager.getInstance().updateEmptyOption(cnt);
          }
        } catch (NumberFormatException e) {
          CrashlyticsTraceHelper.d(TAG, new Gson().toJson(data));
          CrashlyticsTraceHelper.logException(e);
        }
        break;

      case R.id.btn_plus:
        // 상품 개수 (+) 클릭되었을 경우
        try {
          // No upper bound is checked here, and any exception is logged the same way as in the
          // minus case.
          cnt = (Integer.valueOf(data.optionCnt) + 1);
          OptionManager.getInstance().updateEmptyOption(cnt);
        } catch (Exception e) {
          CrashlyticsTraceHelper.d(TAG, new Gson().toJson(data));
          CrashlyticsTraceHelper.logException(e);
        }

        break;
    }
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Acts only on finger-up. It returns true for every event, so the field's own touch handling
    // never runs and input goes through OptionManager.showInputView instead.
    int action = event.getAction();
    if (action == MotionEvent.ACTION_UP) {
      try {
        switch (v.getId()) {
          case R.id.edit_count:
            OptionManager.getInstance().showInputView((EditText) v, MODE_INPUT.EMPTY_OPTION_COUNT,
                0);
            break;

          case R.id.et_input:
            // Parses the tag set in getView. A non-numeric tag is caught as NumberFormatException
            // below, and a missing tag as NullPointerException.
            int idx = Integer.valueOf(v.getTag().toString());
            OptionManager.getInstance().showInputView((EditText) v, MODE_INPUT.OPTION, idx);
            break;

          // The quantity field of a list row. Its tag decides which count mode, and which index
          // from getIdx, is used.
          case R.id.edit_count_2:
            // [ 주문상품 ] 수량변경
            ISelectedOptionData optionData = (ISelectedOptionData) v.getTag();
            idx = optionData.getIdx();

            if (optionData instanceof SelectedOptionData) {
              OptionManager.getInstance().showInputView((EditText) v,
                  MODE_INPUT.SELECTED_OPTION_COUNT, idx);
            } else if (optionData instanceof SelectedAddPrdOptionData) {
              OptionManager.getInstance().showInputView((EditText) v,
                  MODE_INPUT.SELECTED_ADD_PRODUCT_COUNT, idx);
            }
            break;
        }

      } catch (NumberFormatException e) {
        // Logs the field's current text next to the error, since the text shows what failed to
        // parse.
        Trace.e(TAG, String.format("Invalid number format:%s. %s", ((TextView) v).getText()
            .toString(), e.toString()), e);

      } catch (NullPointerException e) {
        Trace.e(TAG, "Invalid tag data." + e.toString(), e);
      }

    }
    return true;
  }

  /**
   * 옵션 adapter 리스너
   */
  public static interface OptionAdapterListener {

    /**
     * 배송 관련 영역의 타입 클릭되었을 경우
     */
    void onClickDeliveryType();

    /**
     * 배송 관련 영역의 지역 클릭되었을 경우
     */
    void onClickDeliveryCharge();

    /**
     * 상품 선택영역 클릭할 경우
     *
     * @param idx
     *            : 해당 상품 구성 index
     */
    void onClickOption(int idx);

    /**
     * 추가 구성품 영역 클릭할 경우
     *
     * @param idx
     *            : 해당 추가 구성 index
     */
    void onClickAddProduct(int idx);

    /**
     * 상품 개수 - 클릭
     *
     */
    void onClickMinus(ISelectedOptionData obj);

    /**
     * 상품 개수 + 클릭
     *
     */
    void onClickPlus(ISelectedOptionData obj);

    /**
     * 상품 삭제 클릭
     *
     */
    void onClickDelete(ISelectedOptionData obj);
  }

  /**
   * Caches a list row's child views, looked up once at inflation, and is stored as that row's tag
   * so recycled rows skip findViewById.
   */
  public final class OptionRowWrapper {
    final TextView txtTitle;
    final ImageButton btnMinus;
    final CustomEditText editCount;
    final ImageButton btnPlus;
    final TextView txtPrice;
    final ImageButton btnDelete;

    public OptionRowWrapper(View base) {
      txtTitle = (TextView) base.findViewById(R.id.txt_title);
      btnMinus = (ImageButton) base.findViewById(R.id.btn_minus_2);
      editCount = (CustomEditText) base.findViewById(R.id.edit_count_2);
      btnPlus = (ImageButton) base.findViewById(R.id.btn_plus_2);
      txtPrice = (TextView) base.findViewById(R.id.txt_price);
      btnDelete = (ImageButton) base.findViewById(R.id.btn_delete);
    }
  }
}

/*
 * Shows the details of one wallet transaction, built from JSON passed in the launching Intent
 * rather than fetched here. onCreate binds the layout, then init creates the view model and
 * subscribes to its events before initView reads the "transactionType", "refNum" and "json" extras
 * and hands the parsed object to one of three filler methods chosen by type. The fillers write
 * into the view model's single detail object, toggle layout blocks and fill the recipient and item
 * adapters; section-style responses go through bindDetailSections, which inflates one row per
 * detail item. Other paths download an invoice PDF after a storage permission check, send friend
 * requests from a dialog gated by profile completion, and open a mini app matched by merchant
 * reference when a link row is tapped.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.user.User;

import app.nordemex.auth.AuthEntryLauncher;

import io.reactivex.schedulers.Schedulers;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.bean.PaymentItem;
import com.obbeza.presto.deals.bean.TxnHistoryDetails.TxnSection;
import com.obbeza.presto.deals.bean.TxnHistoryDetails.TxnSection.TxnDetailItem;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.RecyclerViewDefaults;
import com.obbeza.presto.deals.utils.ResponseJsonParser;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import app.completeprofile.CompleteProfileLauncher;

import app.binding.DialogInputMessageBinding;
import app.binding.TransactionDetailsBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.HttpUrl;

import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentItemAdapter;

import permission.PermissionRequester;

import io.reactivex.Single;

import ui.widget.AppToast;

import deals.transaction.CollectDisplayAdapter;
import deals.transaction.HyperlinkClickListener;
import deals.transaction.TransactionDetailRow;

import app.transaction.type.TransactionTypes;

import txnhistory.TxnHistoryDetails;

/**
 * Implements HyperlinkClickListener because setDetailsList passes this activity into every detail
 * row as its link target; the profile callbacks are empty.
 */
public class TransactionDetailsActivity extends TransactionDetailsBaseActivity implements
    CompleteProfileLauncher.CompleteProfileCallback, HyperlinkClickListener {

  /**
   * Both launchers get every activity result in onActivityResult; entryFlow runs the login flow
   * and profileFlow the complete-profile check.
   */
  @Inject AuthEntryLauncher entryFlow;
  @Inject CompleteProfileLauncher profileFlow;
  @Inject AppToast messageDisplay;
  /**
   * Supplies the login token that openMiniApp checks and startMiniAppActivity forwards.
   */
  @Inject User session;
  /**
   * Created in observeEvents, which init runs before initView because initView reads the detail
   * object from it.
   */
  private TxnDetailsViewModel viewModel;
  private PermissionRequester permissionHelper;
  private TransactionDetailsBinding binding;
  private String transactionType;
  private String refNum;
  private CollectDisplayAdapter photoAdapter;
  /**
   * Photos for a collect request; getCollectSuccess replaces this list with the parsed one.
   */
  private List photos;
  /**
   * Raw OtherRecipient objects gathered in getTxnDetailsSuccess, then turned into rows in items.
   */
  private List otherRecipients;
  /**
   * Rows shown in listDetails; the adapter was given this same list instance in initView.
   */
  private List items;
  private TransactionUsersAdapter itemAdapter;
  /**
   * Recipient row whose add-friend button was tapped; null means the request targets the
   * transaction's own counterpart.
   */
  private TransactionUserItemModel selectedItem;
  /**
   * Parsed once from the shared cache and reused; it stays null, and is parsed again on the next
   * call, if parsing yields nothing.
   */
  private MiniAppInfoList miniAppInfo;
  private PaymentItemAdapter itemListAdapter;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The entry flow also gets the activity, so it can act on a finished login started from
    // startLoginFlow.
    entryFlow.evaluateOnActivityResult(this, requestCode, resultCode, data);
    profileFlow.evaluateOnActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The binding must exist before init, since initView and the click listeners write to it
    // straight away.
    binding = DataBindingUtil.setContentView(this, my.lorlelin.app.R.layout.activity_transaction_details);
    init();
  }

  private void init() {
    // The helper is made before anything that may ask for a permission, since DownloadInvoice and
    // readPDF hand it to the view model.
    permissionHelper = new PermissionRequester(this);
    // Must run before initView, because it creates the view model that initView reads.
    observeEvents();
    initView();
    initClickListeners();
  }

  private void initClickListeners() {
    // The icon and the text next to it both share the transfer request message.
    binding.imageIcon.setOnClickListener(this::onShareLinkClick);
    binding.textValue14.setOnClickListener(this::onShareLinkClick);
  }

  private void initView() {
    // Initialize toolbar
    initToolBarData(binding.includeToolbar, my.lorlelin.app.R.string.transaction_details_title);
    setToolBarIcon(my.lorlelin.app.R.drawable.ic_arrow_back_ios_white_24dp);

    // Initialize View
    binding.setTxnDetail(this.viewModel.getTxnHistoryDetail());

    // Initialize View Model / Field Set By Previous Activity
    this.transactionType = this.getIntent().getStringExtra("transactionType");
    this.refNum = this.getIntent().getStringExtra("refNum");

    this.viewModel.getTxnHistoryDetail().setTransactionType(this.transactionType);
    // The lists are created before the adapters that are given them, so later additions to items
    // reach itemAdapter's data.
    this.photos = new ArrayList<>();
    this.otherRecipients = new ArrayList();
    this.photoAdapter = new CollectDisplayAdapter(this, this.photos);
    this.items = new ArrayList();
    this.itemAdapter = new TransactionUsersAdapter(this, this.items);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    this.binding.listDetails.setLayoutManager(layoutManager);
    this.binding.listDetails.setAdapter(this.itemAdapter);

    // A recipient row's add-friend tap stores that row first, so sendFriendMessage sends the
    // request to that recipient rather than to the counterpart.
    this.itemAdapter.setOnClickListener(new TransactionUserItemModel.OnAddFriendClickListener() {

      @Override
      public void onAddFriendClick(TransactionUserItemModel item, int position) {
        Logger.d("add friend click on item");
        setSelectedItem(TransactionDetailsActivity.this, item);
        openAddBuddyDialog(TransactionDetailsActivity.this);
      }
    });
    // Lists purchased items, filled only from an "ItemList" section in submitItemList.
    this.itemListAdapter = new PaymentItemAdapter();
    RecyclerView itemsView = binding.listItems;
    RecyclerViewDefaults.applyDefaultStyle(itemsView);
    itemsView.setAdapter(itemListAdapter);

    // Loading is synchronous and parses the Intent's JSON; no request is made here.
    this.loadTransactionDetails(transactionType);
  }

  private void observeEvents() {
    // Scoping the provider to this activity returns the same view model after a configuration
    // change.
    this.viewModel = new ViewModelProvider(this).get(TxnDetailsViewModel.class);
    TxnDetailsViewModel.TxnDetailsEvents events = viewModel.getEvents();
    // Each observer is tied to the activity lifecycle, so events arrive only while it is active.
    events.getErrorEventStream().observe(this, o -> showNetworkError(o));
    events.getProgressDialogLoadingLive().observe(this, o -> showProgress(o));
    events.getAddFriendSuccess().observe(this, response -> onAddFriendSuccess(response));

    // The payload is a Pair of invoice number and PDF bytes; null bytes save nothing.
    events.getDownloadInvoiceSuccess().observe(this, response -> {
      // Handle pdf
      String invoiceNo = (String) ((Pair) response).first;
      byte[] pdfBytes = (byte[]) ((Pair) response).second;

      if (pdfBytes != null) {
        // From Android 10 the bytes are written to a private file and copied into Downloads on a
        // background thread; older releases write straight to the public Downloads directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          saveInvoiceAsync(pdfBytes, invoiceNo);
        } else {
          saveInvoiceLegacy(pdfBytes, invoiceNo);
        }
      }
    });
    events.getStoragePermissionGranted().observe(this, o -> permissionAllowed(o));
    events.getStoragePermissionDenied().observe(this, o -> permissionDenied(o));
  }

  private void saveInvoiceAsync(byte[] pdfBytes, String invoiceNo) {
    if (pdfBytes != null) {
      // File work runs on the io scheduler and the result is delivered on the main thread, so the
      // toast and viewer start on the UI thread; an exception, or a null Uri string (which RxJava
      // 2 turns into an error), only logs.
      Single.fromCallable(() -> savePdfToDownloads(invoiceNo, pdfBytes))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              uriString -> onPdfDownloaded(invoiceNo, uriString),
              throwable -> Logger.d("Invoice save failed: " + throwable));
    }
  }

  private void onPdfDownloaded(String invoiceNo, String uriString) {
    // The message names the Downloads directory constant rather than a full path.
    this.messageDisplay.setTextAndShow(
        invoiceNo
            + ".pdf downloaded to "
            + Environment.DIRECTORY_DOWNLOADS); // Show success message

    // uriString is the content Uri of the Downloads entry made by savePdfToDownloads.
    Uri uriToOpen = Uri.parse(uriString);
    openPdfViewer(uriToOpen);
  }

  /**
   * Writes the bytes to "PucFile/<invoiceNo>.pdf" under the app's private files directory. An
   * IOException is rethrown as an unchecked exception, so the caller gets no File. It returns null
   * only when pdfBytes is null.
   */
  private File writePdfToFile(String invoiceNo, byte[] pdfBytes) {
    File pdfFile = null;
    if (pdfBytes != null) {

      // The temporary PDF lives in a "PucFile" folder that is created on first use.
      File dir = new File(getFilesDir(), "PucFile");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      String path = null;
      if (invoiceNo != null) {
        try {
          String fileName = invoiceNo + ".pdf";
          path = dir + "/" + fileName;
          // try-with-resources closes the stream even when the write throws.
          try (FileOutputStream os = new FileOutputStream(path)) {
            os.write(pdfBytes);
          }
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      }
      pdfFile = new File(path);
    }
    return pdfFile;
  }

  /**
   * The private copy is deleted only after it has been copied to Downloads. The returned string is
   * the Downloads entry's content Uri (null if the copy failed), later parsed as a Uri.
   */
  private String savePdfToDownloads(String invoiceNo, byte[] pdfBytes) {
    File file = writePdfToFile(invoiceNo, pdfBytes);
    Uri pdfUri = AppUtils2.writePdfFileToDownloads(this, file);
    // Deletion happens only after the copy attempt, whatever its result.
    deleteTempFile(file.getAbsolutePath());
    return pdfUri != null ? pdfUri.toString() : null;
  }

  private void saveInvoiceLegacy(byte[] pdfBytes, String invoiceNo) {
    if (pdfBytes != null) {
      // Legacy path: the file goes into the shared Downloads directory, which is created if
      // absent.
      File cacheDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      String fileName = invoiceNo + ".pdf";
      if (!cacheDir.exists()) {
        cacheDir.mkdir();
      }

      // This same File is used for the existence check and for the Uri handed to the viewer.
      File pdfFile = new File(cacheDir + "/" + fileName);

      // An existing file with that name is kept and opened as is, so a second download of the same
      // invoice writes nothing.
      if (!pdfFile.exists()) {
        AppUtils2.saveBytesToDownloadsDir(pdfBytes, invoiceNo + ".pdf");
      }

      this.messageDisplay.setTextAndShow(
          invoiceNo
              + ".pdf downloaded to "
              + Environment.DIRECTORY_DOWNLOADS); // Show success message

      // Android 7 and later refuse a file Uri handed to another app, so the file goes through the
      // app's FileProvider there.
      openPdfViewer(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
          ? FileProvider.getUriForFile(this, "my.lorlelin.app.fileprovider", pdfFile)
          : Uri.fromFile(pdfFile));
    }
  }

  /**
   * Runs on a grant event or directly when the permission is already held. Write access starts the
   * invoice download with the fixed type "Withdrawal" and the intent's refNum; read access goes to
   * readPDF; any other string is ignored.
   */
  public void permissionAllowed(String permission) {
    switch (permission) {
      case Manifest.permission.WRITE_EXTERNAL_STORAGE:
        this.viewModel.downloadInvoice("Withdrawal", this.refNum);
        break;
      case Manifest.permission.READ_EXTERNAL_STORAGE:
        readPDF();
        break;
    }
  }

  /**
   * A null path is ignored, and a missing file is left alone.
   */
  private void deleteTempFile(String tempFilePath) {
    if (tempFilePath != null) {
      File fileToDelete = new File(tempFilePath).getAbsoluteFile();
      if (fileToDelete.exists()) {
        fileToDelete.delete();
      }
    }
  }

  /**
   * Every denial shows the same storage-permission message, whichever permission was refused.
   */
  public void permissionDenied(String permission) {
    // While request permission denied
    this.messageDisplay.setTextAndShow(my.lorlelin.app.R.string.qr_code_storage_permission);
  }

  /**
   * A null Uri opens nothing.
   */
  private void openPdfViewer(Uri uri) {
    if (uri != null) {
      Intent target = new Intent(Intent.ACTION_VIEW);
      // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
      target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
      target.setDataAndType(uri, "application/pdf");

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // The read grant lets whichever viewer is chosen open a content Uri owned by this app. It
        // is set on the target before the chooser is made, which passes it on with the Uri.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      // The chooser title uses the intent's refNum, while the file itself is named after the
      // invoice number.
      Intent intent = Intent.createChooser(target, this.refNum + ".pdf");

      try {
        // With no app able to show a PDF the exception is caught and nothing is shown.
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
      }
    }
  }

  /**
   * Routes by type string: for example "HTopUp" goes to getTxnDetailsSuccess, "RCollectRequested"
   * to getCollectSuccess and "RTransferReceived" to getReceiveSuccess; a type outside all three
   * groups fills nothing.
   */
  private void loadTransactionDetails(String transactionType) {
    if (!TextUtils.isEmpty(transactionType)) {
      // fastjson parses the "json" extra here, and every branch below reads from this object.
      JSONObject result =
          com.alibaba.fastjson.JSON.parseObject(this.getIntent().getStringExtra("json"));

      switch (transactionType) {
        case "LoyaltyReverse":
        case "ExpiredStandard":
        case "TPrestoRebate":
        case "Rebate":
        case "Refund":
        case "TTransferReceived":
        case "TTopup":
        case "TLuckyMoneyReceived":
        case "HTransferReceived":
        case "PrestoPayment":
        case "GlobalReward":
        case "TRefund":
        case "HLuckyMoneyReceived":
        case "TTransfer":
        case "TPrestoPayment":
        case "DirectTopup":
        case "HTransfer":
        case "LuckyMoneyReceived":
        case "TransferReceived":
        case "LoyaltyExpiry":
        case "Payment":
        case "LoyaltyAdjustment":
        case "ExpiredLuckyMoney":
        case "TLuckyMoney":
        case "HLuckyMoney":
        case "LoyaltyRedeem":
        case "LoyaltyRefund":
        case "LoyaltyReward":
        case "Transfer":
        case "LuckyMoney":
        case "HPrestoPayment":
        case "TWithdraw":
        case "HRebate":
        case "HRefund":
        case "HWithdraw":
        case "HTopUp":
          getTxnDetailsSuccess(result);
          break;
        case "RCollectRequested":
        case "RSplitBillRequested":
          getCollectSuccess(result);
          break;
        case "RTransferReceived":
        case "RLuckyMoneyReceived":
          getReceiveSuccess(result);
          break;
      }
    }
  }


  /**
   * With the write permission missing, the view model asks through permissionHelper and the answer
   * comes back as the grant or denial events observed in observeEvents; otherwise the download
   * starts at once.
   */
  public void DownloadInvoice(View view) {
    if (!AppUtils2.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      this.viewModel.checkPermissions(
          this.permissionHelper, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      permissionAllowed(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  /**
   * Only asks when the read permission is missing; the grant then returns here through
   * permissionAllowed.
   */
  public void readPDF() {
    if (!AppUtils2.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
      this.viewModel.checkPermissions(
          this.permissionHelper, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar home button acts like a back press.
      case android.R.id.home:
        onBackPressed();
        return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void navigationClick() {
    super.navigationClick();
    // Toolbar navigation closes the screen after the base class handles it.
    this.finish();
  }

  public void addFriendClick(View view) {
    Logger.d("add friend click");
    // Clearing the selection sends the request to the transaction's counterpart instead of a
    // recipient row.
    selectedItem = null;
    showAddBuddyDialog();
  }

  public void ViewMoreDetail(View view) {
    // relatedLink was stored in getTxnDetailsSuccess and is replaced with "" when missing, so this
    // never passes null.
    this.startActivity(
        VoucherClubActivity.getStartIntent(
            this, this.viewModel.getTxnHistoryDetail().getRelatedLink()));
  }

  public void getCollectSuccess(JSONObject result) {
    final TxnHistoryDetails txnDetail = this.viewModel.getTxnHistoryDetail();
    // Collect requests keep their fields in the nested "collectionNotificationVM" object, not at
    // the top level.
    JSONObject detail = result.getJSONObject("collectionNotificationVM");
    this.viewModel.setDate(JsonObjectUtils.getStringValue(detail, "date"));
    txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(detail, "relatedRefNum"));
    this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(detail, "requestedAmount"));
    txnDetail.setUserPhoto(JsonObjectUtils.getStringValue(detail, "requesterPhoto"));
    txnDetail.setUserName(JsonObjectUtils.getStringValue(detail, "requesterNickname"));
    txnDetail.setNote(JsonObjectUtils.getStringValue(detail, "note"));
    txnDetail.setStatus(JsonObjectUtils.getStringValue(detail, "status"));

    // Title and status are derived after all fields are set, since the view model reads them from
    // the detail object.
    this.viewModel.getTitleAndStatus(this);
    this.photos = ResponseJsonParser.getPhotos(detail, "photos");
    // The adapter gets the parsed list only when it has photos; otherwise it keeps the empty list
    // from initView.
    if (this.photos.size() > 0) this.photoAdapter.setNewData(this.photos);
  }

  public void getReceiveSuccess(JSONObject result) {
    final TxnHistoryDetails txnDetail = this.viewModel.getTxnHistoryDetail();
    // Received transfers keep their fields at the top level, and the request's own reference and
    // status fill the detail.
    this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(result, "totalTransferAmount"));
    txnDetail.setUserPhoto(JsonObjectUtils.getStringValue(result, "senderPhoto"));
    txnDetail.setUserName(JsonObjectUtils.getStringValue(result, "senderName"));
    txnDetail.setNote(JsonObjectUtils.getStringValue(result, "note"));
    txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(result, "transferRequestRefNum"));
    txnDetail.setStatus(JsonObjectUtils.getStringValue(result, "transferRequestStatus"));

    this.viewModel.getTitleAndStatus(this);
  }

  public void getTxnDetailsSuccess(JSONObject result) {

    Logger.i("currentType--------", this.transactionType);
    // Defaults to false, which sends the reward, payment and refund types down the flat-field path
    // below.
    boolean isOtherInfoAvail = getIntent().getBooleanExtra("isOtherInfoAvail", false);
    final TxnHistoryDetails txnDetail = this.viewModel.getTxnHistoryDetail();
    // Top-ups hide the summary and read "topUpAmount", "txnDate", "notes" and the payment type.
    if ("TTopup".equals(this.transactionType)
        || "HTopUp".equals(this.transactionType)) {
      binding.layoutSummary.setVisibility(View.GONE);
      txnDetail.setTitle(this.getString(my.lorlelin.app.R.string.transaction_details_top_up));
      this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(result, "topUpAmount"));
      this.viewModel.setDate(JsonObjectUtils.getStringValue(result, "txnDate"));
      txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(result, "refNum"));
      txnDetail.setNote(JsonObjectUtils.getStringValue(result, "notes"));
      txnDetail.setTopUpPaymentType(JsonObjectUtils.getStringValue(result, "topUpPaymentType"));

      this.viewModel.getTitleAndStatus(this);
    } else if ("TWithdraw".equals(this.transactionType)
        || "HWithdraw".equals(this.transactionType)) {
      binding.layoutSummary.setVisibility(View.GONE);
      // Withdrawals show the bank name and status instead of a payment type.
      txnDetail.setTitle(this.getString(my.lorlelin.app.R.string.transaction_details_withdraw));
      this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(result, "withdrawalAmount"));
      this.viewModel.setDate(JsonObjectUtils.getStringValue(result, "txnDate"));
      txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(result, "refNum"));
      txnDetail.setBank(JsonObjectUtils.getStringValue(result, "bankName"));
      txnDetail.setStatus(JsonObjectUtils.getStringValue(result, "status"));

      this.viewModel.getTitleAndStatus(this);
    } else if (TransactionTypes.isLoyalty(this.transactionType)
        || TransactionTypes.isDirectTopUp(this.transactionType)
        || "HPrestoPayment".equals(this.transactionType)
        || "TPrestoPayment".equals(this.transactionType)
        || "PrestoPayment".equals(this.transactionType)
        || "Payment".equals(this.transactionType)

        // Rebate ---------
        || "HRebate".equals(this.transactionType)
        || "TPrestoRebate".equals(this.transactionType)
        || "Rebate".equals(this.transactionType)
        || "GlobalReward".equals(this.transactionType)

        // Refund ---------
        || "TRefund".equals(this.transactionType)
        || "HRefund".equals(this.transactionType)
        || "Refund".equals(this.transactionType)) {
      // Loyalty, direct top-up, payment, rebate, reward and refund types all hide the summary;
      // their data is either section-based or flat.
      binding.layoutSummary.setVisibility(View.GONE);

      if (isOtherInfoAvail) {
        this.bindDetailSections(result);
      } else {
        // Flat path: amount, date, references and payment method come straight from top-level
        // keys.
        this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(result, "amount"));
        this.viewModel.setDate(JsonObjectUtils.getStringValue(result, "txnDate"));
        txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(result, "refNum"));
        txnDetail.setRelatedTransaction(JsonObjectUtils.getStringValue(result, "relatedTxnType"));
        txnDetail.setRelatedReferenceNum(JsonObjectUtils.getStringValue(result, "relatedTxnRefNum"));
        this.viewModel.setPaymentMethod(JsonObjectUtils.getStringValue(result, "paymentType"), this);
        txnDetail.setNote(JsonObjectUtils.getStringValue(result, "relatedTxnNote"));
        this.viewModel.getTitleAndStatus(this);
        txnDetail.setRelatedLink(JsonObjectUtils.getStringValue(result, "relatedLink") == null ? "" : JsonObjectUtils.getStringValue(result, "relatedLink"));

        // The flat path shows layoutBottom and hides layoutExtra; bindDetailSections does the
        // reverse.
        binding.layoutBottom.setVisibility(View.VISIBLE);
        binding.layoutExtra.setVisibility(View.GONE);
      }

      // Payment types relabel two rows as payment reference and transaction reference.
      if ("HPrestoPayment".equals(this.transactionType)
          || "TPrestoPayment".equals(this.transactionType)
          || "PrestoPayment".equals(this.transactionType)
          || "Payment".equals(this.transactionType)) {
        binding.textValue9.setText(my.lorlelin.app.R.string.transaction_details_payment_reference);
        binding.textValue12.setText(my.lorlelin.app.R.string.transaction_details_transaction_reference);
      }
    }
    // Reward ends here
    else {

      // Transfer and lucky-money types: the sender's photo, name, mobile number, account reference
      // and friend status fill the header.
      txnDetail.setUserPhoto(JsonObjectUtils.getStringValue(result, "senderPhoto"));
      txnDetail.setUserName(JsonObjectUtils.getStringValue(result, "senderName"));
      txnDetail.setFriendRequestStatus(JsonObjectUtils.getStringValue(result, "senderFriendRequestStatus"));
      txnDetail.setMobileNum(JsonObjectUtils.getStringValue(result, "senderMobileNum"));
      txnDetail.setSenderAccountRefNum(JsonObjectUtils.getStringValue(result, "senderAccountRefNum"));

      // Six types (TLuckyMoney, HLuckyMoney, LuckyMoney, TTransfer, HTransfer, Transfer) read
      // "notes", "createdDate" and "transferDetails"; all other types here read "note",
      // "transferRequestDate" and "otherRecipients".
      if ("TLuckyMoney".equals(this.transactionType)
          || "HLuckyMoney".equals(this.transactionType)
          || "LuckyMoney".equals(this.transactionType)
          || "TTransfer".equals(this.transactionType)
          || "HTransfer".equals(this.transactionType)
          || "Transfer".equals(this.transactionType)) {
        txnDetail.setNote(JsonObjectUtils.getStringValue(result, "notes"));
        this.viewModel.setDate(JsonObjectUtils.getStringValue(result, "createdDate"));
        this.otherRecipients.addAll(ResponseJsonParser.getOtherRecipient(result, "transferDetails"));
        // This reference is overwritten below when a "recipient" object is present.
        txnDetail.setReferenceNum(JsonObjectUtils.getStringValue(result, "requestRefNum"));
        txnDetail.setTransferRequestUrl(JsonObjectUtils.getStringValue(result, "transferRequestUrl"));
        txnDetail.setTransferRequestMsg(JsonObjectUtils.getStringValue(result, "transferRequestMessage"));
      } else {
        txnDetail.setNote(JsonObjectUtils.getStringValue(result, "note"));
        this.viewModel.setDate(JsonObjectUtils.getStringValue(result, "transferRequestDate"));
        this.otherRecipients.addAll(ResponseJsonParser.getOtherRecipient(result, "otherRecipients"));
      }
      this.viewModel.setTotalAmount(JsonObjectUtils.getIntValue(result, "totalTransferAmount"));
      txnDetail.setStatus(JsonObjectUtils.getStringValue(result, "transferRequestStatus"));

      // A "recipient" object becomes the first row, and its detail reference replaces the
      // reference number.
      JSONObject itemObj = result.getJSONObject("recipient");
      if (itemObj != null) {
        final OtherRecipient recipient =
            JsonObjectUtils.parseObject(itemObj.toJSONString(), OtherRecipient.class);
        txnDetail.setReferenceNum(recipient.getDetailRefNum());
        this.otherRecipients.add(0, recipient);
      }
      int numOfPax = JsonObjectUtils.getIntValue(result, "numOfPax");
      int totalPaidPerson = 0;
      int totalPaidAmount = 0;

      // Each recipient becomes one row, with only the final one flagged as last. Only "Completed"
      // records count: for example two completed of three on TLuckyMoney with transferAmount 500
      // and 300 give totalPaidPerson 2 and totalPaidAmount 800; other types add getAmount instead.
      if (this.otherRecipients.size() > 0) {
        binding.layoutFooter.setVisibility(View.VISIBLE);
        for (int i = 0; i < this.otherRecipients.size(); i++) {
          TransactionUserItemModel item = new TransactionUserItemModel();
          item.setType(this.transactionType);
          item.setOtherRecipient((OtherRecipient) this.otherRecipients.get(i));
          item.setLastItem(i == this.otherRecipients.size() - 1);
          this.items.add(item);
          if (((OtherRecipient) this.otherRecipients.get(i))
              .getRecordStatus()
              .equals("Completed")) {
            totalPaidPerson++;
            totalPaidAmount +=
                ("TLuckyMoney".equals(this.transactionType)
                        || "HLuckyMoney".equals(this.transactionType)
                        || "LuckyMoney".equals(this.transactionType)
                        || "TTransfer".equals(this.transactionType)
                        || "HTransfer".equals(this.transactionType)
                        || "Transfer".equals(this.transactionType))
                    ? ((OtherRecipient) this.otherRecipients.get(i)).getTransferAmount()
                    : ((OtherRecipient) this.otherRecipients.get(i)).getAmount();
          }
        }
        // items now holds every row built above; the adapter is given it in one call.
        this.itemAdapter.setNewData(this.items);
      } else {
        // With no recipients, those six types still show the footer but hide the empty recipient
        // list.
        if ("TLuckyMoney".equals(this.transactionType)
            || "HLuckyMoney".equals(this.transactionType)
            || "LuckyMoney".equals(this.transactionType)
            || "TTransfer".equals(this.transactionType)
            || "HTransfer".equals(this.transactionType)
            || "Transfer".equals(this.transactionType)) {
          binding.layoutFooter.setVisibility(View.VISIBLE);
          binding.listDetails.setVisibility(View.GONE);
        }
      }
      // Received and expired lucky money show the opened amount and an "opened" text built from
      // paid persons and numOfPax.
      if ("TLuckyMoneyReceived".equals(this.transactionType)
          || "HLuckyMoneyReceived".equals(this.transactionType)
          || "LuckyMoneyReceived".equals(this.transactionType)
          || "ExpiredLuckyMoney".equals(this.transactionType)) {
        this.viewModel.setPaidAmount(totalPaidAmount);
        txnDetail.setOpenedPerson(
            this.getString(
                my.lorlelin.app.R.string.transaction_details_received_lucky_money_opened,
                totalPaidPerson,
                numOfPax));
      }

      if ("TLuckyMoney".equals(this.transactionType)
          || "HLuckyMoney".equals(this.transactionType)
          || "LuckyMoney".equals(this.transactionType)
          || "TTransfer".equals(this.transactionType)
          || "HTransfer".equals(this.transactionType)
          || "Transfer".equals(this.transactionType)) {
        // Sent lucky money gets the same paid amount and opened text, while the three transfer
        // types skip it; all six hide the summary.
        if (!"TTransfer".equals(this.transactionType)
            && !"HTransfer".equals(this.transactionType)
            && !"Transfer".equals(this.transactionType)) {
          this.viewModel.setPaidAmount(totalPaidAmount);
          txnDetail.setOpenedPerson(
              this.getString(
                  my.lorlelin.app.R.string.transaction_details_sent_lucky_money_opened,
                  totalPaidPerson,
                  numOfPax));
        }
        binding.layoutSummary.setVisibility(View.GONE);
      }
      // Runs last so the title and status see every field set above.
      this.viewModel.getTitleAndStatus(this);
    }
  }

  private void bindDetailSections(JSONObject result) {
    String json = result.toJSONString();

    // Parses into the bean class of the same simple name, which holds the sections; the shown
    // detail object is the view model's instance.
    com.obbeza.presto.deals.bean.TxnHistoryDetails data = JsonObjectUtils.parseObject(json, com.obbeza.presto.deals.bean.TxnHistoryDetails.class);
    final TxnHistoryDetails txnDetail = this.viewModel.getTxnHistoryDetail();

    List<TxnDetailItem> detailList = new ArrayList<>();
    List<TxnDetailItem> itemList = new ArrayList<>();
    List<TxnDetailItem> metaList = new ArrayList<>();

    // A later section of the same type replaces an earlier one's list, since each case assigns
    // rather than appends.
    for (TxnSection section : data.getSections()) {
      // Sections without a type are skipped.
      if (section.getSectionType() == null) continue;
      switch (section.getSectionType()) {
        case "Rows":
          detailList = section.getDetails();
          break;
        case "ItemList":
          itemList = section.getDetails();
          break;
        case "Header":
          for (TxnDetailItem item : section.getDetails()) {
            if (item.getKey() == null) continue;
            switch (item.getKey()) {
              case "title":
                txnDetail.setTitle(item.getValue());
                break;
              case "totalAmount":
                String amount = item.getValue();
                // Only digit strings are accepted: "1250" sets 1250.0, while "12.50", "-5" or an
                // empty value leave the amount alone, and zero is ignored.
                if (!TextUtils.isEmpty(amount) && TextUtils.isDigitsOnly(amount)) {
                  double totalAmount = Math.abs(Double.parseDouble(amount));
                  if (totalAmount > 0.0) {
                    this.viewModel.setTotalAmount(totalAmount);
                  }
                }
                break;
              case "type":
                // The header type replaces the transaction type only when it is exactly "Dine In"
                // or "Takeaway".
                if (item.getValue() != null && isDineInOrTakeaway((item.getValue()))) {
                  txnDetail.setTransactionType(item.getValue());
                }
                break;
              case "totalPoints":
                String points = item.getValue();
                // Points must be digits and above zero; they are stored as text in the detail's
                // total amount.
                if (!TextUtils.isEmpty(points) && TextUtils.isDigitsOnly(points) && Long.parseLong(points) > 0) {
                  txnDetail.setTotalAmount(points);
                }
                break;
            }
          }
          break;
        case "Metadata":
          metaList = section.getDetails();
          break;
      }
    }

    // Strip out raw relatedRecordType rows
    for (Iterator<TxnDetailItem> it = detailList.iterator(); it.hasNext(); ) {
      String key = it.next().getKey();
      if (key != null && !key.isEmpty() && key.equals("relatedRecordType")) {
        it.remove();
      }
    }

    txnDetail.setDetailsList(detailList);
    // Only the first metadata value is kept; startMiniApp later uses it as the merchant reference.
    if (!metaList.isEmpty()) txnDetail.setMetadataValue(metaList.get(0).getValue());

    binding.layoutBottom.setVisibility(View.GONE);
    binding.layoutExtra.setVisibility(View.VISIBLE);
    // The item panel shows only when an ItemList section had entries.
    binding.layoutRight.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);
    if (!itemList.isEmpty()) submitItemList(itemList);
    // Rows are built from the list just stored on the detail, so the stripped rows stay out.
    setDetailsList(binding.layoutLeft, txnDetail.getDetailsList(), my.lorlelin.app.R.layout.item_txn_details);
  }

  /**
   * Only entries keyed "itemList", in any letter case, are read; each one's JSON value is parsed
   * as a PaymentItem array and all results are joined. An empty result still updates the adapter,
   * clearing old rows.
   */
  private void submitItemList(List<TxnDetailItem> itemList) {
    List<PaymentItem> rows = new ArrayList<>();
    for (TxnDetailItem item : itemList) {
      if ("itemList".equalsIgnoreCase(item.getKey())) {
        List<PaymentItem> items = JsonObjectUtils.parseArray(item.getJsonValue(), PaymentItem.class);
        if (items != null && !items.isEmpty()) {
          for (PaymentItem paymentItem : items) {
            rows.add(paymentItem);
          }
        }
      }
    }
    itemListAdapter.updateData(rows);
  }

  public void setDetailsList(
      ViewGroup container, List<TxnDetailItem> itemList, int itemLayoutRes) {
    final Context context = container.getContext();

    // Clearing first keeps repeat calls from stacking rows; a null or empty list leaves the
    // container empty.
    container.removeAllViews();

    if (itemList == null || itemList.isEmpty()) return;

    LayoutInflater inflater =
        (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    String totalAmount = "";

    for (TxnDetailItem item : itemList) {

      // attachToRoot is true, so each row is added to the container as it is inflated.
      ViewDataBinding itemBinding = DataBindingUtil.inflate(inflater, itemLayoutRes, container, true);

      String title = item.getLabel();

      String type = item.getType();

      String value = item.getValue();
      String key = item.getKey();

      // Marks the last row, found by equals against the list's final element.
      boolean separate = item.equals(itemList.get(itemList.size() - 1));
      boolean link = false;
      if (!TextUtils.isEmpty(type)) {
        switch (type) {
          case "Link":
            // Link rows pass this activity as listener, so a tap reaches onHyperlinkClick with the
            // row's title and value.
            link = true;
            break;
          case "Money":
            if (TextUtils.isEmpty(value)) value = "";
            else {
              // Money values are parsed as a double and formatted with currency; an empty value
              // shows as "".
              double amount = Double.valueOf(value);
              final String currency =
                  AppUtils2.getCorrectAmountWithCurrency(context, amount);
              value = currency;
            }
            break;
          case "Text":
            if ("sellerName".equals(key)) {
              // The seller name is carried in totalAmount to this and every following row; for the
              // order date, sellerName, paymentMethod the first row gets "" and the other two the
              // seller name.
              totalAmount = value;
            }

            if ("paymentMethod".equals(key) && "Wallet".equals(value)) {
              // A "Wallet" payment method is shown with the app's own pay label.
              value = context.getString(my.lorlelin.app.R.string.app_presto_pay);
            }

            break;
          case "Date":
            if (TextUtils.isEmpty(value)) value = "";
            else {
              // Date values are parsed as a long and formatted by getEnglishDate.
              final String date = AppUtils2.getEnglishDate(Long.valueOf(value));
              value = date;
            }
            break;

          default:
            break;
        }
      }

        // Each row model is set on the inflated binding under variable id 15; types without a case
        // keep their raw value.
        itemBinding.setVariable(
            15,
            new TransactionDetailRow(
                title, value, totalAmount, link, separate, this));
    }
  }

  private boolean isDineInOrTakeaway(String value) {
    // The match is exact and case-sensitive.
    return "Dine In".equals(value) || "Takeaway".equals(value);
  }

  private void showAddBuddyDialog() {
    // When the profile check fails the dialog is not shown; the launcher handles that case.
    if (!checkCompleteProfile()) return;
    View layout = LayoutInflater.from(this).inflate(my.lorlelin.app.R.layout.dialog_input_message, null, false);
    DialogInputMessageBinding binding = DataBindingUtil.bind(layout);
    binding.messageInput.setInputType(InputType.TYPE_CLASS_TEXT);
    // The positive button sends the typed message; the negative one only dismisses.
    AlertDialog dialog =
        new AlertDialog.Builder(this)
            .setView(layout)
            .setTitle(my.lorlelin.app.R.string.friends_add_buddy)
            .setMessage(my.lorlelin.app.R.string.friends_enter_message)
            .setPositiveButton(
                my.lorlelin.app.R.string.dialog_send,
                (dialog1, button) -> sendFriendMessage(binding, dialog1, button))
            .setNegativeButton(my.lorlelin.app.R.string.dialog_cancel, (dialog12, button) -> dismissCancelDialog(dialog12, button))
            .create();
    dialog.show();
  }

  private void sendFriendMessage(
      DialogInputMessageBinding binding, DialogInterface dialog, int button) {
    // The message is read when the button is pressed, so it is whatever the user typed.
    final String msg = binding.messageInput.getText().toString();
    Logger.d("Enter message--> " + msg);
    // A selected row sends its account reference and user name; otherwise the view model's own
    // addFriend(msg) is used. Success comes back through getAddFriendSuccess.
    if (selectedItem != null)
      this.viewModel.addFriend(
          this.selectedItem.getItemAccountRefNum(), this.selectedItem.getItemUserName(), msg);
    else this.viewModel.addFriend(msg);
  }

  private void onAddFriendSuccess(String result) {

    this.showMessageDialog(
        String.format(this.getString(my.lorlelin.app.R.string.add_friend_mobile_send_success), result));
    if (selectedItem != null) {
      // Clearing the friend status refreshes the add-friend state, through the adapter for a row
      // or by setting the header detail on the binding again.
      this.selectedItem.setItemFriendRequestStatus("");
      this.itemAdapter.notifyDataSetChanged();
    } else {
      this.viewModel.getTxnHistoryDetail().setFriendRequestStatus("");
      this.binding.setTxnDetail(this.viewModel.getTxnHistoryDetail());
    }
  }

  private void showMessageDialog(String message) {
    Dialog dialog =
        new AlertDialog.Builder(TransactionDetailsActivity.this)
            .setMessage(message)
            .setPositiveButton(my.lorlelin.app.R.string.dialog_done, (dialog1, button) -> dismissNegativeDialog(dialog1, button))
            .create();
    // The no-title feature is requested before show, since window features must be set before the
    // dialog's content is created.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.show();
  }

  /**
   * Nothing resumes after profile completion; the user taps add friend again.
   */
  @Override
  public void onCompleteProfileSuccess() {}

  @Override
  public void onCompleteProfileFailure(CompleteProfileSetupType type) {}
  private boolean checkCompleteProfile() {
    // Passes this activity for all three arguments; a false result stops the add-friend dialog.
    return this.profileFlow.checkAndLaunchCompleteProfileFlow(this, this, this);
  }
  public void onShareLinkClick(final View target) {
    // Shares only when a transfer request URL exists, but passes the request message, not the URL
    // itself.
    if (!TextUtils.isEmpty(this.viewModel.getTxnHistoryDetail().getTransferRequestUrl())) {
      AppUtils2.intentShare(
          TransactionDetailsActivity.this,
          null,
          this.viewModel.getTxnHistoryDetail().getTransferRequestMsg(),
          null);
    }
  }

  private void startMiniApp(String title, String url) {
    if (miniAppInfo == null) {
      // The mini app list is read from the shared cache under "acache_miniapp_info".
      miniAppInfo =
          JsonObjectUtils.parseObject(
              SharedInstanceProvider.get().getAsString("acache_miniapp_info"),
              MiniAppInfoList.class);
    }
    if (miniAppInfo != null) {
      final MiniAppInfo matchedMiniApp =
          findMiniAppByMerchantRef(
              miniAppInfo.getMiniAppInfoItemList(), this.viewModel.getTxnHistoryDetail().getMetadataValue());
      openMiniApp(matchedMiniApp, title, url);
    } else {
      showMiniAppError(true);
    }
  }
  /**
   * Returns the first app whose master merchant reference contains the given one, so "M12" matches
   * "M123"; an empty reference on either side never matches, and no match returns null.
   */
  private MiniAppInfo findMiniAppByMerchantRef(
      List<MiniAppInfo> miniApps, String merchantRef) {
    for (MiniAppInfo app : miniApps) {
      String masterMerchantRef = app.getMasterMerchantRefNum();
      if (!TextUtils.isEmpty(merchantRef)
          && !TextUtils.isEmpty(masterMerchantRef)
          && masterMerchantRef.contains(merchantRef)) {
        return app;
      }
    }
    return null; // no match
  }

  private void openMiniApp(
      MiniAppInfo matchedMiniApp, String title, String url) {
    // if no mini app found, error got to be shown
    if (matchedMiniApp == null) {
      showMiniAppError(true);
      return;
    } else if (!matchedMiniApp.isStatusActive()) {
      showMiniAppError(false);
      return;
    }

    // true => allow guest mode, false => need login session
    if (!matchedMiniApp.isGuestMode() && TextUtils.isEmpty(this.session.getLoginToken())) {
      // On the main thread runOnUiThread runs the login flow at once.
      this.runOnUiThread(this::startLoginFlow);
      return;
    }

    // if voucher club
    if (matchedMiniApp.isVoucherClub()) {
      this.startActivity(
          VoucherClubActivity.getStartIntent(this, matchedMiniApp.getLoadUrl()));
      return;
    }

    // The row's URL wins; an empty one falls back to the app's load URL.
    String miniAppUrl =
        TextUtils.isEmpty(url) ? matchedMiniApp.getLoadUrl() : url;
    if (matchedMiniApp.isRequireLocation()) {
      // Without a saved location a fixed default pair is used, formatted with Locale.US so the
      // decimal separator is a dot; it is added as the "acc" query parameter, and a URL that fails
      // to parse is left unchanged.
      String lastLocation =
          PreferenceUtils.getString(this, "app", "last_location", null);
      if (lastLocation == null) {
        lastLocation = String.format(Locale.US, "%f,%f", 3.170368, 101.711205);
      }
      HttpUrl builder = HttpUrl.parse(miniAppUrl);
      if (builder != null) {
        miniAppUrl =
            builder.newBuilder().addQueryParameter("acc", lastLocation).build().toString();
      }
    }
    this.startMiniAppActivity(miniAppUrl, matchedMiniApp, title);
  }
  private void startMiniAppActivity(String location, MiniAppInfo matchedMiniApp, String title) {
    Bundle bundle = new Bundle();
    // "arn" carries the login token, which may be empty for a guest-mode app.
    bundle.putString("arn", session.getLoginToken());
    bundle.putInt("from", 1);
    bundle.putString("miniAppRefNum", matchedMiniApp.getRefNum());
    bundle.putString("partnerRefNum", matchedMiniApp.getPartnerRefNum());
    bundle.putString("title", title);
    bundle.putInt("type", 2);
    bundle.putString("url", location);

    // PaymentActivity receives the bundle together with the mode value 1.
    this.startActivity(PaymentActivity.getStartIntent(this, 1, bundle));
  }

  private void showMiniAppError(boolean noMiniApp) {
    // noMiniApp chooses the URL-error texts; otherwise the feature-unavailable texts and a "got
    // it" button are shown.
    new AlertDialog.Builder(this)
        .setTitle(
            noMiniApp
                ? my.lorlelin.app.R.string.transaction_details_url_error
                : my.lorlelin.app.R.string.miniapps_title_feature_unavailable)
        .setMessage(
            noMiniApp
                ? my.lorlelin.app.R.string.transaction_details_url_error_description
                : my.lorlelin.app.R.string.miniapps_body_feature_unavailable)
        .setPositiveButton(noMiniApp ? my.lorlelin.app.R.string.dialog_ok : my.lorlelin.app.R.string.dialog_got_it, (dialog, button) -> dismissErrorDialog(dialog, button))
        .create()
        .show();
  }
  private void startLoginFlow() {

    this.entryFlow.startEntryFlow(this, (AuthType.LOGIN));
  }

  @Override
  public void onHyperlinkClick(String label, String url) {
    // Link rows from setDetailsList arrive here with their title and value.
    startMiniApp(label, url);
  }

  private static void dismissErrorDialog(DialogInterface dialogInterface, int button) {
    dialogInterface.dismiss();
  }

  /**
   * Static helpers let the anonymous add-friend listener in initView store the row and open the
   * dialog on this activity.
   */
  static void setSelectedItem(
      TransactionDetailsActivity transactionDetailsActivity,
      TransactionUserItemModel transactionUserItemModel) {
    transactionDetailsActivity.selectedItem = transactionUserItemModel;
  }

  static void openAddBuddyDialog(TransactionDetailsActivity transactionDetailsActivity) {
    transactionDetailsActivity.showAddBuddyDialog();
  }

  private static void dismissNegativeDialog(DialogInterface dialogInterface, int button_p) {
    dialogInterface.dismiss();
  }

  private static void dismissCancelDialog(DialogInterface dialogInterface, int button) {
    dialogInterface.dismiss();
  }

  private void showProgress(boolean loading) {
    // Driven by the view model's loading stream: true shows the progress dialog, false dismisses
    // it.
    if (loading) this.showPWProgressDialog();
    else this.dismissPWProgressDialog();
  }

  private void showNetworkError(PrestoNetworkError error) {
    // Code -1 shows the generic network error text; any other code shows the error's own message.
    if (error.getCode() == -1)
      this.messageDisplay.setTextAndShow(my.lorlelin.app.R.string.app_network_error_swipe_refresh);
    else this.messageDisplay.setTextAndShow(error.getMessage());
  }
}

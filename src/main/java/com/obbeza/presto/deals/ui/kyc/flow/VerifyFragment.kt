/*
 * Runs a stepped identity check in two flows: steps 1 to 4 for a Malaysian IC and steps 5 to 7 for
 * a passport, with steps 2 and 6 being the form steps that need no photo. A capture goes from
 * CameraActivity through handleCameraResult into the view model, then into text recognition and
 * face detection or comparison, and the LiveData results come back to refresh the submit button.
 * The fragment and the view model share viewModel.step, and in resubmit mode they also share
 * resubmitSteps and resubmitIndex. onCreate must read the arguments before initStep picks the
 * first step. The final submit calls accountKyc, and its success event returns a result intent and
 * finishes the host activity.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.obbeza.presto.deals.baseview.FragmentBackPressListener
import com.obbeza.presto.deals.bean.CountryBean
import com.obbeza.presto.deals.bean.FaceMatchResult
import com.obbeza.presto.deals.bean.IssuingCountryBean
import com.obbeza.presto.deals.bean.S3DetectionResult
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.flow.kycvalidation.ICNumberOCRValidityRule
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import com.obbeza.presto.deals.utils.ImageLoader
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import common.android.camera.CameraActivity
import common.android.camera.CameraTool
import dagger.hilt.android.AndroidEntryPoint
import permission.PermissionRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.binding.VerifyAccountBinding
import app.user.User
import fullscreen.FullScreenImageFragment
import my.lorlelin.app.R
import ui.widget.AppToast
import com.obbeza.presto.deals.widget.dialog.IntroDialog
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

/**
 * The back-press interface lets the host route its back button here, and OnDateSetListener is how
 * the birthday picker reports its choice to onDateSet.
 */
@AndroidEntryPoint
class VerifyFragment : Hilt_VerifyFragment(), FragmentBackPressListener, DatePickerDialog.OnDateSetListener {
    /**
     * This is set in onCreateView and cleared in onDestroyView, so every use goes through a
     * null-safe call and does nothing once the view is gone.
     */
    private var binding: VerifyAccountBinding? = null
    private val viewModel : VerifyViewModel by viewModels()
    /**
     * This is created the first time the birthday picker is opened and reused after that.
     */
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * This is built only by loadCountries, which bindListeners calls only in the passport flow.
     */
    private var countryPicker: OptionsPickerView<IssuingCountryBean>? = null
    /**
     * This is read from the "isResubmit" argument and decides whether navigation walks
     * resubmitSteps or moves one step at a time.
     */
    private var isResubmit = false
    /**
     * This comes from the arguments and is passed unchanged to every accountKyc call.
     */
    private var cddInfo: CDDInfo? = null
    /**
     * This is the position of the current step inside viewModel.resubmitSteps; back press lowers
     * it and next raises it.
     */
    private var resubmitIndex = 0

    @Inject
    lateinit var pucToast: AppToast

    @Inject
    lateinit var user: User

    @Inject
    lateinit var progressDialog: ProgressDialogTool

    /**
     * The launcher is registered as a field initialiser because the Activity Result API requires
     * registration before the fragment is created. Launching it later from onCreate or a click
     * still works.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        handleCameraResult(activityResult)
    }

    /**
     * Camera and storage permissions are requested together, and the camera opens only when every
     * one of them is granted.
     */
    private val permissionRequester = PermissionRequester(this,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)


    /**
     * This builds a "day/month/year" string, converts it with the "dd/MM/yyyy" pattern, and writes
     * the converted value to both the visible text and viewModel.birthday.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        binding?.let {
            // DatePickerDialog months are zero-based, so 1 is added. For example, year 1990, month
            // 0 and day 5 give the parts "5", "1" and "1990" before getFullNumber.
            val birthday = AppUtils2.getFullNumber("" + dayOfMonth) + "/" + AppUtils2.getFullNumber("" + (monthOfYear + 1)) + "/" + year
            it.titleText.setText(AppUtils2.getEnglishDate(birthday, "dd/MM/yyyy"))
            it.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.puc_gray_body))
            viewModel.birthday.set(AppUtils2.getEnglishDate(birthday, "dd/MM/yyyy"))
            // A new birthday can change whether the form is complete, so the button state is
            // checked again.
            it.cancelButton.isEnabled = viewModel.checkSubmitBtn()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called, and the help item from menu_help
        // would never appear.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initStep reads kycFlowType, isResubmit and statusBean, so the arguments must already be
        // in the view model.
        readArguments()
        initStep()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_help, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyAccountBinding.inflate(inflater, container, false)
        // The observers are attached to viewLifecycleOwner before the binding gets its view model,
        // so events raised during binding reach a live view.
        initViewModel()
        binding?.vModel = viewModel
        refreshStep()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops later callbacks, such as Glide listeners or LiveData events,
        // from touching views that no longer exist.
        binding = null
    }

    /**
     * In resubmit mode, back moves to the previous entry of resubmitSteps and leaves the activity
     * on the first entry. Otherwise it moves to step minus one, and leaves on step 1 or 5. Either
     * way the keyboard is hidden at the end.
     */
    override fun onFragmentBackPressed() {
        val step = viewModel.step
        val resubmitSteps = viewModel.resubmitSteps
        if (isResubmit) {
            if (step == resubmitSteps[0]) {
                requireActivity().finish()
            }
            else {
                // For example, with resubmitSteps [2, 4] and step 4, the index drops from 1 to 0
                // and the screen shows step 2.
                resubmitIndex--
                if (resubmitIndex >= 0) {
                    val nextStep = resubmitSteps[resubmitIndex]
                    viewModel.step = nextStep
                    viewModel.isResubmit = isResubmit
                    binding?.vModel = viewModel
                    binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
                    refreshStep()
                }
            }
        }
        else if (step == 1 || step == 5) {
            // Steps 1 and 5 are the first steps of each flow, so there is nothing before them to
            // go back to.
            requireActivity().finish()
        } else {
            // For example, IC step 3 goes back to step 2; vModel is set again so the layout
            // re-reads the step.
            viewModel.step = step - 1
            binding?.vModel = viewModel
            binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
            refreshStep()
        }
        // The keyboard may still be open from the form step, so it is hidden on every back press.
        if (activity != null) {
            hideInputMethodManager(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The enter transition is postponed here and restarted by the Glide listener in
        // updatePhotoPreview once the preview image has loaded or failed.
        setupEnterTransition()
        initToolbar()
        bindListeners()
    }


    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.help) {
            IntroDialog(context, "kycGuideImages",
                5, false).createView()
        }
        // Every menu item is reported as handled, including items other than help.
        return true
    }


    private fun showNetworkError(error: PrestoNetworkError) {
        showErrorDialog(error.message)
    }

    /**
     * In resubmit mode, next submits on the last entry of resubmitSteps and otherwise moves to the
     * next entry. In the normal flow it adds one to the step until step 4 or 7, where it submits.
     */
    private fun onNextClicked() {
        val step = viewModel.step
        val resubmitSteps = viewModel.resubmitSteps
        if (isResubmit) {
            if (step == resubmitSteps[resubmitSteps.size - 1]) {
                val statusBean = viewModel.statusBean
                val rejectedFields: List<String>? = statusBean?.rejectedFields
                if (rejectedFields != null && rejectedFields.isNotEmpty()) {
                    // When Gender was rejected and the user left it blank, the submission defaults
                    // it to "Male".
                    if (rejectedFields.contains("Gender") && TextUtils.isEmpty(viewModel.gender.get())) {
                        viewModel.gender.set("Male")
                    }
                }
                viewModel.accountKyc(cddInfo)
            } else {
                // For example, with resubmitSteps [2, 4] at index 0, the index becomes 1 and step
                // 4 is shown. The size check stops the index from going past the list.
                resubmitIndex++
                if (resubmitSteps.size > resubmitIndex) {
                    val nextStep = resubmitSteps[resubmitIndex]
                    viewModel.step = nextStep
                    viewModel.isResubmit = isResubmit
                    binding?.vModel = viewModel
                    binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
                    refreshStep()
                }
            }
        }
        else if (step != 4 && step != 7) {
            // For example, IC step 1 becomes 2 and passport step 5 becomes 6; steps 4 and 7 never
            // reach this branch.
            viewModel.step = step + 1
            binding?.vModel = viewModel
            binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
            refreshStep()
        } else {
            // The normal submit also sends "Male" when no gender was picked.
            if (TextUtils.isEmpty(viewModel.gender.get())) {
                viewModel.gender.set("Male")
            }
            viewModel.accountKyc(cddInfo)
        }
    }

    private fun onTakePhotoClicked() {
        requestCameraPermission()
    }

    private fun showStoragePermissionDenied() {
        pucToast.setTextAndShow(R.string.qr_code_storage_permission)
    }

    private fun openPhotoPreview(view: View, uri: Uri) {
        val args = Bundle().apply {
            putString("imageURL", uri.path)
        }
        listener.changeScreen(FullScreenImageFragment.newInstance(args), view)
    }


    private fun setupEnterTransition() {
        setupTransitions()
        postponeEnterTransition()
    }

    /**
     * Only an OK result carrying an "OutputImage" Uri is handled. Cancelled or empty results leave
     * the step unchanged.
     */
    private fun handleCameraResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val intent = activityResult.data
            if (intent != null) {
                val outputImageUri : Uri? = intent.getParcelableExtra("OutputImage")
                if (outputImageUri != null) {
                    // The path is recorded so that cleanTempFiles can run after a successful
                    // submission.
                    viewModel.tempFilesPath.add(outputImageUri.path!!)
                    viewModel.setPhotoUrisBasedOnStep(outputImageUri)
                    binding?.vModel = viewModel
                    // The preview and the button label are refreshed right away, so the label
                    // switches from taking a photo to next or submit before recognition finishes.
                    refreshStep()
                    val step = viewModel.step
                    when (step) {
                        1, 5 -> {
                            // A new front photo replaces every value read from the previous one
                            // before recognition runs again.
                            clearOcrFields()
                            recognizeText(outputImageUri)
                        }
                        7, 4 -> {
                            // With no IC or passport number to check against, icNumberMatched is
                            // set to true and the face comparison runs without text or bitmap.
                            // Otherwise the face photo goes through text recognition first.
                            val empty = TextUtils.isEmpty(viewModel.icNumber.get())
                            viewModel.icNumberMatched.set(empty)
                            if (!empty) {
                                recognizeText(outputImageUri)
                            } else {
                                viewModel.faceRecogComparison(null, null)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The label and click action depend on the step and on whether that step already has a photo.
     * Steps 2 and 6 never need one. Any step with a photo shows next, or submit on the final step:
     * the last entry of resubmitSteps in resubmit mode, or step 4 or 7 otherwise. A step still
     * missing its photo offers the camera.
     */
    private fun updateSubmitButton() {
        binding?.run {
            val submitButton = cancelButton
            if (submitButton != null) {
                val step = viewModel.step
                val fileUriBasedOnStep : Uri? = viewModel.photoUriBasedOnStep
                val resubmitSteps = viewModel.resubmitSteps
                if (isResubmit) {
                    val lastStep = resubmitSteps[resubmitSteps.size - 1]
                    // For example, with resubmitSteps [1, 3], step 3 without a photo shows "take a
                    // photo", and after the capture it shows submit.
                    if (step == 2 || step == 6 || fileUriBasedOnStep != null) {
                        if (step == lastStep) {
                            submitButton.setText(R.string.verify_account_submit)
                            submitButton.setOnClickListener { onNextClicked() }
                        } else {
                            submitButton.setText(R.string.login_next)
                            submitButton.setOnClickListener { onNextClicked() }
                        }
                    } else {
                        submitButton.setText(R.string.dialog_take_a_photo)
                        submitButton.setOnClickListener { onTakePhotoClicked() }
                    }

                } else {
                    // For example, IC step 3 with a back photo shows next, and step 4 with a face
                    // photo shows submit.
                    if (step == 2 || step == 6 || fileUriBasedOnStep != null) {
                        if (step == 4 || step == 7) {
                            submitButton.setText(R.string.verify_account_submit)
                            submitButton.setOnClickListener { onNextClicked() }
                        } else {
                            submitButton.setText(R.string.login_next)
                            submitButton.setOnClickListener { onNextClicked() }
                        }
                    } else {
                        submitButton.setText(R.string.dialog_take_a_photo)
                        submitButton.setOnClickListener { onTakePhotoClicked() }
                    }
                }

                // The label and the enabled state are separate, so a button may read submit and
                // still be disabled until checkSubmitBtn passes.
                submitButton.isEnabled = viewModel.checkSubmitBtn()
            }
        }
    }

    private fun setupTransitions() {
        val transitionSet = TransitionSet()
        // The three transitions run together for 375 ms and animate the clip, transform and bounds
        // of the shared image.
        transitionSet.duration = 375L
        transitionSet.ordering = TransitionSet.ORDERING_TOGETHER
        transitionSet.addTransition(ChangeClipBounds())
        transitionSet.addTransition(ChangeTransform())
        transitionSet.addTransition(ChangeBounds())

        // This is only the return transition, used when coming back from the full-screen preview
        // to this image.
        sharedElementReturnTransition = transitionSet
    }


    private fun refreshStep() {
        updatePhotoPreview()
        updateSubmitButton()
    }

    /**
     * The image for the current step is loaded without cache, using
     * uploadPhotosBackgroundDrawableId as both placeholder and error image. A tap opens it full
     * screen only when a photo Uri exists.
     */
    private fun updatePhotoPreview() {
        binding?.let {
            val imageInsuranceProposalImg = it.logoImage
            val fileUri = viewModel.photoUriBasedOnStep
            val errorId = viewModel.uploadPhotosBackgroundDrawableId
            // A zero drawable id skips the image load entirely.
            if (errorId != 0) {
                if (fileUri != null) {
                    // The file path is used as the transition name, the same value passed to the
                    // preview as "imageURL", so the shared element can be matched.
                    ViewCompat.setTransitionName(imageInsuranceProposalImg, fileUri.path)
                }
                // The crop size comes from the view model for this Uri, which can be null when the
                // step has no photo yet.
                val (width, height) = viewModel.getCroppingWidthAndHeightPair(fileUri)
                val listener = object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // The postponed transition is released even when the load fails, so the
                        // screen is not left waiting.
                        startPostponedEnterTransition()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean): Boolean
                    {
                        // Returning false lets Glide go on to set the drawable on the target as
                        // usual.
                        startPostponedEnterTransition()
                        return false
                    }
                }

                ImageLoader.loadImageUriWithNoCache(requireContext(),
                    fileUri,
                    width,
                    height,
                    errorId,
                    errorId,
                    listener,
                    imageInsuranceProposalImg)

            }
            // Clearing the listener stops a stale preview from opening after the photo for this
            // step is gone.
            if (fileUri == null) {
                imageInsuranceProposalImg.setOnClickListener(null)
            }
            else {
                imageInsuranceProposalImg.setOnClickListener { _: View? ->
                    openPhotoPreview(imageInsuranceProposalImg, fileUri)
                }
            }
        }
    }

    private fun initViewModel() {


        // Each observer is tied to the view lifecycle, so events stop after onDestroyView and are
        // delivered again to a recreated view.
        viewLifecycleOwner.let { owner ->
            viewModel.events.run {

                errorEventStream.observe(owner) {
                    showNetworkError(it)
                }

                loadingLive.observe(owner) {
                    updateLoading(it)
                }

                kycStatusSuccess.observe(owner) {


                    // The temporary camera files are no longer needed once the status call has
                    // succeeded.
                    viewModel.cleanTempFiles()

                    requireActivity().apply {
                        val statusBeanBeforeSubmit = viewModel.statusBean
                        // This records which fields differ from the values read by OCR before the
                        // activity returns.
                        val changedByUser: ArrayList<String>? = collectChangedFields()

                        val data = Intent().apply {
                            putExtra("statusBean", it)
                            putExtra("statusBeanBeforeSubmit", statusBeanBeforeSubmit)
                            putStringArrayListExtra("changedByUser", changedByUser)
                        }

                        // The caller receives the new status, the status before submission and the
                        // list of changed fields (or null) together with RESULT_OK.
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }

                faceRecognitionDetectionSuccess.observe(owner) { detectionResult ->
                    onDetectionSucceeded(detectionResult)
                }

                faceRecognitionDetectionFailed.observe(owner) { prestoNetworkError ->
                    onDetectionFailed(prestoNetworkError)
                }

                faceRecognitionComparisonSuccess.observe(owner) { matchResult ->
                    onComparisonSuccess(matchResult)
                }

                faceRecognitionComparisonFailed.observe(owner) { prestoNetworkError ->
                    onComparisonFailed(prestoNetworkError)
                }

                generalExceptionLive.observe(owner) {
                    showThrowable(it)
                }

                icNumberValidityLive.observe(owner) {
                    applyIdentityValidity(it)
                }

                birthdayUpdateLive.observe(owner) {
                    onBirthdaySelected(it)
                }

                genderUpdateLive.observe(owner) {
                    setGender(it)
                }
            }
        }
    }


    /**
     * Calendar.MONTH is zero-based, which matches what onDateSet expects, so a birthday pushed by
     * the view model formats the same way as one the user picks.
     */
    private fun onBirthdaySelected(calendar: Calendar) {
        onDateSet(datePickerDialog, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The result is stored in the view model and the submit button is re-evaluated.
     */
    private fun onDetectionSucceeded(detectionResult: S3DetectionResult?) {
        viewModel.faceRecogDetectionResult.set(detectionResult)
        updateSubmitButton()
    }

    /**
     * A failed detection shows the error and clears the stored result, so the button state
     * reflects that no detection is held.
     */
    private fun onDetectionFailed(exception: PrestoNetworkError) {
        showNetworkError(exception)
        viewModel.faceRecogDetectionResult.set(null)
        updateSubmitButton()
    }

    private fun onComparisonSuccess(matchResult: FaceMatchResult?) {
        viewModel.faceRecogComparisonResult.set(matchResult)
        updateSubmitButton()
    }

    /**
     * A comparison failure is handled the same way: the error is shown, the stored match is
     * cleared and the button is rechecked.
     */
    private fun onComparisonFailed(exception: PrestoNetworkError) {
        showNetworkError(exception)
        viewModel.faceRecogComparisonResult.set(null)
        updateSubmitButton()
    }

    /**
     * Only INVALID shows footerText; EMPTY and VALID hide it. The submit state is checked again in
     * every case.
     */
    private fun applyIdentityValidity(identityOcr: ICNumberOCRValidityRule) {
        binding?.run {
            when(identityOcr) {
                ICNumberOCRValidityRule.EMPTY, ICNumberOCRValidityRule.VALID -> footerText.visibility = View.GONE
                ICNumberOCRValidityRule.INVALID -> footerText.visibility = View.VISIBLE
            }

            cancelButton.isEnabled = viewModel.checkSubmitBtn()
        }
    }

    private fun selectMale() = setGender("Male")
    private fun selectFemale() = setGender("Female")

    private fun showBirthdayPicker() {
        // The dialog is created once and then reused.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog.newInstance(this)
            datePickerDialog?.setThemeDark(false)
        }
        // If the dialog is already attached, it is showing, and a second show call is skipped.
        if (datePickerDialog == null || datePickerDialog!!.isAdded) {
            return
        }
        val dateNow = Calendar.getInstance()
        datePickerDialog?.run {
            initialize(
                this@VerifyFragment,
                dateNow.get(Calendar.YEAR),
                dateNow.get(Calendar.MONTH),
                dateNow.get(Calendar.DAY_OF_MONTH)
            )

            // Setting the maximum to today keeps future birthdays out. The picker opens on today's
            // date each time.
            maxDate = dateNow
            show(requireActivity().supportFragmentManager, "datePickerDialog")
        }
    }

    /**
     * The keyboard is hidden first so it does not cover the picker.
     */
    private fun showCountryPicker() {
        hideInputMethodManager(activity)
        countryPicker!!.show()
    }

    private fun updateLoading(isLoading: Boolean) {
        if (isLoading) showLoading() else hideLoading()
    }

    private fun showThrowable(throwable: Throwable) {
        pucToast.setTextAndShow(throwable.message)
    }

    private fun showLoading() {
        progressDialog.show(requireContext())
    }

    private fun hideLoading() {
        progressDialog.dismiss(requireContext())
    }

    // Decodes the captured image, runs text recognition on it and passes the result on to face recognition.
    private fun recognizeText(uri: Uri)
    {
        // The bitmap is produced inside the lifecycle scope, so the work is cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            val bitmap = viewModel.convertImageUriToBitmap(uri)

            // The recognizer is started on the main thread. A null bitmap skips recognition, and
            // no face call is made.
            withContext(context = Dispatchers.Main ) {
                bitmap?.let { bb ->
                    InputImage.fromBitmap(bb, 0).let { image ->
                        TextRecognizerOptions.DEFAULT_OPTIONS.let { options ->
                            TextRecognition.getClient(options).let { recognizer ->
                                recognizer.process(image)
                                    .addOnSuccessListener {
                                        // The recognized text and the same bitmap go to face
                                        // detection or comparison, depending on the current step.
                                        runFaceRecognition(bb, it)
                                    }
                                    .addOnFailureListener {
                                        logRecognitionError(it)
                                    }
                                    .addOnCompleteListener {
                                        // The recognizer is closed on success and on failure
                                        // alike, because the complete listener runs in both cases.
                                        recognizer.close()
                                    }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps 1 and 5 send the front photo to detection, and steps 4 and 7 send the face photo to
     * comparison. Any other step ignores the result.
     */
    private fun runFaceRecognition(bitmap: Bitmap, text: Text) {
        when (viewModel.step) {
            1 -> {
                viewModel.faceRecogDetection(text, bitmap)
            }
            4, 7 -> {
                viewModel.faceRecogComparison(text, bitmap)
            }
            5 -> {
                viewModel.faceRecogDetection(text, bitmap)
            }

        }
    }

    private fun logRecognitionError(e: Exception)
    {
        Logger.e("Recognize text fail, error=" + e.message)
    }

    private fun requestCameraPermission() {
        permissionRequester.request(requireContext(),
            object : PermissionRequester.PermissionCallback {
                override fun onPermissionGrantedOrAlreadyGranted() {
                    // The view model's camera operation is passed by enum name under
                    // "InputOperation". The image comes back under "OutputImage" through
                    // cameraLauncher.
                    val type: CameraTool.CameraOperation = viewModel.cameraOperation
                    val intent = Intent(requireContext(), CameraActivity::class.java).apply {
                        putExtra("InputOperation", type.name)
                    }
                    cameraLauncher.launch(intent)
                }

                // A refusal of any of the requested permissions shows the storage permission
                // message.
                override fun onPermissionNotGranted() {
                    showStoragePermissionDenied()
                }
            })
    }


    /**
     * Every OCR-filled field is reset and ocrFieldCount is set to 0, so values from an earlier
     * front photo do not mix with the new recognition.
     */
    private fun clearOcrFields() {
        viewModel.fullName.set("")
        viewModel.icNumber.set("")
        viewModel.birthday.set("")
        viewModel.gender.set("")
        viewModel.issuingCountryName.set("")
        viewModel.issuingCountryCode.set("")
        viewModel.ocrFieldCount.set(0)
    }

    /**
     * Each current field is compared with the value OCR produced. The identity number is named
     * "PassportNumber" in the passport flow and "IcNumber" otherwise.
     */
    private fun collectChangedFields(): ArrayList<String>? {
        val flowType = viewModel.kycFlowType
        val changedFields = ArrayList<String>()
        if (viewModel.fullName.get() != viewModel.ocrFullName) {
            changedFields.add("FullName")
        }
        if (viewModel.icNumber.get() != viewModel.ocrIdentityNumber) {
            changedFields.add(if (flowType == KYCFlowType.PASSPORT) "PassportNumber" else "IcNumber")
        }
        if (viewModel.birthday.get() != viewModel.ocrBirthday) {
            changedFields.add("Birthday")
        }
        if (viewModel.gender.get() != viewModel.ocrGender) {
            changedFields.add("Gender")
        }
        if (viewModel.issuingCountryName.get() != viewModel.ocrIssuedCountry) {
            changedFields.add("IssuingCountry")
        }
        // For example, if only the birthday was edited, the result is ["Birthday"]. If nothing was
        // edited, the result is null, not an empty list.
        return if (changedFields.isEmpty()) null else changedFields
    }

    // Collects the sorted steps to redo for the rejected fields and returns the first of them.
    private fun computeStartStep(): Int {
        // The default start is 1 for the IC flow and 5 otherwise. It is used when there is no
        // status bean, or when no rejected field maps to a step.
        val flowType = viewModel.kycFlowType
        val resubmitSteps = viewModel.resubmitSteps
        var startStep = if (flowType == KYCFlowType.MALAYSIAN_IC) 1 else 5
        val bean = viewModel.statusBean
        if (bean != null) {
            // The position of the current step is taken from the old list before it is cleared, so
            // a view model that already holds a step keeps that position.
            val restoredIndex = resubmitSteps.indexOf(viewModel.step)
            resubmitSteps.clear()
            // Front, back and face photo fields map to their photo steps. Every text field maps to
            // the single form step, 2 or 6, which is added only once.
            for (field in bean.getRejectedFields()) {
                when (field) {
                    "FrontIdPhoto" -> {
                        val step = if (flowType == KYCFlowType.MALAYSIAN_IC) 1 else 5
                        resubmitSteps.add(step)
                    }
                    "BackIdPhoto" -> resubmitSteps.add(3)
                    "FaceIdPhoto" -> {
                        val step = if (flowType == KYCFlowType.MALAYSIAN_IC) 4 else 7
                        resubmitSteps.add(step)
                    }
                    "IcNumber", "PassportNumber",
                    "Birthday", "FullName",
                    "IssuingCountry", "Gender" -> {
                        val step = if (flowType == KYCFlowType.MALAYSIAN_IC) 2 else 6
                        if (!resubmitSteps.contains(step)) {
                            resubmitSteps.add(step)
                        }
                    }
                }
            }
            // Sorting puts the steps in flow order. For example, rejected ["FaceIdPhoto",
            // "Birthday"] in the IC flow gives [4, 2], which becomes [2, 4], so the start step is
            // 2.
            resubmitSteps.sort()
            // With no earlier position, the walk starts at the first entry.
            resubmitIndex = if (restoredIndex >= 0) restoredIndex else 0
            if (resubmitSteps.isNotEmpty()) {
                startStep = resubmitSteps[resubmitIndex]
            }
        }
        return startStep
    }

    /**
     * The dialog has a single done button that only dismisses it.
     */
    private fun showErrorDialog(message: String?) {
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.dialog_done) { dialogInterface, i -> dismissDialog(dialogInterface, i) }
        val dialog = builder.create()
        // The title feature must be requested before the dialog shows its content, so this comes
        // before show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    private fun dismissDialog(dialogInterface: DialogInterface, i: Int) = dialogInterface.dismiss()


    /**
     * The binding's toolbar becomes the activity's action bar. The title is set in the toolbar's
     * own text view, and the built-in title is hidden.
     */
    private fun initToolbar() {

        binding?.let { s ->
            s.toolbarBinding.toolbar.also { toolbar ->
                (activity as AppCompatActivity?)?.let { activity ->
                    activity.setSupportActionBar(toolbar)
                    activity.supportActionBar?.let { supportActionBar ->
                        supportActionBar.setDisplayHomeAsUpEnabled(true)
                        supportActionBar.setHomeButtonEnabled(true)
                        supportActionBar.setDisplayShowTitleEnabled(false)
                    }
                }

                s.toolbarBinding.titleText.run {
                    visibility = View.VISIBLE
                    setText(R.string.verify_account_title)
                }


                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp)
                // The toolbar's back arrow follows the same step logic as the hardware back press.
                toolbar.setNavigationOnClickListener {
                    onFragmentBackPressed()
                }
            }
        }
    }


    /**
     * fill locally pulled countries list to picker
     */
    private fun loadCountries() {
        val context = requireContext()
        val typeface = ResourcesCompat.getFont(context, R.font.montserrat)
        // The countries come from the "countries.json" asset. If parsing gives null, no picker is
        // built.
        val g = AppUtils2.getJson(context, "countries.json")
        val countryBean = JsonObjectUtils.parseObject(g, CountryBean::class.java)
        countryBean?.let { c ->
            val countryList = viewModel.countriesBeanList
            // The view model's list is refilled here, so loading again lists each country once.
            countryList.clear()
            countryList.addAll(c.countries)

            // options1 indexes countryList, the same list passed to setPicker, so the picked row
            // gives both the name and the alpha2Code.
            countryPicker = OptionsPickerBuilder(context) { options1: Int, _: Int, _: Int, _: View? ->
                // 返回的分别是三个级别的选中位置
                val opt1tx: String = countryList[options1].name
                val opt2tx =  countryList[options1].alpha2Code

                viewModel.issuingCountryName.set(opt1tx)
                viewModel.issuingCountryCode.set(opt2tx)

                // A country choice can complete the passport form, so the button is checked again.
                binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
            }
            .setTypeface(typeface )
            .setSubmitText(getString(R.string.dialog_ok))
            .setCancelText(getString(R.string.dialog_cancel))
            .build()

            countryPicker?.setPicker(countryList)
        }
    }

    /**
     * The step is set from the flow type: the first step of the flow, or the first rejected step
     * when resubmitting. When a status bean exists, the view model is seeded with its stored front
     * and face reference numbers.
     */
    private fun initStep() {
        val kycFlowType = viewModel.kycFlowType
        when (kycFlowType) {
            KYCFlowType.MALAYSIAN_IC -> {
                viewModel.step = if (isResubmit) computeStartStep() else 1
            }

            KYCFlowType.PASSPORT -> {
                viewModel.step = if (isResubmit) computeStartStep() else 5
            }
        }
        viewModel.statusBean?.also { statusBean ->
            run {
                // The front photo reference from the status bean is stored as a detection result,
                // so an earlier front photo is on record before any new capture.
                S3DetectionResult().also { detectionResult ->
                    detectionResult.s3ItemRefNum = statusBean.frontIdS3RefNum

                    viewModel.faceRecogDetectionResult.set(detectionResult)
                }
            }

            // The front and face references are stored as the source and target of a match result,
            // in the same way.
            FaceMatchResult().also { matchResult ->
                matchResult.sourceS3ItemRefNum = statusBean.frontIdS3RefNum
                matchResult.targetS3ItemRefNum = statusBean.faceIdS3RefNum

                viewModel.faceRecogComparisonResult.set(matchResult)
            }
        }

        viewModel.isResubmit = isResubmit
    }

    /**
     * Each instance watches one input. After every change it copies the text into the matching
     * view model field, updates the hint and checks the submit state again.
     */
    private inner class InputWatcher(private val editText: EditText) : TextWatcher {
        /**
         * The original hint is kept so it can be restored when the field is emptied.
         */
        private val hint: CharSequence? = editText.hint


        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (editText === binding?.phoneInput) {
                val name = s.toString()
                viewModel.fullName.run {
                    val current = get()
                    // fullName changes only when it is already set and the text differs. A null
                    // value is left alone.
                    if (current != null && name != current) set(name)
                }
            }
            if (editText === binding?.emailInput) {
                val icNumber = s.toString()
                val current = viewModel.icNumber.get()
                // An edited IC number is not written to icNumber here. Its validity rule and the
                // text are passed to extractAndSetUserBirthday instead.
                if (current != null && icNumber != current) {
                    val validityRule = ICNumberOCRValidityRule.checkICNumberValidity(icNumber)
                    viewModel.extractAndSetUserBirthday(validityRule, icNumber)
                }
            }

            if (editText === binding?.addressInput) {
                val passportName = s.toString()
                viewModel.fullName.run{
                    val current = get()
                    if (current != null && passportName != current)
                        set(passportName)
                }
            }
            if (editText === binding?.postcodeInput) {
                val passportNumber = s.toString()
                viewModel.icNumber.run {
                    val current = get()
                    if (current != null && passportNumber != current)
                        set(passportNumber)
                }
            }

            // The hint shows only while the field is empty.
            if ("" == editText.text.toString()) {
                editText.hint = hint
            } else {
                editText.hint = ""
            }

            binding?.cancelButton?.isEnabled = viewModel.checkSubmitBtn()
        }
    }

    /**
     * Only the current flow's two inputs get watchers, and only the passport flow loads the
     * country list. The click handlers below are attached in both flows.
     */
    private fun bindListeners() {
        binding?.let { s ->
            when (viewModel.kycFlowType) {
                KYCFlowType.MALAYSIAN_IC -> {
                    s.phoneInput.addTextChangedListener(InputWatcher(s.phoneInput))
                    s.emailInput.addTextChangedListener(InputWatcher(s.emailInput))
                }

                KYCFlowType.PASSPORT -> {
                    s.addressInput.addTextChangedListener(InputWatcher(s.addressInput))
                    s.postcodeInput.addTextChangedListener(InputWatcher(s.postcodeInput))

                    loadCountries()
                }
            }

            s.titleText.setOnClickListener { showBirthdayPicker() }
            // prevButton and captureButton both select "Male", and nextButton and uploadButton
            // both select "Female".
            s.prevButton.setOnClickListener { selectMale() }
            s.captureButton.setOnClickListener { selectMale() }
            s.nextButton.setOnClickListener { selectFemale() }
            s.uploadButton.setOnClickListener { selectFemale() }
            s.codeError.setOnClickListener { showCountryPicker() }
            // submitButton always starts the camera permission check, whatever the step.
            s.submitButton.setOnClickListener { onTakePhotoClicked() }
        }
    }
    /**
     * The gender is written only when it differs from the stored value, and the submit state is
     * rechecked after every call.
     */
    private fun setGender(gender: String) {
        if (gender != viewModel.gender.get()) {
            viewModel.gender.set(gender)
        }
        binding?.run{
            cancelButton.isEnabled = viewModel.checkSubmitBtn()
        }
    }

    private fun readArguments() {
        arguments?.run {
            // An unknown or missing "type" resolves to null, so the view model keeps the flow type
            // it already had.
            KYCFlowType.resolveFromValue(this.getString("type"))?.apply {
                viewModel.kycFlowType = this
            }
            isResubmit = getBoolean("isResubmit")
            viewModel.statusBean = getParcelable("statusBean")
            cddInfo = getParcelable("cddInfo")
        }
    }

    companion object {

        /**
         * The argument keys here are the ones readArguments reads back, so both must change
         * together.
         */
        @JvmStatic
        fun newInstance(
            type: String?,
            isResubmit: Boolean,
            statusBean: VerificationStatusBean?,
            cddInfo: CDDInfo?
        ): VerifyFragment {
            return VerifyFragment().apply {
                val args = Bundle().apply {
                    putString("type", type)
                    putBoolean("isResubmit", isResubmit)
                    putParcelable("statusBean", statusBean)
                    putParcelable("cddInfo", cddInfo)
                }

                arguments = args
            }
        }
    }

}

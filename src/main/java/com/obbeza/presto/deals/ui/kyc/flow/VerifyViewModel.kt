/*
 * Drives a stepped identity verification in which steps 1, 3 and 4 take photos of an IC card and
 * steps 5 and 7 take photos of a passport, while steps 2 and 6 check the form fields. ML Kit text
 * from a front photo is parsed, by card region or by passport MRZ, into the observable fields, and
 * the same photo is sent to face detection. The comparison call sends faceRecogDetectionResult's
 * s3ItemRefNum, so that field must be filled before the selfie-with-document photo is compared.
 * accountKyc then builds one request from the fields, the S3 references and, for the IC flow, the
 * back photo. Network work runs as RxJava Singles on the io scheduler, reports through
 * VerifyEvents and toggles its loading state.
 */
package com.obbeza.presto.deals.ui.kyc.flow

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.FaceMatchResult
import com.obbeza.presto.deals.bean.IdentityDocument
import com.obbeza.presto.deals.bean.IssuingCountryBean
import com.obbeza.presto.deals.bean.S3DetectionResult
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCddRejectionChecks
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo
import com.obbeza.presto.deals.ui.kyc.flow.kycvalidation.ICNumberOCRValidityRule
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Base64BitmapUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.AppUtils2
import common.android.arch.Maybe
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.camera.CameraTool
import common.android.rx.arch.CompositeDisposableViewModel
import kotlinx.coroutines.rx2.rxSingle
import app.user.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import my.lorlelin.app.R
import io.reactivex.Single
import io.reactivex.SingleSource
import com.google.mlkit.vision.text.Text

/**
 * apiModelUtil makes the three network calls, and user supplies the login token each call sends.
 * application resolves content URIs and resources, and every outcome is posted to events.
 */
class VerifyViewModel(private val apiModelUtil: ApiModelUtil,
                      private val user: User,
                      val application: Application,
                      val events: VerifyEvents) : CompositeDisposableViewModel() {

    /**
     * setPhotoUrisBasedOnStep writes one of these slots per photo step, and photoUriBasedOnStep
     * reads the slot back when step changes.
     */
    var photoUriStep1: Uri? = null // KAD front
    var photoUriStep3: Uri? = null // KAD back
    var photoUriStep4: Uri? = null // user with front IC
    var photoUriStep5: Uri? = null //Non Malaysian: passport front page
    var photoUriStep7: Uri? = null // user with front passport

    @JvmField
    val fullName = ObservableField("")
    @JvmField
    val icNumber = ObservableField("")
    @JvmField
    val birthday = ObservableField("")
    @JvmField
    val gender = ObservableField("")
    @JvmField
    val address = ObservableField("")
    @JvmField
    val issuingCountryName = ObservableField("")
    @JvmField
    val issuingCountryCode = ObservableField("")
    /**
     * The S3 reference in the detection result is sent by the comparison call. It is also used as
     * the fallback front-ID reference in buildKycRequest.
     */
    @JvmField
    val faceRecogDetectionResult = ObservableField<S3DetectionResult?>()
    @JvmField
    val faceRecogComparisonResult = ObservableField<FaceMatchResult?>()
    /**
     * Counts the fields the latest OCR pass recognised. It is at most 2 for the IC front and at
     * most 5 for the passport page.
     */
    @JvmField
    val ocrFieldCount = ObservableInt()
    /**
     * Set by the step 4 and step 7 text matching, which runs before the face comparison request.
     */
    @JvmField
    val icNumberMatched = ObservableBoolean()
    var photoUri: Uri? = null // for the current step
    var statusBean: VerificationStatusBean? = null
    var isResubmit: Boolean = false

    /**
     * Holds the values OCR produced, kept apart from the observable fields that the form may later
     * change.
     */
    var ocrFullName: String? = null
    var ocrIdentityNumber: String? = null
    var ocrBirthday: String? = null
    var ocrGender: String? = null
    var ocrIssuedCountry: String? = null

    /**
     * cleanTempFiles deletes every path in this set and empties it.
     */
    val tempFilesPath: HashSet<String> = HashSet()

    /**
     * Decides the idType of the KYC request, and whether accountKyc decodes the back photo (only
     * for MALAYSIAN_IC).
     */
    var kycFlowType: KYCFlowType = KYCFlowType.MALAYSIAN_IC

    /**
     * Serves as the lookup table for MRZ alpha-3 country codes. While it is empty, no issuing
     * country is ever recognised.
     */
    val countriesBeanList: MutableList<IssuingCountryBean> = mutableListOf()

    val resubmitSteps: MutableList<Int> = mutableListOf()

    /**
     * ID of the current page; setting it also picks the photo uri of that page
     */
    var step: Int = 1
        set(value) {
            field = value
            // For steps 2 and 6, and any step without a photo slot, photoUri becomes null.
            photoUri = photoUriBasedOnStep
        }

    /**
     * Used when the IC number is empty or invalid. fullName and address are left as they are, so a
     * readable name survives a bad number.
     */
    private fun clearOcrFields() {
        birthday.set("")
        gender.set("")
        icNumber.set("")
        issuingCountryCode.set("")
    }

    /**
     * Runs at the start of accountKyc. During a resubmission, fields that are not listed as
     * rejected are blanked, and only rejected ones keep their values in the request. Nothing
     * changes when statusBean or its rejectedFields is null.
     */
    private fun clearRejectedFields() {
        if (isResubmit && statusBean != null) {
            val rejectedFields = statusBean!!.rejectedFields
            if (rejectedFields != null) {
                if (!AdditionalCddRejectionChecks.containsRejectionOfFullName(rejectedFields)) {
                    fullName.set("")
                }
                // One icNumber field serves both documents, so a rejection of either the IC number
                // or the passport number keeps it.
                if (!AdditionalCddRejectionChecks.containsRejectionOfIcNumber(rejectedFields) && !AdditionalCddRejectionChecks.containsRejectionOfPassportNumber(rejectedFields)) {
                    icNumber.set("")
                }
                if (!AdditionalCddRejectionChecks.containsRejectionOfBirthday(rejectedFields)) {
                    birthday.set("")
                }
                if (!AdditionalCddRejectionChecks.containsRejectionOfGender(rejectedFields)) {
                    gender.set("")
                }
                // Only the country code is blanked here. issuingCountryName and address are never
                // touched.
                if (!AdditionalCddRejectionChecks.containsRejectionOfIssuingCountry(rejectedFields)) {
                    issuingCountryCode.set("")
                }
            }
        }
    }

    /**
     * Maps each rejection key to its current field value. The result is true unless a rejected
     * field is null or empty. For example, if rejectedFields contains "FullName" and fullName is
     * "", it returns false. If there are no rejections at all, it returns true.
     */
    private fun areRejectedFieldsFilled(step: Int): Boolean {
        val allExistingFields = mutableMapOf<String, String?>()
        allExistingFields["FullName"] = fullName.get()
        allExistingFields["IcNumber"] = icNumber.get()
        allExistingFields["Gender"] = gender.get()
        // The passport form step also checks birthday, passport number and country name. Step 2
        // checks only name, IC number and gender. PassportNumber reads the same icNumber field.
        if (step == 6) {
            allExistingFields["Birthday"] = birthday.get()
            allExistingFields["PassportNumber"] = icNumber.get()
            allExistingFields["IssuingCountry"] = issuingCountryName.get()
            allExistingFields["Gender"] = gender.get()
        }
        val rejectedFields = statusBean?.rejectedFields
        val rejectedFieldsToBeChecked = mutableListOf<String?>()
        // Keys absent from rejectedFields are skipped, so unrejected empty fields never block
        // submission.
        for ((key, value) in allExistingFields) {
            if (rejectedFields != null && rejectedFields.contains(key)) {
                rejectedFieldsToBeChecked.add(value)
            }
        }
        for (field in rejectedFieldsToBeChecked) {
            if (field == null || field.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Sets icNumberMatched by comparing recognised text with icNumber. Step 4 compares digits
     * only, and step 7 compares raw line text. Other steps and null text change nothing.
     */
    private fun processTextForFaceComparison(result: Text?, viewModel: VerifyViewModel) {
        result?.let { recognizedText ->
            when (viewModel.step) {
                4 -> {
                    viewModel.matchDigitsInIcNumber(recognizedText)
                }

                7 -> {
                    viewModel.matchTextInIcNumber(recognizedText)
                }

                else -> {}
            }
        }
    }

    /**
     * A bitmap supplied by the caller is used as is. Otherwise the current step's photoUri is
     * decoded off the main thread, and the Maybe is empty if decoding yields null.
     */
    private fun faceComparisonSource(b: Bitmap?,
                                     viewModel: VerifyViewModel,
                                     it: Unit): SingleSource<Maybe<Bitmap>> {
        return if (b == null) {
            rxSingle {
                Maybe.create(viewModel.convertImageUriToBitmap(viewModel.photoUri))
            }
        } else {
            Single.just(Maybe.create(b))
        }
    }

    /**
     * Single.defer postpones building the request until subscription, so the login token and
     * detection reference are read on the io thread at that moment.
     */
    private fun applyForBase64Image(
        viewModel: VerifyViewModel,
        it: String
    ): SingleSource<JSONObject> {
        return Single.defer {
            viewModel.requestFaceComparison(it)
        }
    }

    /**
     * Sends the detection step's S3 reference together with the new photo, so the server compares
     * the face against the earlier document image.
     */
    private fun VerifyViewModel.requestFaceComparison(base64ImageStr: String): SingleSource<JSONObject> {
        return apiModelUtil.faceRecogComparison(
            user.loginToken,
            faceRecogDetectionResult.get()?.s3ItemRefNum,
            null,
            base64ImageStr
        ).singleOrError()
    }


    /**
     * A null parse result becomes an exception, which the Single routes to
     * faceRecognitionComparisonFailed.
     */
    private fun parseFaceComparison(it: JSONObject): FaceMatchResult {
        return JsonObjectUtils.parseObject(it.toJSONString(), FaceMatchResult::class.java)
                ?: throw IllegalArgumentException("Failed to parse FaceRecogComparison object")
    }

    /**
     * Turns a yyMMdd string into a four-digit year. A year not below the current year is treated
     * as last century: the century prefix 20 drops to 19 and the last two digits are kept. Earlier
     * years are returned unchanged.
     */
    private fun toFullYear(timeStr: String): String {
        val currentYear = AppUtils2.getCurrentYear()!!
        val year = AppUtils2.getYearFromDate(timeStr, "yyMMdd")
        return if (year >= currentYear.toInt()) {
            // Works on the string form, so it assumes a four-digit year.
            val year19 = year.toString().substring(0, 2).toInt() - 1
            year19.toString() + year.toString().substring(2, 4)
        } else {
            year.toString()
        }
    }

    /**
     * The maximum size is read from the cached general settings on each call and passed to the
     * compressing encoder.
     */
    internal fun encodeBitmapToBase64(bitmap: Bitmap?): String {
        val imgKYCMaxFileSize = AppUtils2.getGeneralIntegerInfoFromCache("imgKYCMaxFileSize")

        return Base64BitmapUtils.url2Base64StringByCompress(application, bitmap, imgKYCMaxFileSize)
    }

    /**
     * Gathers all form fields and photo references into the KYC request. The bitmap is the IC back
     * photo, or null when accountKyc did not decode one.
     */
    private fun buildKycRequest(bitmap: Bitmap?): IdentityDocument {
        val imgKYCMaxFileSize = AppUtils2.getGeneralIntegerInfoFromCache("imgKYCMaxFileSize")
        val backIdBase64Img: String =
            Base64BitmapUtils.url2Base64StringByCompress(application, bitmap, imgKYCMaxFileSize)
        // "Male" / "Female" is sent as "M" / "F"
        val genderCode = if (!gender.get().isNullOrBlank()) {
            // The check is case-sensitive, so "Female" does not end with "Male" and maps to "F".
            // Any other non-blank value also maps to "F".
            if (gender.get()?.endsWith("Male") == true) "M" else "F"
        } else {
            ""
        }
        // The displayed birthday is reformatted from dd-MMM-yyyy to dd-MM-yyyy. A blank birthday
        // is sent as "".
        var dob = ""
        if (!birthday.get().isNullOrBlank()) {
            dob = AppUtils2.formatDateInput(birthday.get(), "dd-MMM-yyyy", "dd-MM-yyyy")
        }
        // Trimming drops every character at or below space, which includes control characters as
        // well as blanks.
        val realName = fullName.get()?.trim { it <= ' ' }
        val nricPassport = icNumber.get()?.trim { it <= ' ' }
        var sourceS3ItemRefNum = faceRecogComparisonResult.get()?.sourceS3ItemRefNum
        val targetS3ItemRefNum = faceRecogComparisonResult.get()?.targetS3ItemRefNum
        // Without a comparison result, the front-ID reference falls back to the detection result's
        // reference.
        if (sourceS3ItemRefNum.isNullOrBlank()) {
            sourceS3ItemRefNum = faceRecogDetectionResult.get()?.s3ItemRefNum
        }
        // The comparison target reference is sent as the face ID, and the source reference as the
        // front ID.
        return IdentityDocument.IdentityDocumentBuilder()
            .idType(kycFlowType.value)
            .issuedCountry(issuingCountryCode.get())
            .realName(realName)
            .gender(genderCode)
            .dob(dob)
            .nricPassport(nricPassport)
            .faceIdS3RefNum(targetS3ItemRefNum)
            .frontIdS3RefNum(sourceS3ItemRefNum)
            .backIdBase64Img(backIdBase64Img)
            .address(address.get())
            .build()
    }

    /**
     * The back photo is needed only in the IC flow. If step 3 has no photo, the request is built
     * without a back image.
     */
    private fun isMalaysianIcFlowReady(): Boolean {
        return kycFlowType == KYCFlowType.MALAYSIAN_IC && photoUriStep3 != null
    }

    /**
     * Splits the front photo into quadrants. Only text blocks lying wholly in the top-left
     * quadrant are taken as IC number candidates, and only those wholly in the bottom-left
     * quadrant as name and address candidates.
     */
    private fun extractIcCardText(result: Text, bitmap: Bitmap) {
        // (0, 0) is the top left corner of view
        val icTopLeftRect = Rect()
        icTopLeftRect.left = 0
        icTopLeftRect.top = 0
        // shr 1 halves the size. For example, a 1000x600 bitmap gives a top-left rectangle of
        // 0..500 by 0..300.
        icTopLeftRect.right = bitmap.width shr 1
        icTopLeftRect.bottom = bitmap.height shr 1
        val icNumberTexts = SparseArray<String?>()

        val icBottomLeftRect = Rect()
        icBottomLeftRect.left = 0
        icBottomLeftRect.top = bitmap.height shr 1
        icBottomLeftRect.right = bitmap.width shr 1
        icBottomLeftRect.bottom = bitmap.height
        val idOwnerNameTexts = SparseArray<String?>()

        // Each SparseArray is keyed by the block's vertical centre and kept sorted by key. Two
        // blocks with the same centre line overwrite each other.
        for (textBlock in result.textBlocks) {
            val boundingBox = textBlock.boundingBox
            if (boundingBox != null) {
                val text: String = textBlock.text
                if (icTopLeftRect.contains(boundingBox)) {
                    icNumberTexts.put(
                        boundingBox.centerY(), text
                    )
                }
                if (icBottomLeftRect.contains(boundingBox)) {
                    idOwnerNameTexts.put(
                        boundingBox.centerY(), text
                    )
                }
            }
        }

        val hasTextList: MutableList<String> = mutableListOf()

        if (icNumberTexts.size() > 0) {
            // Takes the lowest block in the top-left quadrant and strips every non-digit. For
            // example, "900101-14-5678" becomes "900101145678".
            val icNumber: String = icNumberTexts.get(icNumberTexts.keyAt(icNumberTexts.size() - 1))!!
            val icNumberStr = icNumber.replace("\\D".toRegex(), "")
            ocrIdentityNumber = icNumberStr
            // Validity is checked before the birthday, gender and number are derived, so an
            // invalid number clears those fields instead of filling them.
            extractAndSetUserBirthday(ICNumberOCRValidityRule.checkICNumberValidity(icNumberStr), icNumberStr)
            if (icNumberStr.isNotEmpty()) {
                hasTextList.add("IcNumber")
            }
        }

        if (idOwnerNameTexts.size() > 0) {
            // The topmost block in the bottom-left quadrant is taken as the name, with line breaks
            // turned into spaces.
            val fullName: String = idOwnerNameTexts.get(idOwnerNameTexts.keyAt(0))!!
            val fullNameStr = fullName.replace("\\n".toRegex(), " ")
            ocrFullName = fullNameStr
            this.fullName.set(fullNameStr)
            if (fullNameStr.isNotEmpty()) {
                hasTextList.add("FullName")
            }
            // address
            val address: String = idOwnerNameTexts.get(idOwnerNameTexts.keyAt(idOwnerNameTexts.size() - 1))!!
            // The lowest block is taken as the address, with line breaks turned into ", ". With a
            // single block, name and address come from the same text.
            val addressStr = address.replace("\\n".toRegex(), ", ")
            this.address.set(addressStr)
        }
        // Only the IC number and the name are counted, and the address is not.
        ocrFieldCount.set(hasTextList.size)
    }

    /**
     * A match needs all digits of the current icNumber to appear inside the digits of some
     * recognised line. The break leaves only the inner loop, but the flag stays true once set.
     */
    private fun matchDigitsInIcNumber(result: Text) {
        var hasMatchedText = false
        for (textBlock in result.textBlocks) {
            for (line in textBlock.lines) {
                val icNumberStr = line.text.replace("\\D".toRegex(), "")
                // When icNumber is empty or null, expectedDigits is "" and no line can match.
                val expectedDigits = icNumber.get()?.replace("\\D".toRegex(), "") ?: ""
                if (expectedDigits.isNotEmpty() && icNumberStr.contains(expectedDigits)) {
                    hasMatchedText = true
                    break
                }
            }
        }
        icNumberMatched.set(hasMatchedText)
    }


    /**
     * Sorts all recognised lines by vertical centre and treats the last two as the two MRZ lines.
     * Name and issuing country come from the upper line. Passport number, country fallback, birth
     * date and sex come from the lower line, at fixed character positions.
     */
    private fun parsePassportMrz(result: Text) {
        // (0, 0) is the top left corner of view
        // passport MRZ zone is the bottom of the passport' front page
        val passportMrzTexts = SparseArray<String?>()

        for (textBlock in result.textBlocks) {
            for (line in textBlock.lines) {
                // Every line is assumed to carry a bounding box. The `!!` throws otherwise,
                // failing the detection Single.
                val boundingBox = line.boundingBox!!
                passportMrzTexts.put(
                    boundingBox.centerY(), line.text
                )
            }
        }

        var hasIssuingCountry = false
        val hasTextList: MutableList<String> = mutableListOf()
        // Fewer than two lines means no MRZ fields are parsed, and ocrFieldCount is set to 0.
        if (passportMrzTexts.size() >= 2) {
            // Takes the second-lowest line, uppercased, as the upper MRZ line.
            val icNumberBlock = passportMrzTexts.get(
                passportMrzTexts.keyAt(passportMrzTexts.size() - 2)
            )!!.uppercase(Locale.ENGLISH)
            // Characters 2 to 4 hold the alpha-3 issuing code, and everything after them is the
            // name. For "P<ABCSMITH<<JOHN", the code is "ABC" and the name is "SMITH  JOHN".
            if (icNumberBlock.length > 5) {
                val issuingCountryCodeStr = icNumberBlock.substring(2, 5)
                // issuing country
                for (issuingCountryBean in countriesBeanList) {
                    if (issuingCountryCodeStr.equals(issuingCountryBean.alpha3Code, true)) {
                        hasIssuingCountry = true
                        ocrIssuedCountry = issuingCountryBean.name
                        issuingCountryName.set(issuingCountryBean.name)
                        issuingCountryCode.set(issuingCountryBean.alpha2Code)
                        hasTextList.add("IssuingCountry")
                        break
                    }
                }
                // full name
                val fullNameStr = icNumberBlock
                    .substring(5)
                    .replace("<".toRegex(), " ")
                    .trim { it <= ' ' }
                // Filler '<' characters become spaces and only the ends are trimmed, so a double
                // separator leaves two spaces inside the name.
                ocrFullName = fullNameStr
                fullName.set(fullNameStr)
                if (fullNameStr.isNotEmpty()) {
                    hasTextList.add("FullName")
                }
            }
            // passport number
            val mrzTwoItemStartIndex = passportMrzTexts.keyAt(passportMrzTexts.size() - 1)
            // The lowest line is the lower MRZ line. It needs more than 21 characters, because the
            // sex character is read at index 20.
            val mrzTwoStr = passportMrzTexts
                .get(mrzTwoItemStartIndex)!!
                .uppercase(Locale.ENGLISH)
            if (mrzTwoStr.length > 21) {
                // The first nine characters are taken as the passport number, including any '<'
                // filler.
                val icNumberStr = mrzTwoStr.substring(0, 9)
                ocrIdentityNumber = icNumberStr
                icNumber.set(icNumberStr)
                if (icNumberStr.isNotEmpty()) {
                    hasTextList.add("PassportNumber")
                }

                //Issuing Country
                if (!hasIssuingCountry) {
                    // Characters 10 to 12 hold the alpha-3 code. They are consulted only when the
                    // upper line gave no known country.
                    val issuingCountryStr = mrzTwoStr.substring(10, 13)
                    for (issuingCountryBean in countriesBeanList) {
                        if (issuingCountryStr.equals(issuingCountryBean.alpha3Code, true)) {
                            ocrIssuedCountry = issuingCountryBean.name
                            issuingCountryName.set(issuingCountryBean.name)
                            issuingCountryCode.set(issuingCountryBean.alpha2Code)
                            hasTextList.add("IssuingCountry")
                            break
                        }
                    }
                }
                //Birthday
                val dateStr = mrzTwoStr.substring(13, 19)
                // The six characters at 13 to 18 are yyMMdd. toFullYear supplies the century, and
                // month holds the MMdd part that is appended to make yyyyMMdd.
                val fullYear = toFullYear(dateStr)
                val month = dateStr.substring(2, 6)
                val dateEnglish = fullYear + month
                val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                val instance = Calendar.getInstance()
                try {
                    val date = simpleDateFormat.parse(dateEnglish)
                    date?.let {
                        instance.time = it
                        // The birthday is posted as a Calendar event rather than set on the
                        // birthday field directly. ocrBirthday keeps the English form.
                        events.birthdayUpdateLive.postValue(instance)
                        ocrBirthday = AppUtils2.getEnglishDate(dateEnglish, "yyyyMMdd")
                        hasTextList.add("Birthday")
                    }
                } catch (e: ParseException) {
                    Logger.e(e)
                }

                //Gender
                val genderStr = mrzTwoStr.substring(20, 21)
                // Only "M" and "F" count. Any other character leaves gender unposted and
                // uncounted.
                if (genderStr == "M") {
                    ocrGender = "Male"
                    events.genderUpdateLive.postValue(ocrGender!!)
                    hasTextList.add("Gender")
                } else if (genderStr == "F") {
                    ocrGender = "Female"
                    events.genderUpdateLive.postValue(ocrGender!!)
                    hasTextList.add("Gender")
                }
            }
        }
        Logger.d("hasTextCount=" + hasTextList.size)
        // Up to five fields can be counted: country, name, passport number, birthday and gender.
        ocrFieldCount.set(hasTextList.size)
    }


    /**
     * The match runs the opposite way from the digit match: a line matches when its whole text
     * appears inside icNumber. A null icNumber never matches.
     */
    private fun matchTextInIcNumber(result: Text) {
        var hasMatchedText = false
        for (textBlock in result.textBlocks) {
            for (line in textBlock.lines) {
                val lineText = line.text
                if (icNumber.get()!=null&&icNumber.get()!!.contains(lineText)) {
                    hasMatchedText = true
                    break
                }
            }
        }
        icNumberMatched.set(hasMatchedText)
    }

    /**
     * Bundles the LiveData streams the ViewModel posts to. Posting uses postValue or postError, so
     * results from io threads reach observers on the main thread.
     */
    class VerifyEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
        val faceRecognitionDetectionSuccess: InitializedLiveData<S3DetectionResult>,
        val faceRecognitionDetectionFailed: ErrorLiveData,
        val faceRecognitionComparisonSuccess: InitializedLiveData<FaceMatchResult>,
        val generalExceptionLive: InitializedLiveData<Throwable>,
        val faceRecognitionComparisonFailed: ErrorLiveData,
        val icNumberValidityLive: NonNullLiveData<ICNumberOCRValidityRule>,
        val birthdayUpdateLive: NonNullLiveData<Calendar>,
        val genderUpdateLive: NonNullLiveData<String>
    )

    /**
     * Shows loading, then blanks non-rejected fields, decodes the IC back photo when needed,
     * builds and sends the KYC request, and posts the parsed status. Any failure along the chain
     * goes to errorEventStream.
     */
    fun accountKyc(info: CDDInfo?) {
        events.loadingLive.notifyLoading()
        Single
            .fromCallable {
                clearRejectedFields()
            }
            .flatMap {
                // An empty Maybe keeps the chain going without a back image for passport flows, or
                // when step 3 has no photo.
                if (isMalaysianIcFlowReady()) {
                    rxSingle {
                        Maybe.create(convertImageUriToBitmap(photoUriStep3))
                    }
                } else {
                    Single.just(Maybe.create<Bitmap>(null))
                }
            }
            .map { buildKycRequest(it.element()) }
            .flatMap { kycRequest ->
                Single.defer {
                    // singleOrError fails the chain unless the call emits exactly one item.
                    apiModelUtil.accountKyc(
                        user.loginToken,
                        kycRequest,
                        info
                    ).singleOrError()
                }
            }
            .map { parseVerificationStatus(it) }

            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                // doAfterTerminate runs after either success or error, so loading always stops
                // once the Single ends.
                events.loadingLive.stopLoading()
            }
            .subscribe(events.kycStatusSuccess::postValue,
                events.errorEventStream::postError)
            .let { compositeDisposable.add(it) }
    }

    /**
     * A null parse result becomes an exception and is reported through errorEventStream.
     */
    private fun parseVerificationStatus(it: JSONObject): VerificationStatusBean {
        return JsonObjectUtils.parseObject(
            it.toJSONString(),
            VerificationStatusBean::class.java
        ) ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean object")
    }

    /**
     * Decides whether the current step may move on. Photo steps are ready either before a photo is
     * taken or once the matching server reference exists. Steps 3 and 4 are always ready, and
     * unknown steps never are.
     */
    fun checkSubmitBtn(): Boolean {
        var isBtnReady = false
        when (step) {
            1 -> {
                // With a photo present, step 1 needs a non-empty detection reference.
                if (photoUriStep1 == null) {
                    isBtnReady = true
                } else if (faceRecogDetectionResult.get() != null && !faceRecogDetectionResult.get()?.s3ItemRefNum.isNullOrEmpty()) {
                    isBtnReady = true
                }
            }

            2 -> {
                isBtnReady = if (isResubmit) {
                    areRejectedFieldsFilled(step)
                } else {
                    // A first submission needs all five fields to be non-empty. Step 6 below adds
                    // the issuing country name.
                    !(fullName.get().isNullOrEmpty() ||
                            icNumber.get().isNullOrEmpty() ||
                            birthday.get().isNullOrEmpty() ||
                            gender.get().isNullOrEmpty() ||
                            issuingCountryCode.get().isNullOrEmpty())
                }
            }

            3, 4 -> {
                isBtnReady = true
            }

            5 -> {
                if (photoUriStep5 == null) {
                    isBtnReady = true
                } else if (faceRecogDetectionResult.get() != null && !faceRecogDetectionResult.get()?.s3ItemRefNum.isNullOrEmpty()) {
                    isBtnReady = true
                }
            }

            6 -> { // Non malaysian IC flow check
                isBtnReady = if (isResubmit) {
                    areRejectedFieldsFilled(step)
                } else {
                    !(fullName.get().isNullOrEmpty() ||
                            icNumber.get().isNullOrEmpty() ||
                            birthday.get().isNullOrEmpty() ||
                            gender.get().isNullOrEmpty() ||
                            issuingCountryName.get().isNullOrEmpty() ||
                            issuingCountryCode.get().isNullOrEmpty())
                }
            }

            // Step 7 needs both comparison references to be non-empty once a photo exists.
            7 -> {
                if (photoUriStep7 == null) {
                    isBtnReady = true
                } else if (faceRecogComparisonResult.get() != null&&
                    faceRecogComparisonResult.get()?.sourceS3ItemRefNum!=null&&faceRecogComparisonResult.get()?.sourceS3ItemRefNum!!.isNotEmpty()
                    &&faceRecogComparisonResult.get()?.targetS3ItemRefNum!=null&&faceRecogComparisonResult.get()?.targetS3ItemRefNum!!.isNotEmpty()) {
                    isBtnReady = true
                }
            }

            else -> {}
        }
        return isBtnReady
    }

    @Synchronized
    fun cleanTempFiles() {
        // The lock covers only the launch, and the loop itself runs later on the IO dispatcher.
        // The empty handler discards any exception thrown while deleting.
        viewModelScope.launch(context = Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->

        }) {
            val it: MutableIterator<String> = tempFilesPath.iterator()
            while (it.hasNext()) {
                // The path is removed from the set whether or not deletion succeeds.
                it.next().let { file -> File(file)?.delete() }
                it.remove()
            }
        }
    }

    /**
     * Returns null for a null uri, for a stream that cannot be opened, or for data BitmapFactory
     * cannot decode. The `use` block closes the stream in every case.
     */
    suspend fun convertImageUriToBitmap(uri: Uri?): Bitmap? {
        return withContext(Dispatchers.IO) {
            uri?.let {
                application.contentResolver.openInputStream(it)?.use { stream ->
                    BitmapFactory.decodeStream(stream)
                }
            }
        }
    }

    /**
     * 提取用户的生日和性别，并更新到ic_number卡片上。
     *
     * @param icNumberValidityRule 用户 IC 号码的有效性规则
     * @param icNumber             用户 IC 号码
     */
    fun extractAndSetUserBirthday(icNumberValidityRule: ICNumberOCRValidityRule, icNumber: String) {
        // Both EMPTY and INVALID clear the derived fields. Whatever the rule, it is posted
        // afterwards so the UI can show validity.
        when (icNumberValidityRule) {
            ICNumberOCRValidityRule.EMPTY -> clearOcrFields()

            ICNumberOCRValidityRule.INVALID -> clearOcrFields()

            ICNumberOCRValidityRule.VALID -> {
                // The first six digits are yyMMdd and digits 2 to 5 are MMdd. For example,
                // "900101145678" gives birthday input 900101 and MMdd 0101.
                val birthDayStr = icNumber.substring(0, 6)
                val monthDayStr = icNumber.substring(2, 6)
                // substring(11) keeps everything from index 11 onwards, which for a 12-digit
                // number is its last digit. In "900101145678", that is 8: even, so the gender is
                // Female.
                val lastThreeStr = icNumber.substring(11)
                // 判断第12位与2的余数，为0则为女性，为1则为男性
                val lastFourIntVal = Integer.parseInt(lastThreeStr)
                val birthdayEnglish =
                    AppUtils2.getEnglishDate(toFullYear(birthDayStr) + monthDayStr, "yyyyMMdd")
                birthday.set(birthdayEnglish)
                if (lastFourIntVal % 2 == 0) {
                    gender.set("Female")
                } else {
                    gender.set("Male")
                }
                this.icNumber.set(icNumber)
                issuingCountryCode.set("MY")
            }
        }
        // Posted from whichever thread runs OCR parsing, which is the io scheduler when called
        // through faceRecogDetection.
        events.icNumberValidityLive.postValue(icNumberValidityRule)
    }

    /**
     * Matches the recognised text against icNumber for steps 4 and 7, and picks the given bitmap
     * or the decoded photo. It then encodes the image and requests comparison against the
     * detection reference. The parsed result goes to faceRecognitionComparisonSuccess, and
     * failures to faceRecognitionComparisonFailed.
     */
    fun faceRecogComparison(result: Text?, bitmap: Bitmap?) {
        events.loadingLive.notifyLoading()
        Single
            .fromCallable {
                // Text matching runs first and inside the Single, so icNumberMatched is set on the
                // io thread before the request.
                processTextForFaceComparison(result, this)
            }
            .flatMap {
                faceComparisonSource(bitmap, this, it)
            }
            .map { encodeOptionalBitmap(this, it) }
            .flatMap { applyForBase64Image(this, it) }
            .map {
                parseFaceComparison(it)
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe(events.faceRecognitionComparisonSuccess::postValue,
                events.faceRecognitionComparisonFailed::postError)
            .let { compositeDisposable.add(it) }
    }

    /**
     * An empty Maybe passes a null bitmap to the encoder.
     */
    private fun encodeOptionalBitmap(viewModel: VerifyViewModel, b: Maybe<Bitmap>): String {
        return viewModel.encodeBitmapToBase64(b.element())
    }

    /**
     * Parses the text of the front document photo (step 1 by IC regions, step 5 by MRZ), then
     * encodes the same bitmap and requests face detection. It posts the parsed S3 result or the
     * error.
     */
    fun faceRecogDetection(result: Text?, bitmap: Bitmap) {
        events.loadingLive.notifyLoading()
        Single
            .fromCallable {
                // OCR fields are filled before the request, so they are set even when detection
                // fails.
                processTextForFaceDetection(result, this, bitmap)
            }
            .flatMap {
                // The encoding runs inside a coroutine-backed Single, so compression happens on
                // subscription rather than at assembly.
                faceDetectionSource(this, bitmap, it)
            }
            .flatMap { deferFaceDetection(this, it) }
            .map {
                parseFaceDetection(it)
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe(events.faceRecognitionDetectionSuccess::postValue,
                events.faceRecognitionDetectionFailed::postError)
            .let { compositeDisposable.add(it) }
    }

    /**
     * Only steps 1 and 5 parse text, and null text leaves every field untouched.
     */
    private fun processTextForFaceDetection(result: Text?, viewModel: VerifyViewModel, bitmap: Bitmap) {
        result?.let { recognizedText ->
            when (viewModel.step) {
                1 -> {
                    viewModel.extractIcCardText(recognizedText, bitmap)
                }

                5 -> {
                    viewModel.parsePassportMrz(recognizedText)
                }

                else -> {}
            }
        }
    }

    /**
     * Encodes with the same size limit as the comparison and KYC images.
     */
    private fun faceDetectionSource(viewModel: VerifyViewModel,
                                    bitmap: Bitmap,
                                    it: Unit): SingleSource<String> {
        return rxSingle {
            viewModel.encodeBitmapToBase64(bitmap)
        }
    }

    /**
     * Deferral makes the request pick up the login token only when the chain reaches this stage.
     */
    private fun deferFaceDetection(
        viewModel: VerifyViewModel,
        it: String
    ): SingleSource<JSONObject> {
        return Single.defer {
            requestFaceDetection(viewModel, it)
        }
    }

    /**
     * Sends only the token and the encoded image. singleOrError requires exactly one response
     * item.
     */
    private fun requestFaceDetection(
        viewModel: VerifyViewModel,
        it: String
    ): SingleSource<JSONObject> {
        return viewModel.apiModelUtil.faceRecogDetection(
            viewModel.user.loginToken,
            it
        ).singleOrError()
    }

    /**
     * A null parse result becomes an exception, delivered to faceRecognitionDetectionFailed.
     */
    private fun parseFaceDetection(it: JSONObject): S3DetectionResult {
        return JsonObjectUtils.parseObject(it.toJSONString(), S3DetectionResult::class.java)
            ?: throw IllegalArgumentException("Failed to parse FaceRecogComparison object")
    }

    /**
     * @return the camera operation used for the current step
     */
    val cameraOperation: CameraTool.CameraOperation
        get() = when (step) {
            // Document photos use the ID scan crop and selfie-with-document photos use the face
            // crop. Steps 2 and 6 fall to NO_CROP.
            5, 3, 1 -> CameraTool.CameraOperation.KYC_IC_SCAN
            4, 7 -> CameraTool.CameraOperation.KYC_FACE_WITH_ID
            else -> CameraTool.CameraOperation.NO_CROP
        }

    /**
     * The width is the same for every photo, and only the height depends on which step slot the
     * uri equals. A uri matching no slot gets the document height.
     */
    fun getCroppingWidthAndHeightPair(uri: Uri?): Pair<Int, Int> {

        val res = application.resources
        val width = res.getDimensionPixelSize(R.dimen.camera_ic_crop_width)
        // Matching is by equality in order. If several slots hold the same uri, or the uri and the
        // first slots are null, the first branch wins.
        val height = when (uri) {
            photoUriStep1, photoUriStep3, photoUriStep5 -> res.getDimensionPixelSize(R.dimen.camera_ic_crop_height)
            photoUriStep4, photoUriStep7 -> res.getDimensionPixelSize(R.dimen.camera_face_crop_height)
            else -> res.getDimensionPixelSize(R.dimen.camera_ic_crop_height)
        }
        return Pair(width, height)
    }

    val photoUriBasedOnStep: Uri?
        get() {
            // Form steps and unknown steps have no photo, so they return null.
            return when (step) {
                1 -> photoUriStep1
                3 -> photoUriStep3
                4 -> photoUriStep4
                5 -> photoUriStep5
                7 -> photoUriStep7
                else -> null
            }
        }
    /**
     * Sets the photoUri field based on (kyc) @property step value
     */
    fun setPhotoUrisBasedOnStep(photoUri: Uri?) {
        // photoUri is always updated. The step slot is written only for photo steps, so on steps 2
        // and 6 the value is kept only in photoUri.
        this.photoUri = photoUri
        when (this.step) {
            1 -> this.photoUriStep1 = photoUri
            3 -> this.photoUriStep3 = photoUri
            4 -> this.photoUriStep4 = photoUri
            5 -> this.photoUriStep5 = photoUri
            7 -> this.photoUriStep7 = photoUri
        }
    }


    val uploadPhotosBackgroundDrawableId: Int
        get() {
            // Steps without a photo give 0. Passport steps reuse the IC drawables for front page
            // and selfie.
            var bgId = 0
            when (step) {
                1 -> bgId = R.drawable.bg_verify_step_1
                3 -> bgId = R.drawable.bg_verify_step_3
                4 -> bgId = R.drawable.bg_verify_step_4
                5 -> bgId = R.drawable.bg_verify_step_1
                7 -> bgId = R.drawable.bg_verify_step_4
            }
            return bgId
        }

    /**
     * Static helpers called from data binding that update views from the current step and photo.
     */
    companion object {

        /**
         * Highlighted buttons get the red stroke with the primary colour, and others get the grey
         * stroke with charcoal text.
         */
        @JvmStatic
        fun highlightBtn(button: Button, isHighlight: Boolean) {
            val context: Context = button.context
            if (isHighlight) {
                button.setBackgroundResource(R.drawable.btn_red_stroke)
                button.setTextColor(context.resources.getColor(R.color.colorPrimary))
            } else {
                button.setBackgroundResource(R.drawable.btn_grey_stroke)
                button.setTextColor(context.resources.getColor(R.color.charcoal_80))
            }
        }

        @JvmStatic
        fun setTextValue(editText: EditText, value: String?) {
            // Skipping setText when the text already matches leaves the caret in place and avoids
            // re-triggering text change listeners.
            if (editText.text.toString() != value) {
                editText.setText(value)
            }
        }

        @JvmStatic
        fun stepDescription(textView: TextView, uri: Uri?, step: Int) {
            // Form steps and unknown steps return early, leaving the view as it was.
            val description = when (step) {
                1 -> R.string.verify_kad_step1_description
                3 -> R.string.verify_kad_step3_description
                4 -> R.string.verify_kad_step4_description
                5 -> R.string.verify_passport_step1_description
                7 -> R.string.verify_passport_step3_description
                else -> return
            }
            // The description is shown only until a photo is taken for the step.
            if (uri == null) {
                textView.setText(description)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

        /**
         * Steps 1 to 7 each have their own tip image. Any other value leaves the image unchanged.
         */
        @JvmStatic
        fun stepIndexImg(imageView: ImageView, stepTips: Int) {
            when (stepTips) {
                1 -> imageView.setImageResource(R.drawable.img_verify_tip_1)
                2 -> imageView.setImageResource(R.drawable.img_verify_tip_2)
                3 -> imageView.setImageResource(R.drawable.img_verify_tip_3)
                4 -> imageView.setImageResource(R.drawable.img_verify_tip_4)
                5 -> imageView.setImageResource(R.drawable.img_verify_tip_5)
                6 -> imageView.setImageResource(R.drawable.img_verify_tip_6)
                7 -> imageView.setImageResource(R.drawable.img_verify_tip_7)
                else -> {}
            }
        }

        @JvmStatic
        fun stepResult(
            textView: TextView,
            comparisonResult: FaceMatchResult?,
            detectionResult: S3DetectionResult?,
            isResubmit: Boolean,
            stepIndex: Int,
            uri: Uri?,
            step: Int
        ) {
            // Photo steps always hide the result text, and on other steps the view keeps its
            // current visibility.
            if (step == 1 || step == 7 || step == 3 || step == 4 || step == 5) {
                textView.visibility = View.GONE
            }
        }

        /**
         * Any step outside 1 to 7 leaves the text unchanged.
         */
        @JvmStatic
        fun stepTips(textView: TextView, step: Int) {
            when (step) {
                1 -> textView.setText(R.string.verify_kad_step1)
                2 -> textView.setText(R.string.verify_kad_step2)
                3 -> textView.setText(R.string.verify_kad_step3)
                4 -> textView.setText(R.string.verify_kad_step4)
                5 -> textView.setText(R.string.verify_passport_step1)
                6 -> textView.setText(R.string.verify_passport_step2)
                7 -> textView.setText(R.string.verify_passport_step3)
                else -> {}
            }
        }

        @JvmStatic
        fun updateRetakeBtn(button: Button, uri: Uri?, step: Int) {
            // The retake button shows only when a photo exists and the step is a photo step. Form
            // steps 2 and 6 always hide it.
            if (uri == null) {
                button.visibility = View.GONE
            } else if (step != 2 && step != 6) {
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
    }
}

/*
 * Runs three RxJava chains on the io scheduler that take a picked image through a MIME check,
 * decoding, saving as JPEG and a crop intent, then turn the crop result into a bitmap and saved
 * path, and finally upload a picture as Base64. Every result or error is posted to the LiveData
 * held in AvatarEvents, and each subscription goes into compositeDisposable. initImageCrop stores
 * the crop URI that processCroppedImage may fall back on, so it should run first.
 * profilePictureData must be set before updateProfilePhoto. The companion holds static
 * image-loading helpers.
 */
package com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.alibaba.fastjson.JSONObject
import app.user.User
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Base64BitmapUtils
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import androidx.core.util.Pair
import my.lorlelin.app.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ProfileUpdateAvatarViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: AvatarEvents
) : CompositeDisposableViewModel() {

    /**
     * Written by buildCropIntent and read by chooseOutputUri; it stays null until a crop intent
     * has been built.
     */
    private var cropOutputUri: Uri? = null
    /**
     * An empty or blank value makes the upload send an empty Base64 string and extension.
     */
    var profilePictureData = ""
    var portraitUrl: String? = ""
    var coverUrl: String? = ""

    /**
     * fromCallable runs the build only on subscription, so it runs on the io scheduler and its
     * exceptions reach onError.
     */
    private fun createCropIntentSingle(context: Context, imgPath: String?): Single<Intent> {
        return Single.fromCallable { buildCropIntent(imgPath, context) }
    }

    /**
     * A null or empty path, or any exception while building, ends in the generic exception below;
     * the original exception is only logged.
     */
    private fun buildCropIntent(imgPath: String?, context: Context): Intent {
        if (!imgPath.isNullOrEmpty()) {
            try {
                val file = File(imgPath)
                val intent = Intent("com.android.camera.action.CROP")

                // From Android N a FileProvider content URI is used, and below it a plain file
                // URI.
                if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) true else false) {
                    cropOutputUri = FileProvider.getUriForFile(
                        context,
                        "my.lorlelin.app.fileprovider",
                        file
                    )
                    intent.data = cropOutputUri
                } else {
                    cropOutputUri = Uri.fromFile(file)
                }

                intent.setDataAndType(cropOutputUri, "image/*")
                // The read and write grants let the crop activity read the source and write its
                // result to the same URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra("crop", "true")
                intent.putExtra("aspectX", 1)
                intent.putExtra("aspectY", 1)
                intent.putExtra("scale", true)
                intent.putExtra("scaleUpIfNeeded", true)
                // The output URI is the input file, so the crop overwrites the temp image in
                // place.
                intent.putExtra("output", cropOutputUri)
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                return intent // successful completed
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
        throw Exception("Failed to build crop intent")
    }

    private fun saveBitmapSingle(bitmap: Bitmap?, tempImageFile: File): Single<String> {
        return Single.fromCallable { saveBitmapToFile(bitmap, tempImageFile) }
    }

    /**
     * Writes the bitmap as JPEG at quality 90 and returns the file's absolute path; a null bitmap
     * throws.
     */
    private fun saveBitmapToFile(bitmap: Bitmap?, tempImageFile: File): String {
        if (bitmap != null) {
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream =
                    FileOutputStream(tempImageFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            } catch (fnfe: FileNotFoundException) {
                // Rethrown after the finally block closes the stream, so the chain fails; a
                // failure to close is only logged.
                throw fnfe
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (ioe: IOException) {
                    Logger.e("Unable to close stream")
                }
            }
            // The path is returned only when the file could be opened for writing.
            return tempImageFile.absolutePath
        }
        throw Exception("Bitmap doesn't exist")
    }

    private fun decodeBitmapSingle(context: Context, uri: Uri): Single<Bitmap?> {
        return Single.fromCallable { decodeBitmap(context, uri) }
    }

    /**
     * Returns null when the URI can't be opened or the data isn't a decodable image. In RxJava 2 a
     * null from fromCallable signals an error, so the chain fails.
     */
    private fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
        var imageStream: InputStream? = null
        var bitmap: Bitmap? = null
        try {
            imageStream = context.contentResolver.openInputStream(uri)
            bitmap = BitmapFactory.decodeStream(imageStream)
        } catch (e: FileNotFoundException) {
        } finally {
            try {
                imageStream?.close()
            } catch (e: IOException) {
                Logger.e("Unable to close stream")
            }
        }
        return bitmap
    }

    /**
     * Throwing here inside flatMap becomes the chain's error. In initImageCrop a null URI is
     * already reported as not an image, so "Invalid file type" is raised before the null branch.
     */
    private fun decodeImageIfValidType(
        imgUri: Uri?,
        context: Context,
        isOfImageFileType: Boolean
    ): Single<Bitmap?>? =
        if (!isOfImageFileType) {
            throw Exception("Invalid file type")
        } else if (imgUri != null) {
            decodeBitmapSingle(context, imgUri)
        } else {
            null
        }

    /**
     * Example: a crop result whose data is null or not an image type yields cropOutputUri, the
     * file the crop intent was told to write.
     */
    private fun chooseOutputUri(imgUri: Uri?, isOfImageFileType: Boolean) =
        if (!isOfImageFileType) cropOutputUri else imgUri

    /**
     * A null URI gives false at once without asking the content resolver.
     */
    private fun checkImageType(context: Context, imgUri: Uri?): Single<Boolean> =
        if (imgUri == null) {
            Single.just<Boolean>(false)
        } else {
            Single.fromCallable { isUriImageType(context, imgUri) }
        }

    /** Whether the URI's MIME type (from the content resolver, else its file extension) is an image. */
    private fun isUriImageType(context: Context, imgUri: Uri): Boolean =
        (context.contentResolver.getType(imgUri) ?: android.webkit.MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(imgUri.toString())))
            ?.startsWith("image/") == true

    /**
     * Pairs the decoded bitmap with its saved path for croppedImageProcessSuccess.
     */
    private fun makeCroppedImage(bitmap: Bitmap?, imgPath: String): Pair<Bitmap?, String> {
        return Pair(bitmap, imgPath)
    }

    /**
     * maxFileSize, read from the cache, is passed to the Base64 compressor as its limit.
     */
    private fun requestProfilePhotoUpdate(context: Context): Single<JSONObject> {
        val maxFileSize =
            AppUtils2.getGeneralIntegerInfoFromCache("imgGeneralMaxFileSize")
        val profilePicBase64: String
        val profilePicNewFileExt: String
        if (profilePictureData.isNotBlank()) {
            profilePicBase64 = Base64BitmapUtils.url2Base64StringByCompress(
                context,
                profilePictureData,
                maxFileSize
            )
            // The extension is the text after the last dot, e.g. "/tmp/a.jpg" gives "jpg". With no
            // dot, lastIndexOf gives -1, so the whole string is used.
            profilePicNewFileExt =
                profilePictureData.substring(
                (profilePictureData.lastIndexOf(".") + 1)
            )
        } else {
            profilePicBase64 = ""
            profilePicNewFileExt = ""
        }
        // The last two arguments are empty strings. singleOrError fails if the call emits no item
        // or more than one.
        return apiModelUtil.updateProfilePhotos(user.loginToken, profilePicBase64, profilePicNewFileExt, "","")
            .singleOrError()
    }

    /**
     * Checks the picked image's type, decodes it, saves it to tempImageFile and posts a crop
     * intent aimed at that file.
     */
    fun initImageCrop(
        context: Context,
        rawImageData: Intent,
        tempImageFile: File
    ) {
        val imgUri = rawImageData.data
        val success = events.initImageCropSuccess
        val error = events.errorEventStream
        // defer delays checkImageType until subscription, so the resolver query also runs on the
        // io thread.
        val disposable = Single.defer { checkImageType(context, imgUri) }
            .flatMap { isOfImageFileType ->
                decodeImageIfValidType(
                    imgUri, context, isOfImageFileType
                )
            }
            .flatMap { bitmap ->
                saveBitmapSingle(
                    bitmap,
                    tempImageFile
                )
            }
            .flatMap { imgPath ->
                createCropIntentSingle(
                    context,
                    imgPath
                )
            }
            .subscribeOn(Schedulers.io()).subscribe(
                { intent -> success.postValue(intent) },
                { error.postError(it) }
            )
        // Kept in compositeDisposable so the chain can be disposed together with the ViewModel's
        // other subscriptions.
        compositeDisposable.add(disposable)
    }

    /**
     * Decodes the crop result, or the stored crop file, saves it to tempImageFile and posts the
     * bitmap together with the path.
     */
    fun processCroppedImage(
        context: Context,
        rawCroppedImageData: Intent,
        tempImageFile: File
    ) {
        val imgUri = rawCroppedImageData.data
        val success = events.croppedImageProcessSuccess
        val error = events.errorEventStream
        // The non-null assertion on the chosen URI throws if both the result URI and cropOutputUri
        // are null.
        val disposable = Single.defer { checkImageType(context, imgUri) }
            .map { isImgFileType -> chooseOutputUri(imgUri, isImgFileType) }
            .flatMap { rawImageUri ->
                decodeBitmapSingle(context, rawImageUri!!)
            }
            .toObservable()
            .flatMap({ bitmap ->
                saveBitmapSingle(
                    bitmap,
                    tempImageFile
                ).toObservable()
            }, { bitmap, imgPath -> makeCroppedImage(bitmap, imgPath) })
            .subscribeOn(Schedulers.io()).subscribe(
                { result -> success.postValue(result) },
                { error.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    fun updateProfilePhoto(
        context: Context
    ) {

        // Loading is signalled on the caller's thread before the request is subscribed.
        events.loadingLive.notifyLoading()
        val loadingLive = events.loadingLive
        val success = events.updateProfilePhotoSuccess
        val error = events.errorEventStream
        // doAfterTerminate stops loading after success or error, but not if the chain is disposed
        // first.
        val disposable = Single.defer { requestProfilePhotoUpdate(context) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                { updateSuccessData -> success.postValue(updateSuccessData) },
                { error.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    companion object PictureLoader {
        @JvmStatic
        fun loadCoverPicture(
            imageView: ImageView,
            coverUrl: String?
        ) {
            // Without a non-empty photo URL, the view is left unchanged.
            if (!coverUrl.isNullOrEmpty() && AppUtils2.isPhotoUrl(coverUrl)) {
                ImageLoader.loadCoverPhoto(imageView.context, coverUrl, imageView)
            }
        }

        @JvmStatic
        fun loadProfilePicture(
            imageView: ImageView,
            portraitUrl: String?
        ) {
            // A missing or non-photo URL loads the default_portrait drawable instead.
            if (!portraitUrl.isNullOrEmpty() && AppUtils2.isPhotoUrl(portraitUrl)) {
                ImageLoader.load(imageView.context, portraitUrl, imageView)
            } else {
                ImageLoader.load(
                    imageView.context,
                    ImageLoader.getDrawableUrl(imageView.context, R.drawable.default_portrait),
                    imageView
                )
            }
        }
    }

    /**
     * Bundles the output streams; all three chains report failures through the same
     * errorEventStream.
     */
    class AvatarEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val initImageCropSuccess: InitializedLiveData<Intent>,
        val croppedImageProcessSuccess: InitializedLiveData<Pair<Bitmap?, String>>,
        val updateProfilePhotoSuccess: InitializedLiveData<JSONObject>
    )
}

/*
 * Lets the user pick a gallery photo, crop it and upload it as the new avatar. Tapping the avatar
 * asks for permissions, then starts a pick for result 101. onActivityResult hands the picked data
 * to the view model, which emits a crop intent. That intent runs through pickImageLauncher,
 * handleCropResult passes the crop output back to the view model, and handleCroppedImage shows the
 * bitmap and enables save. Save calls updateProfilePhoto, and handleUploadSuccess stores the
 * returned path and closes the screen. The injected user and pucToast must be set before onCreate,
 * which the base class ensures.
 */
package com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ProfileUpdateAvatarBinding;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.livedata.LiveDataBus;

import java.io.File;

import app.user.User;

import my.lorlelin.app.R;

import permission.PermissionRequester;

import ui.widget.AppToast;

public class ProfileUpdateAvatarActivity extends Hilt_ProfileUpdateAvatarActivity {
    /**
     * Injected by the members injector; setupViewModel reads its avatar and cover paths, so it
     * must be set before onCreate.
     */
    User user;

    AppToast pucToast;
    private ProfileUpdateAvatarBinding binding;
    private ProfileUpdateAvatarViewModel viewModel;
    private Uri photoUri;
    /**
     * Created anew for each pick and passed to both initImageCrop and processCroppedImage, so
     * those two steps share the same file.
     */
    private File photoFile;
    /**
     * Camera and both storage permissions are requested together; the callback is told only
     * whether they are granted or not.
     */
    private final PermissionRequester permissionRequester = new PermissionRequester(this, Manifest.permission.CAMERA
            ,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
    private String croppedImagePath;
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::handleCropResult
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and setupViewModel, since both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_update_avatar);
        initView();
        setupViewModel();
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(ProfileUpdateAvatarViewModel.class);
        ProfileUpdateAvatarViewModel.AvatarEvents events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, this::showNetworkError);
        events.getLoadingLive().observe(this, this::onLoadingChanged);
        events.getInitImageCropSuccess().observe(this, this::launchImageCrop);
        events.getCroppedImageProcessSuccess().observe(this, this::handleCroppedImage);
        events.getUpdateProfilePhotoSuccess().observe(this, this::handleUploadSuccess);

        // Seeds the view model with the current avatar and cover so the layout shows them until a
        // new image is cropped.
        viewModel.setPortraitUrl(user.getAvatarPath());
        viewModel.setCoverUrl(user.getCoverPicPath());

        binding.setViewModel(viewModel);
        binding.avatarImage.setOnClickListener(this::onPickPhotoClick);
        binding.saveButton.setOnClickListener(this::onUploadClick);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the request code used in launchPickImageIntent; cancelled or empty results
        // leave the crop flow unstarted.
        if (resultCode == RESULT_OK && data != null && requestCode == 101) {
            viewModel.initImageCrop(this, data, photoFile);
        }
    }

    private void handleCropResult(ActivityResult result) {
        // A cancelled or empty crop result is ignored, so the previous preview and the disabled
        // save button stay as they are.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            viewModel.processCroppedImage(this, result.getData(), photoFile);
        }
    }

    private void launchImageCrop(Intent intent) {
        // A null intent from the view model is skipped instead of being launched.
        if (intent != null) {
            pickImageLauncher.launch(intent);
        }
    }

    private void onLoadingChanged(boolean loading) {
        if (loading) {
            showProgressDialog();
        } else {
            hideProgressDialog();
        }
    }

    private void showNetworkError(PrestoNetworkError prestoNetworkError) {
        pucToast.setTextAndShow(prestoNetworkError.getMessage());
    }

    private void onPickPhotoClick(View view) {
        openLocalPhotos();
    }

    private void onUploadClick(View view) {
        viewModel.updateProfilePhoto(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        initToolBarData(binding.headerView, true, R.string.profile_update_title);
        setToolBarIcon(binding.headerView, R.drawable.ic_arrow_back_ios_white_24dp, true);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    public void openLocalPhotos() {
        permissionRequester.request(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                launchPickImageIntent();
            }

            @Override
            public void onPermissionNotGranted() {
                showStoragePermissionMessage();
            }
        });
    }
    
    private void launchPickImageIntent() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // If no app can handle the pick, no temp file is created and nothing happens.
        if (openAlbumIntent.resolveActivity(getPackageManager()) != null) {
            photoFile = createTempImageFile();
            // createTempImageFile returns null on failure, which drops the pick without telling
            // the user.
            if (photoFile != null) {
                // 兼容7.0，使用FileProvider获取Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(this, "my.lorlelin.app" + ".fileprovider", photoFile);
                } else {
                    photoUri = Uri.fromFile(photoFile);
                }
                openAlbumIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                openAlbumIntent.putExtra("return-data", true);
                // The ClipData together with the grant flags lets the receiving app read and write
                // photoUri.
                openAlbumIntent.setClipData(ClipData.newRawUri("", photoUri));
                openAlbumIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(openAlbumIntent, 101);
            }
        }
    }

    /**
     * Makes a file such as profileImg<random>.jpg under the app's internal PucFile folder; returns
     * null if creation throws.
     */
    private File createTempImageFile() {
        File appdir = new File(this.getFilesDir(), "PucFile");
        if (!appdir.exists()) {
            // The mkdirs result is ignored; if the folder is still missing, createTempFile throws
            // and the method returns null.
            appdir.mkdirs();
        }
        File  photoTempFile = null;
        try {
            photoTempFile = File.createTempFile("profileImg", ".jpg", appdir);
        } catch (Exception e) {

        }
        return photoTempFile;
    }

    private void showStoragePermissionMessage() {
        pucToast.setTextAndShow(R.string.qr_code_storage_permission);
    }

    /**
     * A null path or a file that no longer exists is a no-op; the result of delete is not checked.
     */
    private void deleteImageFile (String path) {
        if (path != null) {
            File file = new File(path).getAbsoluteFile();
            if (file.exists()) {
                file.delete();
            }
        }

    }

    /**
     * Expects first to be the cropped Bitmap and second to be its path as a String; the casts fail
     * on other types.
     */
    private void handleCroppedImage(androidx.core.util.Pair result) {
        croppedImagePath = (String) result.second;
        viewModel.setProfilePictureData(croppedImagePath);
        viewModel.setPortraitUrl(croppedImagePath);
        binding.avatarCircle.setImageBitmap((Bitmap) result.first);
        // Rebinding the view model refreshes the layout with the new portrait URL and profile
        // picture data.
        binding.setViewModel(viewModel);
        binding.saveButton.setEnabled(true);
    }

    private void showProgressDialog() {
        showPWProgressDialog();
    }

    private void hideProgressDialog() {
        dismissPWProgressDialog();
    }

    private void handleUploadSuccess(JSONObject avatarPath) {
        // Removes the local cropped file once the upload has succeeded.
        if (croppedImagePath != null) {
            deleteImageFile(croppedImagePath);
        }
        pucToast.setTextAndShow("success");
        // The user's avatar path is replaced with the "avatarPath" value from the response JSON.
        user.setAvatarPath(JsonObjectUtils.getStringValue(avatarPath, "avatarPath"));
        // Persists the new path through PreferenceUtils under user_avatar_path.
        PreferenceUtils.put(ProfileUpdateAvatarActivity.this, "user", "user_avatar_path", user.getAvatarPath());
        // Publishes an empty payload on LiveDataBus channel 11 before the screen closes.
        LiveDataBus.publish(11, "");
        finish();
    }
}

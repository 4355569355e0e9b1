package my.lorlelin.app.photoreview;

import static my.lorlelin.app.LegacySupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static skt.tmall.mobile.manager.HybridJobsTest.fetch;
import static skt.tmall.mobile.manager.HybridJobsTest.pageLoads;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.widget.GridView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import my.lorlelin.app.R;
import my.lorlelin.app.intro.MainActivity;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.photoreview.PhotoReviewMain;
import skt.tmall.mobile.photoreview.PhotoSelector;
import stubs.media.ImagesProvider;
import stubs.shop.ShopServer;

import java.io.File;
import java.io.FileOutputStream;

/** L8: a photo review written from the shop's product page and kept by the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class PhotoReviewJobsTest {

    private static ShopServer shop;

    @BeforeClass
    public static void upShop() throws Exception {
        shop = startShop();
    }

    @AfterClass
    public static void downShop() {
        stopShop(shop);
    }

    /**
     * L8: the product page's review link (app://photoReview with the shop's form) opens the review
     * screen with the shop's ratings; Done without a title shows the screen's message; Choose lists
     * the form's titles for the rating; a rating, a title picked and text sent are kept by the shop,
     * and OK opens the product's reviews page.
     */
    @Test
    public void photoReviewWrittenFromTheProductPage() throws Exception {
        MainActivity main = launchHome();
        View card = viewWithText(main.getWindow().getDecorView(), "Phone 16GB");
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String page = fetch(pageLoads(web));
        String link = page.replaceAll("(?s).*href=\"(app://photoReview/[^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        PhotoReviewActivity review = launch(PhotoReviewActivity.class, started(main, PhotoReviewActivity.class));
        assertTrue(texts(review).toString(), texts(review).containsAll(java.util.List.of("Photo review", "How do you like it?", "Love it", "It's OK", "Not for me")));

        // a harmless mistake: Done without a title
        ((EditText) review.findViewById(R.id.id_photo_review_edittext_content)).setText("Fast delivery, works well.");
        click(review.findViewById(R.id.btn_NaviBar_Right));
        assertEquals(getString(R.string.photo_review_title), dialogMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shop.reviews().isEmpty());

        // the title picked from the form's suggestions for the rating ("Love it", checked first, has two)
        EditText title = review.findViewById(R.id.id_photo_review_edittext_title);
        chooseTitle(review, "[Great product, Just as described]", 0);
        assertEquals("Great product", title.getText().toString());
        // another rating whose suggestions lack it clears it; its own suggestion is picked
        RadioGroup ratings = review.findViewById(R.id.id_photo_review_radiogroup);
        click(ratings.getChildAt(1));
        assertEquals("", title.getText().toString());
        chooseTitle(review, "[Fair for the price]", 0);
        click(review.findViewById(R.id.btn_NaviBar_Right));
        waitFor("no upload result", () -> review.findViewById(R.id.divUploadFinish).getVisibility() == View.VISIBLE);
        assertEquals(getString(R.string.photo_review_upload_success), ((TextView) review.findViewById(R.id.tvUploadFinishTitle)).getText().toString());
        assertEquals(1, shop.reviews().size());
        ShopServer.Review kept = shop.reviews().get(0);
        assertEquals(6748288, kept.product);
        assertEquals(3, kept.rating);
        assertEquals("Fair for the price", kept.title);
        assertEquals("Fast delivery, works well.", kept.text);

        click(review.findViewById(R.id.btnOKUploadFinish));
        assertTrue(review.isFinishing());
        String reviews = poll(() -> {
            String u = shadowOf(web).getLastLoadedUrl();
            return u != null && u.contains("/productdetail/6748288/reviews?") ? u : null;
        });
        assertTrue(fetch(reviews).contains("3/5 Fair for the price: Fast delivery, works well."));
    }

    /** Choose (the title suggestions): the dialog lists the form's titles for the rating checked (as this text); the one at the position is tapped. */
    private static void chooseTitle(PhotoReviewActivity review, String listed, int position) throws Exception {
        click(review.findViewById(R.id.id_photo_review_select_title));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(listed, texts(dialog.getWindow().getDecorView()).toString());
        android.widget.ListView titles = dialog.findViewById(R.id.listViewTitle);
        titles.performItemClick(titles.getChildAt(position), position, position);
        idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * L8 with a picture: Add a photo opens the camera screen; its gallery button opens the picker
     * over the phone's image store; the image picked opens in the editor, whose Save adds it to
     * the review; Done uploads it with the review, and the shop keeps the picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoReviewWithAPictureFromThePhone() throws Exception {
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(ImagesProvider.class, ImagesProvider.AUTHORITY);
        ImagesProvider.add(RuntimeEnvironment.getApplication().getContentResolver(), shot);
        backCamera();

        PhotoReviewActivity review = reviewFormFilled("Looks great", "Here it is on my desk.");
        click(review.findViewById(R.id.id_photo_review_img_btn_review));
        Intent toCamera = started(review, PhotoReviewMain.class);
        ActivityController<PhotoReviewMain> camera = Robolectric.buildActivity(PhotoReviewMain.class, toCamera).setup();
        PhotoReviewMain photo = camera.get();
        idle();
        click(photo.findViewById(R.id.imgbtn_camera_select_photo_couch_mark_close));
        click(photo.findViewById(R.id.photoreview_btn_bottom_divison));
        click(photo.findViewById(R.id.photoreview_btn_bottom_1_frame));
        Intent toPicker = started(photo, PhotoSelector.class);
        PhotoSelector selector = launch(PhotoSelector.class, toPicker);
        GridView grid = selector.findViewById(R.id.gridView1);
        waitFor("no image in the picker", () -> grid.getChildCount() == 1);
        // a harmless mistake: OK with nothing picked
        click(selector.findViewById(R.id.imgview_photo_selector_ok));
        assertEquals(getString(R.string.d_photo_selector_select_alert), ShadowToast.getTextOfLatestToast());
        assertFalse(selector.isFinishing());
        grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
        idle();
        assertEquals("1 selected Select up to 1 photos", ((TextView) selector.findViewById(R.id.tv_photo_selector_title)).getText().toString());
        click(selector.findViewById(R.id.imgview_photo_selector_ok));
        assertTrue(selector.isFinishing());
        shadowOf(photo).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        idle();

        View editor = photo.findViewById(R.id.layout_photo_take_one_edit);
        assertEquals(View.VISIBLE, editor.getVisibility());
        assertTrue(((android.widget.ImageView) photo.findViewById(R.id.img_photo_focus)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(photo.findViewById(R.id.imgbtn_couch_close));
        click(photo.findViewById(R.id.photoreview_btn_top_save));
        assertTrue(photo.isFinishing());
        camera.pause().stop().destroy();
        shadowOf(review).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        idle();
        assertEquals(1, ((ViewGroup) review.findViewById(R.id.id_photo_review_upload_image_list)).getChildCount());

        click(review.findViewById(R.id.btn_NaviBar_Right));
        waitFor("no upload result", () -> review.findViewById(R.id.divUploadFinish).getVisibility() == View.VISIBLE);
        ShopServer.Review kept = shop.reviews().get(shop.reviews().size() - 1);
        assertEquals("Looks great", kept.title);
        assertEquals(1, kept.photos.size());
        assertTrue(kept.photos.get(0) > 1000);
    }

    /** The phone with a back camera and the permissions granted. */
    private static void backCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The program's start, the product page's review link, and the review form with a rating, title and text typed. */
    private static PhotoReviewActivity reviewFormFilled(String title, String text) throws Exception {
        MainActivity main = launchHome();
        View card = viewWithText(main.getWindow().getDecorView(), "Phone 16GB");
        click(((ViewGroup) card.getParent()).findViewById(R.id.ivShockingImg));
        WebView web = poll(() -> HBComponentManager.getInstance().mCurrentBrowser).mWebView;
        String link = fetch(pageLoads(web)).replaceAll("(?s).*href=\"(app://photoReview/[^\"]+)\".*", "$1");
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        PhotoReviewActivity review = launch(PhotoReviewActivity.class, started(main, PhotoReviewActivity.class));
        click(((RadioGroup) review.findViewById(R.id.id_photo_review_radiogroup)).getChildAt(0));
        ((EditText) review.findViewById(R.id.id_photo_review_edittext_title)).setText(title);
        ((EditText) review.findViewById(R.id.id_photo_review_edittext_content)).setText(text);
        return review;
    }

    /**
     * L8 with a picture shot: the camera screen's shutter takes the picture the lens sees (the
     * camera sensor stand-in), which opens in the one-photo editor; Save adds it to the review,
     * and Done uploads it with the review to the shop.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = stubs.camera.CameraSensor.class)
    public void photoReviewWithAPictureShot() throws Exception {
        lensSees(Color.rgb(200, 80, 40));

        PhotoReviewActivity review = reviewFormFilled("Shot at home", "Taken with the app.");
        click(review.findViewById(R.id.id_photo_review_img_btn_review));
        Intent toCamera = started(review, PhotoReviewMain.class);
        ActivityController<PhotoReviewMain> camera = Robolectric.buildActivity(PhotoReviewMain.class, toCamera).setup();
        PhotoReviewMain photo = camera.get();
        idle();
        click(photo.findViewById(R.id.imgbtn_camera_select_photo_couch_mark_close));
        // the window system's part: the preview's surface is shown
        android.view.SurfaceView preview = (android.view.SurfaceView) ((ViewGroup) photo.findViewById(R.id.camera)).getChildAt(0);
        surfaceShown(preview);
        int shots = stubs.camera.CameraSensor.shots();
        click(photo.findViewById(R.id.photoreview_btn_bottom_center_camera));
        assertEquals(shots + 1, stubs.camera.CameraSensor.shots());

        View editor = photo.findViewById(R.id.layout_photo_take_one_edit);
        assertEquals(View.VISIBLE, editor.getVisibility());
        android.graphics.drawable.Drawable shown = ((android.widget.ImageView) photo.findViewById(R.id.img_photo_focus)).getDrawable();
        assertTrue(shown instanceof android.graphics.drawable.BitmapDrawable);
        Bitmap shot = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        int middle = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 170 && Color.blue(middle) < 80);
        click(photo.findViewById(R.id.imgbtn_couch_close));
        click(photo.findViewById(R.id.photoreview_btn_top_save));
        assertTrue(photo.isFinishing());
        camera.pause().stop().destroy();
        shadowOf(review).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        idle();
        assertEquals(1, ((ViewGroup) review.findViewById(R.id.id_photo_review_upload_image_list)).getChildCount());

        click(review.findViewById(R.id.btn_NaviBar_Right));
        waitFor("no upload result", () -> review.findViewById(R.id.divUploadFinish).getVisibility() == View.VISIBLE);
        ShopServer.Review kept = shop.reviews().get(shop.reviews().size() - 1);
        assertEquals("Shot at home", kept.title);
        assertEquals(1, kept.photos.size());
    }

    /**
     * L8 with a collage: the camera screen's Frames, "2 frames" opens the collage with the first
     * layout of the shipped templates; its Album fills the empty frames from the picker. A harmless
     * mistake: with one frame still empty (too few photos), Frames asks before it clears the
     * photo (the code's message); Cancel keeps it. With both frames filled Shoot/Edit opens the
     * collage editor, whose Save adds the collage to the review; Done uploads it, and the shop
     * keeps one picture holding both photos side by side.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoReviewWithACollageOfTwoPictures() throws Exception {
        Robolectric.setupContentProvider(ImagesProvider.class, ImagesProvider.AUTHORITY);
        int[] colours = {Color.rgb(200, 40, 40), Color.rgb(40, 160, 60)};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "part" + i + ".jpg");
            Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colours[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ImagesProvider.add(RuntimeEnvironment.getApplication().getContentResolver(), file);
        }
        backCamera();

        PhotoReviewActivity review = reviewFormFilled("Two sides", "Front and back of the box.");
        click(review.findViewById(R.id.id_photo_review_img_btn_review));
        Intent toCamera = started(review, PhotoReviewMain.class);
        ActivityController<PhotoReviewMain> camera = Robolectric.buildActivity(PhotoReviewMain.class, toCamera).setup();
        PhotoReviewMain photo = camera.get();
        idle();
        click(photo.findViewById(R.id.imgbtn_camera_select_photo_couch_mark_close));
        click(photo.findViewById(R.id.photoreview_btn_bottom_divison));
        click(photo.findViewById(R.id.photoreview_btn_bottom_2_frame));
        View collage = photo.findViewById(R.id.layout_photo_take_part_layer);
        assertEquals(View.VISIBLE, collage.getVisibility());

        pickFromAlbum(photo, collage, 0, "0 selected Select up to 2 photos");
        // a harmless mistake: another frame count while a frame is still empty
        click(collage.findViewById(R.id.photoreview_btn_bottom_divison));
        assertEquals(getString(R.string.photoreview_part_take_frame_number_reset_alert_msg), dialogMessage());
        press(DialogInterface.BUTTON_NEGATIVE);
        pickFromAlbum(photo, collage, 1, "0 selected Select up to 1 photos");
        View frames = collage.findViewById(R.id.photoreview_template_layout);
        Bitmap seen = Bitmap.createBitmap(frames.getWidth(), frames.getHeight(), Bitmap.Config.ARGB_8888);
        frames.draw(new android.graphics.Canvas(seen));
        assertSideBySide(seen);

        click(collage.findViewById(R.id.photoreview_btn_bottom_center_camera));
        assertEquals(View.VISIBLE, collage.findViewById(R.id.photoreview_edit_layout).getVisibility());
        click(collage.findViewById(R.id.photoreview_btn_couchmark_close));
        click(collage.findViewById(R.id.photoreview_btn_top_save));
        assertTrue(photo.isFinishing());
        camera.pause().stop().destroy();
        shadowOf(review).receiveResult(toCamera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        idle();
        assertEquals(1, ((ViewGroup) review.findViewById(R.id.id_photo_review_upload_image_list)).getChildCount());

        click(review.findViewById(R.id.btn_NaviBar_Right));
        waitFor("no upload result", () -> review.findViewById(R.id.divUploadFinish).getVisibility() == View.VISIBLE);
        ShopServer.Review kept = shop.reviews().get(shop.reviews().size() - 1);
        assertEquals("Two sides", kept.title);
        assertEquals(1, kept.pictures.size());
        assertSideBySide(android.graphics.BitmapFactory.decodeByteArray(kept.pictures.get(0), 0, kept.pictures.get(0).length));
    }

    /**
     * L8 with a collage shot by the camera: the first frame tapped waits for its shot, and a tap
     * between the frames (releasing it) takes the picture the lens sees into that frame.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = stubs.camera.CameraSensor.class)
    public void collageFrameShotWhenItsSelectionIsReleased() throws Exception {
        lensSees(Color.rgb(200, 40, 40));

        PhotoReviewActivity review = reviewFormFilled("Shot in frames", "Two shots.");
        click(review.findViewById(R.id.id_photo_review_img_btn_review));
        ActivityController<PhotoReviewMain> camera = Robolectric.buildActivity(PhotoReviewMain.class, started(review, PhotoReviewMain.class)).setup();
        PhotoReviewMain photo = camera.get();
        idle();
        click(photo.findViewById(R.id.imgbtn_camera_select_photo_couch_mark_close));
        click(photo.findViewById(R.id.photoreview_btn_bottom_divison));
        click(photo.findViewById(R.id.photoreview_btn_bottom_2_frame));
        View collage = photo.findViewById(R.id.layout_photo_take_part_layer);
        android.view.SurfaceView preview = (android.view.SurfaceView) ((ViewGroup) collage.findViewById(R.id.photoreview_camera_preview)).getChildAt(0);
        surfaceShown(preview);
        View frames = collage.findViewById(R.id.photoreview_template_layout);
        int shots = stubs.camera.CameraSensor.shots();
        tap(frames, frames.getWidth() / 4f, frames.getHeight() / 2f);
        tap(frames, frames.getWidth() / 2f, frames.getHeight() / 2f);
        assertEquals(shots + 1, stubs.camera.CameraSensor.shots());

        Bitmap seen = Bitmap.createBitmap(frames.getWidth(), frames.getHeight(), Bitmap.Config.ARGB_8888);
        frames.draw(new android.graphics.Canvas(seen));
        int left = seen.getPixel(seen.getWidth() / 4, seen.getHeight() / 2);
        assertTrue(Integer.toHexString(left), Color.red(left) > 150 && Color.green(left) < 100);
    }

    /** The camera sensor stand-in sees a scene of that colour through the back camera, which the program may use. */
    private static void lensSees(int color) {
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        scene.eraseColor(color);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        scene.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        stubs.camera.CameraSensor.view(jpeg.toByteArray());
        backCamera();
    }

    /** The window system's part: the preview's surface is made and sized. */
    private static void surfaceShown(android.view.SurfaceView preview) {
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        for (android.view.SurfaceHolder.Callback c : surface.getCallbacks()) {
            c.surfaceCreated(surface);
            c.surfaceChanged(surface, android.graphics.PixelFormat.RGBA_8888, preview.getWidth(), preview.getHeight());
        }
    }

    /** A finger's tap at the place in the view. */
    private static void tap(View view, float x, float y) throws Exception {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The two pictures (one red, one green) side by side, as the first two-frame layout puts them. */
    private static void assertSideBySide(Bitmap collage) {
        int left = collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2), right = collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2);
        assertTrue(Integer.toHexString(left) + " " + Integer.toHexString(right),
                Color.red(left) > 150 && Color.green(right) > 120 || Color.green(left) > 120 && Color.red(right) > 150);
    }

    /** The collage's Album: the picker (its title telling how many photos it takes), the photo at that place picked, OK, and the picker's result handed back. */
    private static void pickFromAlbum(PhotoReviewMain photo, View collage, int position, String title) throws Exception {
        click(collage.findViewById(R.id.photoreview_btn_bottom_gallery));
        Intent toPicker = started(photo, PhotoSelector.class);
        PhotoSelector selector = launch(PhotoSelector.class, toPicker);
        assertEquals(title, ((TextView) selector.findViewById(R.id.tv_photo_selector_title)).getText().toString());
        GridView grid = selector.findViewById(R.id.gridView1);
        waitFor("no images in the picker", () -> grid.getChildCount() == 2);
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        click(selector.findViewById(R.id.imgview_photo_selector_ok));
        assertTrue(selector.isFinishing());
        shadowOf(photo).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        idle();
    }
}

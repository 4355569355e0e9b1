/*
 * Shows a live camera preview on a SurfaceView and takes pictures with the legacy Camera API. The
 * surface callbacks drive the camera lifecycle: surfaceCreated opens the camera whose index is the
 * stored switch state, surfaceChanged picks preview and picture sizes, applies focus, orientation
 * and parameters and starts the preview, and surfaceDestroyed releases the camera. Capture applies
 * the stored flash state, autofocuses, then takes the picture and passes the JPEG result to the
 * caller's callback. The orientation setter takes effect at the next surfaceChanged, and the
 * switch-state setter at the next surfaceCreated.
 */
package skt.tmall.mobile.photoreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import skt.tmall.mobile.util.Trace;

public final class PhotoReviewCameraPreview extends SurfaceView implements
		SurfaceHolder.Callback {
	private SurfaceHolder mHolder = null;
	private Camera mCamera;
	/**
	 * Flash choice read by Capture: 0 auto, 1 torch or on, 2 off; any other value leaves the flash
	 * mode unchanged.
	 */
	private int mFlashState = 0;
	/**
	 * Also passed as the camera index to Camera.open; the value 1 triggers the fixed-size cases in
	 * surfaceChanged.
	 */
	private int mCameraSwitchState; // camera state (front, back)
	/**
	 * Degrees passed to setDisplayOrientation: 90 for portrait and for unknown orientations, 0 for
	 * landscape.
	 */
	private int mDisplayOrientation; // window orientation (landscape, portrait)

	private boolean mIsRunCamera = false;

	private final Context mContext;
	public PhotoReviewCameraPreview(Context context, int cameraSwitchState) {
		super(context);
		mContext = context;
		mCameraSwitchState = cameraSwitchState;

		// mCamera is always null at this point, so this call only clears the running flag.
		destroyCamera();

		// Install a SurfaceHolder.Callback so we get notified when the
		// underlying surface is created and destroyed.
		if (mHolder == null) {
			// mHolder is always null in a new instance, so the callback is registered once per
			// view.
			mHolder = getHolder();
			mHolder.addCallback(this);
			// Push buffers are needed for camera preview on old platform versions; the setting is
			// ignored from API 11 on.
			mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		// 초기 화면 회전 방향 설정
		switch (getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			mDisplayOrientation = 90;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			mDisplayOrientation = 0;
			break;
		default:
			mDisplayOrientation = 90;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Now that the size is known, set up the camera parameters and begin
		// the preview.
		Camera.Parameters parameters;
		// Nothing is configured if surfaceCreated could not open the camera.
		if (mCamera != null) {
			parameters = mCamera.getParameters();
			// Writes the focus mode to the camera at once and also leaves it in parameters, which
			// are applied again below.
			setPreviewAutoFocus(parameters);

			// A tablet with switch state 1 skips size matching and uses a fixed 240x320 preview
			// with the "camera-id" value 2.
			if (true == PhotoReviewUtils.isTablet(mContext)
					&& 1 == mCameraSwitchState) {
				parameters.set("camera-id", 2);
				parameters.setPreviewSize(240, 320);
			} else {
				try {
					// camera preview size setting
					List<Camera.Size> sizes = parameters
							.getSupportedPreviewSizes();
					List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
					Camera.Size optimalSize = null;
					// Preview search: among sizes whose width/height ratio is within 0.1 of the
					// surface's, take the height closest to the surface height. Example: a
					// 1280x720 surface gives a ratio of 1.778; 1920x1080 matches with a difference
					// of 360 and 1280x720 with 0, so 1280x720 wins.
					final double ASPECT_TOLERANCE = 0.1;
					double targetRatio = (double) w / h;
					double minDiff = Double.MAX_VALUE;
					int targetHeight = h;

					// Try to find an size match aspect ratio and size
					if (sizes == null) {
						optimalSize = null;
					} else {
						for (Camera.Size size : sizes) {
							double ratio = (double) size.width / size.height;
							if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
								continue;

							if (Math.abs(size.height - targetHeight) < minDiff) {
								optimalSize = size;
								minDiff = Math.abs(size.height - targetHeight);
							}
						}

						// Cannot find the one match the aspect ratio, ignore the
						// requirement
						if (optimalSize == null) {
							// No size matched the ratio, so this second pass ranks every size by
							// height distance alone.
							minDiff = Double.MAX_VALUE;
							for (Camera.Size size : sizes) {
								if (Math.abs(size.height - targetHeight) < minDiff) {
									optimalSize = size;
									minDiff = Math.abs(size.height - targetHeight);
								}
							}
						}
					}

					// preview size check: take the largest preview size that fits the surface
					if (optimalSize == null) {
						// Reached only when the size list is null or empty: scans the camera's
						// sizes again and keeps the largest area that fits within w by h.
						Camera.Size dropedOne = null;
						Camera tempCamera = mCamera;
						for (Camera.Size cameraSize : tempCamera
								.getParameters().getSupportedPreviewSizes()) {
							if (cameraSize.width <= w
									&& cameraSize.height <= h) {
								if (dropedOne == null) {
									dropedOne = cameraSize;
								} else {
									int dropedOneLength = dropedOne.width
											* dropedOne.height;
									int cameraSizeLength = cameraSize.width
											* cameraSize.height;
									if (cameraSizeLength > dropedOneLength) {
										dropedOne = cameraSize;
									}
								}
							}
						}
						optimalSize = dropedOne;
					}
					parameters.setPreviewSize(optimalSize.width,
							optimalSize.height);

					// camera picture size setting
					Camera.Size bestSize = null;
					// Picture search: a starting distance of 640 and a ratio of 640/480 = 1.333
					// select roughly 4:3 sizes at most 640 wide, closest to 640. Example: 640x480
					// (distance 0) beats 320x240 (distance 320), and 800x600 is excluded by its
					// width.
					minDiff = CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH;
					targetRatio = (double) CAMERA_PICTURE_WIDTH
							/ CAMERA_PICTURE_HEIGHT;

					if (pictureSizes == null) {
						bestSize = null;
					} else {
						// 너비 640 이하의 4:3 size 설정
						for (Camera.Size size : pictureSizes) {
							if (size.width <= CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH) {
								double ratio = (double) size.width / size.height;
								if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
									continue;

								if (Math.abs(size.width
										- CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH) < minDiff) {
									bestSize = size;
									minDiff = Math
											.abs(size.width
													- CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH);
								}
							}
						}

						// No roughly 4:3 candidate was found, so any width up to 640 qualifies;
						// minDiff still holds 640 because the first pass matched nothing.
						if (bestSize == null) {
							for (Camera.Size size : pictureSizes) {
								if (size.width <= CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH) {
									if (Math.abs(size.width
											- CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH) < minDiff) {
										bestSize = size;
										minDiff = Math
												.abs(size.width
														- CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH);
									}
								}
							}
						}
					}

					// photo size check
					if (pictureSizes.contains(bestSize) == false) {
						bestSize = getBestPictureSize();
						if (pictureSizes.contains(bestSize) == false) {
							bestSize = pictureSizes.get(pictureSizes.size() / 4);
						}
					}

					if (bestSize != null) {
						parameters.setPictureSize(bestSize.width,
								bestSize.height);
					}
				} catch (Exception e) {
					// Any failure during size selection falls back to the fixed 240x320 setting
					// for switch state 1; other states keep whatever was set before the failure.
					if (1 == mCameraSwitchState) {
						// M test 용 예외처리
						parameters.set("camera-id", 2);
						parameters.setPreviewSize(240, 320);
					}
				}
			}
			// Applies all the choices at once; the orientation comes from the last configuration
			// seen.
			mCamera.setParameters(parameters);
			mCamera.setDisplayOrientation(mDisplayOrientation);

			try {
				mCamera.setPreviewDisplay(mHolder);
				mCamera.startPreview();
			} catch (IOException e) {
				Trace.e("11st-PhotoReviewCameraPreview",
						"Fail to surfaceChanged().", e);
			} catch (RuntimeException e2) {
				// m 단말 예외처리
			}
			mIsRunCamera = true;
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// The Surface has been created, acquire the camera and tell it where
			// to draw.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				// The switch state is used directly as the camera index, which is available from
				// API 9; older versions can only open the default camera.
				mCamera = Camera.open(mCameraSwitchState);
			} else
				mCamera = Camera.open();
		} catch (Exception e) {
			// On failure mCamera stays null, so later calls find no camera.
			Trace.e("11st-PhotoReviewCameraPreview", "Fail to surfaceCreated().", e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Surface will be destroyed when we return, so stop the preview.
		destroyCamera();
	}

	public void destroyCamera () {
		mIsRunCamera = false;
		// Stops the preview, detaches the callback and releases the camera before dropping the
		// reference; a second call only clears the flag.
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.setPreviewCallback(null);
			mCamera.release();
			mCamera = null;
		}
	}

	private final static int CAMERA_PICTURE_WIDTH = 640;
	private final static int CAMERA_PICTURE_HEIGHT = 480;
	private final static int CAMERA_PHOTO_REVIEW_MIN_PICTURE_WIDTH = 640;

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 회전에 따라 camera view 도 회전
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			mDisplayOrientation = 90;
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			mDisplayOrientation = 0;
			break;
		default:
			mDisplayOrientation = 90;
		}
	}

	/**
	 * Largest-area picture size within 480 wide by 640 high; returns null if none fits or if the
	 * parameter query throws.
	 */
	private Camera.Size getBestPictureSize() {
		Camera.Size photoSize = null;
		Camera.Parameters p = mCamera.getParameters();
		try {
			for (Camera.Size size : p.getSupportedPictureSizes()) {
				if (size.width <= 480 && size.height <= 640) {
					if (photoSize == null) {
						photoSize = size;
					} else {
						int photoLength = photoSize.width * photoSize.height;
						int sizeLength = size.width * size.height;
						if (sizeLength > photoLength) {
							photoSize = size;
						}
					}
				}
			}
		} catch (RuntimeException re) {
		}
		return photoSize;
	}

	/**
	 * Plays the key-click sound effect when the shutter fires.
	 */
	private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public final void onShutter() {
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    };

	/**
	 * Returns true once autofocus has been requested, and the picture arrives later through
	 * inputPictureCallback. Returns false, after hiding the loading dialog, when no camera is open
	 * or when autofocus throws.
	 */
	public boolean Capture(final Camera.PictureCallback inputPictureCallback) {
		if (mCamera != null) {
			Camera.Parameters params = mCamera.getParameters();
			List<String> flashmodes = params.getSupportedFlashModes();
			String flashmode = null;
			if (flashmodes != null) {
				// Each mode is set only if the camera lists it as supported; state 1 prefers torch
				// and falls back to on.
				switch (mFlashState) {
				case 0:
					flashmode = Camera.Parameters.FLASH_MODE_AUTO;
					if (flashmodes.contains(flashmode) == true) {
						params.setFlashMode(flashmode);
						mCamera.setParameters(params);
					}
					break;
				case 1:
					flashmode = Camera.Parameters.FLASH_MODE_TORCH;
					if (flashmodes.contains(flashmode) == true) {
						params.setFlashMode(flashmode);
						mCamera.setParameters(params);
					} else {
						flashmode = Camera.Parameters.FLASH_MODE_ON;
						if (flashmodes.contains(flashmode) == true) {
							params.setFlashMode(flashmode);
							mCamera.setParameters(params);
						}
					}
					break;
				case 2:
					flashmode = Camera.Parameters.FLASH_MODE_OFF;
					if (flashmodes.contains(flashmode) == true) {
						params.setFlashMode(flashmode);
						mCamera.setParameters(params);
					}
					break;
				default:
					break;
				}
			}

			try {
				// takePicture runs after focusing whether or not focus succeeded; a failure there
				// hides the loading dialog.
				mCamera.autoFocus(new Camera.AutoFocusCallback() {
					public void onAutoFocus(boolean success, Camera camera) {
						try {
							mCamera.takePicture(shutterCallback, null, inputPictureCallback);
						} catch (Exception e) {
							PhotoReviewDataManager.getInstance().hideLoading();
						}
					}
				});
			} catch (RuntimeException e) {
				// Posted: the callers show the loading dialog right after Capture returns.
				post(new Runnable() {
					public void run() {
						PhotoReviewDataManager.getInstance().hideLoading();
					}
				});
				return false;
			}
			return true;
		} else {
			PhotoReviewDataManager.getInstance().hideLoading();
			return false;
		}
	}

	public void startCamera() {
		if (mCamera != null) {
			mCamera.startPreview();
			mIsRunCamera = true;
		}
	}

	public void stopCamera() {
		if (mCamera != null) {
			mCamera.stopPreview();
			mIsRunCamera = false;
		}
	}

    /**
     * flashmode 변경
     *  (flashstate: 0 --> automode, 1--> on, 2 --> off)
     */
	public void changeFlashState() {
		// Cycles 0, 1, 2, 0.
		mFlashState++;
		if (mFlashState > 2) {
			mFlashState = 0;
		}
	}

	public void setFlashValue(int flashState) {
		// Stored without a range check; Capture ignores values outside 0 to 2.
		mFlashState = flashState;
	}

	public void setCameraState(int state) {
		// Takes effect at the next surfaceCreated, when the camera is reopened.
		mCameraSwitchState = state;
	}

	public int getFlashState() {
		return mFlashState;
	}

	/**
	 * True whenever a camera is open and returns a parameters object; flash support itself is
	 * checked in Capture.
	 */
	public boolean isUsableFlash() {
		if (mCamera != null) {
			if (mCamera.getParameters() != null) {
				Camera.Parameters parameters = mCamera.getParameters();
				if (parameters != null) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Prefers continuous-picture, then continuous-video; if neither is supported, the focus mode
	 * is left as it is. The chosen mode is applied to the camera immediately.
	 */
	private void setPreviewAutoFocus(Camera.Parameters p) {
		List<String> focusModes = p.getSupportedFocusModes();
		String AUTO_FAUCUS_MODE = "";
		final String CAF_PICTURE = "continuous-picture";
		final String CAF_VIDEO = "continuous-video";

		if (focusModes.contains(CAF_PICTURE))
			AUTO_FAUCUS_MODE = CAF_PICTURE;
		else if (focusModes.contains(CAF_VIDEO))
			AUTO_FAUCUS_MODE = CAF_VIDEO;

		if (!AUTO_FAUCUS_MODE.equals("")) {
			p.setFocusMode(AUTO_FAUCUS_MODE);
			mCamera.setParameters(p);
		}
	}
}

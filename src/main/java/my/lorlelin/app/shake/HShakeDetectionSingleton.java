/*
 * Wraps one ShakeDetector around the device accelerometer and passes its shake callbacks to one
 * OnShakeListener at a time. init(Context) must run before getInstance(), which throws otherwise.
 * Callers then pair startShakeDetection with stopShakeDetection. Starting creates the detector and
 * registers it with the SensorManager at the fastest rate; stopping unregisters it and drops both
 * the detector and the listener. hearShake, the ShakeDetector.Listener callback, passes each event
 * on only while a listener is set.
 */
package my.lorlelin.app.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

/**
 * shake detection을 위한 클래스 <br>
 * 사용법) startShakeDetection(OnShakeListener)를 호출하여 shake detection을 시작</br>
 * 주의) 이 메소드를 호출하는 객체는 반드시 stopShakeDetection()을
 * 호출 해줘야 더 이상 shake detection을 실행안함
 */
public class HShakeDetectionSingleton implements ShakeDetector.Listener{

    private final String TAG = HShakeDetectionSingleton.class.getSimpleName();


    /**
     * Process-wide instance, created lazily by init and never cleared, so a later init with
     * another context is ignored.
     */
    private static HShakeDetectionSingleton mHShakeDetectionSingleton;

    private final SensorManager mSensorManager;

    private ShakeDetector mShakeDetector = null;

    /**
     * shake 감지에 대한 리스너
     */
    public interface OnShakeListener{
        public void onShake();
    }

    private OnShakeListener mListener;

    private HShakeDetectionSingleton(Context context){
        LogHelper.d(TAG, "HShakeDetectionManager()");

        // The context is used only to look up the sensor service; it is not kept.
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * 싱글톤 인스턴스를 생성, 이미 생성되어 있으면 아무것도 하지 않음
     */
    public static void init(Context context){
        if(mHShakeDetectionSingleton == null)
            mHShakeDetectionSingleton = new HShakeDetectionSingleton(context);
    }

    public static HShakeDetectionSingleton getInstance(){
        if(mHShakeDetectionSingleton == null) {
            throw new IllegalStateException("HShakeDetectionSingleton.getInstance() is called BEFORE call " +
                    "HShakeDetectionSingleton.init(Context)");
        }
        return mHShakeDetectionSingleton;
    }


    public final void startShakeDetection(OnShakeListener listener){

        LogHelper.d(TAG, "startShakeDetection()");

        if (mHShakeDetectionSingleton == null){
            throw new IllegalStateException("HShakeDetectionSingleton.startShakeDetection() is called BUT HShakeDetectionSingleton is not initialized");
        }

        if(mSensorManager == null) {
            throw new IllegalStateException("HShakeDetectionSingleton.startShakeDetection() is called BUT sensor manager is not initialized");
        }

        // The listener is replaced on every call, even when detection is already running, so the
        // most recent caller receives the shakes.
        mListener = listener;

        // On a second start the detector already exists, so the sensor is registered only once.
        // Without an accelerometer the detector is still kept but never registered, and no shakes
        // arrive.
        if(mShakeDetector == null){
            mShakeDetector = new ShakeDetector(this);

            LogHelper.d(TAG,"start ShakeDetector ");
            // 가속도 센서가 있을 때만 리스너 등록
            if (mShakeDetector.accelerometer == null) {
                mShakeDetector.accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (mShakeDetector.accelerometer != null) {
                    mShakeDetector.sensorManager = mSensorManager;
                    mSensorManager.registerListener(mShakeDetector, mShakeDetector.accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
        }



    }



    public final void stopShakeDetection(){

        if (mHShakeDetectionSingleton == null){
            CrashlyticsTraceHelper.w(TAG, "HShakeDetectionSingleton.stopShakeDetection() is called BUT HShakeDetectionSingleton is not initialized");
            return;
        }

        // Cleared first so that hearShake forwards nothing from here on, even if the detector
        // still delivers an event.
        mListener = null;

        if(mShakeDetector != null){
            LogHelper.d(TAG,"stop ShakeDetector ");
            // A null accelerometer means startShakeDetection registered nothing, so there is
            // nothing to unregister. The detector is discarded either way, so the next start
            // builds a fresh one.
            if (mShakeDetector.accelerometer != null) {
                mShakeDetector.sensorManager.unregisterListener(mShakeDetector, mShakeDetector.accelerometer);
                mShakeDetector.sensorManager = null;
                mShakeDetector.accelerometer = null;
            }
            mShakeDetector = null;
        }

    }



    @Override
    public final void hearShake() {
        LogHelper.d(TAG, "hearShake from ShackDetector");
         if(mListener != null){
	         mListener.onShake();
	     }
    }




}

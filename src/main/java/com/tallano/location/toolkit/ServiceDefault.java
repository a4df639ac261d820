/*
 * Runs a location service whose control requests arrive as Messages on a dedicated HandlerThread,
 * through the Messenger whose binder onBind returns. INIT loads app identity, builds the verify
 * helper and captures the client's replyTo Messenger. INIT_OPTION deserializes a LocationOption,
 * fills LocalInfo and builds the sensor and mode controllers. Start and stop messages drive those
 * controllers, and several codes are copied back to the client through the reply Messenger, so
 * INIT must arrive before any reply can reach the client.
 */
package com.tallano.location.toolkit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.tallano.location.api.ILocationService;
import com.tallano.location.toolkit.control.Controller;
import com.tallano.location.toolkit.control.GeoFenceController;
import com.tallano.location.toolkit.control.GeoFenceManager;
import com.tallano.location.toolkit.control.LocationController;
import com.tallano.location.toolkit.control.SceneController;
import com.tallano.location.toolkit.control.ScreenManager;
import com.tallano.location.toolkit.control.SensorController;
import com.tallano.location.toolkit.model.GeoFence;
import com.tallano.location.toolkit.model.LocalInfo;
import com.tallano.location.toolkit.model.LocationOption;
import com.tallano.location.toolkit.utils.ApikeyUtil;
import com.tallano.location.toolkit.utils.DeviceIdUtil;
import com.tallano.location.toolkit.utils.ExceptionHandler;
import com.tallano.location.toolkit.utils.LogUtil;
import com.tallano.location.toolkit.utils.MessageHelper;
import com.tallano.location.toolkit.utils.OptionHolder;
import com.tallano.location.toolkit.utils.SerializableUtils;
import com.tallano.location.toolkit.utils.VerifyHelper;

public final class ServiceDefault implements ILocationService {

  private Context context;
  private VerifyHelper verifyHelper;
  private Controller modeController;
  private Controller sensorController;
  private LocalInfo localInfo;
  /**
   * Starts as a fresh LocationOption, so START_LOCATION or START_SENSOR sent before INIT_OPTION
   * reads interval, frequency and serviceMode from default values.
   */
  private LocationOption option = new LocationOption();
  /**
   * Makes INIT_OPTION run once per session; STOP_LOCATION, STOP_SENSOR, DESTROY and code 11 clear
   * it so a later INIT_OPTION reloads the option and rebuilds the controllers.
   */
  private boolean optionInitialized = false;

  private ServiceHandler handler = null;
  private Messenger messenger = null;
  /**
   * Set from msg.replyTo on INIT; every reply branch sends through it.
   */
  private Messenger replyMessenger = null;

  private GeoFenceManager geoFenceManager;

  @Override
  public IBinder onBind(Intent intent) {
    // messenger is only created by initComponents inside onCreate, so onCreate must run before
    // binding.
    return messenger.getBinder();
  }

  @Override
  public boolean onUnBind(Intent intent) {
    return false;
  }

  @Override
  public void onCreate(Context context) {
    //服务启动
    LogUtil.e("DYLOAD", "启动版本名：5.5.0 版本号：550 isDynamic:false");
    this.context = context;
    //init MessageHandler
    initComponents();
    //init common local information
    localInfo = new LocalInfo();
  }

  @Override
  public void onDestroy() {
    release();
  }

  @Override
  public String getVersion() {
    return "5.5.0";
  }

  @Override
  public int getVersionCode() {
    return 550;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // 1 is the value of Android's Service.START_STICKY.
    return 1;
  }

  private void initComponents() {
    // One looper thread handles the messages one at a time, off the caller's thread.
    HandlerThread thread = new HandlerThread("service-thread");
    thread.setUncaughtExceptionHandler(ExceptionHandler.EXCEPTION_HANDLER);
    thread.start();

    // Controllers created later are given this same looper.
    handler = new ServiceHandler(thread.getLooper());
    messenger = new Messenger(handler);

    geoFenceManager = GeoFenceManager.getInstance();
  }

  private void release() {
    MessageHelper.getInstance().destroy();
    if(sensorController != null){
      sensorController.onDestroy();
    }
    if(modeController != null){
      modeController.onDestroy();
    }
  }

  private void sendReply(Message message) {
    try {
      replyMessenger.send(message);
    } catch (Exception e) {
    }
  }

  /**
   * Runs after loadOption, so option here is the one just loaded; a product of "demo" gives the
   * userAgent "demo/5.5.0".
   */
  private void applyBundleInfo(Bundle data) {
    if (data != null) {
      localInfo.product = data.getString("Product");
      localInfo.userAgent = localInfo.product + "/" + getVersion();
    }
    // 服务本地的deviceId
    if (!TextUtils.isEmpty(option.deviceId)) {
      // Overrides the device id from loadAppIdentity only when the option carries a non-empty one.
      localInfo.deviceId = option.deviceId;
    }
    // 服务本地的tenant
    if (!TextUtils.isEmpty(option.userId)) {
      localInfo.tenant = option.userId;
    }
  }

  /**
   * Sensor controller first, then the mode controller, then the screen manager gets the same
   * option.
   */
  private void initControllers() {
    createSensorController();//创建传感器控制器
    createModeController();//创建定位或地理围栏或场景控制器
    ScreenManager.getInstance().initOption(option);//初始化屏幕状态管理器
  }

  private void initVerifyHelper() {
    verifyHelper = new VerifyHelper(context);
  }

  /**
   * A running controller is stopped and destroyed before being replaced; serviceMode 0 gives
   * location, 1 scene, 2 geofence, and any other value falls back to location.
   */
  private void createModeController() {
    if (modeController != null && modeController.isRunning()) {
      modeController.stop();
      modeController.onDestroy();
    }

    switch (option.serviceMode) {
      case 0:
        LogUtil.e("CONTROL_SERVICE", "[控制]定位模式");
        modeController = new LocationController(context, handler.getLooper());
        break;
      case 1:
        LogUtil.e("CONTROL_SERVICE", "[控制]场景模式");
        modeController = new SceneController(context, handler.getLooper());
        break;
      case 2:
        LogUtil.e("CONTROL_SERVICE", "[控制]geofence模式");
        modeController = new GeoFenceController(context, handler.getLooper());
        break;
      default:
        modeController = new LocationController(context, handler.getLooper());
        break;
    }

    modeController.init(localInfo);
  }

  private void createSensorController() {
    if (sensorController != null && sensorController.isRunning()) {
      sensorController.stop();
      sensorController.onDestroy();
    }
    //创建传感器控制器
    sensorController = new SensorController(context, option.frequency);
    sensorController.init(localInfo);
  }

  /**
   * Hands this handler to MessageHelper, then loads identity and builds the verify helper.
   */
  private void setupSession() {
    MessageHelper.getInstance().initMessageHandler(handler);
    loadAppIdentity();
    initVerifyHelper();
  }

  /**
   * deviceId set here can later be replaced by applyBundleInfo.
   */
  private void loadAppIdentity() {
    localInfo.apiKey = ApikeyUtil.checkAppKey(context);
    localInfo.applicationId = ApikeyUtil.getAppId(context);
    localInfo.deviceId = DeviceIdUtil.getDeviceId(context);
  }

  private void loadOption(Bundle data) {
    if (data != null) {
      //add class loader
      data.setClassLoader(getClass().getClassLoader());
      byte[] optionStr = data.getByteArray("BUNDLE_OPTION");
      option = SerializableUtils.getFromSerializableBytes(optionStr, LocationOption.class);
      //缓存配置
      OptionHolder.getInstance().setOption(option);
    }
  }

  final class ServiceHandler extends Handler {

    ServiceHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      try {
        // Obtained up front but only sent by the relay and geofence branches.
        Message message = this.obtainMessage();
        Bundle data = null;

        // Only Bundle payloads become data; other obj types leave it null, which loadOption and
        // applyBundleInfo skip.
        if (msg.obj instanceof Bundle) {
          data = (Bundle) msg.obj;
        }

        switch (msg.what) {
          case 1:
            LogUtil.e("CONTROL_SERVICE", "[控制]INIT");
            setupSession();
            //Intent循环反馈
            replyMessenger = msg.replyTo;
            break;
          case 7:
            LogUtil.e("CONTROL_SERVICE", "[控制]INIT_OPTION");
            if (optionInitialized) {
              return;
            }
            optionInitialized = true;
            loadOption(data);
            applyBundleInfo(data);
            // The value returned by checkCustomDeviceId for the option's device id is stored as
            // the last custom id.
            String label = DeviceIdUtil.checkCustomDeviceId(context, option.deviceId);
            DeviceIdUtil.setLastCustomId(context, label);
            initControllers();
            break;
          case 2:
            LogUtil.e("CONTROL_SERVICE", "[控制]START_LOCATION");
            // START_LOCATION before INIT_OPTION builds the mode controller from the default
            // option.
            if (modeController == null) {
              createModeController();
            }
            modeController.start(option.interval, 500, option);
            break;
          case 3:
            LogUtil.e("CONTROL_SERVICE", "[控制]STOP_LOCATION");
            if (modeController != null) {
              modeController.stop();
            }
            optionInitialized = false;
            break;
          case 9:
            LogUtil.e("CONTROL_SERVICE", "[控制]START_SENSOR");
            if (sensorController == null) {
              createSensorController();
            }
            if (sensorController != null) {
              // Both timing arguments are 20 * 1000 = 20000.
              sensorController.start(20 * 1000, 20 * 1000, option);
            }
            break;
          case 10:
            LogUtil.e("CONTROL_SERVICE", "[控制]STOP_SENSOR");
            if (sensorController != null) {
              sensorController.stop();
            }
            // Unlike STOP_LOCATION, which leaves the sensor running, STOP_SENSOR also stops the
            // mode controller.
            if (modeController != null) {
              modeController.stop();
            }
            optionInitialized = false;
            break;
          case 6:
            LogUtil.e("CONTROL_SERVICE", "[控制]DESTROY");
            // Besides destroying controllers, release also tears down MessageHelper.
            release();
            optionInitialized = false;
            break;
          // Codes 4, 5, 12 and 17 copy obj into a fresh message with the same what and relay it to
          // the client.
          case 4:
            message.what = 4;
            message.obj = msg.obj;
            sendReply(message);
            break;
          case 5:
            LogUtil.e("CONTROL_SERVICE", "[控制]SEND_ERROR");
            message.what = 5;
            message.obj = msg.obj;
            sendReply(message);
            break;
          case 12:
            LogUtil.e("CONTROL_SERVICE", "[控制]SEND_EVENT");
            message.what = 12;
            message.obj = msg.obj;
            sendReply(message);
            break;
          case 17:
            message.what = 17;
            message.obj = msg.obj;
            sendReply(message);
            break;
          case 8:
            LogUtil.e("CONTROL_SERVICE", "[控制]SYNC_LOCATION");
            // SYNC_LOCATION only logs.
            break;
          case 14:
            LogUtil.e("CONTROL_SERVICE", "[控制]ADD_GEOFENCE_REQ");

            // With no data bundle, or when the fence fails to deserialize, no reply is sent; a
            // non-empty fence id replies with code 15 and the id, an empty one with code 16 and an
            // error string.
            if (data != null) {
              byte[] e = data.getByteArray("BUNDLE_ADDFENCE");
              GeoFence geoFence = SerializableUtils.getFromSerializableBytes(e, GeoFence.class);
              if (geoFence == null) {
                LogUtil.e("CONTROL_SERVICE", "[ASSERT]GeoFence序列化失败");
                return;
              }

              String fenceId = geoFenceManager.tryOfflineCreateFence(geoFence);
              Bundle bundle;
              if (!TextUtils.isEmpty(fenceId)) {
                message.what = 15;
                bundle = new Bundle();
                bundle.putString("BUNDLE_ADDFENCE_FENCEID", fenceId);
                message.obj = bundle;
              } else {
                message.what = 16;
                bundle = new Bundle();
                bundle.putString("ERROR", "创建了过多围栏");
                message.obj = bundle;
              }
              sendReply(message);
            }
            break;
          // Only clears the flag so the next INIT_OPTION reloads the option.
          case 11:
            optionInitialized = false;
            break;
          default:
            break;
        }
      } catch (Exception e) {
        // Any exception is logged and that message dropped, so the looper keeps serving later
        // messages.
        LogUtil.e("WzException", Log.getStackTraceString(e));
      }
    }
  }

}

package com.valneria.base;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.valneria.base.base.AppViewModel;

import app.base.common.ui.manager.ActivityStackManager;

/** The application: key-value storage, router, notification channel, activity stack and session flags. */
public class BaseApplication extends Application {
  public static Application app;
  public static AppViewModel appViewModel;
  /** Process start (ms); IM messages sent before it raise no notification. */
  public static long startTime;
  private static boolean uploadAction;
  private static boolean isShowSearchPop, isShowSelectPop, isShowKindSearchPop, isShowKindSortPop;

  @Override
  public void onCreate() {
    super.onCreate();
    app = this;
    startTime = System.currentTimeMillis();
    MMKV.initialize(this);
    ARouter.init(this);
    appViewModel = new AppViewModel();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel("chat", getString(R.string.base_utils_chat_channel), NotificationManager.IMPORTANCE_DEFAULT);
      ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
    }
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity a, Bundle b) { ActivityStackManager.getInstance().addActivity(a); }
      @Override public void onActivityStarted(Activity a) {}
      @Override public void onActivityResumed(Activity a) {}
      @Override public void onActivityPaused(Activity a) {}
      @Override public void onActivityStopped(Activity a) {}
      @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
      @Override public void onActivityDestroyed(Activity a) { ActivityStackManager.getInstance().removeActivity(a); }
    });
  }

  public static Application getApp() { return app; }
  public static AppViewModel getAppViewModel() { return appViewModel; }
  public static boolean getUploadAction() { return uploadAction; }
  public static void setHasUploadAction(boolean b) { uploadAction = b; }
  public static boolean getIsShowSearchPop() { return isShowSearchPop; }
  public static void setIsShowSearchPop(boolean b) { isShowSearchPop = b; }
  public static boolean getIsShowSelectPop() { return isShowSelectPop; }
  public static void setIsShowSelectPop(boolean b) { isShowSelectPop = b; }
  public static boolean getIsShowKindSearchPop() { return isShowKindSearchPop; }
  public static void setIsShowKindSearchPop(boolean b) { isShowKindSearchPop = b; }
  public static boolean getIsShowKindSortPop() { return isShowKindSortPop; }
  public static void setIsShowKindSortPop(boolean b) { isShowKindSortPop = b; }
}

/*
 * Application subclass that publishes itself as instance and creates the shared services when the
 * process starts. The static fields, mainHandler and appConfig among them, already exist from
 * class load, before onCreate runs. Other code reaches the services through Application.instance,
 * so it has to run after onCreate.
 */
package com.dalrenex;

import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import java.util.LinkedList;

import app.ads.AdManager;
import app.storage.PreferenceStore;

/**
 * The app's process-wide state: the instance, the main-thread handler, the app config holder and
 * the services that the screens share.
 */
public class Application extends android.app.Application
{
    public static Application instance;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The one app-config holder: configLiveData carries the app config document. */
    public static AppViewModel appConfig = new AppViewModel();

    public AppUpdateManager appUpdateManager;
    public PreferenceStore lifecycleHelper;
    public boolean ready = false;
    public long remainingSeconds = 0;
    public long lastOfferCheckSeconds = 0;
    public signin.SignInService serviceLocator = new signin.SignInService();

    /**
     * Automatic updates: asks the update manager whether an update is there; the answer goes to
     * UpdateCheckListener, which starts the update flow or shows the update dialog.
     */
    public static void applyAutoMode(MainActivity activity, boolean silent, boolean fromRetry)
    {
        // Needs onCreate to have run first; otherwise instance or appUpdateManager is null. Only
        // success gets a listener, so a failed check has no callback here.
        instance.appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(new app.callbacks.UpdateCheckListener(activity, silent, fromRetry));
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set first, so any code reached from the rest of onCreate already sees the instance.
        instance = this;
        // Backed by the preferences file "app", opened in private mode.
        lifecycleHelper = new PreferenceStore(getSharedPreferences("app", MODE_PRIVATE));
        appUpdateManager = AppUpdateManagerFactory.create(this);
        LinkedList<AdManager> managers = new LinkedList<>();
        managers.add(new AdManager(this));
        // setValue is allowed here because onCreate runs on the main thread. The list starts with
        // a single AdManager built for this context.
        AppViewModel.adManagers.setValue(managers);
    }
}

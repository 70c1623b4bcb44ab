/*
 * Pairs the native entry points with static Java helpers that reach the app through
 * Application.instance. The helpers request integrity tokens for a nonce and route replies through
 * the listener classes. They unpack the flag words from kq into AdsFlags, exclude sockets from the
 * tunnel through ToyVpnService and cache the system proxy. They also post results to MainActivity
 * on its UI thread and export the system trust store. Many helpers catch their own exceptions and
 * report failure as a return value (false, -1, or an empty or partial array) or as codes in
 * NeedInternetDialog.
 */
package com.dalrenex;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Proxy;
import android.net.ProxyInfo;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.dalrenex.tun.ToyVpnService;

import app.ui.dialogs.NeedInternetDialog;

import flags.AdsFlags;

import integrity.IntegrityManagers;

import integrityapi.IntegrityClient;
import integrityapi.TokenRequest;

import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import callbacks.DispatchFailureListener;
import callbacks.DispatchSuccessListener;
import callbacks.IntegritySuccessListener;
import app.callbacks.PlayServicesFailureListener;
import callbacks.PostUpdateRunnable;
import app.callbacks.PurchaseResultTask;

public class NativeUtils
{
    // requests a token for the given nonce, 2 through the application's service, 3 through the integrity client
    public static void dispatchResult(int opType, String nonce) {
        // Each branch builds its task and its failure listener, so the single addOnFailureListener
        // at the end serves both request paths.
        Task task;
        OnFailureListener listener;
        // Path 2 asks Application's serviceLocator for the token. The listeners keep the op type
        // and nonce so each reply can be matched to its request.
        if (opType == 2) {
            task = Application.instance.serviceLocator.requestToken().addOnSuccessListener(new DispatchSuccessListener(opType, nonce));
            listener = new DispatchFailureListener(opType, nonce);
        }
        else {
            // Any op type other than 2 or 3 returns without making a request.
            if (opType != 3) {
                return;
            }
            // A new client is created on each call, and sdkClient keeps the one from the most
            // recent call.
            IntegrityClient client = sdkClient = IntegrityManagers.create(Application.instance);
            Long projectNumber = 738755796152L;
            // A null nonce throws here for path 3, after the client is already created; path 2 has
            // no such check.
            if (nonce == null) {
                throw new NullPointerException("Null nonce");
            }
            task = client.request(new TokenRequest(nonce, projectNumber)).addOnSuccessListener(new IntegritySuccessListener(opType, nonce));
            listener = new PlayServicesFailureListener(opType, nonce);
        }
        task.addOnFailureListener(listener);
    }

    /**
     * Null until the first path-3 request.
     */
    public static IntegrityClient sdkClient;

    public static native byte[] cr(byte[] bytes, byte[] key, boolean encrypt);

    public static native void d(boolean dbg);

    public static native boolean b();

    public static native void c();

    public static native void e();

    /**
     * Returns the Application singleton, which is also what service() returns, typed as Context.
     */
    public static Context getContext()
    {
        return Application.instance;
    }

    public static native boolean a(int running_env, byte[] signature);

    /**
     * kq receives whether activeTab is 4 and must return at least two longs: the mask, then the
     * value. In the mask, bit value 2 sets firstEnabled and bit value 4 sets secondEnabled. For
     * example, mask 6 enables both, mask 3 enables only the first, and bit value 1 is ignored.
     */
    public static void loadSystemFlags()
    {
        boolean isTimer = AppViewModel.activeTab == 4;
        long[] flags = NativeUtils.kq(isTimer);
        long mask = flags[0];
        AdsFlags.value = flags[1];
        AdsFlags.firstEnabled = (2 & mask) != 0L;
        AdsFlags.secondEnabled = (4 & mask) != 0L;
    }

    /**
     * VpnService.protect keeps the socket out of the tunnel. While ToyVpnService.instance is null,
     * the resulting exception is caught and the result is false.
     */
    public static boolean protectSocket(int fd)
    {
        boolean protected_;
        try
        {
            protected_ = ToyVpnService.instance.protect(fd);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            protected_ = false;
        }
        return protected_;
    }


    public static Object lock = new Object();

    /**
     * Caches the default proxy until a proxy-change broadcast clears the cache.
     */
    public static class Network
    {
        private static ProxyInfo m_proxyInfo;
        private static final Object m_lock = new Object();

        public static ConnectivityManager getConnectivityManager(Context context) {
            return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        /**
         * When no proxy is set, getDefaultProxy returns null, so the cache stays empty and every
         * call queries ConnectivityManager again.
         */
        public static ProxyInfo getProxyInfo(Context context) {
            if (m_proxyInfo == null) {
                m_proxyInfo = getConnectivityManager(context).getDefaultProxy();
            }
            return m_proxyInfo;
        }

        private static ProxyChangeReceiver m_proxyReceiver;

        /**
         * Registers at most once; while a receiver is registered, further calls do nothing. The
         * lock serialises this with unregisterReceiver.
         */
        public static void registerReceiver(Context wtfContext)
        {
            synchronized (m_lock)
            {
                if (m_proxyReceiver == null)
                {
                    m_proxyReceiver = new ProxyChangeReceiver();
                    IntentFilter filter = new IntentFilter(Proxy.PROXY_CHANGE_ACTION);
                    wtfContext.registerReceiver(m_proxyReceiver, filter);
                }
            }
        }

        /**
         * Android requires the same Context that registered the receiver; otherwise
         * unregisterReceiver throws IllegalArgumentException.
         */
        public static void unregisterReceiver(Context wtfContext)
        {
            synchronized (m_lock)
            {
                if (m_proxyReceiver == null)
                {
                    return;
                }
                wtfContext.unregisterReceiver(m_proxyReceiver);
                // Clearing the field allows a later registerReceiver to register again.
                m_proxyReceiver = null;
            }
        }

        // drops the cached proxy so the next lookup reads the new one
        public static final class ProxyChangeReceiver extends BroadcastReceiver
        {

            @Override
            public final void onReceive(Context context, Intent intent)
            {
                // The next getProxyInfo call reads the new default proxy.
                m_proxyInfo = null;
            }
        }
    }


    /**
     * The result says only whether posting threw, for example when mainHandler is null. The
     * boolean that Handler.post returns is not checked.
     */
    public static boolean postUpdate(boolean flag) {
        try
        {
            Application.mainHandler.post(new PostUpdateRunnable(flag));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public static Application service()
    {
        return Application.instance;
    }

    public static native void k(int println_05, String TAG, String msg);

    public static native boolean g(String mainParameterName, String requestedName, Context appContext,
                                   SharedPreferences prefStorage);

    /**
     * When no MainActivity is alive, the result is dropped.
     */
    public static void notifyOnUi(int opType, int iriCode, String iri)
    {
        Activity activity = MainActivity.mainActivityInstance;
        if (activity != null)
        {
            // PurchaseResultTask takes the op type as its action, then the code.
            activity.runOnUiThread(new PurchaseResultTask(opType, iriCode, iri));
        }

    }

    /**
     * Settings.Global.getInt without a default throws when the setting is absent; that case, like
     * any other failure, returns -1.
     */
    public static int getBootCount()
    {
        try
        {
            Context context = getContext();
            ContentResolver contentResolver = context.getContentResolver();
            String DUMMY_ARG = "boot_count";
            int i = Settings.Global.getInt(contentResolver, DUMMY_ARG);
            return i;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }


    // DER encoded certificates of the system trust store
    public static byte[][] getSSLCertificates()
    {
        // Initialising the factory with a null KeyStore uses the platform's default trust store.
        // Certificates are collected from every X509TrustManager it provides.
        ArrayList<byte[]> list = new ArrayList<>();
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    X509Certificate[] acceptedIssuers = ((X509TrustManager) manager).getAcceptedIssuers();
                    for (X509Certificate certificate : acceptedIssuers)
                    {
                        list.add(certificate.getEncoded());
                    }
                }
            }
        }
        catch (Exception e)
        {
            // -999 means reading the store threw; certificates gathered before the exception are
            // still returned.
            NeedInternetDialog.errorCode = -999;
            NeedInternetDialog.errorMessage = "Error occurred : Failed to get certificates";
            Log.e("DALRENEX", "Failed to get certificates", e);
        }
        // -998 is set only when nothing was collected and -999 is not already stored, including a
        // -999 left by an earlier call.
        if (NeedInternetDialog.errorCode != -999 && list.isEmpty())
        {
            NeedInternetDialog.errorCode = -998;
            NeedInternetDialog.errorMessage = "Error occurred : No certificates found";
        }
        // Example: if encoding fails after three certificates, the result has three entries and
        // the code is -999.
        return list.toArray(new byte[list.size()][]);
    }

    public static native String kt();
    /**
     * MainActivity.handlePurchases passes each purchase's data here.
     */
    public static native int ks(String addon);

    public static native int kr(int ipcMethod, String arg1, String arg2, String arg3);
    public static native long[] kq(boolean isTimer);

    public static native void ke(int severity, String event, int field);

    public static native boolean kd(int featureType);

    public static native void h();

    public static ClassLoader classLoader()
    {
        return Application.instance.getClassLoader();
    }
}

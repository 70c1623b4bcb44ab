/*
 * Holds the app-wide state as static fields, mostly LiveData that MainActivity and its observers
 * read, write and watch, plus plain settings. Only configLiveData belongs to an instance; every
 * other field is shared across the whole process, so a write is seen by every reader. The static
 * initialisers build the FAQ entries and the list of native library names. The ABI suffix of those
 * names comes from scanning Build.SUPPORTED_ABIS once, when the class loads.
 */
package com.dalrenex;

import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import app.ads.AdManager;

public final class AppViewModel extends ViewModel
{
    /**
     * Starts as an empty list rather than null, because MainActivity.onStart iterates getValue()
     * directly; the value must stay non-null.
     */
    public static MutableLiveData<LinkedList<AdManager>> adManagers = new MutableLiveData<>(new LinkedList<AdManager>());
    public static MutableLiveData<String> statusMessage = new MutableLiveData<>("");
    public static MutableLiveData<String> errorMessage = new MutableLiveData<>("");
    public MutableLiveData<JSONObject> configLiveData = new MutableLiveData<>(new JSONObject());
    public static MutableLiveData<Integer> connectionStateCode = new MutableLiveData<>(0);
    public static MutableLiveData<Integer> latencyLiveData = new MutableLiveData<>(0);

    public static MutableLiveData<String> supportHost = new MutableLiveData<>("www.examplevpn.example");
    public static MutableLiveData<String> supportEmail = new MutableLiveData<>("info@examplevpn.example");
    /**
     * MainActivity.refresh sets this from the config's "premium" value. OffersMenuObserver shows
     * the offers drawer item while it is true.
     */
    public static MutableLiveData<Boolean> premiumFlag = new MutableLiveData<>(Boolean.FALSE);
    /**
     * UpdateCheckObserver compares against 3 to decide whether MANUAL calls offerManualUpdate.
     */
    public static int updateFlow = 3;
    public static double backoffFactor = 1.0;
    /**
     * UpdateCheckObserver dispatches on ordinal, so constants must keep this order.
     */
    public static enum UpdateCheck { NONE, AUTO, MANUAL }
    /**
     * MainActivity.onCreate registers UpdateCheckObserver on this, and the observer first receives
     * the initial NONE.
     */
    public static MutableLiveData<UpdateCheck> updateCheckLiveData = new MutableLiveData<>(UpdateCheck.NONE);
    /**
     * 1 shows an update as optional, 2 as required.
     */
    public static int updateMode = 1;
    /**
     * The ids sent with a rewarded ad's server-side verification data.
     */
    public static MutableLiveData<String> deviceId = new MutableLiveData<>("");
    public static MutableLiveData<String> deviceId2 = new MutableLiveData<>("");
    /**
     * Rewarded ads allowed per period, -1 for no limit, and how many were watched.
     */
    public static int rewardAdLimit = -1;
    public static long rewardAdCount = 0;
    /**
     * Concatenation gives "DEFAULT_CONFIG_74".
     */
    public static String defaultConfigName = "DEFAULT_CONFIG_" + "74";
    /**
     * Each dot becomes an underscore, so the tag is "APP_1_7_4".
     */
    public static String versionTag = "APP_" + "1.7.4".replace('.', '_');
    public static String telegramUrl = "https://t.me/examplevpn";
    public static String defaultProfile = "default";
    public static int pingTimeoutMs = 90000;
    public static int rekeyIntervalSec = 600;
    public static int autoRenewSeconds = 5;
    public static int fastServerSeconds = 20;
    public static boolean autoRenew = false;
    public static boolean notifyEnabled = false;
    public static long lastSyncMs = 0;
    public static long configTtlMs = 1800;
    public static int selectedProfileIndex = -1;
    public static boolean reconnectOnRenew = false;
    public static boolean loggingEnabled = false;
    /**
     * MainActivity.performDelayedTask takes the IronSource-only path only for Boolean.FALSE; both
     * null and TRUE initialise the ads with the consent callback.
     */
    public static Boolean pendingConsent = null;
    /**
     * Written by MainActivity.onServerSelected. refreshServers falls back to the first server when
     * this is out of range, which includes the initial -1.
     */
    public static int lastServerIndex = -1;
    public static long bytesSent = 0;
    /**
     * OffersMenuObserver and NativeUtils.loadSystemFlags both test this for the value 4.
     */
    public static int activeTab = 1;
    public static OfferList offers = new OfferList();
    /**
     * An anonymous ArrayList subclass whose instance initialiser adds question-and-answer pairs,
     * with the question as key. SimpleImmutableEntry makes each pair reject setValue, but the list
     * itself can still change.
     */
    public static ArrayList<Map.Entry<String, String>> faqs = new ArrayList<Map.Entry<String, String>>()
    {
        {
            add(new AbstractMap.SimpleImmutableEntry<>("I can't see any server to select!!",
                    "When you first download the app from playstore , open up the app and let it fetch for configuration ," +
                            " this will require internet access to do so"));
            add(new AbstractMap.SimpleImmutableEntry<>("Why is it not connecting?",
                    "Sometimes it take up to 15 seconds or longer to find a server suitable for you, " +
                            "we are also open up to here from you through our contacts"));
            add(new AbstractMap.SimpleImmutableEntry<>("Why am not seeing any faqs ?",
                    "Probably you are not connect to the internet or we don't have faqs for you now."));
        }
    };
    // names of the native libraries, the ABI suffix is picked from the device's supported ABIs
    public static final ArrayList<String> supportedAbis = new ArrayList<String>()
    {
        {
            add("c++_shared");
            // Fallback when no entry matches any pattern below: the primary ABI string is used
            // unchanged.
            String colum = Build.SUPPORTED_ABIS[0];
            // Entries are scanned in the device's preference order, and the first entry matching
            // any pattern wins. For example, {"arm64-v8a","armeabi-v7a"} gives "arm64-v8a", and
            // {"x86_64","x86"} gives "x86_64", because the first entry fails the exact "x86" test
            // but contains "x86_64".
            for (int i = 0; i < Build.SUPPORTED_ABIS.length; i++)
            {
                if (Build.SUPPORTED_ABIS[i].equals("x86"))
                {
                    colum = "x86";
                    break;
                }
                else if (Build.SUPPORTED_ABIS[i].contains("x86_64"))
                {
                    colum = "x86_64";
                    break;
                }
                else if (Build.SUPPORTED_ABIS[i].contains("arm64"))
                {
                    colum = "arm64-v8a";
                    break;
                }
                else if (Build.SUPPORTED_ABIS[i].contains("armeabi"))
                {
                    colum = "armeabi-v7a";
                    break;
                }
            }

            // These names take no ABI suffix; the names below append it, for example
            // "Qt6Network_arm64-v8a".
            add("crypto_1_1");
            add("ssl_1_1");
            add("plugins_networkinformation_qandroidnetworkinformation_" + colum);
            add("plugins_tls_qopensslbackend_" + colum);
            add("plugins_tls_qcertonlybackend_" + colum);
            add("Qt6Core_" + colum);
            add("Qt6Core_" + colum);
            add("Qt6Network_" + colum);
        }
    };

}

package com.dalrenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.t_2;
import androidx.lifecycle.u_2;

import com.google.android.material.snackbar.Snackbar;

import base.BaseActivity;
import base.DelayedAction;
import app.callbacks.UpdateDownloadListener;
import config.ConfigHolder;
import databinding.MainBinding;
import app.ui.dialogs.AutoRenewDialogFragment;
import app.ui.dialogs.LoaderDialogFragment;
import app.ui.dialogs.NeedFastServerDialogFragment;
import app.ui.dialogs.NeedInternetDialog;
import app.ui.dialogs.NeedUpdateDialog;
import app.ui.dialogs.RenewDialog;
import app.ui.dialogs.TokenFailedDialog;
import integrity.IntegrityInfo;
import pages.PageAdapter;
import storage.StorageManager;
import store.DataStore;
import tasks.ActivityTask;
import app.ui.ServerListAdapter;
import util.VpnController;

import java.util.ArrayList;
import java.util.List;

import np.dcc.protect.EntryPoint;

import org.json.JSONObject;

/**
 * Main screen. Also receives server selections, back stack changes and observed values through y.
 */
public class MainActivity extends BaseActivity implements
        ServerListAdapter.ServerSelectListener,
        FragmentManager.OnBackStackChangedListener, // this is used for when the backstack changes
        u_2<Object>
{
    static
    {
        // hands this class over to the protected native code before the statics are set
        EntryPoint.stub(23);
    }

    /**
     * Static state shared by every instance of this activity, including one left over after
     * recreation.
     */
    public static ArrayList<Long> pendingIds = new ArrayList<Long>();
    public static final Object sLock = new Object();
    /**
     * NativeUtils.notifyOnUi drops its result while this is null.
     */
    public static MainActivity mainActivityInstance = null;
    public static boolean globalFlag = false;

    /**
     * Numeric codes run from -1 to 2. ServerListViewModel turns the native cc() value 0, 1 or 2
     * into these states, and anything else into INVALID.
     */
    public enum ConnectionState
    {
        INVALID(-1),
        NOT_CONNECTED(0),
        PROCESSING(1),
        CONNECTED(2);
        public final int code;

        ConnectionState(int code_)
        {
            code = code_;
        }

        /**
         * Enum constants are single shared objects, so this flag is seen by every holder of the
         * same state. Setting it on CONNECTED marks CONNECTED everywhere.
         */
        public boolean selected = false;
    }

    /**
     * Byte counts in each direction for one interval. The no-argument form starts both at zero.
     */
    public static class BandWidthPerSec
    {
        public BandWidthPerSec()
        {
            this(0, 0);
        }

        public BandWidthPerSec(long in, long out)
        {
            bytesIn = in;
            bytesOut = out;
        }

        public long bytesIn;
        public long bytesOut;
    }

    /**
     * Static methods implemented in native code. Each call throws UnsatisfiedLinkError until the
     * native library is bound.
     */
    public static class UiNatives
    {
        public native static void aa(long o);

        public native static void bb();

        public native static int cc();

        public native static int dd();

        public native static void ee(int flag);

        public native static int ff();

        public native static void gg(int value);

        public native static void hh(MainActivity service);

        public native static void ii();

        public native static void jj();

        public native static void kk();

        public native static void ll();

        public native static BandWidthPerSec[] mm();

        public native static long nn();

        public native static void oo(long value);

        public native static String qq();

        public native static String zz();
    }

    public NeedFastServerDialogFragment logger;
    public ServerListAdapter billingManager;
    public AutoRenewDialogFragment sessionManager;
    public RenewDialog navController;

    public VpnController vpnController;
    public ServerListViewModel viewModel;
    public DataStore dataStore;
    public MainBinding binding;
    public StorageManager storageManager;
    public ConfigHolder configHolder;

    public PageAdapter pagerAdapter;
    public NeedInternetDialog wifiState_;
    public int tabIndex = 0;

    public Menu optionsMenu;

    public FragmentManager fragmentManager;

    public String themeValue = "0";

    public LoaderDialogFragment loaderDialog;

    public int retryCount = 0;

    public t_2<String> messageLiveData = new t_2<>();

    public JSONObject config_val = new JSONObject();
    public boolean hint__ = false;
    public TokenFailedDialog dialogHost;

    /**
     * Receives this during field initialisation, before onCreate has run.
     */
    public UpdateDownloadListener uiController = new UpdateDownloadListener(this);

    // receives the start, stop and error results of the VPN service
    public BroadcastReceiver connectionReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // Every branch falls back to NOT_CONNECTED: a failed start, a completed stop and an
            // error.
            ConnectionState errorState = ConnectionState.NOT_CONNECTED;
            // Only the first matching extra is handled, in this order. An intent carrying both
            // start_success and error is treated as a start result only.
            if (intent.hasExtra("start_success"))
            {
                // A successful start passes nothing on here.
                if (!intent.getBooleanExtra("start_success", false))
                    viewModel.connectionStateLiveData.j(errorState);
            }
            else if (intent.hasExtra("stop_success"))
            {
                // The default of true means a stop_success extra that is not a boolean counts as a
                // completed stop.
                if (intent.getBooleanExtra("stop_success", true))
                {
                    // Repeated stop broadcasts do nothing while d() already returns NOT_CONNECTED.
                    if (viewModel.connectionStateLiveData.d() != errorState)
                    {
                        viewModel.connectionStateLiveData.j(errorState);
                        if ((snackbar != null) && snackbar.j()) snackbar.b(3);
                    }
                }
            }
            else if (intent.hasExtra("error"))
            {
                // The delayed action is queued only on a change of state, so repeated errors queue
                // at most one per change.
                if (viewModel.connectionStateLiveData.d() != errorState)
                {
                    viewModel.connectionStateLiveData.j(errorState);
                    (new Handler()).postDelayed(new DelayedAction(4, this), 1000L);
                }
                // The error text is passed on even when the state had already dropped.
                P(intent.getStringExtra("error"));
            }
        }
    };

    public native void tt(long flag_, boolean flag_state);

    public native void ss(byte[] buffer);

    public native void rr(int type, long address, byte[] b);

    public native void qq(int state);

    @Override
    public final native boolean G();

    public final native void H();

    public final native void I();

    public final native void J();

    public final native void K();

    public final native void L();

    public final native void M();

    public final native void N();

    public final native void O();

    public final native void P(String message);

    public final native void Q();

    public final native void R(List items);

    public final native void S(ConnectionState state);

    public final native void T();

    public final native void U();

    public final native void V(IntegrityInfo info);

    public final native void W();

    public final native void X();

    public final native void Y();

    @Override
    public final native void onCreate(Bundle bundle);

    /**
     * Both handlers are bound to the main looper whatever thread builds the activity.
     */
    public Handler handler2_ = new Handler(Looper.getMainLooper());
    public Handler handler3_ = new Handler(Looper.getMainLooper());

    @Override
    public final native void onBackStackChanged();

    @Override
    public final native void onStart();

    /**
     * Taken when the object is constructed, in epoch milliseconds, which is earlier than onCreate.
     */
    public long startTime_ = System.currentTimeMillis();

    @Override
    public final native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public final native void onPause();

    @Override
    public final native void onStop();

    public Snackbar snackbar;

    @Override
    public final native void onDestroy();

    @Override
    public final native void onBackPressed();

    @Override
    public final native void onResume();

    public boolean reconnecting = false;

    @Override
    public final native boolean onCreateOptionsMenu(Menu menu);

    @Override
    public final native boolean onOptionsItemSelected(MenuItem item);

    @Override
    public final native void k(int index);

    @Override
    public final native void y(Object value);

    public NeedUpdateDialog restartHelper;

    public ActivityTask dataActorHolder = new ActivityTask(4, this);

    public JSONObject userProps = new JSONObject();
    public JSONObject extraConfig = new JSONObject();

    /**
     * Starts true again for every new instance, so recreation counts as a first run.
     */
    public boolean firstRun = true;
}

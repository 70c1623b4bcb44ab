package com.dalrenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.app.Activity;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.dalrenex.tun.ToyVpnService;

import base.BaseActivity;
import base.DelayedAction;
import app.callbacks.ClearLogsMenuListener;
import app.callbacks.NavigationItemListener;
import app.callbacks.ResumeListener;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main screen. Also receives server selections, back stack changes and observed values through onChanged.
 */
public class MainActivity extends BaseActivity implements
        ServerListAdapter.ServerSelectListener,
        FragmentManager.OnBackStackChangedListener, // this is used for when the backstack changes
        Observer<Object>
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
    /** Set once the delayed start task has initialised the ads. */
    public static boolean autoStartDone = false;
    /** Whether full-screen ads may show now. */
    public static boolean canShowAds = true;
    public static boolean adsAllowed = true;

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

    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();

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
                    viewModel.connectionStateLiveData.setValue(errorState);
            }
            else if (intent.hasExtra("stop_success"))
            {
                // The default of true means a stop_success extra that is not a boolean counts as a
                // completed stop.
                if (intent.getBooleanExtra("stop_success", true))
                {
                    // Repeated stop broadcasts do nothing while getValue() already returns NOT_CONNECTED.
                    if (viewModel.connectionStateLiveData.getValue() != errorState)
                    {
                        viewModel.connectionStateLiveData.setValue(errorState);
                        if ((snackbar != null) && snackbar.isShown()) snackbar.dismiss();
                    }
                }
            }
            else if (intent.hasExtra("error"))
            {
                // The delayed action is queued only on a change of state, so repeated errors queue
                // at most one per change.
                if (viewModel.connectionStateLiveData.getValue() != errorState)
                {
                    viewModel.connectionStateLiveData.setValue(errorState);
                    (new Handler()).postDelayed(new DelayedAction(4, this), 1000L);
                }
                // The error text is passed on even when the state had already dropped.
                showMessage(intent.getStringExtra("error"));
            }
        }
    };

    public native void tt(long flag_, boolean flag_state);

    public native void ss(byte[] buffer);

    public native void rr(int type, long address, byte[] b);

    public native void qq(int state);

    @Override
    public final boolean onSupportNavigateUp()
    {
        return NavigationUI.navigateUp(navHostController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final native void H();

    public final native void I();

    public final native void J();

    public final native void K();

    /** Updates are off: an update dialog that is open closes. */
    public final void onUpdateCheckOff()
    {
        dismissUpdateDialog();
    }

    public final native void M();

    public final native void N();

    public final native void O();

    /**
     * Shows the service's error text in the snackbar field, replacing one already shown.
     */
    public final void showMessage(String message)
    {
        if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
        snackbar = Snackbar.make(binding.rootView, message == null ? "" : message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public final native void Q();

    public final native void R(List items);

    public final native void S(ConnectionState state);

    public final native void T();

    public final native void U();

    /**
     * Manual updates: the update dialog offers the store listing. info is what a check found, null
     * when none ran.
     */
    public final void offerManualUpdate(IntegrityInfo info)
    {
        onUpdateAvailable(null);
    }

    public final native void W();

    public final native void X();

    public final native void Y();

    public static final int VPN_CONSENT_REQUEST = 1;

    public AppBarConfiguration appBarConfiguration;
    public NavController navHostController;
    /** The server config document that the home screen stored, as text. */
    public MutableLiveData<String> serverConfig = new MutableLiveData<>();

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        mainActivityInstance = this;
        viewModel = new ViewModelProvider(this).get(ServerListViewModel.class);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        setSupportActionBar(binding.toolbar);

        NavHostFragment navHost = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        fragmentManager = navHost.getChildFragmentManager();
        fragmentManager.addOnBackStackChangedListener(this);
        navHostController = navHost.getNavController();
        appBarConfiguration = new AppBarConfiguration.Builder(R.id.nav_home, R.id.nav_offers, R.id.nav_logs,
                R.id.nav_statistics, R.id.nav_custom_config, R.id.nav_about, R.id.nav_faq)
                .setOpenableLayout(binding.drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navHostController, appBarConfiguration);
        binding.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        navHostController.addOnDestinationChangedListener(new ResumeListener(this));

        billingManager = new ServerListAdapter(this);
        binding.sheet.serverList.setLayoutManager(new LinearLayoutManager(this));
        binding.sheet.serverList.setAdapter(billingManager);
        binding.sheet.header.setOnClickListener(new app.callbacks.BottomSheetClickListener(this));
        viewModel.serversLiveData.observe(this, this);
        viewModel.connectionStateLiveData.observe(this, this);
        AppViewModel.premiumFlag.observe(this, new OffersMenuObserver(this));
        AppViewModel.updateCheckLiveData.observe(this, new UpdateCheckObserver(this));
        AppViewModel.supportEmail.observe(this, new NavHeaderObserver(this));
        AppState.configUpdates.observe(this, new UserIdObserver(this));
        AppState.configUpdates.observe(this, new DeviceIdObserver(this));
        handler3_.post(new app.callbacks.NativeInitTask());
        links.DynamicLinks.getDynamicLink(getIntent())
                .addOnSuccessListener(this, new DynamicLinkSuccessListener(this))
                .addOnFailureListener(this, new DynamicLinkFailureListener(this));

        LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, new IntentFilter("service_message"));
        Application.instance.appUpdateManager.registerListener(uiController);
        handler2_.postDelayed(new app.callbacks.MainActivityTask(this, 0), 1000L);
    }

    /**
     * Both handlers are bound to the main looper whatever thread builds the activity.
     */
    public Handler handler2_ = new Handler(Looper.getMainLooper());
    public Handler handler3_ = new Handler(Looper.getMainLooper());

    /** The clear-logs item shows on the logs screen only. */
    @Override
    public final void onBackStackChanged()
    {
        invalidateOptionsMenu();
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Back in the foreground: a loaded app-open ad shows, as the other full-screen ads do.
        for (app.ads.AdManager manager : AppViewModel.adManagers.getValue())
        {
            if (!manager.adsDisabled && adsAllowed && manager.appOpenAd.getValue() != null && !flags.AdFlags.adShowing.getValue())
            {
                manager.appOpenAd.getValue().show(this);
                break;
            }
        }
    }

    /**
     * Taken when the object is constructed, in epoch milliseconds, which is earlier than onCreate.
     */
    public long startTime_ = System.currentTimeMillis();

    /**
     * The VPN consent answer starts the tunnel with the selected server's config.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VPN_CONSENT_REQUEST)
        {
            if (resultCode == Activity.RESULT_OK)
                startTunnel();
            else
                viewModel.connectionStateLiveData.setValue(ConnectionState.NOT_CONNECTED);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
    }

    public Snackbar snackbar;

    @Override
    public final void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
        Application.instance.appUpdateManager.unregisterListener(uiController);
        handler2_.removeCallbacksAndMessages(null);
        if (fragmentManager != null) fragmentManager.removeOnBackStackChangedListener(this);
        super.onDestroy();
        if (mainActivityInstance == this) mainActivityInstance = null;
    }

    /**
     * Closes the drawer first, then an expanded server sheet, and only then leaves the screen.
     */
    @Override
    public final void onBackPressed()
    {
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(binding.sheet.root);
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        else if (sheet.getState() == BottomSheetBehavior.STATE_EXPANDED)
            sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            super.onBackPressed();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
    }

    public boolean reconnecting = false;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        optionsMenu = menu;
        MenuItem clearLogs = menu.findItem(R.id.action_clear_logs);
        clearLogs.setOnMenuItemClickListener(new ClearLogsMenuListener());
        clearLogs.setVisible(navHostController.getCurrentDestination() != null
                && navHostController.getCurrentDestination().getId() == R.id.nav_logs);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    /**
     * A server row was picked: it becomes the only selected item, shows in the sheet's selected
     * row, and the sheet collapses.
     */
    @Override
    public final void onServerSelected(int index)
    {
        ArrayList<ServerListViewModel.ServerItem> items = viewModel.serversLiveData.getValue();
        if (index < 0 || index >= items.size()) return;
        for (int i = 0; i < items.size(); i++) items.get(i).selected = i == index;
        AppViewModel.lastServerIndex = index;
        viewModel.serversLiveData.setValue(items);
        BottomSheetBehavior.from(binding.sheet.root).setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Observes the server list (into the sheet) and the connection state (the selected row and
     * the clear-logs menu follow it).
     */
    @Override
    public final void onChanged(Object value)
    {
        if (value instanceof ArrayList)
        {
            ArrayList<ServerListViewModel.ServerItem> items = (ArrayList<ServerListViewModel.ServerItem>) value;
            billingManager.setItems(items);
            for (ServerListViewModel.ServerItem item : items)
            {
                if (item.selected)
                {
                    binding.sheet.selectedServer.name.setText(item.name);
                    binding.sheet.selectedServer.region.setText(item.region);
                }
            }
        }
    }

    /** The selected server, or null while none is picked. */
    public ServerListViewModel.ServerItem selectedServer()
    {
        for (ServerListViewModel.ServerItem item : viewModel.serversLiveData.getValue())
            if (item.selected) return item;
        return null;
    }

    /**
     * Connect: asks for VPN consent where the system still needs it, then starts the tunnel.
     */
    public void proceedToConnect()
    {
        dismissDialog(wifiState_);
        viewModel.connectionStateLiveData.setValue(ConnectionState.PROCESSING);
        Intent consent = VpnService.prepare(this);
        if (consent != null)
            startActivityForResult(consent, VPN_CONSENT_REQUEST);
        else
            onActivityResult(VPN_CONSENT_REQUEST, Activity.RESULT_OK, null);
    }

    /** The selected server's config: its entry in the stored document's "configs", or null. */
    public JSONObject selectedConfig()
    {
        ServerListViewModel.ServerItem item = selectedServer();
        JSONObject configs = config_val.optJSONObject("configs");
        return (item == null || configs == null) ? null : configs.optJSONObject(item.configKey);
    }

    /** Starts ToyVpnService with the selected server's config. */
    public void startTunnel()
    {
        JSONObject config = selectedConfig();
        Intent intent = new Intent(this, ToyVpnService.class);
        intent.setAction("TOY.START");
        intent.putExtra("config", config == null ? "{}" : config.toString());
        startService(intent);
    }

    /** Disconnect: asks the service to stop the tunnel. */
    public void disconnect()
    {
        Intent intent = new Intent(this, ToyVpnService.class);
        intent.setAction("TOY.STOP");
        startService(intent);
    }

    /** Stops the tunnel and starts it again with the selected server. */
    public void reconnect()
    {
        disconnect();
        proceedToConnect();
    }

    /**
     * Fills the server list from the stored config document: its "servers" array, each with
     * name, host, region, config (the key into "configs") and id. The previous selection stays,
     * else the last picked row where it is in range, else the first server is selected.
     */
    public void refreshServers()
    {
        ArrayList<ServerListViewModel.ServerItem> items = new ArrayList<>();
        JSONArray servers = config_val.optJSONArray("servers");
        ServerListViewModel.ServerItem selected = selectedServer();
        boolean kept = false;
        for (int i = 0; servers != null && i < servers.length(); i++)
        {
            JSONObject server = servers.optJSONObject(i);
            if (server == null) continue;
            ServerListViewModel.ServerItem item = new ServerListViewModel.ServerItem();
            item.name = server.optString("name");
            item.host = server.optString("host");
            item.region = server.optString("region");
            item.configKey = server.optString("config");
            item.serverId = server.optLong("id");
            item.selected = !kept && selected != null && selected.name.equals(item.name) && selected.configKey.equals(item.configKey);
            kept |= item.selected;
            items.add(item);
        }
        int last = AppViewModel.lastServerIndex;
        if (!kept && !items.isEmpty()) items.get(last >= 0 && last < items.size() ? last : 0).selected = true;
        viewModel.updateDuplicateFlags(items);
    }

    /** Dismisses a dialog that is shown; one that is not is left alone. */
    public void dismissDialog(androidx.fragment.app.DialogFragment dialog)
    {
        if (dialog != null && dialog.isAdded()) dialog.dismissAllowingStateLoss();
    }

    /** Shows a dialog held in one of the dialog fields. */
    public void showDialog(androidx.fragment.app.DialogFragment dialog, String tag)
    {
        if (!isFinishing() && !getSupportFragmentManager().isStateSaved()) dialog.show(getSupportFragmentManager(), tag);
    }

    /**
     * The connect button: with the configuration in and no device check asked for, the tunnel
     * starts; otherwise the need-internet dialog waits for the configuration and runs the check.
     */
    public void connect()
    {
        if (messageLiveData.getValue() != null && userProps.optBoolean("skip_auth", false))
        {
            proceedToConnect();
            return;
        }
        dismissDialog(wifiState_);
        wifiState_ = new NeedInternetDialog();
        showDialog(wifiState_, "need_internet");
    }

    /** The sign-in token could not be had: the blocking token-failed dialog. */
    public void showTokenFailed()
    {
        dismissDialog(dialogHost);
        dialogHost = new TokenFailedDialog();
        showDialog(dialogHost, "token_failed");
    }

    public void showAutoRenewDialog()
    {
        dismissDialog(sessionManager);
        sessionManager = new AutoRenewDialogFragment();
        showDialog(sessionManager, "auto_renew");
    }

    public void showRenewDialog()
    {
        dismissDialog(navController);
        navController = new RenewDialog();
        showDialog(navController, "renew");
    }

    public void dismissRenewDialog()
    {
        dismissDialog(navController);
        dismissDialog(sessionManager);
    }

    /** Closes the dialogs that wait for an ad: the loader and the renew dialog. */
    public void dismissAdDialog()
    {
        hideLoaderDialog();
        dismissDialog(navController);
    }

    public void hideLoaderDialog()
    {
        dismissDialog(loaderDialog);
        loaderDialog = null;
    }

    public void dismissFastServerDialog()
    {
        dismissDialog(logger);
    }

    public void dismissUpdateDialog()
    {
        dismissDialog(restartHelper);
    }

    public void dismissProgress()
    {
        hideLoaderDialog();
    }

    /** The server refused access: the subscription offer is shown. */
    public void showNoAccess()
    {
        dismissDialog(logger);
        logger = new NeedFastServerDialogFragment();
        showDialog(logger, "no_access");
    }

    public void onPurchaseCompleted()
    {
        showMessage(getString(R.string.PURCHASE_COMPLETED));
    }

    public void onPurchaseFailed()
    {
        showMessage(getString(R.string.PURCHASE_FAILED));
    }

    /** Shows the update dialog, optional or required as AppViewModel.updateMode says. */
    public void onUpdateAvailable(com.google.android.play.core.appupdate.AppUpdateInfo info)
    {
        dismissDialog(restartHelper);
        restartHelper = new NeedUpdateDialog(info);
        showDialog(restartHelper, "update");
    }

    /** Purchases from billing go to the engine, which verifies them and answers through notifyOnUi. */
    public void handlePurchases(List purchases)
    {
        if (purchases == null) return;
        for (Object purchase : purchases)
            NativeUtils.ks(((com.android.billingclient.api.Purchase) purchase).c.toString());
    }

    /**
     * The start's delayed work: updates are checked, the ad networks are initialised and the
     * managers load their ads.
     */
    public void performDelayedTask()
    {
        Application.applyAutoMode(this, true, false);
        // Unless the user refused consent, the managers go from disabled to enabled and load every
        // format; a refusal leaves them disabled and only starts IronSource.
        com.google.android.gms.ads.MobileAds.initialize(this, Boolean.FALSE.equals(AppViewModel.pendingConsent)
                ? new app.callbacks.IronSourceInitCallback()
                : new app.callbacks.AdsConsentInitCallback(false));
        autoStartDone = true;
    }

    /**
     * Takes the engine's connection state, then the stored config text into config_val and the
     * app config, and refreshes the servers.
     */
    public void refresh()
    {
        int engineState = UiNatives.cc();
        // The engine ended a session whose time credit ran out: time can be renewed.
        if (engineState == 0 && viewModel.connectionStateLiveData.getValue() == ConnectionState.CONNECTED
                && UiNatives.nn() > 0 && UiNatives.nn() <= android.os.SystemClock.elapsedRealtime())
        {
            if (AppViewModel.autoRenew) showAutoRenewDialog();
            else showRenewDialog();
        }
        new app.callbacks.ConnectionStateTask(this, engineState).run();
        try
        {
            String config = serverConfig.getValue();
            if (config != null && !config.isEmpty())
            {
                config_val = new JSONObject(config);
                Application.appConfig.configLiveData.setValue(config_val);
                AppViewModel.premiumFlag.setValue(config_val.optBoolean("premium", false));
                JSONObject props = config_val.optJSONObject("user_props");
                userProps = props != null ? props : new JSONObject();
                String name = config_val.optString("name");
                if (!name.equals(messageLiveData.getValue())) messageLiveData.setValue(name);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        refreshServers();
    }

    public NeedUpdateDialog restartHelper;

    public ActivityTask dataActorHolder = new ActivityTask(4, this);

    public JSONObject userProps = new JSONObject();
    public JSONObject extraConfig = new JSONObject();

    /**
     * Starts true again for every new instance, so recreation counts as a first run.
     */
    public boolean firstRun = true;
}

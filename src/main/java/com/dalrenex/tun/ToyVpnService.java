/*
 * Turns a JSON configuration into an Android VPN interface and passes its descriptor to native
 * code. startVpn checks the device and network, gathers include and exclude address entries into
 * the shared routes field, and resolves overlaps into a set of included routes. It then applies
 * DNS, MTU, app exclusions and session data to a Builder before establishing the interface.
 * onStartCommand drives this from TOY.START and TOY.STOP intents and reports failures as
 * "service_message" local broadcasts, as onRevoke does for revocation. onCreate registers a
 * connectivity receiver that reruns checkNetwork on every change, and the static instance field
 * tracks the service between onCreate and onDestroy.
 */
package com.dalrenex.tun;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.tasks.UiStepRunnable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.NativeUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import netutil.ApiLevel22Compat;
import netutil.ApiLevel29Compat;
import netutil.Cidr;
import networkname.NetworkTypeNames;
import networktype.NetworkTypes;
import runnables.StartResultRunnable;

public class ToyVpnService extends VpnService {

    /**
     * Set in onCreate and cleared in onDestroy; the connectivity receiver tears down only while it
     * is non-null.
     */
    public static ToyVpnService instance = null;

    public ConnectivityReceiver connectivityReceiver;

    /**
     * Tunnel address and prefix length; built inside startVpn and reset to null before the
     * interface is established.
     */
    public Cidr localAddress = null;
    /**
     * Entries accumulate here during startVpn (gateways, local subnet, LAN subnets, DNS hosts,
     * default route) and are cleared before establish, so each start begins empty.
     */
    public final AllowedIps routes = new AllowedIps();
    // 1 = mobile, 2 = wifi, 3 = any
    public int allowedNetworkType = 3;

    /**
     * Returns true only when the active network is connected and its platform type code is 0
     * (mobile) or 1 (wifi). Returns false when there is no connectivity manager or no active
     * network. Throws, with a message naming the allowed network, when the active network is
     * disconnected, or when it is of another type and not every type is allowed.
     * allowedNetworkType uses its own codes, so NetworkTypes.toConnectivityType maps it before the
     * comparison.
     */
    public final boolean checkNetwork() throws Exception {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (!activeNetworkInfo.isConnected()) {
                    throw new Exception("Please enable internet(" + NetworkTypeNames.nameOf(allowedNetworkType) + ") network");
                }
                int connectivityType = NetworkTypes.toConnectivityType(allowedNetworkType);
                // 2: any network type is allowed
                if (activeNetworkInfo.getType() != connectivityType && connectivityType != 2) {
                    throw new Exception("Please use " + NetworkTypeNames.nameOf(allowedNetworkType) + " Network");
                }

                return activeNetworkInfo.isConnected() &&
                        (activeNetworkInfo.getType() == 1 || activeNetworkInfo.getType() == 0);
            }
        }

        return false;
    }

    /**
     * Runs on each connectivity broadcast. Only an exception from checkNetwork tears the tunnel
     * down, so a false result (no active network) leaves it running.
     */
    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            try {
                checkNetwork();
            } catch (Exception e) {
                e.printStackTrace();
                if (instance != null) {
                    try {
                        NativeUtils.c();
                        NativeUtils.d(false);
                        instance.stopSelf();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Throws on emulators, config errors, a missing network or an interface failure, and
     * onStartCommand turns the message into an error broadcast. The service must already be
     * prepared, otherwise establish yields null and the IllegalStateException below is thrown.
     */
    public final void startVpn(String config) throws Exception {

        final boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.FINGERPRINT.endsWith(":user/release-keys")
                && "Google".equals(Build.MANUFACTURER) && Build.PRODUCT.startsWith("sdk_gphone_") && "google".equals(Build.BRAND)
                && Build.MODEL.startsWith("sdk_gphone_"))
                || "QC_Reference_Phone".equals(Build.BOARD) && !"Xiaomi".toLowerCase().equals(Build.MANUFACTURER.toLowerCase())
                || "Build2".equals(Build.HOST)
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
        final boolean qemu = "1".equals(System.getProperties().get("ro.kernel.qemu"));
        // Either check rejects the device before any config is parsed.
        if (isEmulator || qemu) throw new Exception("Device not supported yet, please inform the admin");

        JSONObject configJSON = new JSONObject(config);
        // A non-empty error_msg in the config becomes the failure message unchanged.
        if (!configJSON.optString("error_msg").isEmpty()) throw new Exception(configJSON.optString("error_msg"));

        ArrayList<String> excludedApps = new ArrayList<>();
        ArrayList<String> excludedPackages = new ArrayList<>();
        ArrayList<String> VPNGateway = new ArrayList<>();
        // "gateway" may be a single object, an array or absent. It is rewritten as an array,
        // possibly empty, so the loop below handles one shape.
        if (configJSON.optJSONArray("gateway") == null) {
            if (configJSON.optJSONObject("gateway") != null) {
                JSONObject gateway = configJSON.getJSONObject("gateway");
                JSONArray v = new JSONArray();
                v.put(gateway);
                configJSON.put("gateway", v);
            }else
                configJSON.put("gateway", new JSONArray());
        }
        JSONArray gateways = configJSON.getJSONArray("gateway");
        for (int i = 0; i < gateways.length(); i++) {
            JSONObject obj = gateways.getJSONObject(i);
            // Each gateway with an ip adds an entry with prefix subnet (default 32). The entry is
            // excluded unless "route" is true, so by default traffic to the gateway stays outside
            // the tunnel.
            if (obj.optString("ip", null) != null) {
                String ip = obj.getString("ip");
                VPNGateway.add(ip);

                int subnet = obj.optInt("subnet", 32);
                boolean gatewayRoute = obj.optBoolean("route", false);
                Cidr localNetwork = new Cidr(ip, subnet);

                routes.ips.add(new AllowedIps.AllowedIp(localNetwork, gatewayRoute));
            }

            // App patterns and package names from every gateway are merged into one list each.
            if (obj.optJSONArray("excludedApps") != null) {
                JSONArray excludedApps_ = obj.getJSONArray("excludedApps");
                for (int j = 0; j < excludedApps_.length(); j++) {
                    String app = excludedApps_.getString(j);
                    excludedApps.add(app);
                }
            }

            if (obj.optJSONArray("excludedPackages") != null) {
                JSONArray excludedPackages_ = obj.getJSONArray("excludedPackages");
                for (int j = 0; j < excludedPackages_.length(); j++) {
                    String package_ = excludedPackages_.getString(j);
                    excludedPackages.add(package_);
                }
            }
        }

        // A missing "tun" object gets a readable message. A missing ip, netmask or mtu inside it,
        // or a missing "dns" object or route_dns flag, raises JSONException instead.
        if (configJSON.optJSONObject("tun") == null)
            throw new Exception("Invalid configuration,Connect to the internet and obtain new config");
        String tunLocalIp = configJSON.getJSONObject("tun").getString("ip");
        String tunNetmask = configJSON.getJSONObject("tun").getString("netmask");
        int mtu = configJSON.getJSONObject("tun").getInt("mtu");

        ArrayList<String> DNS = new DnsServerList(configJSON);
        boolean route_dns = configJSON.getJSONObject("dns").getBoolean("route_dns");

        //network should be from MOBILE/WIFI/ANY
        String allowedNetwork_ = configJSON.optString("allowedNetwork", "ANY").toLowerCase();
        // Only WIFI or MOBILE, in any letter case, change the field. Any other value keeps
        // whatever an earlier call set, initially 3 (any).
        if ("WIFI".toLowerCase().equals(allowedNetwork_)) allowedNetworkType = 2;
        else if ("MOBILE".toLowerCase().equals(allowedNetwork_)) allowedNetworkType = 1;

        // checkNetwork also enforces allowedNetworkType here by throwing.
        if (!checkNetwork()) throw new Exception("Network is not connected");

        final Builder builder = new Builder();
        builder.allowFamily(OsConstants.AF_INET);
        localAddress = new Cidr(tunLocalIp, tunNetmask);
        long netmaskLong = Cidr.ipToLong(tunNetmask);
        if (localAddress.len == 32 && !tunNetmask.equals("255.255.255.255")) {
            if ((netmaskLong & ~(1)) == (Cidr.ipToLong(localAddress.ip) & ~(1))) {
                localAddress.len = 31;
            } else {
                localAddress.len = 32;
            }
        }
        if (localAddress.len < 32) {
            String msg = "ip_looks_like_subnet ";
            msg += (tunLocalIp + " " + tunNetmask + " ");
            msg += ("p2p");
            Log.e("com.dalrenex", msg);
        }
        if (localAddress.len <= 31) {
            Cidr localNetwork = new Cidr(localAddress.ip, localAddress.len);
            long netAddress = Cidr.ipToLong(localNetwork.ip);
            long network = netAddress & (0xffffffffL << (32 - localNetwork.len));

            if (network != netAddress)
                localNetwork.ip = String.format(Locale.US, "%d.%d.%d.%d", (network & 0xff000000) >> 24, (network & 0xff0000) >> 16, (network & 0xff00) >> 8, network & 0xff);
            routes.ips.add(new AllowedIps.AllowedIp(localNetwork, true));
        }

        Vector<String> vA = new Vector<>();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Subnets of non-VPN, non-cellular networks (such as wifi LANs) become excluded entries,
        // so local traffic stays off the tunnel. A network that went away meanwhile is skipped.
        for (Network n : cm.getAllNetworks()) {
            LinkProperties lp = cm.getLinkProperties(n);
            NetworkCapabilities netCap = cm.getNetworkCapabilities(n);

            if (lp == null || netCap == null || netCap.hasTransport(NetworkCapabilities.TRANSPORT_VPN) || netCap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                continue;

            for (LinkAddress la : lp.getLinkAddresses()) {
                if (la.getAddress() instanceof Inet4Address)
                    vA.add(la.toString());
            }
        }
        // Each collected "address/prefix" string is split on the slash. The tunnel's own address
        // is skipped and the rest become excluded entries.
        for (String address : vA) {
            String[] addr = address.split("/");
            String ip = addr[0];
            int mask = Integer.parseInt(addr[1]);
            if (ip.equals(localAddress.ip)) continue;
            Cidr localNetwork = new Cidr(ip, mask);
            routes.ips.add(new AllowedIps.AllowedIp(localNetwork, false));
        }

        // An invalid address is logged and rethrown as a bare Exception, which onStartCommand
        // reports as "Something went wrong".
        try {
            builder.addAddress(localAddress.ip, localAddress.len);
        } catch (IllegalArgumentException e) {
            Log.e("com.dalrenex", localAddress + " " + e.getLocalizedMessage());
            throw new Exception();
        }

        Context context = Application.instance.getApplicationContext();

        String newDNS1 = null;
        String newDNS2 = null;

        // On Android 8.0 and later, the first two resolvers of the active network become the
        // candidates for "default" DNS entries.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            ConnectivityManager cm_ = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = cm_.getActiveNetwork();
            if (activeNetwork != null) {
                LinkProperties linkProperties = cm_.getLinkProperties(activeNetwork);
                if (linkProperties != null) {
                    List<InetAddress> dnsServers = linkProperties.getDnsServers();
                    if (dnsServers != null) {
                        if (dnsServers.size() > 0)
                            newDNS1 = dnsServers.get(0).getHostAddress();
                        if (dnsServers.size() > 1)
                            newDNS2 = dnsServers.get(1).getHostAddress();
                    }
                }
            }
        }

        // Fixed fallback resolvers fill any slot the active network did not supply, so publicDns
        // starts with exactly two entries.
        if (TextUtils.isEmpty(newDNS1)) newDNS1 = "8.8.8.8";
        if (TextUtils.isEmpty(newDNS2)) newDNS2 = "8.8.4.4";

        ArrayList<String> publicDns = new ArrayList<>();
        publicDns.add(newDNS1);
        publicDns.add(newDNS2);

        //dns-start
        ArrayList<String> handledDnsServers = new ArrayList<>();
        // Each "default" entry consumes the next unused candidate, so with three "default" entries
        // the first two get the candidates and the third is skipped. Every accepted server also
        // adds a /32 entry, included only when route_dns is true. Addresses the Builder rejects
        // are logged and dropped.
        for (String dns : DNS) {
            try {
                if (dns.equals("default")) {
                    if (publicDns.isEmpty()) continue;
                    dns = publicDns.get(0);
                    publicDns.remove(0);
                }
                builder.addDnsServer(dns);
                handledDnsServers.add(dns);
                Cidr dnsNetwork = new Cidr(dns, 32);
                routes.ips.add(new AllowedIps.AllowedIp(dnsNetwork, route_dns));
            } catch (IllegalArgumentException e) {
                Log.e("com.dalrenex", dns + " " + e.getLocalizedMessage());
            }
        }

        // If no configured server was accepted, the candidates still left in publicDns are used
        // instead.
        if (handledDnsServers.isEmpty()) {
            for (String dns : publicDns) {
                Log.i("com.dalrenex", "default DNS:" + dns);
                builder.addDnsServer(dns);
                handledDnsServers.add(dns);
                Cidr dnsNetwork = new Cidr(dns, 32);
                routes.ips.add(new AllowedIps.AllowedIp(dnsNetwork, route_dns));
            }
            Log.i("com.dalrenex", "warn_no_dns , using default");
        }
        //dns-end

        builder.setMtu(mtu);

        // This catch-all included entry sends every address that no narrower excluded entry covers
        // into the tunnel.
        Cidr route = new Cidr("0.0.0.0", 0);
        routes.ips.add(new AllowedIps.AllowedIp(route, true));

        //begin computation of included routes
        AllowedIps calculator = routes;

        // Entries are polled in AllowedIp's natural order, two at a time: a is the current entry
        // and b the next. When b is null, or a's upper bound lies below b's lower bound, a is
        // final and goes into ret.
        PriorityQueue<AllowedIps.AllowedIp> newPrioQ = new PriorityQueue<AllowedIps.AllowedIp>(calculator.ips);
        java.util.TreeSet<AllowedIps.AllowedIp> ret = new java.util.TreeSet<AllowedIps.AllowedIp>();

        AllowedIps.AllowedIp a = newPrioQ.poll();
        while (a != null) {
            AllowedIps.AllowedIp b = newPrioQ.poll();

            if (b == null || a.getUpperBound().compareTo(b.getLowerBound()) == -1) {
                ret.add(a);
            } else if (a.getLowerBound().equals(b.getLowerBound()) && a.cidr >= b.cidr) {
                // This branch covers the same start with a's prefix at least as long as b's. With
                // equal flags, control falls through to a = b, dropping a. With different flags, b
                // is split: its upper half is requeued, its lower half is requeued unless it ends
                // where a ends, and a stays current.
                if (a.allowed != b.allowed) {
                    // same start, conflicting rules: split the narrower entry and keep the current one
                    AllowedIps.AllowedIp[] split = b.split();
                    if (!newPrioQ.contains(split[1]))
                        newPrioQ.add(split[1]);
                    if (!split[0].getUpperBound().equals(a.getUpperBound()) && !newPrioQ.contains(split[0]))
                        newPrioQ.add(split[0]);
                    continue;
                }
            } else {
                // For other overlaps with equal flags, a is kept and b discarded. With different
                // flags, a is split, its upper half is requeued unless its prefix equals b's, b is
                // requeued, and the lower half becomes current.
                if (a.allowed == b.allowed) continue;

                // overlapping, conflicting rules: split the current entry and queue its halves
                AllowedIps.AllowedIp[] split = a.split();
                if (split[1].cidr != b.cidr)
                    newPrioQ.add(split[1]);
                newPrioQ.add(b);
                a = split[0];
                continue;
            }

            a = b;
        }
        //end

        List<AllowedIps.AllowedIp> includedIPs = new Vector<AllowedIps.AllowedIp>();
        // Only included entries become routes, so excluded ranges take effect as the gaps left
        // between them.
        for (AllowedIps.AllowedIp ip : ret)
            if (ip.allowed)
                includedIPs.add(ip);

        // On samsung devices, the first accepted DNS server gets its own /32 route unless an
        // included range overlaps it and route_dns is true, so with route_dns false the route is
        // always added. A parse failure is logged only for addresses without a colon, so IPv6
        // servers are passed over silently.
        if ("samsung".equals(Build.BRAND) && handledDnsServers.size() >= 1) {
            try {
                AllowedIps.AllowedIp defaultRoute = new AllowedIps.AllowedIp(new Cidr(handledDnsServers.get(0), 32), true);
                boolean dnsRoutedIntoVPN = false;

                for (AllowedIps.AllowedIp ip : includedIPs)
                    if (ip.overlaps(defaultRoute))
                        dnsRoutedIntoVPN = route_dns;

                if (!dnsRoutedIntoVPN) {
                    Log.w("com.dalrenex", String.format("Warning Samsung Android 5.0+ devices ignore DNS servers outside the VPN range. To enable DNS resolution a route to your DNS Server (%s) has been added.", handledDnsServers.get(0)));
                    includedIPs.add(defaultRoute);
                }
            } catch (Exception e) {
                if (!handledDnsServers.get(0).contains(":"))
                    Log.e("com.dalrenex", "Error parsing DNS Server IP: " + handledDnsServers.get(0));
            }
        }

        //exclude multicast addresses from routes
        AllowedIps.AllowedIp multicastRange = new AllowedIps.AllowedIp(new Cidr("224.0.0.0", 3), true);

        for (AllowedIps.AllowedIp ip : includedIPs) {
            try {
                if (multicastRange.overlaps(ip)) {
                    Log.d("com.dalrenex", "ignore_multicast_route " + ip.toString());
                    continue;
                }
                builder.addRoute(ip.getAddress(), ip.cidr);
            } catch (IllegalArgumentException ex) {
                Log.e("com.dalrenex", "route_rejected " + ip + " " + ex.getLocalizedMessage());
            }
        }

        String ipv4info;
        int prefix;
        if (localAddress != null) {
            ipv4info = localAddress.ip;
            prefix = localAddress.len;
        } else {
            ipv4info = "(not set, allowed)";
            prefix = -1;
        }

        // isLockdownEnabled exists only from Android 10, hence the version check. The message is
        // only informational when excluded entries exist under lockdown.
        if (!routes.filter(false).isEmpty() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? isLockdownEnabled() : false)) {
            Log.i("com.dalrenex", "VPN lockdown enabled (do not allow apps to bypass VPN) enabled. Route exclusion will not allow apps to bypass VPN (e.g. bypass VPN for local networks)");
        }

        Log.i("com.dalrenex", "local_ip_info    " + ipv4info.toString() + " mask: " + prefix + " mtu: " + mtu);
        Log.i("com.dalrenex", "dns_server_info  " + TextUtils.join(", ", handledDnsServers));
        Log.i("com.dalrenex", "routes_info_incl " + TextUtils.join(", ", routes.filter(true)));
        Log.i("com.dalrenex", "routes_info_excl " + TextUtils.join(", ", routes.filter(false)));
        Log.d("com.dalrenex", "routes_debug     " + TextUtils.join(", ", includedIPs));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) ApiLevel22Compat.configure(builder);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ApiLevel29Compat.configure(builder);

        // Must run before localAddress is cleared below, or the toString call would fail on null.
        builder.setSession("DALRENEX" + localAddress.toString());

        // Tapping the system VPN entry opens MainActivity on its bandwidth view, reordering an
        // existing instance to the front.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ToyVpnService.this, MainActivity.class));
        intent.putExtra("VIEW", "BANDWIDTH");
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        PendingIntent configureIntent = PendingIntent.getActivity(ToyVpnService.this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        builder.setConfigureIntent(configureIntent);


        // Clearing here keeps this start's entries out of the next call, since routes is a final
        // field reused across starts.
        routes.ips.clear();
        localAddress = null;

        // Each excluded app string is compiled as a regular expression that must match the whole
        // app label or package name. For example, com\.example\..* excludes every package under
        // that prefix. A package matched by several patterns is added once per match, and a bad
        // pattern throws PatternSyntaxException out of startVpn.
        if (excludedApps.size() != 0) {
            ArrayList<AppInfo> appInfo = new ArrayList<>();
            final PackageManager pm;
            pm = getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);

            for (int i = 0; i < packages.size(); i++) {
                PackageInfo info = packages.get(i);
                AppInfo baseAppItem = new AppInfo();

                baseAppItem.appName = info.applicationInfo.loadLabel(pm).toString();
                baseAppItem.packageName = info.packageName;
                appInfo.add(baseAppItem);
            }

            for (AppInfo app : appInfo) {
                for (int i = 0; i < excludedApps.size(); i++) {
                    Pattern pattern = Pattern.compile(excludedApps.get(i));
                    Matcher matcher = pattern.matcher(app.appName);
                    Matcher matcher1 = pattern.matcher(app.packageName);

                    if (matcher.matches() || matcher1.matches()) {
                        builder.addDisallowedApplication(app.packageName);
                    }
                }
            }
        }

        // Exact package names are added one by one, and a name the Builder rejects is printed and
        // skipped.
        if (excludedPackages.size() != 0) {
            for (int i = 0; i < excludedPackages.size(); i++) {
                try {
                    builder.addDisallowedApplication(excludedPackages.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ParcelFileDescriptor interfaceFD = null;
        try {
            // SecurityException is passed up unchanged. Any other failure is logged and broadcast,
            // leaving interfaceFD null so the next check throws.
            interfaceFD = builder.establish();
        } catch (SecurityException e) {
            throw e;
        } catch (Throwable e) {
            Log.e("com.dalrenex", e.toString() + "\n" + Log.getStackTraceString(e));
            broadcastError("Something went wrong while trying to start the vpn");
        }

        if (interfaceFD == null) {
            throw new IllegalStateException("Vpn Service start failed");
        }

        // The raw descriptor and the config bytes go to NativeUtils.a. When it returns false, a UI
        // step is posted to the main thread and the descriptor is closed here.
        boolean success_ = NativeUtils.a(interfaceFD.getFd(), config.getBytes());
        if (!success_) {
            new Handler(Looper.getMainLooper()).post(new UiStepRunnable(3,ToyVpnService.this));
            interfaceFD.close();
            return;
        }
        // detachFd keeps the descriptor open after this ParcelFileDescriptor is discarded, since
        // only the raw number was handed on.
        interfaceFD.detachFd();


        // The result of NativeUtils.b is posted to the main thread through StartResultRunnable,
        // and NativeUtils.d(false) runs first when that result is false.
        boolean success = NativeUtils.b();
        if (!success) {
            NativeUtils.d(false);
        }

        new Handler(Looper.getMainLooper()).post(new StartResultRunnable(ToyVpnService.this, success,1));
    }

    public final class AppInfo {
        public String appName = "";
        public String packageName = "";
    }

    /**
     * Called when the system withdraws the VPN. It tears down with d(true), where a user stop
     * passes false, and tells the UI.
     */
    @Override
    public final void onRevoke() {
        Log.i("com.dalrenex", "Revoke");
        super.onRevoke();
        NativeUtils.c();
        NativeUtils.d(true);
        broadcastError("VPN IS REVOKED");
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("com.dalrenex", "Received " + intent);
        // A null intent arrives when the system restarts a sticky service; an error is broadcast
        // and START_STICKY returned.
        if (intent == null) {
            broadcastError("Preparation went wrong");
            return START_STICKY;
        }

        // Any exception from startVpn is reported by its message, or a generic one when the
        // message is empty, and the service stops itself without restart.
        if ("TOY.START".equals(intent.getAction())) {
            try {
                String config = intent.getStringExtra("config");
                if (config == null || config.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Preparation went wrong", Toast.LENGTH_LONG).show();
                    broadcastError("Invalid Configurations");

                    stopSelf();
                    return START_NOT_STICKY;
                }
                startVpn(config);
            } catch (Exception e) {
                String message = e.getMessage();
                if (message == null || message.isEmpty()) {
                    message = "Something went wrong";
                }
                broadcastError(message);
                e.printStackTrace();
                Log.e("com.dalrenex", message);

                stopSelf();
                return START_NOT_STICKY;

            }
        } else if ("TOY.STOP".equals(intent.getAction())) {
            // Stop answers with stop_success even when the teardown threw.
            try {
                NativeUtils.c();
                NativeUtils.d(false);
                stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent cancelAction = new Intent("service_message");
            cancelAction.putExtra("stop_success", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(cancelAction);
            return START_NOT_STICKY;
        }
        // Unknown actions leave the service running and sticky.
        return START_STICKY;
    }

    /**
     * Listeners tell errors from stop confirmations by the "error" or "stop_success" extra on the
     * same "service_message" action.
     */
    public final void broadcastError(String errorMessage) {
        final Intent cancelAction = new Intent("service_message");
        cancelAction.putExtra("error", errorMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(cancelAction);
    }

    /**
     * Registering here and unregistering in onDestroy tie the receiver's lifetime to the
     * service's, alongside the instance field.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(Integer.MAX_VALUE);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
        instance = this;
    }

    @Override
    public final void onDestroy() {
        Log.i("com.dalrenex", "Destroy");
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
        instance = null;
    }
}

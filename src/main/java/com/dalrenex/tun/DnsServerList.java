/*
 * Builds the list of DNS server strings from the config's "dns" object, keeping primary then
 * secondary and skipping either one when it is empty. Missing keys raise JSONException from
 * getString.
 */
package com.dalrenex.tun;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//convert DNS to arraylist<string>
public final class DnsServerList extends ArrayList<String> {
    public DnsServerList(JSONObject e) throws JSONException {
        String primary = e.getJSONObject("dns").getString("primary");
        String secondary = e.getJSONObject("dns").getString("secondary");
        if (primary != null && !primary.isEmpty()) add(primary);
        if (secondary != null && !secondary.isEmpty()) add(secondary);
    }
}

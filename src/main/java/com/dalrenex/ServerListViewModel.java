/*
 * Holds the server list and connection state for MainActivity. The instance initialiser reads the
 * engine's state code once and maps it to a ConnectionState. MainActivity.refreshServers builds a
 * fresh list and passes it to updateDuplicateFlags, which marks each item and publishes the list
 * to observers.
 */
package com.dalrenex;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class ServerListViewModel extends ViewModel
{
    // data
    public static final class ServerItem
    {
        public String name = "";
        public String host = "";
        public String region = "";
        public String configKey = "";
        public boolean selected = false;
        public boolean duplicate = false;
        public long serverId = 0;
    }
    public MutableLiveData<ArrayList<ServerItem>> serversLiveData;
    public MutableLiveData<MainActivity.ConnectionState> connectionStateLiveData;

    {
        // Starts as an empty list, so callers that iterate getValue() before the first refresh see
        // no servers.
        serversLiveData = new MutableLiveData<ArrayList<ServerItem>>(new ArrayList<>());
        MainActivity.ConnectionState currentState = null;
        // Codes 0, 1 and 2 match the enum's codes; any other code, including -1, maps to INVALID.
        switch (MainActivity.UiNatives.cc())
        {
            case 0:
                currentState = MainActivity.ConnectionState.NOT_CONNECTED;
                break;
            case 1:
                currentState = MainActivity.ConnectionState.PROCESSING;
                break;
            case 2:
                currentState = MainActivity.ConnectionState.CONNECTED;
                break;
            default:
                currentState = MainActivity.ConnectionState.INVALID;
        }
        // selected lives on the shared enum constant, so this flag is process-wide and is not
        // reset here.
        currentState.selected = true;
        connectionStateLiveData = new MutableLiveData<MainActivity.ConnectionState>(currentState);
    }



    // an item is flagged false when an earlier item has the same non-empty config key and server id
    public final void updateDuplicateFlags(ArrayList<ServerListViewModel.ServerItem> list)
    {
        // Each item is compared only with earlier items, and their flags are never read, so the
        // loop's direction does not affect the result.
        for (int i = list.size() - 1; i >= 0; i--)
        {
            int dupIndex2 = 0;
            // An empty key skips the search, so such items always end up with true.
            if (!list.get(i).configKey.isEmpty())
            {
                for (int i2 = 0; i2 < i; i2++)
                {
                    if (list.get(i2).configKey.equals(list.get(i).configKey) && list.get(i2).serverId == list.get(i).serverId)
                    {
                        dupIndex2 = 8;
                        break;
                    }
                }
            }
            // Example: the key/id pairs [A/1, B/2, A/1] give [true, true, false].
            list.get(i).duplicate = dupIndex2 == 0;
        }
        // LiveData.setValue must run on the main thread.
        serversLiveData.setValue(list);
    }
}

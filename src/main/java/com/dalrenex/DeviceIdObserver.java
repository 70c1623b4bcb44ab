/*
 * Observes the integer from AppState.configUpdates, registered in MainActivity.onCreate. Unless
 * the activity's extraConfig has "dummy" set, it fetches the Firebase installation id and hands it
 * to IdResultHandler with 7 and the new value.
 */
package com.dalrenex;

import androidx.lifecycle.Observer;

import data.IdResultHandler;
import com.google.firebase.installations.FirebaseInstallations;


class DeviceIdObserver implements Observer<Integer>
{

    @Override
    public final void onChanged(Integer newDeviceId)
    {
        if (!activity.extraConfig.optBoolean("dummy"))
        {
            FirebaseInstallations.getInstance().getId().addOnSuccessListener(new IdResultHandler(7, newDeviceId));
        }
    }

    private final MainActivity activity;

    public DeviceIdObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

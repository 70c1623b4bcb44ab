/*
 * Observes the integer from AppState.configUpdates. Unless extraConfig has "dummy" set, it passes
 * the Firebase installation id to ActionHandler with 5 and the new value.
 */
package com.dalrenex;

import androidx.lifecycle.Observer;

import app.data.ActionHandler;
import com.google.firebase.installations.FirebaseInstallations;


class UserIdObserver implements Observer<Integer>
{
    @Override
    public final void onChanged(Integer newUserInt)
    {
        if (!activity.extraConfig.optBoolean("dummy"))
        {
            FirebaseInstallations.getInstance().getId().addOnSuccessListener(new ActionHandler(this, 5, newUserInt));
        }
    }

    private MainActivity activity;

    public UserIdObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

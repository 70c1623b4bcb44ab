/*
 * An Observer that turns the update-check setting into an action on MainActivity: an automatic
 * check, a manual offer, or switching checks off.
 */
package com.dalrenex;

import androidx.lifecycle.Observer;

class UpdateCheckObserver implements Observer<AppViewModel.UpdateCheck>
{
    private MainActivity activity;

    public UpdateCheckObserver(MainActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onChanged(AppViewModel.UpdateCheck updateCheck)
    {
        // Dispatch relies on UpdateCheck order: 1 is AUTO and 2 is MANUAL. NONE, or any new constant,
        // goes to onUpdateCheckOff.
        int ordinal = updateCheck.ordinal();
        if (ordinal != 1)
        {
            if (ordinal != 2)
            {
                activity.onUpdateCheckOff();
            }
            else if (AppViewModel.updateFlow != 3)
            {
                // A manual check while updateFlow is 3 does nothing. Otherwise the update offer is
                // shown with a null argument.
                activity.offerManualUpdate(null);
            }
        }
        else
        {
            // Auto mode asks for update info with silent set to false and fromRetry set to true.
            Application.applyAutoMode(activity, false, true);
        }
    }
}

package com.dalrenex;

import androidx.lifecycle.Observer;

class ScreenStateObserver implements Observer<AppViewModel.DnsMode>
{
    private MainActivity activity;

    public ScreenStateObserver(MainActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onChanged(AppViewModel.DnsMode dnsMode)
    {
        // Dispatch relies on DnsMode order: 1 is AUTO and 2 is MANUAL. NONE, or any new constant,
        // goes to L.
        int ordinal = dnsMode.ordinal();
        if (ordinal != 1)
        {
            if (ordinal != 2)
            {
                activity.L();
            }
            else if (AppViewModel.maxRetries != 3)
            {
                activity.V(null);
            }
        }
        else
        {
            Application.applyAutoMode(activity, false, true);
        }
    }
}

package com.dalrenex;

import androidx.lifecycle.u_2;

import data.IdResultHandler;


class DeviceIdObserver implements u_2<Integer>
{

    @Override
    public final void y(Integer newDeviceId)
    {
        // optBoolean gives false for a missing key, so the lookup runs unless dummy is set.
        if (!activity.extraConfig.optBoolean("dummy"))
        {
            u9.e_2.f().getId().addOnSuccessListener(new IdResultHandler(7, newDeviceId));
        }
    }

    private final MainActivity activity;

    public DeviceIdObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

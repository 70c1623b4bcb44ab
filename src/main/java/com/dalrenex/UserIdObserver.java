package com.dalrenex;

import androidx.lifecycle.u_2;

import app.data.ActionHandler;

import ids.IdService;

class UserIdObserver implements u_2<Integer>
{
    @Override
    public final void y(Integer newUserInt)
    {
        if (!activity.extraConfig.optBoolean("dummy"))
        {
            // Skipped only when extraConfig has dummy set. A missing key counts as false.
            IdService.getInstance().getId().addOnSuccessListener(new ActionHandler(this, 5, newUserInt));
        }
    }

    private MainActivity activity;

    public UserIdObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

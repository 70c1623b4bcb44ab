package com.dalrenex;

import androidx.lifecycle.u_2;

import app.data.ActionHandler;


class UserIdObserver implements u_2<Integer>
{
    @Override
    public final void y(Integer newUserInt)
    {
        if (!activity.extraConfig.optBoolean("dummy"))
        {
            // Skipped only when extraConfig has dummy set. A missing key counts as false.
            u9.e_2.f().getId().addOnSuccessListener(new ActionHandler(this, 5, newUserInt));
        }
    }

    private MainActivity activity;

    public UserIdObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

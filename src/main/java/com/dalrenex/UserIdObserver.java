package com.dalrenex;

import androidx.lifecycle.Observer;

import app.data.ActionHandler;


class UserIdObserver implements Observer<Integer>
{
    @Override
    public final void onChanged(Integer newUserInt)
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

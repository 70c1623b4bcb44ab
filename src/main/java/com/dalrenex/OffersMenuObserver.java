package com.dalrenex;

import androidx.lifecycle.u_2;

import com.google.android.material.navigation.NavigationView;

class OffersMenuObserver implements u_2<Boolean>
{
    @Override
    public final void y(Boolean val)
    {
        // The offers entry stays visible on tab 4 even when the observed value is false.
        boolean offersTab = AppViewModel.activeTab == 4;
        ((NavigationView) activity.binding.navigationView).getMenu().findItem(R.id.nav_offers).setVisible(val || offersTab);
    }

    private MainActivity activity;

    public OffersMenuObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

/*
 * Observes AppViewModel.premiumFlag. The drawer's offers item is shown when the flag is true or
 * activeTab is 4, and hidden otherwise.
 */
package com.dalrenex;

import androidx.lifecycle.Observer;


class OffersMenuObserver implements Observer<Boolean>
{
    @Override
    public final void onChanged(Boolean val)
    {
        boolean offersTab = AppViewModel.activeTab == 4;
        activity.binding.navigationView.getMenu().findItem(R.id.nav_offers).setVisible(val || offersTab);
    }

    private MainActivity activity;

    public OffersMenuObserver(MainActivity activity)
    {
        this.activity = activity;
    }
}

package base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * Base of the home screen, in the letters it overrides (E onCreate, F onCreateView, H
 * onDestroyView, L onPause, N onResume, P onStart, Q onStop). While the screen is resumed,
 * onTick runs every second.
 */
public abstract class BaseFragment extends Fragment implements Observer<Object> {

    private final Handler ticker = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            ticker.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        E(savedInstanceState);
    }

    public void E(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container, savedInstanceState);
    }

    public View F(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        H();
    }

    public void H() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        L();
    }

    public void L() {
        ticker.removeCallbacks(tick);
        super.onPause();
    }

    @Override
    public void onResume() {
        N();
    }

    public void N() {
        super.onResume();
        ticker.removeCallbacks(tick);
        ticker.post(tick);
    }

    @Override
    public void onStart() {
        P();
    }

    public void P() {
        super.onStart();
    }

    @Override
    public void onStop() {
        Q();
    }

    public void Q() {
        super.onStop();
    }

    public LifecycleOwner v() {
        return getViewLifecycleOwner();
    }

    public Resources s() {
        return getResources();
    }

    public Activity m() {
        return getActivity();
    }

    @Override
    public void onChanged(Object value) {
    }

    /** Runs every second while the screen is resumed. */
    public void onTick() {
    }

    public void hideOverlay() {
    }

    public void scheduleRefresh(int seconds) {
    }
}

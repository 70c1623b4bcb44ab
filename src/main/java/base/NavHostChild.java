package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dalrenex.MainActivity;

/**
 * Base of the drawer's screens. It bridges the framework's lifecycle to the letters that the
 * screens override (C onCreate, D onCreateView, F onDestroyView, J onPause, L onResume, N onStart,
 * O onStop), observes what they register through onChanged, and lets the open dialogs hide and bring back
 * the screen's ads.
 */
public abstract class NavHostChild extends Fragment implements Observer<Object> {

    public MainActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        C(savedInstanceState);
    }

    public void C(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return D(inflater, container, savedInstanceState);
    }

    public View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        F();
    }

    public void F() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        J();
    }

    public void J() {
        super.onPause();
    }

    @Override
    public void onResume() {
        L();
    }

    public void L() {
        super.onResume();
    }

    @Override
    public void onStart() {
        N();
    }

    public void N() {
        super.onStart();
    }

    @Override
    public void onStop() {
        O();
    }

    public void O() {
        super.onStop();
    }

    public LifecycleOwner s() {
        return getViewLifecycleOwner();
    }

    public Context k() {
        return getContext();
    }

    public void X(Intent intent) {
        startActivity(intent);
    }

    /** What the screen observes arrives here; by default it is an ad for applyAd. */
    @Override
    public void onChanged(Object value) {
        applyAd(value);
    }

    public void applyAd(Object ad) {
    }

    public void hideAdContainer() {
    }

    public void onReady() {
    }

    public void scheduleAdRefresh(int delay) {
    }

    /** A dialog opened over this screen: its ads make way. */
    public void onHostResumed() {
        hideAdContainer();
    }

    /** A dialog closed; with state 2 and no other dialog open, the ads come back. */
    public void setHostState(int state) {
        if (state == 2 && MainActivity.mainActivityInstance != null && MainActivity.mainActivityInstance.retryCount <= 0)
            scheduleAdRefresh(0);
    }
}

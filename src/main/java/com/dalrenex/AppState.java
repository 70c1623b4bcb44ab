/*
 * Static fields shared by the home screen code. They live for the whole process and go back to
 * these starting values only when the process restarts. purchaseState starts at 0, a value none of
 * the listed states uses.
 */
package com.dalrenex;

import androidx.lifecycle.MutableLiveData;

/** Process-wide state of the home screen's config and time credit. */
public final class AppState {
    /** Database path of the per-path config, read when the shared config sets use_b. */
    public static String configPath = "configs/" + AppViewModel.defaultConfigName;
    /** Set while the per-path config is in use; no remote-config fetch starts then. */
    public static boolean alternateConfig = false;
    /** Counts the configs applied. */
    public static MutableLiveData<Integer> configUpdates = new MutableLiveData<>(0);
    /** Hours of credit at which no more time may be added, -1 for no limit. */
    public static int maxHours = -1;
    public static long remainingHours = 0;
    public static boolean addTimeDisabled = false;
    /** 2 a pending purchase, 3 verified, 4 purchased. */
    public static int purchaseState = 0;

    /**
     * A private constructor, because the class only holds static fields.
     */
    private AppState() {
    }
}

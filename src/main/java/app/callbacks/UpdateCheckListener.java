/*
 * Decides, for one AppUpdateInfo result, whether to launch the Play update flow, finish a
 * downloaded update or hand the result to activity.onUpdateAvailable. The static
 * AppViewModel.updateFlow picks the update type, while silent and the activity's lifecycle state
 * decide whether a flow may start now. When it may not, the code falls through to
 * onUpdateAvailable. Launches use the appUpdateManager on Application.instance and pass the
 * activity, so the result returns to it under the given request code. Any exception raised during
 * the decision is printed and dropped.
 */
package app.callbacks;

import androidx.lifecycle.Lifecycle;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dalrenex.AppViewModel;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;

/**
 * Success callback for an update check. Its availability, install status and AppViewModel.updateFlow
 * decide between starting the update flow, completing the update and activity.onUpdateAvailable.
 */
public final class UpdateCheckListener implements OnSuccessListener {
    /**
     * When true, no update screen is started from here. Every launching branch is skipped, and the
     * result goes to onUpdateAvailable or, for an unhandled updateFlow, nowhere.
     */
    public final boolean silent;
    public final MainActivity activity;
    /**
     * Read only in the UPDATE_AVAILABLE branch with updateFlow 1, where it picks the request code.
     */
    public final boolean fromRetry;

    public UpdateCheckListener(MainActivity activity, boolean silent, boolean fromRetry) {
        this.silent = silent;
        this.activity = activity;
        this.fromRetry = fromRetry;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // Flows start only while the activity is at least RESUMED, that is, in the foreground.
        Lifecycle.State stateNeeded = Lifecycle.State.RESUMED;
        // The try covers startUpdateFlowForResult, which declares
        // IntentSender.SendIntentException, and also completeUpdate.
        try {
            // Example: updatePriority 3 and backoffFactor = 0.5 give (5 - 3) / 0.5 = 4.0. The 0.1 floor keeps
            // a zero or negative factor from dividing by zero or flipping the sign.
            double freshness = (5 - appUpdateInfo.updatePriority()) / Math.max(0.1, AppViewModel.backoffFactor);
            // A null clientVersionStalenessDays counts as 0, and the sum is floored at 0.
            double lapse = Math.max(
                    freshness + (appUpdateInfo.clientVersionStalenessDays() != null ? appUpdateInfo.clientVersionStalenessDays() : 0),
                    0);
            // Only UPDATE_AVAILABLE and DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS are handled. Any other value does nothing.
            switch (appUpdateInfo.updateAvailability()) {
                case UpdateAvailability.UPDATE_AVAILABLE:
                    // updateFlow 2 passes IMMEDIATE and 4548. updateFlow 1 passes FLEXIBLE, and any other value
                    // returns. If silent, or if the activity is not resumed, the break leads
                    // to onUpdateAvailable instead.
                    switch (AppViewModel.updateFlow) {
                        case 2:
                            // Example: with updateFlow 2, silent false and the activity resumed,
                            // the IMMEDIATE flow starts and the method returns. If the activity is
                            // only STARTED, the code breaks and onUpdateAvailable receives the
                            // info.
                            if (!silent && activity.getLifecycle().getCurrentState().isAtLeast(stateNeeded)) {
                                Application.instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 4548);
                                return;
                            }
                            break;
                        case 1:
                            {
                                boolean condition = lapse >= 0;

                                if (!condition) {
                                    return;
                                }

                                if (!silent) {
                                    if (activity.getLifecycle().getCurrentState().isAtLeast(stateNeeded)) {
                                        // fromRetry picks the last argument: 4549 on a retry, 4550
                                        // otherwise.
                                        if (!fromRetry) {
                                            Application.instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 4550);
                                            return;
                                        }

                                        Application.instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 4549);
                                        return;
                                    }
                                }
                                break;
                            }
                        default:
                            return;
                    }

                    activity.onUpdateAvailable(appUpdateInfo);
                    break;
                case UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS:
                    // UpdateDownloadListener sets reconnecting on this same status DOWNLOADED, so once that
                    // snackbar path has run, this call is skipped.
                    switch (appUpdateInfo.installStatus()) {
                        case InstallStatus.DOWNLOADED:
                            if (activity.reconnecting) {
                                return;
                            }

                            // Installs the update that has already been downloaded; the Play
                            // library restarts the app to do so.
                            Application.instance.appUpdateManager.completeUpdate();
                            return;
                        // Any other install status, such as a download that is still running, goes
                        // back through the flow choice.
                        default:
                            {
                                // Same choice as above, except updateFlow 1 always passes 4549 and
                                // there is no lapse check.
                                switch (AppViewModel.updateFlow) {
                                    case 2:
                                        if (!silent) {
                                            if (activity.getLifecycle().getCurrentState().isAtLeast(stateNeeded)) {
                                                Application.instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 4548);
                                                return;
                                            }
                                        }
                                        break;
                                    case 1:
                                        if (!silent) {
                                            if (activity.getLifecycle().getCurrentState().isAtLeast(stateNeeded)) {
                                                Application.instance.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 4549);
                                                return;
                                            }
                                        }
                                        break;
                                    default:
                                        return;
                                }

                                activity.onUpdateAvailable(appUpdateInfo);
                            }
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            // Failures are only printed and the activity gets no callback, so the check ends
            // without any visible result.
            e.printStackTrace();
        }
    }
}

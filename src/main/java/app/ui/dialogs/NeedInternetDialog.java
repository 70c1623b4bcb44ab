/*
 * Builds the pop-up shown while the app waits to connect. It checks that each required child view
 * exists before wrapping them in a PopupBinding, and throws with the resource name of the first
 * missing view otherwise. Between onResume and onPause it observes the activity's messageLiveData.
 * A non-null message marks the application ready, then either calls proceedToConnect when the user
 * properties set skip_auth, or requests the AppSet ID with a success callback bound to this
 * dialog. updateCountdown redraws the countdown and status line from the static secondsLeft and
 * statusText fields, while onStart and onStop keep the activity's retryCount and the nav host
 * child in step with the dialog.
 */
package app.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import anim.DefaultTransition;
import anim.ViewTransition;
import base.BaseDialogFragment;
import base.NavHostChild;
import app.data.CallbackAdapter;
import app.binding.PopupBinding;
import app.sync.CallbackHandler;
import binding.ViewBinder;

import com.google.android.gms.appset.AppSet;
import com.google.android.material.button.MaterialButton;
import com.dalrenex.Application;
import com.dalrenex.MainActivity;
import com.dalrenex.R;

import java.text.DecimalFormat;

/*
Re-Dialog shows when Internet connection needed
 */
public class NeedInternetDialog extends BaseDialogFragment {

    /**
     * Static, so every instance shares it; each countdown redraw shows it after "  * " in
     * txtAuthTodo.
     */
    public static String statusText = "";
    /**
     * Static countdown value, where zero means nothing is drawn, and onCreateView resets it to 0.
     * The number is shown by absolute value, so -7 and 7 both appear as "[007]".
     */
    public static int secondsLeft = 0;
    /**
     * The last certificate-store error that NativeUtils.getSSLCertificates met, 0 while none.
     */
    public static int errorCode = 0;
    public static String errorMessage = "";
    /**
     * Last value drawn by updateCountdown, so the views are rewritten only when secondsLeft
     * changes. It starts at 0, the same as the no-countdown value, so the first non-zero value
     * always draws.
     */
    public int lastShownSeconds = 0;
    /**
     * Null until onCreateView succeeds; an updateCountdown call before that throws inside its try
     * and is only printed.
     */
    public PopupBinding binding;
    /**
     * Pads to at least three digits: 5 gives "005", 42 gives "042" and 1234 stays "1234".
     */
    public DecimalFormat countFormat = new DecimalFormat("000");

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.need_internet_pop_up, container, false);
        // id of the view checked last, reported when it is missing
        int missingId = R.id.auth_extra_layout;
        // Each lookup is nested inside the previous success, and missingId moves to the next id
        // just before that lookup. On failure it therefore names the first absent view: if
        // authLayout is missing, it still holds R.id.authLayout.
        LinearLayoutCompat authExtraLayout = (LinearLayoutCompat) ViewBinder.findChildViewById(view, R.id.auth_extra_layout);
        if (authExtraLayout != null) {
            missingId = R.id.authLayout;
            ConstraintLayout authLayout = (ConstraintLayout) ViewBinder.findChildViewById(view, R.id.authLayout);
            if (authLayout != null) {
                missingId = R.id.bottomSheetLayout;
                // bottomSheetLayout, integrity_pg and integrity_txt are only checked for presence
                // and are not kept in the binding.
                if (ViewBinder.findChildViewById(view, R.id.bottomSheetLayout) != null) {
                    missingId = R.id.integrity_code;
                    TextView integrityCode = (TextView) ViewBinder.findChildViewById(view, R.id.integrity_code);
                    if (integrityCode != null) {
                        missingId = R.id.integrity_pg;
                        if (ViewBinder.findChildViewById(view, R.id.integrity_pg) != null) {
                            missingId = R.id.integrity_txt;
                            if (ViewBinder.findChildViewById(view, R.id.integrity_txt) != null) {
                                missingId = R.id.outer_layout;
                                LinearLayout outerLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.outer_layout);
                                if (outerLayout != null) {
                                    // The inflated root itself must be a ConstraintLayout, or this
                                    // cast throws ClassCastException instead of the missing-view
                                    // exception below.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    missingId = R.id.retry_btn;
                                    MaterialButton retryButton = (MaterialButton) ViewBinder.findChildViewById(view, R.id.retry_btn);
                                    if (retryButton != null) {
                                        missingId = R.id.txt_auth_todo;
                                        TextView txtAuthTodo = (TextView) ViewBinder.findChildViewById(view, R.id.txt_auth_todo);
                                        if (txtAuthTodo != null) {
                                            binding = new PopupBinding(root, authExtraLayout, authLayout, integrityCode, outerLayout, retryButton, txtAuthTodo);
                                            // Stays hidden until updateCountdown sees a non-zero
                                            // secondsLeft; INVISIBLE keeps its space in the
                                            // layout.
                                            binding.integrityCode.setVisibility(View.INVISIBLE);
                                            // Clears any count left by an earlier instance,
                                            // because the field is static, so nothing is drawn
                                            // until it is set non-zero again.
                                            secondsLeft = 0;

                                            binding.outerLayout.setOnClickListener(new SimpleClickListener(0));

                                            binding.retryButton.setOnClickListener(new SheetClickListener(0, this));

                                            // un-understandable fragment dismiss behavior :)
                                            dialog.setCanceledOnTouchOutside(true);
                                            // Back press does not close the dialog, although an
                                            // outside touch does.
                                            setBackDismissible(false);

                                            // if values given already when creating dialog, like when app launch
                                            if (mainActivity.messageLiveData.getValue() != null && !mainActivity.userProps.optBoolean("skip_auth", false)) {
                                                //server need to authenticate user
                                                AppSet.getClient(getContext()).getAppSetIdInfo()
                                                    .addOnSuccessListener(new CallbackAdapter(6, this));
                                            }

                                            //return view
                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName returns the full "package:type/name"
        // form of the id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops observing so that messages arriving while paused start neither authentication nor a
     * connection; onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        mainActivity.messageLiveData.removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view lifecycle owner lets LiveData drop this observer when the view is destroyed. If
        // messageLiveData already holds a value, it is delivered at once, so onChanged can run
        // again on every resume.
        mainActivity.messageLiveData.observe(getViewLifecycleOwner(), this);
    }

    /**
     * Redraws only when secondsLeft is non-zero and differs from lastShownSeconds; values 30, 30,
     * 29 draw twice. When secondsLeft returns to 0, the last text stays on screen.
     */
    @Override
    public void updateCountdown() {
        try {
            if (secondsLeft != 0) {
                //set countdown text
                if (lastShownSeconds != secondsLeft) {
                    lastShownSeconds = secondsLeft;

                    //unhide and set current message and countdown
                    binding.integrityCode.setVisibility(View.VISIBLE);
                    binding.integrityCode.setText("[" + countFormat.format(Math.abs(secondsLeft)) + "]");
                    binding.txtAuthTodo.setText("  * " + statusText);

                    //show extra layouts, waiting processes started
                    if (binding.authExtraLayout.getVisibility() != View.VISIBLE) {
                        ViewTransition transition = new DefaultTransition();
                        transition.addTarget(binding.authExtraLayout);
                        transition.duration = 3000;
                        binding.authExtraLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs for each message the observer receives; null messages are ignored and any exception is
     * printed and dropped.
     */
    @Override
    public void onChanged( Object message) {
        try {
            if (message != null) {
                // The ready flag is application-wide, so the toast appears once per process, not
                // once per dialog.
                if (!Application.instance.ready) {
                    Application.instance.ready = true;
                    Toast.makeText(Application.instance, "Configuration successful fetched", Toast.LENGTH_LONG).show();
                }
                // Tests the LiveData's current value rather than the delivered argument before
                // choosing between a direct connect and the AppSet ID request.
                if (mainActivity.messageLiveData.getValue() != null) {
                    if (mainActivity.userProps.optBoolean("skip_auth", false)) {
                        //sever filter bypassed
                        mainActivity.proceedToConnect();
                    } else {
                        //server need to authenticate user
                        AppSet.getClient(getContext()).getAppSetIdInfo()
                                .addOnSuccessListener(new CallbackHandler(10, this));
                    }
                }
            }
        }
        catch (Exception ex){

            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before onCreateView builds the view.
        setStyle();
    }

    /**
     * retryCount goes up here and down in onStop. The two must stay paired or the count drifts. The nav
     * host child, if it is a NavHostChild, gets onHostResumed.
     */
    @Override
    public void onStart() {
        super.onStart();
        mainActivity.retryCount++;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).onHostResumed();
    }

    /**
     * Undoes the retryCount increment from onStart and sets the nav host child state to 2.
     */
    @Override
    public void onStop() {
        super.onStop();
        mainActivity.retryCount--;
        Fragment navHostFragment = mainActivity.fragmentManager.findFragmentById(R.id.nav_host_fragment_content_main);
        if (navHostFragment != null && navHostFragment instanceof NavHostChild) ((NavHostChild) navHostFragment).setHostState(2);
    }

}

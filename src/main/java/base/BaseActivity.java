package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of MainActivity: G() answers the toolbar's up button, C() is the activity's fragment
 * manager.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public boolean G() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return G();
    }

    public FragmentManager C() {
        return getSupportFragmentManager();
    }
}

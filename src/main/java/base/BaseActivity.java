package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of MainActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}

// Stand-in for the compiled name of androidx.core.content.ContextCompat: hands on to the served class.
package y;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}

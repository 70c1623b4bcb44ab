// Stand-in for the compiled name of androidx.core.text.HtmlCompat: hands on to the served class.
package k0;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class b_2 {
    private b_2() {
    }

    public static Spanned a(String source, int flags) {
        return HtmlCompat.fromHtml(source, flags);
    }
}

/*
 * Receives a d_2 through onResult and a separate close notice through onClose.
 */
package app.util;

import app.util.d_2;

public interface Callback {
    void onResult(d_2 result);
    void onClose();
}

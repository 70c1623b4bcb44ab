/*
 * Supplies a new ServerListBindingImpl each time createBinding is called.
 */
package app.screen;

import yd.BaseScreen;
import content.ServerListBindingImpl;
import contract.ScreenBinding;

public class ServerListScreen extends BaseScreen {

    @Override
    public final ScreenBinding createBinding() {
        return new ServerListBindingImpl();
    }
}

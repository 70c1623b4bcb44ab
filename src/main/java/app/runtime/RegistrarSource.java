/*
 * Declares how a registrar is turned into its l8.c_2 component list.
 */
package app.runtime;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarSource {
    List<l8.c_2<?>> getComponents(ComponentRegistrar registrar);
}

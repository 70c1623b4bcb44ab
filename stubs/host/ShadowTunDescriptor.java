// Host stand-in (the Android device, not rebuilt): under Robolectric a ParcelFileDescriptor can
// not give up its descriptor (detachFd needs libcore). The tun pipe's descriptor stays open and is
// found again by its number, as the engine does with the number that detachFd returns.
package host;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

@Implements(ParcelFileDescriptor.class)
public class ShadowTunDescriptor extends ShadowParcelFileDescriptor {
    private static final Map<Integer, FileDescriptor> detached = new HashMap<>();

    @RealObject
    private ParcelFileDescriptor real;

    @Implementation
    protected int detachFd() {
        // Unlike Android, nothing is detached: the ParcelFileDescriptor still owns the number
        // handed out, and closing it closes that descriptor.
        int fd = real.getFd();
        detached.put(fd, real.getFileDescriptor());
        return fd;
    }

    /** The descriptor behind a number that detachFd gave out, or null. */
    public static FileDescriptor descriptorOf(int fd) {
        return detached.get(fd);
    }
}

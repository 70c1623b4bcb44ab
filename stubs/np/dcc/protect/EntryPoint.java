// Stand-in for the protector's runtime, which would bind MainActivity's natives to its own
// native library. That library is not here: MainActivity's methods are Java, so this does nothing.
package np.dcc.protect;

public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int id) {
    }
}

// Stand-in for the compiled name of ViewModelProvider: a(cls) is get(cls).
package androidx.lifecycle;

public class j0_2 extends ViewModelProvider {
    public j0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}

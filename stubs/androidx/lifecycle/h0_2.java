// Stand-in for the compiled name of ViewModel.
package androidx.lifecycle;

public abstract class h0_2 extends ViewModel {
}

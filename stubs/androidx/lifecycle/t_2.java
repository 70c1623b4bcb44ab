// Stand-in for the compiled name of MutableLiveData (dialect A): hands on to the served class.
package androidx.lifecycle;

public class t_2<T> extends MutableLiveData<T> {
    public t_2() {
    }

    public t_2(T value) {
        super(value);
    }

    public T d() {
        return getValue();
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void i(Observer<? super T> observer) {
        removeObserver(observer);
    }

    public void j(T value) {
        setValue(value);
    }
}

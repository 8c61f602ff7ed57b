/*
 * Stand-in for the androidx data-binding runtime (databinding-runtime is not served here): one
 * observed value; bindings that read it rebind when it is set to another value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}

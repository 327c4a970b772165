/** Stand-in for the unserved MVVMHabit library: a LiveData whose values are events. */
package me.goldze.mvvmhabit.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Each value set is delivered once to every observer; it is not delivered again when an observer
 * becomes active again. A value nobody has received yet goes to the next observer added.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private int version;
    private int deliveredVersion;

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        final int start = version > deliveredVersion ? version - 1 : version;
        super.observe(owner, new Observer<T>() {
            private int seen = start;

            @Override
            public void onChanged(T t) {
                if (version > seen) {
                    seen = version;
                    deliveredVersion = version;
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        version++;
        super.setValue(t);
    }

    @MainThread
    public void call() {
        setValue(null);
    }
}

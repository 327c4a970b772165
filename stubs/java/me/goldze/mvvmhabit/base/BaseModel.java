/** Stand-in for the unserved MVVMHabit library: base of the app's data models. */
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }

    /**
     * Called when the owning view model is cleared.
     */
    public void onCleared() {
    }
}

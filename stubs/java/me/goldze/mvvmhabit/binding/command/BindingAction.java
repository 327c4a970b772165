/** Stand-in for the unserved MVVMHabit library: a command body without argument. */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}

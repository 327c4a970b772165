/*
 * Hands out one shared factory that builds the app's view models, each from the same Application
 * and from the QuestRepository obtained through Injection when the factory was created. create
 * tests the requested class against each known view model in turn and returns a new instance,
 * throwing for any other class. destroyInstance clears the shared factory, so the next getInstance
 * builds a new one and calls Injection.provideQuestRepository again.
 */
package com.syvino.questionnaire.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.syvino.questionnaire.data.QuestRepository;
import com.syvino.questionnaire.ui.project.viewmodel.DidProjectViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.FileListViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.FinishProjectViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.ProjectViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionActivityViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.QuestionViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.TodoProjectViewModel;
import com.syvino.questionnaire.ui.project.viewmodel.UploadProjectViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.FeedbackViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.LoginViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.ModifyPswViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.ModifyUserInfoViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.NameAuthViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.RegisterViewModel;
import com.syvino.questionnaire.ui.user.viewmodel.UserViewModel;

/**
 * Builds every view model that takes the application and the repository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * The static field keeps the Application object the factory was first built with for as long
     * as the factory exists.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final QuestRepository mRepository;

    /**
     * The application argument is used only on the first call, or the first call after
     * destroyInstance. Later calls return the existing factory and ignore their argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, Injection.provideQuestRepository());
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only clears the field. View models already created keep the application and repository they
     * were given.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private AppViewModelFactory(Application application, QuestRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    /**
     * isAssignableFrom(X.class) is true when modelClass is X itself or a supertype of X. If
     * modelClass is a supertype shared by several listed classes, the branch tested first wins, so
     * the order of branches decides the result. Each unchecked cast matches its test, because the
     * object built is an instance of a class that modelClass is assignable from. Every call
     * returns a new view model.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
            return (T) new RegisterViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(UserViewModel.class)) {
            return (T) new UserViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ModifyUserInfoViewModel.class)) {
            return (T) new ModifyUserInfoViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ModifyPswViewModel.class)) {
            return (T) new ModifyPswViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(NameAuthViewModel.class)) {
            return (T) new NameAuthViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FeedbackViewModel.class)) {
            return (T) new FeedbackViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(ProjectViewModel.class)) {
            return (T) new ProjectViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(TodoProjectViewModel.class)) {
            return (T) new TodoProjectViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FinishProjectViewModel.class)) {
            return (T) new FinishProjectViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(DidProjectViewModel.class)) {
            return (T) new DidProjectViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(QuestionActivityViewModel.class)) {
            return (T) new QuestionActivityViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(QuestionViewModel.class)) {
            return (T) new QuestionViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(FileListViewModel.class)) {
            return (T) new FileListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(UploadProjectViewModel.class)) {
            return (T) new UploadProjectViewModel(mApplication, mRepository);
        }
        // Reached for any class outside these fifteen. A view model with another constructor needs
        // its own branch above.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}

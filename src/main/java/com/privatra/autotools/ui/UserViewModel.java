package com.privatra.autotools.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privatra.config.UserManager;
import com.privatra.config.bean.user.User;
import com.privatra.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The current user for the "我" fragments, shared by the fragments of one activity. refreshUser
 * publishes the user UserManager holds and asks the user centre for fresh info; when UserManager
 * saves an answer (EventMessage 80) the new user is published again.
 */
public class UserViewModel extends ViewModel {

    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    public UserViewModel() {
        EventBus.getDefault().register(this);
    }

    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    public void refreshUser() {
        userLiveData.postValue(UserManager.getInstance().getUser());
        UserManager.getInstance().fetchUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSaved(EventMessage message) {
        if (message.action == EventMessage.ACTION_REFRESH_USERINFO) {
            userLiveData.setValue(UserManager.getInstance().getUser());
        }
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }
}

package com.baijiahulian.livecore.context;

import android.content.Context;

import com.baijiahulian.livecore.controllers.ChatController;
import com.baijiahulian.livecore.controllers.UserManager;
import com.baijiahulian.livecore.controllers.UserStateController;
import com.baijiahulian.livecore.launch.LaunchCallback;
import com.baijiahulian.livecore.models.imodels.ILoginConflictModel;
import com.baijiahulian.livecore.models.imodels.IUserInModel;
import com.baijiahulian.livecore.models.imodels.IUserModel;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;

import rx.Observable;

/**
 * Stand-in for the live classroom server connection: the server can't be reached here, so
 * entering or logging in reports an error through the LaunchCallback and no room is joined.
 */
public class LiveRoomImpl implements LiveRoomHandle {

    private final Context context;
    private OnLiveRoomListener onLiveRoomListener;

    public LiveRoomImpl(Context context) {
        this.context = context;
    }

    public void enterRoom(long roomId, int roomType, String userNumber, String userName, LPConstants.LPUserType userType,
                          String userAvatar, String sign, LaunchCallback callback) {
        reportNoServer(callback);
    }

    public void login(String userNumber, String userName, LaunchCallback callback) {
        reportNoServer(callback);
    }

    public void login(String roomNumber, String userName, LPConstants.LPUserType userType, String userAvatar, LaunchCallback callback) {
        reportNoServer(callback);
    }

    private void reportNoServer(LaunchCallback callback) {
        if (callback != null) {
            callback.onLaunchError(new LPError(-1L, "live room server unavailable"));
        }
    }

    @Override
    public IUserModel getCurrentUser() {
        return null;
    }

    @Override
    public IMediaWrapper getPlayer() {
        return null;
    }

    @Override
    public UserStateController getSpeakQueueVM() {
        return null;
    }

    @Override
    public UserManager getUserListVM() {
        return null;
    }

    @Override
    public ChatController getChatVM() {
        return null;
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener listener) {
        this.onLiveRoomListener = listener;
    }

    @Override
    public Observable<Void> getObservableOfClassStart() {
        return Observable.empty();
    }

    @Override
    public Observable<Void> getObservableOfClassEnd() {
        return Observable.empty();
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        return Observable.empty();
    }

    @Override
    public Observable<IUserInModel> getObservableOfUserIn() {
        return Observable.empty();
    }

    @Override
    public Observable<String> getObservableOfUserOut() {
        return Observable.empty();
    }

    @Override
    public Observable<Integer> getObservableOfUserNumberChange() {
        return Observable.empty();
    }

    @Override
    public void requestClassEnd() {
    }

    @Override
    public void quitRoom() {
        onLiveRoomListener = null;
    }
}

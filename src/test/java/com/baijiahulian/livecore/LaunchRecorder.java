package com.baijiahulian.livecore;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertNull;

import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.launch.LaunchCallback;

/** The launch callback of a test's room entry: keeps the room or the error it reports. */
public final class LaunchRecorder implements LaunchCallback {
    public volatile LiveRoomHandle room;
    public volatile LPError error;

    /** Waits for the launch to end and returns the room, failing on a reported error. */
    public LiveRoomHandle awaitRoom() {
        await(() -> room != null || error != null);
        assertNull(error == null ? null : error.getMessage(), error);
        return room;
    }

    @Override
    public void onLaunchSteps(int step, int totalStep) {
    }

    @Override
    public void onLaunchError(LPError error) {
        this.error = error;
    }

    @Override
    public void onLaunchSuccess(LiveRoomHandle room) {
        this.room = room;
    }
}

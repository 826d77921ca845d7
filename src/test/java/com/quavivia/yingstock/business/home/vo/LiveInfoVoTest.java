/*
 * Builds one fully filled live-room detail and checks, field by field, what LiveInfoVo.parseLiveVo
 * copies or reformats into LiveVo.
 */
package com.quavivia.yingstock.business.home.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * How a live room's details become the LiveVo that the home live cards and the live page show.
 */
public class LiveInfoVoTest {

    /**
     * Every field except the two times is fixed and distinct, so each assertion can tell which
     * source field a LiveVo getter was filled from.
     */
    private static LiveInfoVo liveInfo(String start, String end) {
        LiveInfoVo.RoomBean.VideoBean video = new LiveInfoVo.RoomBean.VideoBean();
        video.setBjyRoomId("18061");
        video.setBjySign("video-sign");
        video.setTxyPullUrl("rtmp://127.0.0.1/live/18061");

        LiveInfoVo.RoomBean room = new LiveInfoVo.RoomBean();
        room.setIMRoomId("im-77");
        room.setVideoId(5);
        room.setName("早盘直播");
        room.setDescription("开盘前瞻");
        room.setVideoImg("cover.png");
        room.setIntroImg("intro.png");
        room.setStartTime(start);
        room.setEndTime(end);
        room.setVideo(video);

        LiveInfoVo.UserBean user = new LiveInfoVo.UserBean();
        user.setId(12345);

        LiveInfoVo info = new LiveInfoVo();
        info.setRoom(room);
        info.setUser(user);
        info.setOnlineCount(321);
        info.setColumnStatus(1);
        info.setSessionId("session-1");
        info.setBjyUserSign("user-sign");
        return info;
    }

    @Test
    public void startAndEndTimesGetAColonAfterTheHour() {
        // A four-digit hhmm string is expected to gain a colon after its second digit: 0930
        // becomes 09:30.
        LiveVo live = LiveInfoVo.parseLiveVo(liveInfo("0930", "1130"));
        assertEquals("09:30", live.getDayStart());
        assertEquals("11:30", live.getDayEnd());

        LiveVo afternoon = LiveInfoVo.parseLiveVo(liveInfo("1400", "1530"));
        assertEquals("14:00", afternoon.getDayStart());
        assertEquals("15:30", afternoon.getDayEnd());

        // Null times stay null rather than being formatted.
        LiveVo noTimes = LiveInfoVo.parseLiveVo(liveInfo(null, null));
        assertNull(noTimes.getDayStart());
        assertNull(noTimes.getDayEnd());
    }

    @Test
    public void theRoomIsEnteredWithTheUsersSignAndTheImRoomId() {
        LiveVo live = LiveInfoVo.parseLiveVo(liveInfo("0930", "1130"));

        assertEquals("im-77", live.getId());
        assertEquals(5, live.getLiveId());
        // The sign comes from the user's sign on LiveInfoVo, not the video's; the video's sign is
        // checked separately as the bjy sign.
        assertEquals("user-sign", live.getSign());
        assertEquals("video-sign", live.getBjySign());
        assertEquals("18061", live.getBjyRoomId());
        assertEquals(321, live.getOnlineNum());
        assertEquals(1, live.getStatus());
        // The integer user id 12345 is expected back as the string 12345.
        assertEquals("12345", live.getUserId());
        assertEquals("早盘直播", live.getName());
        // The room's description, not its name, is what getLiveName returns.
        assertEquals("开盘前瞻", live.getLiveName());
        assertEquals("rtmp://127.0.0.1/live/18061", live.getTxyPullUrl());
    }
}

/*
 * Holds a live-room payload as a tree of mutable serializable beans and turns it into a LiveVo for
 * callers. LiveInfoVo keeps top-level counts, a session id and a user signature, plus one
 * SourceBean, UserBean and RoomBean; RoomBean in turn owns a nested VideoBean and four lists.
 * Every bean only stores what its setters are given, with no validation and no defaults beyond
 * Java's zero for primitives and null for references. parseLiveVo reads across room, room.video
 * and user in one pass, so those children must be filled in before it is called.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable together with every nested bean, because Java serialization walks the
 * whole object graph and throws NotSerializableException at the first reachable object whose class
 * does not implement it; any new nested type or field type added here must follow suit. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding, removing
 * or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class LiveInfoVo implements Serializable {

    /**
     * Copied unchanged into LiveVo's online number by parseLiveVo; reads 0 if never set.
     */
    private int onlineCount;
    /**
     * Stored as an int rather than a boolean, so any integer is accepted; nothing in this file
     * reads it.
     */
    private int hasAlertAdvert;
    /**
     * parseLiveVo uses this value, not VideoBean's status, as the LiveVo status.
     */
    private int columnStatus;

    /**
     * Only stored and returned; parseLiveVo does not copy it.
     */
    private String appKey;
    /**
     * Passed through to LiveVo unchanged, including null.
     */
    private String sessionId;
    private SourceBean source;
    /**
     * User-level signature that parseLiveVo sends to LiveVo.setSign, while the video's own bjySign
     * goes to setBjySign; the two must not be swapped.
     */
    private String bjyUserSign;
    /**
     * parseLiveVo reads only the user's id from here and dereferences it without a null check.
     */
    private UserBean user;
    /**
     * Source of most LiveVo fields; parseLiveVo needs it and its video to be non-null.
     */
    private RoomBean room;

    public int getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public int getHasAlertAdvert() {
        return hasAlertAdvert;
    }

    public void setHasAlertAdvert(int hasAlertAdvert) {
        this.hasAlertAdvert = hasAlertAdvert;
    }

    public int getColumnStatus() {
        return columnStatus;
    }

    public void setColumnStatus(int columnStatus) {
        this.columnStatus = columnStatus;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SourceBean getSource() {
        return source;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }

    public String getBjyUserSign() {
        return bjyUserSign;
    }

    public void setBjyUserSign(String bjyUserSign) {
        this.bjyUserSign = bjyUserSign;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }


    /**
     * Carries the SourceBean data; parseLiveVo reads none of it, so changes here do not affect the
     * LiveVo mapping.
     */
    public static class SourceBean implements Serializable {
        /**
         * Declared ahead of the other fields, but Java fields have no initializers here, so their
         * order in the body has no effect.
         */
        private int isPush;


        public int getIsPush() {
            return isPush;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }

        private String accessUrl;
        private int roomId;
        private String loginKey;
        /**
         * Times in this bean are held as long numbers, while pushTime below is a String; no
         * conversion between the two forms happens in this class.
         */
        private long updateTime;

        private int orgId;
        private String buttonConfig;
        private int appSource;
        private long createTime;
        /**
         * An int here, whereas RoomBean's id is a String, so ids from the two beans cannot be
         * compared directly.
         */
        private int id;
        private String name;
        private String loginUrl;
        private int zbid;
        private int isShowAdvert;
        private String pushTime;
        private int type;
        private int interactionType;
        private String crmDomain;

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getLoginKey() {
            return loginKey;
        }

        public void setLoginKey(String loginKey) {
            this.loginKey = loginKey;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public String getButtonConfig() {
            return buttonConfig;
        }

        public void setButtonConfig(String buttonConfig) {
            this.buttonConfig = buttonConfig;
        }


        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getInteractionType() {
            return interactionType;
        }

        public void setInteractionType(int interactionType) {
            this.interactionType = interactionType;
        }

        public String getLoginUrl() {
            return loginUrl;
        }

        public void setLoginUrl(String loginUrl) {
            this.loginUrl = loginUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsShowAdvert() {
            return isShowAdvert;
        }

        public void setIsShowAdvert(int isShowAdvert) {
            this.isShowAdvert = isShowAdvert;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getZbid() {
            return zbid;
        }

        public void setZbid(int zbid) {
            this.zbid = zbid;
        }

        public int getAppSource() {
            return appSource;
        }

        public void setAppSource(int appSource) {
            this.appSource = appSource;
        }

        public String getPushTime() {
            return pushTime;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public String getCrmDomain() {
            return crmDomain;
        }

        public void setCrmDomain(String crmDomain) {
            this.crmDomain = crmDomain;
        }
    }

    /**
     * Holds the user data; parseLiveVo reads only getId from it.
     */
    public static class UserBean implements Serializable {

        private long createTime;
        private int showRemind;
        private int sourceId;
        private int isTeacher;
        /**
         * Stored as a long like createTime; no unit conversion is done here.
         */
        private long lastAdvertTime;
        private String picUrl;
        /**
         * parseLiveVo turns this into a decimal String, e.g. 1024 becomes "1024"; when never set
         * it reads 0 and yields "0".
         */
        private int id;
        private String jdsUserId;
        private String nickname;
        private int hasShowGuide;
        private int level;

        public int getShowRemind() {
            return showRemind;
        }

        public void setShowRemind(int showRemind) {
            this.showRemind = showRemind;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }


        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getJdsUserId() {
            return jdsUserId;
        }

        public void setJdsUserId(String jdsUserId) {
            this.jdsUserId = jdsUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getHasShowGuide() {
            return hasShowGuide;
        }

        public void setHasShowGuide(int hasShowGuide) {
            this.hasShowGuide = hasShowGuide;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsTeacher() {
            return isTeacher;
        }

        public void setIsTeacher(int isTeacher) {
            this.isTeacher = isTeacher;
        }

        public long getLastAdvertTime() {
            return lastAdvertTime;
        }

        public void setLastAdvertTime(long lastAdvertTime) {
            this.lastAdvertTime = lastAdvertTime;
        }
    }

    /**
     * Fields are declared both at the top and between accessors further down; since none has an
     * initializer, where each one sits does not change behaviour.
     */
    public static class RoomBean implements Serializable {
        private String assistant;
        private String targetStr;
        private String compere;
        private String videoImg;
        private String introImg;
        private long createTime;
        /**
         * A String, unlike the int ids elsewhere; parseLiveVo does not use it, taking LiveVo's id
         * from iMRoomId instead.
         */
        private String id;
        /**
         * Exposed through getIMRoomId and setIMRoomId, and copied into LiveVo's id by parseLiveVo.
         */
        private String iMRoomId;
        private String hxRoomId;
        /**
         * parseLiveVo maps this to LiveVo's name, while description below becomes LiveVo's live
         * name.
         */
        private String name;

        private int maxOnline;
        private int isOpen;
        private int isLiveVideo;
        private int isShare;
        private int isStrategy;
        private int belong;
        private String columnTitle;
        private String description;

        private int hasNoon;
        private String tip;

        private String shareImg;
        private String shareTitle;
        private String shareDesc;
        /**
         * Together with endTime, expected in the "HHmm" form that parseLiveVo turns into "HH:mm";
         * it is the null check on startTime alone that decides whether either is converted.
         */
        private String startTime;
        private String endTime;
        private int isOnline;

        private int autoCreateColumn;
        /**
         * Copied into LiveVo's live id; it is the room's own int and can differ from video.id.
         */
        private int videoId;
        private String createColumnDay;

        /**
         * parseLiveVo reads bjyRoomId and bjySign from this object without a null check, and
         * txyPullUrl only after one.
         */
        private VideoBean video;

        private int isXcVideo;

        private String xcVideo;

        public String getIntroImg() {
            return introImg;
        }

        public void setIntroImg(String introImg) {
            this.introImg = introImg;
        }

        public String getTargetStr() {
            return targetStr;
        }

        public void setTargetStr(String targetStr) {
            this.targetStr = targetStr;
        }

        public String getCreateColumnDay() {
            return createColumnDay;
        }

        public void setCreateColumnDay(String createColumnDay) {
            this.createColumnDay = createColumnDay;
        }

        public int getVideoId() {
            return videoId;
        }

        public void setVideoId(int videoId) {
            this.videoId = videoId;
        }

        public String getLiveVideoStart() {
            return liveVideoStart;
        }

        public void setLiveVideoStart(String liveVideoStart) {
            this.liveVideoStart = liveVideoStart;
        }

        /**
         * Declared after its accessors; liveVideoEnd further down pairs with it, and neither is
         * read by parseLiveVo.
         */
        private String liveVideoStart;

        public String getXcVideo() {
            return xcVideo;
        }

        public void setXcVideo(String xcVideo) {
            this.xcVideo = xcVideo;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        /**
         * Declared between accessors like several fields in this class; reads 0 until set.
         */
        private int contentType;

        public int getHasNoon() {
            return hasNoon;
        }

        public void setHasNoon(int hasNoon) {
            this.hasNoon = hasNoon;
        }

        /**
         * Paired with lbVideo further down; neither is read in this file.
         */
        private int isLbVideo;

        public int getIsLbVideo() {
            return isLbVideo;
        }

        public void setIsLbVideo(int isLbVideo) {
            this.isLbVideo = isLbVideo;
        }

        public String getIMRoomId() {
            return iMRoomId;
        }

        public void setIMRoomId(String iMRoomId) {
            this.iMRoomId = iMRoomId;
        }

        public String getHxRoomId() {
            return hxRoomId;
        }

        public void setHxRoomId(String hxRoomId) {
            this.hxRoomId = hxRoomId;
        }

        public int getMaxOnline() {
            return maxOnline;
        }

        public void setMaxOnline(int maxOnline) {
            this.maxOnline = maxOnline;
        }

        /**
         * Int-valued like the other is-prefixed fields here, so any integer can be stored.
         */
        private int isAcrossDay;

        public int getIsAcrossDay() {
            return isAcrossDay;
        }

        public void setIsAcrossDay(int isAcrossDay) {
            this.isAcrossDay = isAcrossDay;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public int getIsLiveVideo() {
            return isLiveVideo;
        }

        public void setIsLiveVideo(int isLiveVideo) {
            this.isLiveVideo = isLiveVideo;
        }

        public int getIsShare() {
            return isShare;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNoonStart() {
            return noonStart;
        }

        public void setNoonStart(String noonStart) {
            this.noonStart = noonStart;
        }

        /**
         * Unlike startTime and endTime, noonStart and noonEnd are not reformatted by parseLiveVo
         * and stay exactly as set.
         */
        private String noonStart;
        private String noonEnd;

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getColumnTitle() {
            return columnTitle;
        }

        public void setColumnTitle(String columnTitle) {
            this.columnTitle = columnTitle;
        }

        public int getBelong() {
            return belong;
        }

        public void setBelong(int belong) {
            this.belong = belong;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * teacher is a single String while teacherList below holds Integers; nothing in this class
         * keeps them in step.
         */
        private String teacher;
        private int orgId;
        private int showPastContent;

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public String getCompere() {
            return compere;
        }

        public void setCompere(String compere) {
            this.compere = compere;
        }

        public int getOrgId() {
            return orgId;
        }

        public void setOrgId(int orgId) {
            this.orgId = orgId;
        }


        public String getShareImg() {
            return shareImg;
        }

        public void setShareImg(String shareImg) {
            this.shareImg = shareImg;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }


        public int getShowPastContent() {
            return showPastContent;
        }

        public void setShowPastContent(int showPastContent) {
            this.showPastContent = showPastContent;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getAutoCreateColumn() {
            return autoCreateColumn;
        }

        public void setAutoCreateColumn(int autoCreateColumn) {
            this.autoCreateColumn = autoCreateColumn;
        }

        private String isOpenStr;
        private String beforeImg;
        private int calendarType;

        public String getIsOpenStr() {
            return isOpenStr;
        }

        public void setIsOpenStr(String isOpenStr) {
            this.isOpenStr = isOpenStr;
        }

        public String getBeforeImg() {
            return beforeImg;
        }

        public void setBeforeImg(String beforeImg) {
            this.beforeImg = beforeImg;
        }

        public int getCalendarType() {
            return calendarType;
        }

        public void setCalendarType(int calendarType) {
            this.calendarType = calendarType;
        }

        public String getAssistant() {
            return assistant;
        }

        public void setAssistant(String assistant) {
            this.assistant = assistant;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

        private int speekOnEnd;

        public int getSpeekOnEnd() {
            return speekOnEnd;
        }

        public void setSpeekOnEnd(int speekOnEnd) {
            this.speekOnEnd = speekOnEnd;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getIsStrategy() {
            return isStrategy;
        }

        public void setIsStrategy(int isStrategy) {
            this.isStrategy = isStrategy;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getNoonEnd() {
            return noonEnd;
        }

        public void setNoonEnd(String noonEnd) {
            this.noonEnd = noonEnd;
        }

        public int getIsXcVideo() {
            return isXcVideo;
        }

        public void setIsXcVideo(int isXcVideo) {
            this.isXcVideo = isXcVideo;
        }

        private String lbVideo;
        private String target;

        public String getLbVideo() {
            return lbVideo;
        }

        public void setLbVideo(String lbVideo) {
            this.lbVideo = lbVideo;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        private int isAdjustOnline;

        public int getIsAdjustOnline() {
            return isAdjustOnline;
        }

        public void setIsAdjustOnline(int isAdjustOnline) {
            this.isAdjustOnline = isAdjustOnline;
        }

        private String liveVideoEnd;

        public String getLiveVideoEnd() {
            return liveVideoEnd;
        }

        public void setLiveVideoEnd(String liveVideoEnd) {
            this.liveVideoEnd = liveVideoEnd;
        }

        /**
         * The wildcard element type means readers get Object elements and must check or cast them;
         * the other three lists are typed Integer, String and Integer. Setters store the given
         * list itself and getters return that same reference, so changes a caller makes to it are
         * visible through this bean.
         */
        private List<?> assistantList;
        private List<Integer> compereList;
        private List<String> targetList;
        private List<Integer> teacherList;

        public List<?> getAssistantList() {
            return assistantList;
        }

        public void setAssistantList(List<?> assistantList) {
            this.assistantList = assistantList;
        }


        public List<Integer> getCompereList() {
            return compereList;
        }

        public void setCompereList(List<Integer> compereList) {
            this.compereList = compereList;
        }

        public List<String> getTargetList() {
            return targetList;
        }

        public void setTargetList(List<String> targetList) {
            this.targetList = targetList;
        }

        public List<Integer> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<Integer> teacherList) {
            this.teacherList = teacherList;
        }

        /**
         * Nested static inside RoomBean, so outside code names it RoomBean.VideoBean; it also
         * implements Serializable so a RoomBean holding it can be serialized.
         */
        public static class VideoBean implements Serializable {
            private long createTime;
            private int id;
            private String name;
            private int type;
            private String zshdRoomId;
            private String zshdPassword;
            private String zshdKey;
            private String bjyRoomId;
            /**
             * Copied to LiveVo.setBjySign, separate from the outer bjyUserSign that becomes
             * LiveVo's sign.
             */
            private String bjySign;
            private String bjyJoinCode;
            /**
             * Not the status parseLiveVo uses; LiveVo's status comes from the outer columnStatus.
             */
            private int status;
            private String bewrite;


            /**
             * The only VideoBean value parseLiveVo reads under a null guard; the field itself is
             * declared just below these accessors.
             */
            public String getTxyPullUrl() {
                return txyPullUrl;
            }

            public void setTxyPullUrl(String txyPullUrl) {
                this.txyPullUrl = txyPullUrl;
            }

            private String txyPullUrl;

            public String getBewrite() {
                return bewrite;
            }

            public void setBewrite(String bewrite) {
                this.bewrite = bewrite;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            /**
             * Declared after its accessors; stored as a long like createTime.
             */
            private long updateTime;

            public String getZshdPassword() {
                return zshdPassword;
            }

            public void setZshdPassword(String zshdPassword) {
                this.zshdPassword = zshdPassword;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getZshdRoomId() {
                return zshdRoomId;
            }

            public void setZshdRoomId(String zshdRoomId) {
                this.zshdRoomId = zshdRoomId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getZshdKey() {
                return zshdKey;
            }

            public void setZshdKey(String zshdKey) {
                this.zshdKey = zshdKey;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBjyRoomId() {
                return bjyRoomId;
            }

            public void setBjyRoomId(String bjyRoomId) {
                this.bjyRoomId = bjyRoomId;
            }

            public String getBjySign() {
                return bjySign;
            }

            public void setBjySign(String bjySign) {
                this.bjySign = bjySign;
            }

            public String getBjyJoinCode() {
                return bjyJoinCode;
            }

            public void setBjyJoinCode(String bjyJoinCode) {
                this.bjyJoinCode = bjyJoinCode;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }

    /**
     * Builds a fresh LiveVo by copying selected fields and never modifies the input. Room,
     * room.getVideo() and user are dereferenced before any null check, so all three must be
     * non-null on entry; endTime must also be non-null whenever startTime is.
     */
    public static LiveVo parseLiveVo(LiveInfoVo liveInfoVo) {
        LiveVo liveVo = new LiveVo();
        liveVo.setBjyRoomId(liveInfoVo.getRoom().getVideo().getBjyRoomId());
        liveVo.setSign(liveInfoVo.getBjyUserSign());
        liveVo.setBriefImg(liveInfoVo.getRoom().getIntroImg());
        liveVo.setIndexImg(liveInfoVo.getRoom().getVideoImg());
        liveVo.setOnlineNum(liveInfoVo.getOnlineCount());
        // LiveVo's id comes from the IM room id, not from RoomBean.id.
        liveVo.setId(liveInfoVo.getRoom().getIMRoomId());
        liveVo.setLiveName(liveInfoVo.getRoom().getDescription());
        liveVo.setName(liveInfoVo.getRoom().getName());
        // Uses the room's videoId rather than video.getId(), so the two must agree if callers rely
        // on them matching.
        liveVo.setLiveId(liveInfoVo.getRoom().getVideoId());
        liveVo.setBjySign(liveInfoVo.getRoom().getVideo().getBjySign());
        liveVo.setStatus(liveInfoVo.getColumnStatus());
        liveVo.setSessionId(liveInfoVo.getSessionId());
        // String concatenation turns the int into text, e.g. 57 becomes "57".
        liveVo.setUserId("" + liveInfoVo.getUser().getId());
        // Day start and end are set only when startTime is present; otherwise setDayStart and
        // setDayEnd are never called and LiveVo keeps whatever it holds by default. endTime is
        // read inside this branch as well.
        if (liveInfoVo.getRoom().getStartTime() != null) {
            // "HHmm" -> "HH:mm"
            StringBuilder start = new StringBuilder(liveInfoVo.getRoom().getStartTime());
            // insert at index 2 needs at least two characters: "0930" becomes "09:30", "09"
            // becomes "09:", while "9" or "" are left unchanged.
            if (start.length() >= 2) {
                start.insert(2, ":");
            }
            // Same rule for the end time, e.g. "1500" becomes "15:00".
            StringBuilder end = new StringBuilder(liveInfoVo.getRoom().getEndTime());
            if (end.length() >= 2) {
                end.insert(2, ":");
            }
            liveVo.setDayStart(start.toString());
            liveVo.setDayEnd(end.toString());
        }

        // Copies the pull URL only when both room and video exist; otherwise it is left unset on
        // the result.
        if (liveInfoVo.getRoom() != null && liveInfoVo.getRoom().getVideo() != null) {
            liveVo.setTxyPullUrl(liveInfoVo.getRoom().getVideo().getTxyPullUrl());
        }
        return liveVo;
    }


}

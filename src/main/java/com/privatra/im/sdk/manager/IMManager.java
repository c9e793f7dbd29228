/*
 * Serves as the SDK's entry point: static fields hold one shared instance of each sub-manager, and
 * static getters and setters read and replace them. Only the message and conversation getters fill
 * in a default when nothing has been set; every other getter returns whatever its setter last
 * stored, or null. Because all managers live in static fields, every IMManager object sees the
 * same set. The version, server time, logout and login-status calls answer locally without
 * reaching any manager.
 */
package com.privatra.im.sdk.manager;

import com.privatra.im.sdk.base.IMCallback;
import com.privatra.im.sdk.base.IMGroupListener;
import com.privatra.im.sdk.base.IMMessage;
import com.privatra.im.sdk.base.IMSimpleMsgListener;
import com.privatra.im.sdk.base.IMUserFullInfo;
import com.privatra.im.sdk.base.IMValueCallBack;

import java.util.List;

public class IMManager  {
    /**
     * Always returns 0 whatever has happened, so callers cannot tell a logged-in session from a
     * logged-out one through this value.
     */
    public  int getLoginStatus() {
        return 0;
    }

    /**
     * 获取 SDK 版本号
     *
     * @return 返回 sdk 版本号
     */
    public static String getVersion() {
        // The version is a fixed literal, so it only changes when this line is edited.
        return "2.1.2";
    }

    // 群组类型
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    // 消息管理
    public static IMMessageManager messageManager;
    /**
     * These fields are public as well as static, so code can assign them directly and skip the
     * setters; the getters then return that assignment.
     */
    public static IMGroupManager groupManager;
    public static IMConversationManager conversationManager;
    public static IMFriendshipManager friendshipManager;
    public static IMOfflinePushManager offlinePushManager;
    public static IMSignalingManager SignalingManager;
    public static BaseManager baseManager;

    //get方法

    public static IMMessageManager getMessageManager() {
        // On first use the shared IMMessageManagerImp.INSTANCE becomes the default; a later
        // setMessageManager call replaces it, and setting null brings the default back on the next
        // get.
        if (messageManager == null) {
            messageManager = IMMessageManagerImp.INSTANCE;
        }
        return messageManager;
    }
    public static void setMessageManager(IMMessageManager manager) {
        messageManager = manager;
    }


    /**
     * There is no default here, so this returns null until setGroupManager has been called.
     */
    public static IMGroupManager getGroupManager() {
        return groupManager;
    }
    public static void setGroupManager(IMGroupManager manager) {
        groupManager = manager;
    }

    public static IMConversationManager getConversationManager() {
        // The first call builds a new IMConversationManager and later calls reuse it; passing null
        // to the setter makes the next get build another.
        if (conversationManager == null) {
            conversationManager = new IMConversationManager();
        }
        return conversationManager;
    }
    public static void setConversationManager(IMConversationManager manager) {
        conversationManager = manager;
    }

    public static IMFriendshipManager getFriendshipManager() {
        return friendshipManager;
    }
    public static void setFriendshipManager(IMFriendshipManager manager) {
        friendshipManager = manager;
    }

    public static IMOfflinePushManager getOfflinePushManager() {
        return offlinePushManager;
    }
    public static void setOfflinePushManager(IMOfflinePushManager manager) {
        offlinePushManager = manager;
    }

    public static IMSignalingManager getSignalingManager() {
        return SignalingManager;
    }
    public static void setSignalingManager(IMSignalingManager manager) {
        SignalingManager = manager;
    }

    public static BaseManager getBaseManager() {
        return baseManager;
    }
    public static void setBaseManager(BaseManager manager) {
        baseManager = manager;
    }

    public static void login(String userId, String userSig, IMCallback callback) {
    }

    public static void logout(IMCallback callback) {
       // The callback runs at once on the caller's thread, so a null callback throws
       // NullPointerException.
       callback.onSuccess();
    }

    public IMManager getInstance() {
        // Each call builds a separate object, so two results are never the same instance; they
        // share only the static managers.
        return new IMManager();
    }

    public String sendC2CCustomMessage(byte[] customData, String peer, IMValueCallBack<IMMessage> callback) {
        return "";
    }

    public String sendC2CTextMessage(String textData, String peer, IMValueCallBack<IMMessage> callback) {
        return "";
    }

    public String sendGroupCustomMessage(byte[] customData, String groupId, int priority, IMValueCallBack<IMMessage> callback) {
        return "";
    }

    public String sendGroupTextMessage(String textData, String groupId, int priority, IMValueCallBack<IMMessage> callback) {
        return "";
    }

    public static void unInitSDK() {

    }

    public void createGroup(String groupType, String groupId, String groupName, IMValueCallBack<String> callback) {
    }

    public void joinGroup(String groupId, String hello, IMCallback callback) {

    }

    public void quitGroup(String groupId, IMCallback callback) {

    }

    public static long getServerTime() {
        // This is the device clock in epoch milliseconds, so it follows any drift or manual change
        // of local time.
        return System.currentTimeMillis();
    }

    public void setGroupListener(IMGroupListener listener) {

    }
    public void addSimpleMsgListener(IMSimpleMsgListener simpleMsgListener) {

    }

    public void removeSimpleMsgListener(IMSimpleMsgListener simpleMsgListener) {

    }
    public void dismissGroup(String id, IMCallback callback){

    }

    public static String getLoginUser() {

        // Always returns an empty string, even after login has been called.
        return "";
    }

    public void getUsersInfo(List<String>userIDList, IMValueCallBack<List<IMUserFullInfo>> callback){
    }
    public void setSelfInfo(IMUserFullInfo userProfile, IMCallback callback) {

    }

}

/*
 * Holds one chat message as an ordered list of element objects, plus sender, time, status, read
 * flag, @-user list and the conversation it belongs to. Elements are appended with addElement and
 * read back by index. getElemType classifies the whole message by its first element only, and each
 * typed getter returns a new element object bound to this message at index 0. The conversation is
 * set only from inside the package and decides whether getUserID or getGroupID returns its peer.
 * isSelf and getFriendRemark look up the login user and friend data through IMManager.
 */
package com.privatra.im.sdk.base;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.im.sdk.friendship.IMFriend;
import com.privatra.im.sdk.manager.IMManager;

import java.util.ArrayList;
import java.util.List;

public class IMMessage {

    private final static String TAG = IMMessage.class.getSimpleName();

    static final int MSG_SEND_TYPE_NORMAL = 0;
    static final int MSG_SEND_TYPE_ONLINE = 1;

    public final static int V2TIM_ELEM_TYPE_NONE = 0;
    public final static int V2TIM_ELEM_TYPE_TEXT = 1;
    public final static int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public final static int V2TIM_ELEM_TYPE_IMAGE = 3;
    public final static int V2TIM_ELEM_TYPE_SOUND = 4;
    public final static int V2TIM_ELEM_TYPE_VIDEO = 5;
    public final static int V2TIM_ELEM_TYPE_FILE = 6;
    public final static int V2TIM_ELEM_TYPE_LOCATION = 7;
    public final static int V2TIM_ELEM_TYPE_FACE = 8;
    public final static int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    public final static int V2TIM_PRIORITY_HIGH = 1;
    public final static int V2TIM_PRIORITY_NORMAL = 2;
    public final static int V2TIM_PRIORITY_LOW = 3;
    public final static int V2TIM_PRIORITY_DEFAULT = 0;

    public final static int V2TIM_MSG_STATUS_SENDING = 1;
    public final static int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public final static int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public final static int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public final static int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;


    /**
     * Elements in insertion order; index 0 drives getElemType and every typed getter below.
     */
    public List<IMElem> imElems = new ArrayList<>();

    public long timestamp;

    public String sender;

    public String id; //消息 ID
    public String sendernickname;  //用户昵称
    public String senderfaceurl;  //用户头像
    public boolean read;  //是否已读

    public String namecard; //群组中发送者的 NameCard（群名片）
    /**
     * Set directly or through the public field; meant to hold one of the V2TIM_MSG_STATUS_ values.
     */
    public int status; //消息状态
    /**
     * May stay null; getGroupAtUserList turns null into an empty list for callers.
     */
    public List<String> groupAtUsers; //@消息的用户 id 列表


    private IMConversation conversation;

    /**
     * Returned by getElement instead of null, so callers can call getType without a null check. As
     * an anonymous IMElem subclass it matches none of the instanceof checks in getElemType.
     */
    static final private IMElem defaultElem = new IMElem() {
        @Override
        public IMElemType getType() {
            return super.getType();
        }
    };

    /**
     * Returns the new element count. A null element is not stored and the call returns 1, the same
     * value a first successful add gives.
     */
    public int addElement(IMElem elem) {
        if (elem == null) {
            return 1;
        }
        imElems.add(elem);
        return imElems.size();
    }

    /**
     * An empty list or an out-of-range index gives defaultElem, never an exception. The
     * out-of-range case is caught and logged, so get(5) on a two-element list logs the error and
     * returns defaultElem.
     */
    public IMElem getElement(int index) {
        if (imElems.size() == 0) {
            return defaultElem;
        }
        try {
            return imElems.get(index);
        } catch (Throwable throwable) {
            LogUtils.e(TAG, IMFunc.getExceptionInfo(throwable));
        }
        return defaultElem;
    }

    public int getElementCount() {
        return imElems.size();
    }

    public int status() {
        return this.status;
    }

    /**
     * Needs sender to be set. A null sender makes this throw NullPointerException. toString
     * calls this only when sender is set.
     */
    public boolean isSelf() {
        return this.sender.equals(IMManager.getLoginUser());
    }


    public String getSender() {
        return this.sender;
    }

    public String getSenderNickname() {
        return this.sendernickname;
    }

    public String getSenderFaceUrl() {
        return this.senderfaceurl;
    }


    public long timestamp() {
        return this.timestamp;
    }

    public boolean isPeerReaded() {
        return isRead();
    }

    /**
     * 获取单聊会话对方的 UserID，非单聊时返回 null
     *
     * @return UserID
     */
    public String getUserID() {
        // Only a C2C conversation yields a peer ID. A missing conversation or a group returns
        // null, unlike getGroupID, which returns an empty string.
        IMConversation conv = getConversation();
        if (conv != null && conv.getType() == IMConversationType.C2C) {
            return conv.getPeer();
        }
        return null;
    }

    public IMConversation getConversation() {
        return conversation;
    }

    void setConversation(IMConversation conversation) {
        this.conversation = conversation;
    }

    /**
     * 仅记录日志，不会回调
     *
     * @param callback Profile回调
     */
    public void getSenderProfile(IMValueCallBack<IMUserProfile> callback) {
        // Only logs; the callback is never invoked, so callers must not wait on it.
        LogUtils.i(TAG, "getSenderProfile called");
    }


    /**
     * 不做任何操作
     *
     * @return 始终为 true
     */
    @Deprecated
    public boolean remove() {

        // Leaves imElems and every other field unchanged.
        return true;
    }

    public boolean setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return true;
    }


    public boolean setSender(String sender) {
        this.sender = sender;
        return true;
    }


    public boolean setGroupAtUserList(List<String> users) {

        // Stores the caller's list itself, so later changes to that list show up in this message.
        this.groupAtUsers = users;

        return true;

    }

    public List<String> getGroupAtUserList() {

        // The empty list returned for a null field is not stored, so adding to it does not change
        // the message.
        return groupAtUsers != null ? groupAtUsers : new ArrayList<>();

    }


    @Override
    public String toString() {

        IMConversation conv = getConversation();

        // Defaults used when no conversation is set: type Invalid and an empty conversation ID.
        IMConversationType type = IMConversationType.Invalid;


        String converstaionId = "";

        if (conv != null) {

            type = conv.getType();

            converstaionId = conv.getPeer();

        }

        StringBuilder builder = new StringBuilder();
        builder.append("TIMMessage{");
        builder.append("\n\tConverstaionType:");
        builder.append(type);
        builder.append("\n\tConversationId:");
        builder.append(converstaionId);
        builder.append("\n\tMsgId:");
        builder.append(getMsgId());
        builder.append("\n\tMsgSeq:");
        builder.append(getSeq());
        builder.append("\n\tRand:");
        builder.append(getRand());
        builder.append("\n\ttime:");
        builder.append(timestamp());
        builder.append("\n\tisSelf:");
        // The null check comes first because isSelf dereferences sender and would throw on a
        // message with no sender.
        builder.append(this.sender != null && isSelf());
        builder.append("\n\tStatus:");
        builder.append(status());
        builder.append("\n\tSender:");
        builder.append(getSender());
        builder.append("\n\telements:[");
        // Goes through getElement, so each entry is read with the same index handling as public
        // callers.
        int size = getElementCount();
        for (int i = 0; i < size; ++i) {
            IMElem elemItem = getElement(i);
            if (elemItem == null) {
                continue;
            }
            builder.append("\n\t\t{");
            builder.append("Type:");
            builder.append(elemItem.getType());
            // The casts assume that a Text or Custom type always comes from the matching element
            // class.
            if (elemItem.getType() == IMElemType.Text) {
                IMTextElem textElem = (IMTextElem) elemItem;
                builder.append(", Content:");
                builder.append(textElem.getText());
            } else if (elemItem.getType() == IMElemType.Custom) {
                IMCustomElem customElem = (IMCustomElem) elemItem;
                builder.append("\n\t\tdesc: ");
                builder.append(customElem.getDesc());
                builder.append("\n\t\tdata: ");
                // Custom data and ext bytes are decoded with the platform default charset.
                builder.append(new String(customElem.getData()));
                builder.append("\n\t\text: ");
                builder.append(new String(customElem.getExt()));
            }
            builder.append("}");
        }

        builder.append("\n\t]");
        builder.append("\n}\n");
        return builder.toString();
    }

    /**
     * Returns 0 (V2TIM_ELEM_TYPE_NONE) when there are no elements or the first element matches
     * none of the classes below. Later elements are ignored: an image followed by text gives 3. If
     * one element class extends another, the first matching check in this order wins.
     */
    public int getElemType() {
        int elemType = 0;
        if (getElementCount() <= 0) return elemType;
        IMElem ele = getElement(0);
        if (ele instanceof IMTextElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_TEXT;
        } else if (ele instanceof IMImageElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_IMAGE;
        } else if (ele instanceof IMVideoElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_VIDEO;
        } else if (ele instanceof IMSoundElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_SOUND;
        } else if (ele instanceof IMFaceElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_FACE;
        } else if (ele instanceof IMFileElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_FILE;
        } else if (ele instanceof IMCustomElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        } else if (ele instanceof IMLocationElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_LOCATION;
        } else if (ele instanceof IMGroupTipsElem) {
            elemType = IMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        }
        return elemType;
    }

    public IMTextElem getTextElem() {
        // The NONE check returns null, as does the else branch, so the result is the same without
        // it.
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // Returns a new IMTextElem pointing back at this message with index 0, not the object
            // stored in imElems. Each call creates a fresh object.
            IMTextElem elem = new IMTextElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMCustomElem getCustomElem() {
        // Same pattern as getTextElem: a new element bound to this message at index 0, or null
        // when the first element is of another kind.
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            IMCustomElem elem = new IMCustomElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public String getGroupID() {
        IMConversation conv = getConversation();
        // Only a Group conversation yields its peer. Any other case returns an empty string, where
        // getUserID returns null.
        if (conv != null && conv.getType() == IMConversationType.Group) {
            return conv.getPeer();
        }
        return "";
    }

    public IMSoundElem getSoundElem() {
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_SOUND) {
            IMSoundElem elem = new IMSoundElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMVideoElem getVideoElem() {
        // Apart from the element class, this follows getTextElem, including the NONE check that
        // gives the same null as the else branch.
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            IMVideoElem elem = new IMVideoElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMFileElem getFileElem() {
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_FILE) {
            IMFileElem elem = new IMFileElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMFaceElem getFaceElem() {
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_FACE) {
            IMFaceElem elem = new IMFaceElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMImageElem getImageElem() {
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            IMImageElem elem = new IMImageElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMGroupTipsElem getGroupTipsElem() {
        // Returns a new tips element bound to index 0 when the first element is an
        // IMGroupTipsElem, otherwise null.
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            IMGroupTipsElem elem = new IMGroupTipsElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }

    public IMLocationElem getLocationElem() {
        // Returns a new location element bound to index 0 when the first element is an
        // IMLocationElem, otherwise null.
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        if (getElemType() == IMMessage.V2TIM_ELEM_TYPE_LOCATION) {
            IMLocationElem elem = new IMLocationElem();
            elem.setTIMMessage(this);
            elem.setElemIndex(0);
            return elem;
        } else {
            return null;
        }
    }


    public String getNameCard() {
        return namecard;
    }


    public long getTimestamp() {
        return timestamp();
    }


    public String getFriendRemark() {
        // Each step returns null on a miss, so callers get either a non-empty remark or null,
        // never an empty string. Misses are an empty sender, no friend record for that ID, or a
        // friend with an empty remark.
        String id = getSender();
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        // Looks up the sender's friend record through the friendship manager on every call. The
        // result is not cached in this message.
        IMFriend friend = IMManager.getFriendshipManager().queryFriend(id);
        if (friend == null) {
            return null;
        }
        String remark = friend.getRemark();
        if (TextUtils.isEmpty(remark)) {
            return null;
        }
        return remark;
    }

    public String getNickName() {
        return getSenderNickname();
    }


    public String getFaceUrl() {
        return getSenderFaceUrl();
    }

    public String getMsgId() {
        // toString prints this value as MsgId, so the dump shows null there.
        return null;
    }

    public long getRand() {
        // toString prints this value as Rand.
        return 0;
    }

    public long getSeq() {
        // toString prints this value as MsgSeq.
        return 0;
    }

    public boolean isRead() {
        // isPeerReaded delegates here, so it returns the same value as this method. The read field
        // is not consulted.
        return true;
    }
}

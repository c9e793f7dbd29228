package com.privatra.autotools.core.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.blankj.utilcode.util.TimeUtils;

/**
 * One message of the voice-control chat list. user is "system" for the app's own messages and the
 * speaker's name otherwise; word is the recognised or typed command.
 */
@Entity(tableName = "chatcontent", indices = {@Index("time"), @Index("word"), @Index("from")})
public class ChatContent {
    public static final String USER_SYSTEM = "system";
    public static final String USER_SELF = "user";

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String room;
    /** 0: from the app, 1: from the user */
    public int direction;
    public long time;
    public String content;
    public String user;
    public String icon;
    public int from;
    public String word;
    public String timeformat;
    public boolean receive;
    public double money;
    public int iconsize;
    public int contentsize;
    public String backgroundcolor;

    /** A message the user typed or said. */
    public static ChatContent getUserWord(String msg) {
        ChatContent chatContent = new ChatContent();
        chatContent.user = USER_SELF;
        chatContent.direction = 1;
        chatContent.from = 1;
        chatContent.content = msg;
        chatContent.word = msg;
        chatContent.time = System.currentTimeMillis();
        chatContent.timeformat = TimeUtils.millis2String(chatContent.time);
        return chatContent;
    }

    /** What the user said, from a recognition event of the speech engine. */
    public static ChatContent fromRecognEvent(com.privatra.autotools.core.voicecontrol.recog.RecogEvent recognEvent) {
        return getUserWord(recognEvent.bestResult);
    }

    /** What the user said, from the final recognition result of the speech engine. */
    public static ChatContent fromRecognResult(com.baidu.aip.asrwakeup3.core.recog.RecogResult recognResult) {
        return getUserWord(recognResult.getBestResult());
    }
}

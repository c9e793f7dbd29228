package com.privatra.autotools.core.room.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Calendar;

/**
 * One sign-in (check-in) of a user, with its time split into year, month and day for lookups.
 */
@Entity(tableName = "signevent", indices = {@Index("time"), @Index("year"), @Index("month"), @Index("day"), @Index("type")})
public class SignEvent {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public long time;
    public int type;
    public int year;
    public int month;
    public int day;
    public String userid;

    public SignEvent() {
    }

    public SignEvent(String userid, int type, long time) {
        this.userid = userid;
        this.type = type;
        this.time = time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }
}

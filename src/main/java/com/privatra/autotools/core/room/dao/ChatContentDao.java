package com.privatra.autotools.core.room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.privatra.autotools.core.room.entity.ChatContent;

import io.reactivex.Observable;

import java.util.List;

/**
 * Messages of the voice-control chat. Pages are 10 rows (20 for a word search); page 0 is the first.
 */
@Dao
public interface ChatContentDao {
    @Insert
    void insert(ChatContent... chatContent);

    @Delete
    void delete(ChatContent... chatContent);

    @Update
    void update(ChatContent... chatContent);

    @Query("delete from chatcontent")
    void deleteAll();

    @Query("select * FROM chatcontent  limit 10*:page,10")
    Observable<List<ChatContent>> loadRecentlyPage(int page);

    @Query("select * FROM CHATCONTENT   WHERE word like :word ")
    Observable<List<ChatContent>> findAll(String word);

    @Query("select * FROM CHATCONTENT WHERE word like :word limit 20*:page,20 ")
    Observable<List<ChatContent>> find(String word, int page);

    @Query("select * FROM chatcontent   where room =:room  limit 10*:page,10 ")
    Observable<List<ChatContent>> loadRecentlyPageWithRoom(String room, int page);
}

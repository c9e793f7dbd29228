/*
 * Reads script pages and the tag list from a disk cache named "script", parsing the stored JSON
 * text with fastjson and handing the result out through RxJava observables. Script pages are kept
 * under one key per tag name and page, and tags under a single fixed key. getInstance lazily
 * builds one shared instance that callers reuse. refreshTags simply reruns loadTags, because the
 * cache has no separate refresh path.
 */
package com.privatra.autotools.core.provide;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地存放获取数据
 */
public class FileScriptProvide extends BaseScriptProvide {
    /**
     * Disk cache opened in the constructor; loadData and loadTags both read from it.
     */
    CacheDiskUtils cacheDiskUtils;
    public static FileScriptProvide fileScriptProvide;

    public FileScriptProvide() {
        cacheDiskUtils = CacheDiskUtils.getInstance("script");
    }

    void star(Script script) {
    }



    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static FileScriptProvide getInstance() {
        if (fileScriptProvide == null) {
            fileScriptProvide = new FileScriptProvide();
        }
        return fileScriptProvide;
    }

    @Override
    Observable<List<Script>> loadData(TagItem tagItem, int page) {

        // subscribeOn at the end of this chain moves the cache read and JSON parsing onto the io
        // scheduler.
        return Observable.create(new ObservableOnSubscribe<List<Script>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Script>> emitter) throws Exception {

                // The key joins tag name and page, so tag "game" with page 2 reads
                // "script_game_2".
                String str = cacheDiskUtils.getString("script_" + tagItem.getName() + "_" + page);

                if (str != null) {
                    List<Script> scriptList = JSON.parseArray(str, Script.class);
                    // A list that parses but is empty falls through to the empty-list emission
                    // below, just like a missing entry.
                    if (scriptList != null && scriptList.size() > 0) {
                        emitter.onNext(scriptList);
                        emitter.onComplete();
                        return;
                    }
                }
                // Nothing cached: an empty list, which the subscriber reports as a failed load.
                emitter.onNext(new ArrayList<>());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    Observable<List<TagItem>> loadTags(int userlevel) {
        // Unlike loadData, no scheduler is set here, so the cache read runs on whichever thread
        // subscribes.
        return Observable.create(new ObservableOnSubscribe<List<TagItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TagItem>> emitter) throws Exception {

                // All tags sit under one key; userlevel plays no part in the lookup.
                String str = cacheDiskUtils.getString("script_tag");

                if (str != null) {
                    List<TagItem> tagItems = JSON.parseArray(str, TagItem.class);
                    if (tagItems != null && tagItems.size() > 0) {
                        emitter.onNext(tagItems);
                    }
                }
                emitter.onNext(null);
                emitter.onComplete();
            }
        });
    }

    @Override
    Observable<List<TagItem>> refreshTags(int userlevel) {
        // Delegates to loadTags, since cached tags can only be reread.
        return loadTags(userlevel);
    }


}

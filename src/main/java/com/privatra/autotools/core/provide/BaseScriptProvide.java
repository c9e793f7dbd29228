package com.privatra.autotools.core.provide;

import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;

import java.util.List;

import io.reactivex.Observable;

/**
 * Where the script market gets its tags (tabs) and the scripts of a tag, page by page.
 */
public abstract class BaseScriptProvide {

    /** the scripts of the tag on the given page (from 1) */
    abstract Observable<List<Script>> loadData(TagItem tagItem, int page);

    /** the tags a user of the given level sees */
    abstract Observable<List<TagItem>> loadTags(int userlevel);

    /** the tags again, fetched anew */
    abstract Observable<List<TagItem>> refreshTags(int userlevel);
}

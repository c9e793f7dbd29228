package com.privatra.autotools.core.provide;

import android.text.TextUtils;

import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Script;
import com.privatra.config.bean.config.TagItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Market data from the script server: the tags come with the app config, the scripts of a tag
 * from the tag's url (or the config's "scriptbaseurl"), PAGE_SIZE per page.
 */
public class UrlScriptProvide extends BaseScriptProvide {

    public static final int PAGE_SIZE = 20;

    private static UrlScriptProvide sInstance;

    public static synchronized UrlScriptProvide getInstance() {
        if (sInstance == null) {
            sInstance = new UrlScriptProvide();
        }
        return sInstance;
    }

    @Override
    Observable<List<Script>> loadData(TagItem tagItem, int page) {
        String url = TextUtils.isEmpty(tagItem.getUrl())
                ? AppConfigManager.INSTANCE.getKeyValue("scriptbaseurl") : tagItem.getUrl();
        if (TextUtils.isEmpty(url)) {
            return Observable.error(new IllegalStateException("no script url for tag " + tagItem.getName()));
        }
        return AppConfigManager.INSTANCE.getScripts(url, tagItem.getName(), page, PAGE_SIZE)
                .subscribeOn(Schedulers.io());
    }

    @Override
    Observable<List<TagItem>> loadTags(int userlevel) {
        return Observable.fromCallable(() -> {
            List<TagItem> tags = new ArrayList<>();
            List<TagItem> all = AppConfigManager.INSTANCE.getTags();
            if (all != null) {
                for (TagItem tag : all) {
                    if (tag.getLevel() <= userlevel) {
                        tags.add(tag);
                    }
                }
            }
            return tags;
        });
    }

    @Override
    Observable<List<TagItem>> refreshTags(int userlevel) {
        return loadTags(userlevel);
    }
}

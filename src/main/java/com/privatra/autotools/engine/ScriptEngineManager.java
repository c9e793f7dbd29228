package com.privatra.autotools.engine;

import android.content.Context;

import com.privatra.autotools.scriptsource.JavaScriptSource;
import com.privatra.autotools.scriptsource.ScriptSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes the engines for sources and keeps the ones that are alive (until they are destroyed).
 */
public class ScriptEngineManager {

    /** engine tag holding the id of the market/config script a run came from */
    public static final String TAG_SCRIPT_ID = "scriptid";

    private final Context mAndroidContext;
    private final Set<ScriptEngine> mEngines = ConcurrentHashMap.newKeySet();
    private final ScriptEngine.OnDestroyListener mOnEngineDestroyListener = engine -> mEngines.remove(engine);

    public ScriptEngineManager(Context androidContext) {
        mAndroidContext = androidContext;
    }

    /** a new engine for the given engine name, or null when there is no such engine */
    public ScriptEngine createEngine(String name, int id) {
        if (!JavaScriptSource.ENGINE.equals(name)) {
            return null;
        }
        ScriptEngine engine = new LoopBasedJavaScriptEngine(mAndroidContext);
        engine.setId(id);
        engine.setOnDestroyListener(mOnEngineDestroyListener);
        mEngines.add(engine);
        return engine;
    }

    public ScriptEngine createEngineOfSource(ScriptSource source, int id) {
        return createEngine(source.getEngineName(), id);
    }

    public ScriptEngine createEngineOfSourceOrThrow(ScriptSource source, int id) {
        ScriptEngine engine = createEngineOfSource(source, id);
        if (engine == null) {
            throw new IllegalArgumentException("no engine for source: " + source);
        }
        return engine;
    }

    public Collection<ScriptEngine> getEngines() {
        return new ArrayList<>(mEngines);
    }

    /** stops every engine; returns how many there were */
    public int stopAll() {
        int n = 0;
        for (ScriptEngine engine : getEngines()) {
            engine.forceStop();
            n++;
        }
        return n;
    }

    public ScriptEngine getByScriptId(Object scriptId) {
        if (scriptId == null) {
            return null;
        }
        for (ScriptEngine engine : mEngines) {
            if (scriptId.equals(engine.getTag(TAG_SCRIPT_ID)) && !engine.isDestroyed()) {
                return engine;
            }
        }
        return null;
    }

    public boolean isRunning(Object scriptId) {
        return getByScriptId(scriptId) != null;
    }

    public List<ScriptEngine> getEnginesOfGroup(String group) {
        List<ScriptEngine> list = new ArrayList<>();
        for (ScriptEngine engine : mEngines) {
            if (group != null && group.equals(engine.getGroup())) {
                list.add(engine);
            }
        }
        return list;
    }
}

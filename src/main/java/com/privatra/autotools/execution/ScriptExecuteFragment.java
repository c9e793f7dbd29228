/*
 * Hosts a script inside a Fragment and relays the Fragment's lifecycle and menu callbacks to that
 * script as named events. When the view is created, a background thread runs the script text
 * through Scripts.runstring and expects a FragmentScriptExecution back. It then creates an engine
 * bound to this fragment, prepares it and executes the source. The main thread then fires the
 * create and viewcreated events and sets the init flag, which gates every later emit. onDestroy
 * and the background thread share a lock and the mDestroyed flag, so an engine created after
 * destruction is destroyed instead of kept.
 */
package com.privatra.autotools.execution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.eventloop.EventEmitter;
import com.privatra.autotools.core.eventloop.SimpleEvent;
import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.engine.JavaScriptEngine;
import com.privatra.autotools.engine.LoopBasedJavaScriptEngine;
import com.privatra.autotools.engine.ScriptEngine;
import com.privatra.autotools.engine.ScriptEngineManager;
import com.privatra.autotools.runtime.ScriptRuntime;
import com.privatra.autotools.scriptsource.ScriptSource;
import com.privatra.config.bean.config.FragmentItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.mozilla.javascript.ContinuationPending;

public class ScriptExecuteFragment extends Fragment {
    private static final String LOG_TAG = "ScriptExecuteFragment";
    /**
     * Argument key for the raw script text; newInstance(FragmentItem) also stores the script under
     * it, next to the JSON copy of the item.
     */
    private static final String EXTRA_SCRIPT = ScriptExecuteFragment.class.getName() + ".script";
    /**
     * Result of Scripts.runstring, set on the background thread; mScriptExecution holds the same
     * object once it is known to be a FragmentScriptExecution.
     */
    ScriptExecution mExecution;
    private FragmentScriptExecution mScriptExecution;
    private ScriptRuntime mRuntime;
    private ScriptSource mScriptSource;
    private ScriptEngine mScriptEngine;
    private Object mResult;
    private ScriptExecutionListener mExecutionListener;
    private EventEmitter mEventEmitter;

    private String mScript;
    private FragmentItem mFragmentItem;
    /**
     * Written under the fragment's lock in onDestroy and read under it on the background thread;
     * onNext also reads it, without the lock, to skip the first events after destruction.
     */
    private boolean mDestroyed;


    /**
     * Serializes the whole item to JSON so onCreate can rebuild it; the script is also stored
     * separately under EXTRA_SCRIPT.
     */
    public static ScriptExecuteFragment newInstance(FragmentItem fragmentItem) {
        ScriptExecuteFragment fragment = new ScriptExecuteFragment();
        Bundle args = new Bundle();
        args.putString("fragmentitem", JSON.toJSONString(fragmentItem));
        args.putString(EXTRA_SCRIPT, fragmentItem.script);
        fragment.setArguments(args);
        return fragment;
    }

    public static ScriptExecuteFragment newInstance(String script) {
        ScriptExecuteFragment fragment = new ScriptExecuteFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_SCRIPT, script);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wraps a manager and task in the execution type that onViewCreated requires; this method does
     * not create an engine.
     */
    public static FragmentScriptExecution execute(ScriptEngineManager manager, ScriptExecutionTask task) {
        return new FragmentScriptExecution(manager, task);
    }

    /**
     * When a "fragmentitem" JSON argument is present it wins and the script comes from the parsed
     * item; otherwise the plain EXTRA_SCRIPT string is used. mScript stays null when there are no
     * arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String fragmentJson = getArguments().getString("fragmentitem");
            if (fragmentJson != null) {
                mFragmentItem = JSON.parseObject(fragmentJson, FragmentItem.class);
                mScript = mFragmentItem.script;
            } else {
                mScript = getArguments().getString(EXTRA_SCRIPT);
            }
        }
    }

    /**
     * Set only in onNext on the main thread; until it is true, emit drops every event, so resume
     * or menu callbacks that arrive before setup finishes never reach the script.
     */
    private volatile boolean init = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams(lp);
        frameLayout.setId(R.id.fragment_root);
        return frameLayout;
    }

    /**
     * With no script nothing is started, init stays false and every later emit does nothing.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mScript == null) {
            return;
        }
        // Setup runs on a new thread and its result is observed on the main thread. An exception
        // thrown inside subscribe, including the RuntimeException from createEngine, goes to
        // onError, which does nothing, so the script just never becomes initialized.
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        mExecution = Scripts.runstring(mScript, null, null);
                        // Only a FragmentScriptExecution can create an engine bound to this
                        // fragment, so any other result is reported as an error.
                        if (mExecution == null || !(mExecution instanceof FragmentScriptExecution)) {
                            emitter.onError(new Throwable("执行失败"));
                            return;
                        }
                        mScriptExecution = (FragmentScriptExecution) mExecution;
                        mScriptSource = mScriptExecution.getSource();
                        ScriptEngine engine = mScriptExecution.createEngine(ScriptExecuteFragment.this);
                        // Locking on the fragment, the same monitor onDestroy uses, means either
                        // onDestroy sees and destroys the stored engine, or this block sees
                        // mDestroyed and destroys the new engine itself. This return emits
                        // nothing, so init stays false.
                        synchronized (ScriptExecuteFragment.this) {
                            if (mDestroyed) {
                                engine.destroy();
                                return;
                            }
                            mScriptEngine = engine;
                        }
                        mExecutionListener = mScriptExecution.getListener();
                        // Assumes the engine is a JavaScriptEngine; the EventEmitter built from
                        // its runtime's bridges is what emit later dispatches through.
                        mRuntime = ((JavaScriptEngine) mScriptEngine).getScriptRuntime();
                        mEventEmitter = new EventEmitter(mRuntime.bridges);
                        // runScript catches its own exceptions, so execution errors reach the
                        // listener and setup still emits true.
                        runScript();
                        if (mExecution != null) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The fragment can be destroyed while setup runs; emitting after that
                        // would reach an engine that onDestroy already destroyed.
                        if (mDestroyed) {
                            return;
                        }
                        if (aBoolean) {
                            // The create event name carries the execution id, so a script listens
                            // for "create_" plus its own id.
                            emit("create_" + mExecution.getId(), savedInstanceState);
                            emit("viewcreated", getView());
                        }
                        init = aBoolean;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onResume() {
        super.onResume();
        emit("resume");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        emit("create_options_menu", menu, inflater);
    }

    /**
     * Script handlers receive a SimpleEvent; unless one marks it consumed, the item falls through
     * to the default handling in super.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        SimpleEvent event = new SimpleEvent();
        emit("options_item_selected", event, item);
        return event.consumed || super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The pause event is sent before super.onPause, while resume is sent after super.onResume.
        emit("pause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity and fragment references from both the script scope and the tags
        // before destroying the engine, under the lock shared with the setup thread.
        synchronized (this) {
            mDestroyed = true;
            if (mScriptEngine != null) {
                mScriptEngine.put("activity", null);
                mScriptEngine.put("fragment", null);
                mScriptEngine.setTag("activity", null);
                mScriptEngine.setTag("fragment", null);
                mScriptEngine.destroy();
            }
            mScriptEngine = null;
        }
    }

    /**
     * ContinuationPending is only printed, not reported; any other exception goes to the execution
     * listener.
     */
    private void runScript() {
        try {
            prepare();
            doExecution();
        } catch (ContinuationPending ignored) {
            ignored.printStackTrace();
        } catch (Exception e) {

            onException(e);
        }
    }

    /**
     * Needs mScriptEngine and mScriptExecution already set; the path tags are set before init is
     * called.
     */
    private void prepare() {
        mScriptEngine.setTag("env_path", mScriptExecution.getConfig().getPath());
        mScriptEngine.setTag("execute_path", mScriptExecution.getConfig().getWorkingDirectory());
        mScriptEngine.init();
    }

    /**
     * Notifies the listener's onStart before execution starts; the execute callback stores the
     * result in mResult and sends errors to the same listener as runScript does.
     */
    private void doExecution() {
        mScriptEngine.setTag("source", mScriptSource);
        mExecutionListener.onStart(mScriptExecution);
        ((LoopBasedJavaScriptEngine) mScriptEngine).execute(mScriptSource, new LoopBasedJavaScriptEngine.ExecuteCallback() {
            @Override
            public void onResult(Object result) {
                mResult = result;
            }

            @Override
            public void onException(Exception e) {
                ScriptExecuteFragment.this.onException(e);
            }
        });
    }

    public EventEmitter getEventEmitter() {
        return mEventEmitter;
    }

    private void onException(Throwable e) {
        mExecutionListener.onException(mScriptExecution, e);
    }

    /**
     * Any exception thrown by a script listener ends the script runtime with that exception
     * instead of reaching the caller.
     */
    public void emit(String event, Object... args) {
        try {
            if (init) {
                mEventEmitter.emit(event, args);
            }
        } catch (Exception e) {
            if (init) {
                mRuntime.exit(e);
            }
        }
    }

    /**
     * Keeps at most one engine per execution: each createEngine call force-stops the previous
     * engine before creating a new one.
     */
    private static class FragmentScriptExecution extends ScriptExecution.AbstractScriptExecution {

        private ScriptEngineManager mScriptEngineManager;
        private ScriptEngine mScriptEngine;

        public FragmentScriptExecution(ScriptEngineManager manager, ScriptExecutionTask task) {
            super(task);
            mScriptEngineManager = manager;
        }

        /**
         * The engine is created for this execution's source and id, tagged with its config, and
         * given "activity" and "fragment" globals. On failure the listener is told and the error
         * is rethrown unchecked.
         */
        public ScriptEngine createEngine(Fragment fragment) {
            if (mScriptEngine != null) {
                mScriptEngine.forceStop();
            }
            try {
                mScriptEngine = mScriptEngineManager.createEngineOfSourceOrThrow(getSource(), getId());
                mScriptEngine.setTag(ExecutionConfig.getTag(), getConfig());
                mScriptEngine.put("activity", fragment.getActivity());
                mScriptEngine.put("fragment", fragment);
            } catch (Exception e) {
                getListener().onException(this, e);
                throw new RuntimeException(e);
            }
            return mScriptEngine;
        }

        @Override
        public ScriptEngine getEngine() {
            return mScriptEngine;
        }
    }
}

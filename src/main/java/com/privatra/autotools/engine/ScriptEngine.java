/*
 * Declares what a script engine offers for a source type S: an id and string-keyed tags, named
 * values stored and read back by class, and timer, level and group settings. Its lifecycle runs
 * through init, execute, forceStop and destroy. Uncaught exceptions are passed to the engine and
 * can be read back, and a listener can be set to hear about destruction.
 */
package com.privatra.autotools.engine;

import com.privatra.autotools.scriptsource.ScriptSource;

/**
 * 脚本引擎
 */
public interface ScriptEngine<S extends ScriptSource> {

  /**
   * Tag keys; TAG_WORKING_DIRECTORY and TAG_TIMER_TIME hold literals that differ from their
   * constant names, so use the constants rather than spelling the keys.
   */
  String TAG_SOURCE = "source";
  String TAG_WORKING_DIRECTORY = "execute_path";
  String TAG_ENV_PATH = "env_path";
  String TAG_TIMER_STOP = "timerstoptag";
  String TAG_TIMER_TIME = "timerruntime";
  String TAG_LEVEL = "level";
  String TAG_GROUP = "group";
  String TAG_STARTTIME = "starttime";

  int getId();

  void setId(int id);

  void setTag(String tag, Object val);

  Object getTag(String tag);

  boolean isDestroyed();

  void put(String name, Object val);

  Object get(String name, Class<?> clazz);

  void setTimerRuntime(long timerRuntime);

  long getTimerRuntime();

  int getLevel();

  void setLevel(int Level);

  String getGroup();

  void setGroup(String group);

  /**
   * 初始化
   */
  void init();

  /**
   * 执行脚本
   *
   * @param source 脚本源
   * @return 脚本返回值
   */
  Object execute(S source);

  /**
   * 获得工作目录
   *
   * @return 字符串
   */
  String cwd();

  /**
   * 强制停止脚本
   */
  void forceStop();

  /**
   * 引擎进行了未捕获的异常
   *
   * @param e 异常
   */
  void uncaughtException(Throwable e);

  Throwable getUncaughtException();

  /**
   * 销毁引擎
   */
  void destroy();

  /**
   * 设置引擎销毁监听器
   *
   * @param listener 引擎销毁监听器
   */
  void setOnDestroyListener(OnDestroyListener listener);

  /**
   * 引擎销毁监听器
   */
  interface OnDestroyListener {

    /**
     * 当引擎销毁时响应
     *
     * @param engine 引擎
     */
    void onDestroy(ScriptEngine engine);

  }

}

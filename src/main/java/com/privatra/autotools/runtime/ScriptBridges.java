package com.privatra.autotools.runtime;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Calls script functions from Java on whatever thread the call comes from.
 */
public class ScriptBridges {

    private final Scriptable mScope;

    public ScriptBridges(Scriptable scope) {
        mScope = scope;
    }

    public Object callFunction(Object func, Object target, Object[] args) {
        if (!(func instanceof Function)) {
            throw new IllegalArgumentException("not a function: " + func);
        }
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            Object[] jsArgs = new Object[args == null ? 0 : args.length];
            for (int i = 0; i < jsArgs.length; i++) {
                jsArgs[i] = Context.javaToJS(args[i], mScope);
            }
            Scriptable thisObj = target instanceof Scriptable ? (Scriptable) target : mScope;
            return ((Function) func).call(cx, mScope, thisObj, jsArgs);
        } finally {
            Context.exit();
        }
    }
}

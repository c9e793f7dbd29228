/*
 * Wraps a Java object for Rhino scripts so that script functions can intercept property access. A
 * script assigns an object holding "get" and "set" functions to the name "__proxy__", and the
 * wrapper stores them as hooks. After that, every other assignment goes to the set hook. A read
 * calls the get hook only when the wrapped object returns null or has no such member.
 */
package com.privatra.autotools.core.proxy;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.UniqueTag;

public class ProxyJavaObject extends NativeJavaObject {
    /**
     * Called with the property name when a normal lookup yields null or NOT_FOUND. Null means
     * there is no fallback.
     */
    private NativeFunction mGetter;
    /**
     * Called with the name and value on each assignment other than "__proxy__". Once this is set,
     * super.put is no longer reached for those names.
     */
    private NativeFunction mSetter;


    @SuppressWarnings("unused")
    public ProxyJavaObject() {
    }

    public ProxyJavaObject(Scriptable scope, Object javaObject, Class<?> staticType) {
        super(scope, javaObject, staticType);

    }

    public ProxyJavaObject(Scriptable scope, Object javaObject, Class<?> staticType, boolean isAdapter) {
        super(scope, javaObject, staticType, isAdapter);
    }

    @Override
    public void put(String name, Scriptable start, Object value) {
        // assigning "__proxy__" installs the get/set hooks instead of setting a property
        if (name.equals("__proxy__")) {
            // A value that is not a NativeObject throws ClassCastException here. An entry that is
            // not a function leaves that hook as it was.
            NativeObject obj = (NativeObject) value;
            Object getter = obj.get("get", start);
            if (getter instanceof NativeFunction) {
                this.mGetter = (NativeFunction) getter;
            }
            Object setter = obj.get("set", start);
            if (setter instanceof NativeFunction) {
                this.mSetter = (NativeFunction) setter;
            }
        } else {
            if (mSetter != null) {
                mSetter.call(Context.getCurrentContext(), start, start, new Object[]{name, value});
            } else {
                super.put(name, start, value);
            }
        }
    }

    /**
     * Reads the wrapped member directly and never falls back to the get hook.
     */
    public Object getWithoutProxy(String name, Scriptable start) {
        return super.get(name, start);
    }

    @Override
    public Object get(String name, Scriptable start) {
        Object value = super.get(name, start);
        // The get hook is consulted only for missing or null members, so a real member always
        // takes precedence over the hook.
        if (value == null || value == UniqueTag.NOT_FOUND) {
            if (mGetter != null) {
                return mGetter.call(Context.getCurrentContext(), start, start, new Object[]{name});
            }
        }
        return value;
    }


    @Override
    public Object getDefaultValue(Class<?> hint) {
        // Converts to a primitive through toString, whatever the hint.
        return toString();
    }


}

package com.a.a.b;

/**
 * Stand-in for the shortened Gson type that com/a/a/d/b.java extends: only the member it
 * overrides, the step that turns a pending property name into a value.
 */
public abstract class u {
    public abstract void a(com.a.a.d.a reader);
}

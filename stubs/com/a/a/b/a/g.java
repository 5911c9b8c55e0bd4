package com.a.a.b.a;

/**
 * Stand-in for the shortened Gson tree reader that com/a/a/d/b.java checks for: a reader that
 * promotes its pending name itself through o().
 */
public abstract class g extends com.a.a.d.a {
    public abstract void o();
}

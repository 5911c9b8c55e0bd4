package com.a.a.d;

/**
 * Stand-in for the shortened Gson stream reader that com/a/a/d/b.java works on: only the members
 * it uses, the peeked token i, the peek step and the token, line and column for its message.
 */
public abstract class a {
    int i;

    abstract int doPeek();

    static int access$2200(a reader) {
        return reader.doPeek();
    }

    public abstract String f();

    public abstract int u();

    public abstract int v();
}

package com.a.a.d;

import com.a.a.b.a.g;
import com.a.a.b.u;

/**
 * Turns a pending property name into a value token so it can be read as a value.
 */
final class b
extends u {
    @Override
    public void a(a reader) {
        // g readers do this step themselves through o(); other readers have their token remapped
        // below.
        if (reader instanceof g) {
            ((g)reader).o();
        } else {
            int token = reader.i;
            // A token of 0 means none has been peeked yet, so one is fetched before mapping.
            if (token == 0) {
                token = a.access$2200(reader);
            }
            // Only tokens 13, 12 and 14 are remapped; any other token throws with its line and
            // column.
            if (token == 13) {
                reader.i = 9;
            } else if (token == 12) {
                reader.i = 8;
            } else if (token == 14) {
                reader.i = 10;
            } else {
                throw new IllegalStateException("Expected a name but was " + reader.f() + "  " + "at line " + reader.u() + " column " + reader.v());
            }
        }
    }
}

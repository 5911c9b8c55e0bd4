package com.google.gson.stream;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import java.io.IOException;

/**
 * Turns a pending property name into a value token so it can be read as a value.
 */
final class NameToValueAccess
extends JsonReaderInternalAccess {
    @Override
    public void promoteNameToValue(JsonReader reader) throws IOException {
        // JsonTreeReaders do this step themselves through promoteNameToValue(); other readers have
        // their token remapped below.
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader)reader).promoteNameToValue();
        } else {
            int token = reader.peeked;
            // A token of 0 means none has been peeked yet, so one is fetched before mapping.
            if (token == 0) {
                token = reader.doPeek();
            }
            // Only tokens 13, 12 and 14 are remapped; any other token throws with its line and
            // column.
            if (token == 13) {
                reader.peeked = 9;
            } else if (token == 12) {
                reader.peeked = 8;
            } else if (token == 14) {
                reader.peeked = 10;
            } else {
                throw new IllegalStateException("Expected a name but was " + reader.peek() + " " + reader.locationString());
            }
        }
    }
}

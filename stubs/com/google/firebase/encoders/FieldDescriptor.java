// Stand-in for Firebase encoders' FieldDescriptor (Firebase is not used here): a field name with its encoding properties.
package com.google.firebase.encoders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FieldDescriptor {
    private final String name;
    private final List<Object> properties;

    FieldDescriptor(String name, List<Object> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableList(properties);
    }

    public String getName() {
        return name;
    }

    public List<Object> getProperties() {
        return properties;
    }

    public static final class Builder {
        private final String name;
        private final List<Object> properties = new ArrayList<>();

        public Builder(String name) {
            this.name = name;
        }

        /** Adds a property (R8 name b). */
        public Builder b(Object property) {
            properties.add(property);
            return this;
        }

        /** Builds the descriptor (R8 name a). */
        public FieldDescriptor a() {
            return new FieldDescriptor(name, new ArrayList<>(properties));
        }
    }
}

// Stand-in for Realm's schema of one object class: its fields, their types, keys and nullability.
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final String className;
    private final Map<String, Field> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    /**
     * Realm throws IllegalArgumentException for an unsupported type or an illegal field name; this
     * stub accepts any class and any name, and ignores INDEXED.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in " + className + ": " + fieldName);
        }
        // Primitive types, Kotlin's Int::class.java included, and primary keys are required (not null).
        boolean required = fieldType.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)
                || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        fields.put(fieldName, new Field(fieldType, Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY), !required));
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        Field field = fields.get(fieldName);
        if (field == null) throw new IllegalArgumentException("No field " + fieldName + " in " + className);
        field.nullable = nullable;
        return this;
    }

    private static final class Field {
        final Class<?> type;
        final boolean primaryKey;
        boolean nullable;

        Field(Class<?> type, boolean primaryKey, boolean nullable) {
            this.type = type;
            this.primaryKey = primaryKey;
            this.nullable = nullable;
        }
    }
}

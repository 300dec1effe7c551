// Stand-in for io.realm.DynamicRealmObject (Realm Java 10): one object of a class of the schema,
// read and written by field name.
package io.realm;

import java.util.Map;

public class DynamicRealmObject {
    final Map<String, Object> values;
    private final RealmObjectSchema schema;

    DynamicRealmObject(RealmObjectSchema schema, Map<String, Object> values) {
        this.schema = schema;
        this.values = values;
    }

    private String checked(String fieldName) {
        if (!schema.hasField(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        return fieldName;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) { return (E) values.get(checked(fieldName)); }

    public boolean getBoolean(String fieldName) {
        Object value = values.get(checked(fieldName));
        if (value == null) throw new IllegalStateException("Field '" + fieldName + "' is null");
        return (Boolean) value;
    }

    /**
     * Values are stored as given, unchecked against the field's type, which Realm converts where
     * it can or else rejects.
     */
    public void set(String fieldName, Object value) {
        if (value == null && !schema.isNullable(checked(fieldName)))
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable");
        values.put(checked(fieldName), value);
    }

    public void setBoolean(String fieldName, boolean value) { values.put(checked(fieldName), value); }
}

// Stand-in for io.realm.RealmObjectSchema (Realm Java 10): one class of a Realm file during a
// migration: its fields, index and primary key, and its stored objects (see transform).
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {
    private static final Set<Class<?>> NULLABLE = new HashSet<>(java.util.Arrays.asList(String.class, Date.class, byte[].class,
            Boolean.class, Short.class, Integer.class, Long.class, Float.class, Double.class, Byte.class));

    private static final class FieldInfo {
        Class<?> type; boolean nullable, indexed, list;
    }

    String className;
    private final Map<String, FieldInfo> fields = new LinkedHashMap<>();
    private final List<DynamicRealmObject> rows = new ArrayList<>();
    private String primaryKey;

    RealmObjectSchema(String className) { this.className = className; }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public String getClassName() { return className; }

    /** A new object's value: an empty list, the primitive's default, or null. */
    private static Object initial(FieldInfo info) {
        if (info.list) return new ArrayList<>();
        return info.type != null && info.type.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(info.type, 1), 0) : null;
    }

    private FieldInfo field(String fieldName) {
        FieldInfo info = fields.get(fieldName);
        if (info == null) throw new IllegalStateException("Field name doesn't exist on object '" + className + "': " + fieldName);
        return info;
    }

    private RealmObjectSchema add(String fieldName, FieldInfo info) {
        if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        fields.put(fieldName, info);
        for (DynamicRealmObject row : rows) row.values.put(fieldName, initial(info));
        return this;
    }

    /** Boxed types, String and Date are nullable unless REQUIRED; primitives never are. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Only the type is checked here; Realm also rejects a field name that is empty or contains
        // a dot.
        if (fieldType == null || !(fieldType.isPrimitive() || NULLABLE.contains(fieldType)))
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName + "(" + fieldType + ")");
        FieldInfo info = new FieldInfo();
        info.type = fieldType;
        info.nullable = NULLABLE.contains(fieldType);
        add(fieldName, info);
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.REQUIRED) info.nullable = false;
            if (attribute == FieldAttribute.INDEXED) addIndex(fieldName);
            if (attribute == FieldAttribute.PRIMARY_KEY) addPrimaryKey(fieldName);
        }
        return this;
    }

    /**
     * The objectSchema argument is ignored here and in addRealmListField, so the field records no
     * linked class; Realm ties such a field to that class.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        FieldInfo info = new FieldInfo();
        info.nullable = true;
        return add(fieldName, info);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        FieldInfo info = new FieldInfo();
        info.list = true;
        return add(fieldName, info);
    }

    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        if (fieldName.equals(primaryKey)) primaryKey = null;
        fields.remove(fieldName);
        for (DynamicRealmObject row : rows) row.values.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        FieldInfo info = field(currentFieldName);
        if (fields.containsKey(newFieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        Map<String, FieldInfo> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, FieldInfo> e : fields.entrySet()) renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        fields.clear();
        fields.putAll(renamed);
        if (currentFieldName.equals(primaryKey)) primaryKey = newFieldName;
        for (DynamicRealmObject row : rows) row.values.put(newFieldName, row.values.remove(currentFieldName));
        return this;
    }

    public boolean hasField(String fieldName) { return fields.containsKey(fieldName); }

    boolean isNullable(String fieldName) { return field(fieldName).nullable; }

    /** Works between a primitive and its boxed type; setting false gives the null values of existing objects the type's default. */
    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        FieldInfo info = field(fieldName);
        if (info.type == null)
            throw new IllegalArgumentException("Field '" + fieldName + "' of '" + className + "' cannot be made " + (nullable ? "nullable" : "required"));
        info.nullable = nullable;
        if (!nullable) for (DynamicRealmObject row : rows)
            if (row.values.get(fieldName) == null) row.values.put(fieldName, info.type == String.class ? "" : info.type == Date.class ? new Date(0)
                    : java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(java.lang.invoke.MethodType.methodType(info.type).unwrap().returnType(), 1), 0));
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        FieldInfo info = field(fieldName);
        if (info.indexed) throw new IllegalStateException(fieldName + " already has an index.");
        info.indexed = true;
        return this;
    }

    /**
     * Any field type is accepted here, while Realm allows a primary key only on string, integer,
     * ObjectId or UUID fields.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        FieldInfo info = field(fieldName);
        if (primaryKey != null) throw new IllegalStateException("A primary key is already defined");
        Set<Object> seen = new HashSet<>();
        for (DynamicRealmObject row : rows)
            if (!seen.add(row.values.get(fieldName)))
                throw new IllegalArgumentException("Field \"" + fieldName + "\" cannot be a primary key, it already contains duplicate values: " + row.values.get(fieldName));
        primaryKey = fieldName;
        info.indexed = true;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() { return primaryKey != null; }

    /** Runs the function over every object of this class. */
    public RealmObjectSchema transform(Function function) {
        for (DynamicRealmObject row : new ArrayList<>(rows)) function.apply(row);
        return this;
    }

    DynamicRealmObject newRow() {
        Map<String, Object> values = new LinkedHashMap<>();
        DynamicRealmObject row = new DynamicRealmObject(this, values);
        for (Map.Entry<String, FieldInfo> e : fields.entrySet()) values.put(e.getKey(), initial(e.getValue()));
        rows.add(row);
        return row;
    }
}

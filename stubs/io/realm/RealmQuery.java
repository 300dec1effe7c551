// Stand-in for io.realm.RealmQuery (Realm Java 10): conditions on fields by name (a dotted name
// follows links and lists), implicitly joined by AND, with or() and groups, AND binding
// tighter than OR; evaluated in memory over the RealmStore.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private static final Object OR = new Object(), BEGIN = new Object(), END = new Object();

    final Realm realm;
    final Class<E> clazz;
    private final List<Object> tokens = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        // Only the part of the name before the first dot is checked when the condition is added.
        // The rest is looked up per object when the query runs, and not at all past a null link.
        // Realm checks the whole path when the condition is added.
        RealmStore.field(clazz, fieldName.split("\\.")[0]);
        tokens.add((Predicate<Object>) o -> values(o, fieldName).stream().anyMatch(test));
        return this;
    }

    private static List<Object> values(Object o, String path) {
        List<Object> found = new ArrayList<>();
        int dot = path.indexOf('.');
        Object value = RealmStore.get(RealmStore.field(o.getClass(), dot < 0 ? path : path.substring(0, dot)), o);
        if (dot < 0) found.add(value);
        else if (value instanceof Collection) for (Object e : (Collection<?>) value) found.addAll(values(e, path.substring(dot + 1)));
        else if (value != null) found.addAll(values(value, path.substring(dot + 1)));
        return found;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            boolean whole = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
            return whole ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return condition(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Long value) { return condition(fieldName, v -> same(v, value)); }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return condition(fieldName, v -> same(v, value)); }

    public RealmQuery<E> isNotNull(String fieldName) { return condition(fieldName, v -> v != null); }

    public RealmQuery<E> greaterThan(String fieldName, long value) { return condition(fieldName, v -> v != null && compare(v, value) > 0); }

    public RealmQuery<E> lessThan(String fieldName, Date value) { return condition(fieldName, v -> v != null && compare(v, value) < 0); }

    public RealmQuery<E> or() { tokens.add(OR); return this; }

    public RealmQuery<E> beginGroup() { tokens.add(BEGIN); return this; }

    public RealmQuery<E> endGroup() { tokens.add(END); return this; }

    /** Nulls come first in ascending order, as in Realm. */
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(o -> values(o, fieldName).get(0), Comparator.nullsFirst(RealmQuery::compare));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    /** Live results: they run this query again whenever the Realm has changed. */
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<Object> frozenTokens = new ArrayList<>(tokens);
        Comparator<Object> frozenOrder = order;
        return new RealmResults<>(realm, () -> run(frozenTokens, frozenOrder));
    }

    public E findFirst() {
        List<E> all = run(tokens, order);
        return all.isEmpty() ? null : all.get(0);
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E o : run(tokens, null)) {
            Object v = values(o, fieldName).get(0);
            // A field of another type fails on this cast to Number once a non-null value is met,
            // and not at all when every value is null. Realm rejects a non-numeric field with
            // IllegalArgumentException.
            if (v != null && (max == null || compare(v, max) > 0)) max = (Number) v;
        }
        return max;
    }

    @SuppressWarnings("unchecked")
    private List<E> run(List<Object> tokens, Comparator<Object> order) {
        realm.checkOpen();
        RealmStore store = realm.store;
        store.lock.lock();
        try {
            List<E> found = new ArrayList<>();
            for (RealmModel o : store.of(clazz)) if (tokens.isEmpty() || new Matcher(tokens, o).matches()) found.add((E) o);
            if (order != null) Collections.sort(found, (Comparator<? super E>) order);
            return found;
        } finally {
            store.lock.unlock();
        }
    }

    /** expression := term (OR term)*; term := factor+; factor := BEGIN expression END | condition */
    private static final class Matcher {
        private final List<Object> tokens;
        private final Object object;
        private int at;

        Matcher(List<Object> tokens, Object object) { this.tokens = tokens; this.object = object; }

        boolean matches() {
            boolean result = expression();
            if (at != tokens.size()) throw new UnsupportedOperationException("Missing beginGroup() before endGroup()");
            return result;
        }

        private boolean expression() {
            boolean result = term();
            while (at < tokens.size() && tokens.get(at) == OR) { at++; result |= term(); }
            return result;
        }

        private boolean term() {
            boolean result = factor();
            while (at < tokens.size() && tokens.get(at) != OR && tokens.get(at) != END) result &= factor();
            return result;
        }

        @SuppressWarnings("unchecked")
        private boolean factor() {
            if (at >= tokens.size()) throw new UnsupportedOperationException("Missing condition in the query");
            Object token = tokens.get(at++);
            if (token == BEGIN) {
                boolean result = expression();
                if (at >= tokens.size() || tokens.get(at++) != END) throw new UnsupportedOperationException("Missing endGroup()");
                return result;
            }
            if (token == OR || token == END) throw new UnsupportedOperationException("Missing condition in the query");
            return ((Predicate<Object>) token).test(object);
        }
    }
}

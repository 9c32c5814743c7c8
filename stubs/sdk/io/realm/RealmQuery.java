// Stand-in for Realm's typed query: field conditions over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        List<Integer> list = Arrays.asList(values);
        return where(fieldName, v -> list.stream().anyMatch(x -> same(v, x)));
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Realm's results are live and follow later changes; these hold only the matches found now.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, find());
    }

    /**
     * Only the name is checked; Realm also throws IllegalArgumentException for a value type unfit
     * for the field, which here just matches nothing.
     */
    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.fields(clazz).stream()
                .filter(f -> f.getName().equals(fieldName))
                .findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Invalid field name '" + fieldName + "' in " + clazz.getSimpleName()));
        conditions.add(object -> test.test(Realm.read(field, object)));
        return this;
    }

    private List<E> find() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (RealmObject object : realm.store.all(clazz)) {
            if (conditions.stream().allMatch(c -> c.test(object))) found.add(clazz.cast(object));
        }
        return found;
    }

    private static boolean same(Object stored, Number value) {
        if (stored instanceof Number && value != null) {
            return ((Number) stored).longValue() == value.longValue();
        }
        return Objects.equals(stored, value);
    }
}

// Stand-in for Realm's query results: the matching stored objects, which can be deleted from the realm.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public boolean deleteAllFromRealm() {
        realm.checkWritable();
        if (items.isEmpty()) return false;
        for (E item : items) realm.store.remove(item);
        items.clear();
        return true;
    }
}

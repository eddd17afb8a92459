// Stand-in for Realm's RealmResults: a live list view of a class's stored objects; iteration walks a snapshot,
// so deleting objects inside a for-each loop is safe.
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final Class<?> clazz;

    RealmResults(RealmStore store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) store.snapshot(clazz).get(index);
    }

    @Override
    public int size() {
        return store.snapshot(clazz).size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<E> iterator() {
        return (Iterator<E>) store.snapshot(clazz).iterator();
    }
}

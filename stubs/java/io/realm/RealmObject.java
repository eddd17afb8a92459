// Stand-in for Realm's RealmObject: base of stored models; an object read back from a Realm can delete itself.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object; null while unmanaged. Transient so Gson and copies skip it. */
    transient RealmStore realmStore;

    /** Removes this managed object from its Realm; needs a write transaction on this thread. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}

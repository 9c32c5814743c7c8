// Stand-in for Realm's base class of stored objects (the in-memory store keeps copies of them).
package io.realm;

public abstract class RealmObject {
}

// Stand-in for Realm's RealmConfiguration: names an in-memory store and its schema settings.
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final boolean allowWritesOnUiThread;
    final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        schemaVersion = builder.schemaVersion;
        allowWritesOnUiThread = builder.allowWritesOnUiThread;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private boolean allowWritesOnUiThread;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            Realm.checkInitialized();
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /**
         * This build only copies the four settings, with name used as a key into an in-memory map,
         * whereas Realm's build resolves a database file in a directory.
         */
        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}

/*
 * Builds DataRepositoryImpl instances for Dagger. get() asks the provider for a SharedPreferences
 * on every call and passes it to newInstance, so each call yields a new repository. create wraps a
 * provider in a factory, and newInstance builds a repository directly from a preferences object
 * the caller already has.
 */
package de.solnovik.easystart.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepositoryImpl_Factory implements Factory<DataRepositoryImpl> {
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public DataRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public DataRepositoryImpl get() {
        return newInstance(sharedPreferencesProvider.get());
    }

    public static DataRepositoryImpl_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new DataRepositoryImpl_Factory(sharedPreferencesProvider);
    }

    public static DataRepositoryImpl newInstance(SharedPreferences sharedPreferences) {
        return new DataRepositoryImpl(sharedPreferences);
    }
}

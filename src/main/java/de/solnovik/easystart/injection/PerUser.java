/*
 * Runtime-retained injection scope; bindings marked with it are cached once per component carrying
 * it.
 */
package de.solnovik.easystart.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerUser {
}

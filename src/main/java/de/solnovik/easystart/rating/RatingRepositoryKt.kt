/*
 * Context extensions that delegate to RatingRepository; JvmName sets the class name that Java
 * callers see.
 */
@file:JvmName("RatingRepositoryKt")

package de.solnovik.easystart.rating

import android.content.Context

/**
 * A null context gives false through orFalse.
 */
fun Context?.shouldShowPopup(): Boolean = this?.shouldShowPopupImpl().orFalse()

fun Context.shouldShowPopupImpl(): Boolean = RatingRepository.shouldShowPopup(this)

fun Context.showRatingPopup() = RatingRepository.showRatingPopup(this)

fun Context.noRatingPopup() = RatingRepository.noRatingPopup(this)

fun Boolean?.orFalse() = this ?: false

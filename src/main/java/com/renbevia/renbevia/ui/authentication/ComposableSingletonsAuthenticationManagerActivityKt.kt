package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.c_2

/**
 * Backing class for `AuthenticationManagerActivityKt`.
 */
object `ComposableSingletons$AuthenticationManagerActivityKt` {
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-1`.
     */
    internal val `lambda-1`: Function3<p0_2, Composer, Int, Unit> = c_2.c(420279463, false,
            ComposableSingletonsAuthenticationManagerActivity1) as Function3<p0_2, Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-2`.
     */
    internal val `lambda-2`: Function3<p0_2, Composer, Int, Unit> = c_2.c(1254415666, false,
            ComposableSingletonsAuthenticationManagerActivity3) as Function3<p0_2, Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-3`.
     */
    internal val `lambda-3`: Function2<Composer, Int, Unit> = c_2.c(1399266041, false,
            ComposableSingletonsAuthenticationManagerActivityKt4) as Function2<Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-4`.
     */
    internal val `lambda-4`: Function2<Composer, Int, Unit> = c_2.c(-406237254, false,
            ComposableSingletonsAuthenticationManagerActivityKt5) as Function2<Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-5`.
     */
    internal val `lambda-5`: Function3<p0_2, Composer, Int, Unit> = c_2.c(-2061257670, false,
            ComposableSingletonsAuthenticationManagerActivityKt6) as Function3<p0_2, Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-6`.
     */
    internal val `lambda-6`: Function2<Composer, Int, Unit> = c_2.c(-299000767, false,
            ComposableSingletonsAuthenticationManagerActivityKt7) as Function2<Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-7`.
     */
    internal val `lambda-7`: Function2<Composer, Int, Unit> = c_2.c(-220879678, false,
            ComposableSingletonsAuthenticationManagerActivityKt8) as Function2<Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-8`.
     */
    internal val `lambda-8`: Function3<p0_2, Composer, Int, Unit> = c_2.c(629705753, false,
            ComposableSingletonsAuthenticationManagerActivityKt9) as Function3<p0_2, Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-9`.
     */
    internal val `lambda-9`: Function2<Composer, Int, Unit> = c_2.c(-1903004640, false,
            ComposableSingletonsAuthenticationManagerActivity10) as Function2<Composer, Int, Unit>
    /**
     * Backing expression for `AuthenticationManagerActivityKt`'s `lambda-10`.
     */
    internal val `lambda-10`: Function2<Composer, Int, Unit> = c_2.c(-1824883551, false,
            ComposableSingletonsAuthenticationManagerActivity2) as Function2<Composer, Int, Unit>
}

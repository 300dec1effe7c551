/*
 * Keeps fifteen composable lambdas as singletons. Each field is built once, when the object is
 * first used, by wrapping a body object's INSTANCE with composableLambdaInstance. The wrap uses
 * the field's own integer key and false as the second argument, and the result is cast to
 * (Composer, Int) -> Unit. Callers read a field instead of making a new lambda on each
 * composition, so they always get the same instance.
 */
@file:OptIn(ComposeCompilerApi::class)
@file:Suppress("UNCHECKED_CAST")

package com.renbevia.renbevia.ui.components

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$AsyncButtonKt` {
    /**
     * The first argument is this lambda's key, and each field here passes a different value.
     */
    internal var lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(-523694156, false, `ComposableSingletons$AsyncButtonKt$1`.INSTANCE) as (Composer, Int) -> Unit
        /**
         * Only this object may reassign the field, and nothing shown does, so it keeps its first
         * value.
         */
        private set

    internal var lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(2042354525, false, `ComposableSingletons$AsyncButtonKt$8`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-229113220, false, `ComposableSingletons$AsyncButtonKt$9`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(1794386331, false, `ComposableSingletons$AsyncButtonKt$10`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(-213036889, false, `ComposableSingletons$AsyncButtonKt$11`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_6: (Composer, Int) -> Unit =
        composableLambdaInstance(1213025606, false, `ComposableSingletons$AsyncButtonKt$12`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_7: (Composer, Int) -> Unit =
        composableLambdaInstance(-301615171, false, `ComposableSingletons$AsyncButtonKt$13`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_8: (Composer, Int) -> Unit =
        composableLambdaInstance(705307518, false, `ComposableSingletons$AsyncButtonKt$14`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_9: (Composer, Int) -> Unit =
        composableLambdaInstance(1712230207, false, `ComposableSingletons$AsyncButtonKt$15`.INSTANCE) as (Composer, Int) -> Unit
        private set

    /**
     * Field numbers do not match body numbers. lambda_2 to lambda_9 wrap bodies $8 to $15, while
     * lambda_10 to lambda_15 wrap $2 to $7, so find a body by the INSTANCE named on its line.
     */
    internal var lambda_10: (Composer, Int) -> Unit =
        composableLambdaInstance(-450771885, false, `ComposableSingletons$AsyncButtonKt$2`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_11: (Composer, Int) -> Unit =
        composableLambdaInstance(1702598864, false, `ComposableSingletons$AsyncButtonKt$3`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_12: (Composer, Int) -> Unit =
        composableLambdaInstance(175607801, false, `ComposableSingletons$AsyncButtonKt$4`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_13: (Composer, Int) -> Unit =
        composableLambdaInstance(-2008668136, false, `ComposableSingletons$AsyncButtonKt$5`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_14: (Composer, Int) -> Unit =
        composableLambdaInstance(102023223, false, `ComposableSingletons$AsyncButtonKt$6`.INSTANCE) as (Composer, Int) -> Unit
        private set

    internal var lambda_15: (Composer, Int) -> Unit =
        composableLambdaInstance(-2037056139, false, `ComposableSingletons$AsyncButtonKt$7`.INSTANCE) as (Composer, Int) -> Unit
        private set
}

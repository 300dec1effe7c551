/*
 * Nine composable lambdas are kept as fields of one object, so each is created once and every read
 * returns the same instance. Lambdas 1 to 6 forward to helpers of the same family numbered 1 to 6.
 * Those with a RowScope receiver pass it on as this.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

object `ComposableSingletons$CreateAccountScreenKt` {
    /**
     * Passes the current composer and a literal zero straight to the helper.
     */
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt1(currentComposer, 0) }
    
    internal val lambda_2: @Composable RowScope.() -> Unit = { ComposableSingletonsCreateAccountScreenKt2.invoke(this, currentComposer, 0) }
    
    internal val lambda_3: @Composable RowScope.() -> Unit = { ComposableSingletonsCreateAccountScreenKt3.invoke(this, currentComposer, 0) }
    
    internal val lambda_4: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt4(currentComposer, 0) }
    
    internal val lambda_5: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt5(currentComposer, 0) }
    
    internal val lambda_6: @Composable RowScope.() -> Unit = { ComposableSingletonsCreateAccountScreenKt6.invoke(this, currentComposer, 0) }
    
    /**
     * Lambdas 7 to 9 pass nothing, because the invoke of the Kt7, Kt8 and Kt9 objects takes no
     * parameters.
     */
    internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt7() }
    
    internal val lambda_8: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt8() }
    
    internal val lambda_9: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt9() }
}

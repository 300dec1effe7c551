package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds each composable lambda once, so screens pass the same instance on every recomposition
 * instead of allocating a new one.
 */
object `ComposableSingletons$CreateAccountScreenKt` {
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt1() }
    
    /**
     * RowScope lambdas are meant for Row-based slots such as button content; the others take no
     * receiver.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = { with(ComposableSingletonsCreateAccountScreenKt2) { invoke() } }
    
    internal val lambda_3: @Composable RowScope.() -> Unit = { with(ComposableSingletonsCreateAccountScreenKt3) { invoke() } }
    
    internal val lambda_4: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt4() }
    
    internal val lambda_5: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt5() }
    
    internal val lambda_6: @Composable RowScope.() -> Unit = { with(ComposableSingletonsCreateAccountScreenKt6) { invoke() } }
    
    internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt7() }
    
    internal val lambda_8: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt8() }
    
    internal val lambda_9: @Composable () -> Unit = { ComposableSingletonsCreateAccountScreenKt9() }
}

/*
 * Extends a coroutine Job with a getter for its cancellation exception, and is marked deprecated
 * at error level as internal API.
 */
package com.biz.adlibs;

import java.util.concurrent.CancellationException;

import kotlin.DeprecationLevel;
import kotlinx.coroutines.Job;

@kotlin.Deprecated(
        level = DeprecationLevel.ERROR,
        message = "This is internal API and may be removed in the future releases"
)
public interface CancellationProvider extends Job {
    CancellationException getCancellationException();
}

/*
 * Holds no fields, so only its type carries meaning.
 */
package com.fenlabex.common.event

class RefreshLinesEvent

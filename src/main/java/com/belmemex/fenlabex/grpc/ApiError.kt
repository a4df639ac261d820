/*
 * Declares ApiError, a class with no members, constructor parameters or behavior.
 */
package com.belmemex.fenlabex.grpc

class ApiError

package com.tallano.location.api;

public final class R{

    private R() {}
}

package com.tallano.location.toolkit;

public final class R{

    private R() {}
}
